/*
 * Binds one project-warehouse entry per row, showing its title, a fixed 项目库 source tag, project
 * kind, financing floor, province and release date. convert casts each item to
 * ProductWarehouseItemBean and calls bindProductWarehouseItem, which writes every field on each
 * call.
 */
package com.renlelin.www.qyhmobile.adapter.projectlib;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.base.BaseCompatAdapter;
import com.renlelin.www.qyhmobile.constant.ProjectConstant;
import com.renlelin.www.qyhmobile.entity.ProductWarehouseItemBean;
import com.renlelin.www.qyhmobile.utils.DateUtils;
import com.renlelin.www.qyhmobile.utils.StringUtils;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 描述：项目库项目仓库列表适配器
 */
public class NewProjectLibWarehouseAdapter extends BaseCompatAdapter {
    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        ProductWarehouseItemBean productWarehouseItemBean = (ProductWarehouseItemBean) item;
        bindProductWarehouseItem(helper, productWarehouseItemBean);
    }

    public NewProjectLibWarehouseAdapter(@LayoutRes int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    public NewProjectLibWarehouseAdapter(@Nullable List data) {
        super(data);
    }

    public NewProjectLibWarehouseAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    protected void bindProductWarehouseItem(BaseViewHolder helper, ProductWarehouseItemBean bean){
        helper.setText(R.id.tv_title, bean.getInformationname());
        // The source tag is the same constant text for every row of this adapter.
        helper.setText(R.id.tv_source_type, "项目库");
        // ProjectConstant maps the information kind code to its project kind label.
        helper.setText(R.id.tv_add_price_tag, ProjectConstant.getProjectKindType(bean.getInformationkind()));
        // A positive lower financing bound is shown as the number followed by 万元起, so 30 gives
        // 30万元起. Zero or less shows 见详情.
        if (bean.getInformationfinancelimitdown() > 0) {
            helper.setText(R.id.tv_add_price, bean.getInformationfinancelimitdown() + "万元起");
        } else {
            helper.setText(R.id.tv_add_price, "见详情");
        }

        // An empty province name displays 不限.
        if (StringUtils.isEmpty(bean.getInformationlocationprovincename())) {
            helper.setText(R.id.tv_address, "不限");
        } else {
            helper.setText(R.id.tv_address, bean.getInformationlocationprovincename());
        }

        // The release date is formatted as yyyy-MM-dd from its epoch milliseconds.
        helper.setText(R.id.tv_time, DateUtils.getDateToString(bean.getInformationReleaseTime().getTime(), "yyyy-MM-dd"));
    }
}
