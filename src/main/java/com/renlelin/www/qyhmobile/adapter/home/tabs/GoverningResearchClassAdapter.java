/*
 * Binds category chips. Each item is cast to GoverningReportClassItemBean, and its description is
 * shown in tv_class, styled by the item's selected flag. Selection state lives on the items
 * themselves, so a change appears once the list rebinds those rows.
 */
package com.renlelin.www.qyhmobile.adapter.home.tabs;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.base.BaseCompatAdapter;
import com.renlelin.www.qyhmobile.entity.GoverningReportClassItemBean;
import com.renlelin.www.qyhmobile.utils.ResourcesUtils;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class GoverningResearchClassAdapter extends BaseCompatAdapter {

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Any item that is not a GoverningReportClassItemBean throws ClassCastException.
        GoverningReportClassItemBean itemBean = (GoverningReportClassItemBean) item;
        bindClass(helper, itemBean);
    }

    public GoverningResearchClassAdapter(@LayoutRes int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    public GoverningResearchClassAdapter(@Nullable List data) {
        super(data);
    }

    public GoverningResearchClassAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }


    protected void bindClass(BaseViewHolder helper, GoverningReportClassItemBean itemBean) {
        // Both branches set the background and the text color, so a recycled chip never keeps the
        // previous item's style. Selected chips get the color_009fac background with white text;
        // the rest get a white background with color_777777 text.
        if (itemBean.getSelected()) {
            helper.setBackgroundColor(R.id.tv_class, ResourcesUtils.getColor(R.color.color_009fac));
            helper.setTextColor(R.id.tv_class, ResourcesUtils.getColor(R.color.white));
        } else {
            helper.setBackgroundColor(R.id.tv_class, ResourcesUtils.getColor(R.color.white));
            helper.setTextColor(R.id.tv_class, ResourcesUtils.getColor(R.color.color_777777));
        }
        helper.setText(R.id.tv_class, itemBean.getDesc());
    }
}
