/*
 * Lists all policies, binding each row through StateOwnedBrowserAdapter.bindPolicy so it looks
 * exactly like the category list.
 */
package com.renlelin.www.qyhmobile.adapter.home.tabs;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.renlelin.www.qyhmobile.base.BaseCompatAdapter;
import com.renlelin.www.qyhmobile.entity.StateOwnedBrowserItemBean;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 找政策 全部政策列表
 */
public class StateOwnedBrowserAllPolicyAdapter extends BaseCompatAdapter<StateOwnedBrowserItemBean, BaseViewHolder> {

    public StateOwnedBrowserAllPolicyAdapter(@LayoutRes int layoutResId, @Nullable List<StateOwnedBrowserItemBean> data) {
        super(layoutResId, data);
    }

    public StateOwnedBrowserAllPolicyAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, StateOwnedBrowserItemBean item) {
        // The caller's layout must provide tv_title, tv_number and tv_date, which bindPolicy
        // writes.
        StateOwnedBrowserAdapter.bindPolicy(helper, item);
    }
}
