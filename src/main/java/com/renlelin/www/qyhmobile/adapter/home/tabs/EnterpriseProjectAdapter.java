/*
 * Binds current or historical company projects in a raw-typed adapter. convert casts every item to
 * EnterpriseProjectBean.CompanyProjectBean.DataBean, so the list must hold only that type, or
 * binding throws ClassCastException. bindProject fills the title, kind tag, price, province and
 * date, then hands the label string to bindLabels. No click handling is set here.
 */
package com.renlelin.www.qyhmobile.adapter.home.tabs;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.base.BaseCompatAdapter;
import com.renlelin.www.qyhmobile.constant.ProjectConstant;
import com.renlelin.www.qyhmobile.entity.EnterpriseProjectBean;
import com.renlelin.www.qyhmobile.utils.DateUtils;
import com.renlelin.www.qyhmobile.utils.StringUtils;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 描述：企业当前/历史项目列表适配器
 */
public class EnterpriseProjectAdapter extends BaseCompatAdapter {

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindProject(helper, (EnterpriseProjectBean.CompanyProjectBean.DataBean) item);
    }

    public EnterpriseProjectAdapter(@LayoutRes int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    public EnterpriseProjectAdapter(@Nullable List data) {
        super(data);
    }

    public EnterpriseProjectAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    protected void bindProject(BaseViewHolder helper, EnterpriseProjectBean.CompanyProjectBean.DataBean item) {
        helper.setText(R.id.tv_title, item.getInformationname());
        helper.setText(R.id.tv_addprice_tag, ProjectConstant.getProjectKindType(item.getInformationkind()));
        // A zero lower limit shows "见详情", while 120 shows "120万元起".
        if (item.getInformationfinancelimitdown() == 0) {
            helper.setText(R.id.tv_addprice, "见详情");
        } else {
            helper.setText(R.id.tv_addprice, item.getInformationfinancelimitdown() + "万元起");
        }
        // An empty province name shows "不限" in place of a location.
        if (StringUtils.isEmpty(item.getInformationlocationprovincename())) {
            helper.setText(R.id.tv_address, "不限");
        } else {
            helper.setText(R.id.tv_address, item.getInformationlocationprovincename());
        }
        // The date is written only for a present, positive timestamp; otherwise it is cleared so a
        // recycled row does not keep an old date.
        if (item.getInformationReleaseTime() != null && item.getInformationReleaseTime().getTime() > 0) {
            helper.setText(R.id.tv_time, DateUtils.getDateToString(item.getInformationReleaseTime().getTime(), "yyyy-MM-dd"));
        } else {
            helper.setText(R.id.tv_time, "");
        }
        bindLabels(helper, item.getLabelValue());
    }

    /**
     * 标签，最多显示三个
     */
    protected void bindLabels(BaseViewHolder helper, String labelValue) {
        // A value that StringUtils.isEmpty rejects yields no labels. Otherwise the value is split
        // on commas and only three slots exist, so "x,y,z,w" shows x, y and z and drops w, and
        // slots past the label count are hidden.
        String[] labels = StringUtils.isEmpty(labelValue) ? new String[0] : labelValue.split(",");
        int[] ids = {R.id.tv_class_1, R.id.tv_class_2, R.id.tv_class_3};
        for (int i = 0; i < ids.length; i++) {
            if (i < labels.length) {
                helper.setText(ids[i], labels[i]);
                helper.setVisible(ids[i], true);
            } else {
                helper.setVisible(ids[i], false);
            }
        }
    }
}
