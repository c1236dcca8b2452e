/*
 * Binds rows of the release-year filter list through the BaseCompatAdapter row callback. convert
 * casts each item, and bindDate shows the pressed or normal checkbox icon from isSelected and
 * writes the year with a "年" suffix.
 */
package com.renlelin.www.qyhmobile.adapter.home.tabs;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.base.BaseCompatAdapter;
import com.renlelin.www.qyhmobile.entity.PolicyReleaseDateBean;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PolicyReleaseDateAdapter extends BaseCompatAdapter {

    public PolicyReleaseDateAdapter(@LayoutRes int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    public PolicyReleaseDateAdapter(@Nullable List data) {
        super(data);
    }

    public PolicyReleaseDateAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Every item must be a PolicyReleaseDateBean, or the cast throws ClassCastException.
        PolicyReleaseDateBean bean = (PolicyReleaseDateBean) item;
        bindDate(helper, bean);

    }

    protected void bindDate(BaseViewHolder helper, PolicyReleaseDateBean bean){
        // Both branches set the icon, so a recycled row never keeps the previous item's checked
        // state.
        if (bean.isSelected()){
            helper.setImageResource(R.id.iv_selected, R.drawable.cb_pressed);
        } else {
            helper.setImageResource(R.id.iv_selected, R.drawable.cb_normal);
        }
        // For example, a date of 2021 shows as "2021年".
        helper.setText(R.id.tv_name, bean.getDate() + "年");
    }
}
