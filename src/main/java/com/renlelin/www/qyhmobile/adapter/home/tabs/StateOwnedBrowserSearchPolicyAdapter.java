/*
 * Binds policy search results to recycler rows through the BaseCompatAdapter base, whose convert
 * hook hands each row's holder and bean to bindItem. Each row shows the law name, the document
 * number (or dashes when it is missing) and a labelled release date.
 */
package com.renlelin.www.qyhmobile.adapter.home.tabs;

import android.text.TextUtils;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.base.BaseCompatAdapter;
import com.renlelin.www.qyhmobile.entity.StateOwnedBrowserClauseBean;
import com.renlelin.www.qyhmobile.utils.DateUtils;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 政策查询适配器
 */

public class StateOwnedBrowserSearchPolicyAdapter extends BaseCompatAdapter<StateOwnedBrowserClauseBean.PageResultsBean.ResultsBean, BaseViewHolder> {

    /**
     * 数据绑定
     *
     * @param helper
     * @param bean
     */
    protected void bindItem(BaseViewHolder helper,
                            StateOwnedBrowserClauseBean.PageResultsBean.ResultsBean bean) {
        helper.setText(R.id.tv_title, bean.getLawName());
        if (TextUtils.isEmpty(bean.getPostShopName())) {
            helper.setText(R.id.tv_number, "发文字号：----");
        } else {
            helper.setText(R.id.tv_number, "发文字号：" + bean.getPostShopName());
        }
        // Calls getTime on the release time directly, so each result needs a non-null date. The
        // value is formatted as yyyy-MM-dd after a date label.
        helper.setText(R.id.tv_date, "发文日期：" + DateUtils.getDateToString(
                bean.getReleaseTime().getTime(), "yyyy-MM-dd"));

    }

    @Override
    protected void convert(BaseViewHolder helper, StateOwnedBrowserClauseBean.PageResultsBean.ResultsBean item) {
        bindItem(helper, item);
    }

    /**
     * Each constructor only passes its arguments on to the base adapter.
     */
    public StateOwnedBrowserSearchPolicyAdapter(@LayoutRes int layoutResId,
                                                @Nullable List data) {
        super(layoutResId, data);
    }

    public StateOwnedBrowserSearchPolicyAdapter(@Nullable List data) {
        super(data);
    }

    public StateOwnedBrowserSearchPolicyAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }
}
