/*
 * Binds policy and law rows, showing the title, document number and release date. The binding
 * lives in the static, package-visible bindPolicy, which StateOwnedBrowserAllPolicyAdapter also
 * calls, so both lists render a StateOwnedBrowserItemBean the same way. Any layout used must
 * contain tv_title, tv_number and tv_date.
 */
package com.renlelin.www.qyhmobile.adapter.home.tabs;

import android.text.TextUtils;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.base.BaseCompatAdapter;
import com.renlelin.www.qyhmobile.entity.StateOwnedBrowserItemBean;
import com.renlelin.www.qyhmobile.utils.DateUtils;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 分类与类目 政策法规列表
 */
public class StateOwnedBrowserAdapter extends BaseCompatAdapter<StateOwnedBrowserItemBean, BaseViewHolder> {

    public StateOwnedBrowserAdapter(@LayoutRes int layoutResId, @Nullable List<StateOwnedBrowserItemBean> data) {
        super(layoutResId, data);
    }

    public StateOwnedBrowserAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, StateOwnedBrowserItemBean item) {
        bindPolicy(helper, item);
    }

    /**
     * Shows the law name in 《》, the document number and the release date; a missing number or
     * date shows "----".
     */
    static void bindPolicy(BaseViewHolder helper, StateOwnedBrowserItemBean item) {
        helper.setText(R.id.tv_title, "《" + item.getLawName() + "》");
        // TextUtils.isEmpty treats null and "" the same, so both show the dashes.
        if (TextUtils.isEmpty(item.getPostShopName())) {
            helper.setText(R.id.tv_number, "发文字号：----");
        } else {
            helper.setText(R.id.tv_number, "发文字号：" + item.getPostShopName());
        }
        // A non-positive timestamp counts as missing, like null.
        if (item.getReleaseTime() != null && item.getReleaseTime().getTime() > 0) {
            helper.setText(R.id.tv_date, DateUtils.getDateToString(item.getReleaseTime().getTime(), "yyyy-MM-dd"));
        } else {
            helper.setText(R.id.tv_date, "----");
        }
    }
}
