/*
 * Assigns the fragment's swipe layout, list and three state views from the inflated root view when
 * constructed. unbind clears the same fields and both click listeners, and may run only once.
 */
package com.renlelin.www.qyhmobile.ui.fragment.person.childs.tabs;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlelin.www.qyhmobile.R;

/**
 * Binds the list fragment's views by id and routes clicks on the empty and network-error
 * placeholders to reloadWalletDetail. findRequiredView throws if an id is absent from the
 * inflated layout.
 */
public class WalletDetailsListFragment_ViewBinding implements Unbinder {
    private WalletDetailsListFragment target;

    /**
     * Kept so unbind can remove the click listeners after the fragment's fields are nulled.
     */
    private View vEmptyView;
    private View vNetworkErrorView;

    @UiThread
    public WalletDetailsListFragment_ViewBinding(WalletDetailsListFragment target, View source) {
        this.target = target;

        View view;
        // The message string names the field in the exception thrown when the view is missing or,
        // for the typed lookups, is of another class.
        target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
        target.rvMyWalletList = Utils.findRequiredViewAsType(source, R.id.rv_my_wallet_list, "field 'rvMyWalletList'", RecyclerView.class);
        target.vLoading = Utils.findRequiredView(source, R.id.v_loading, "field 'vLoading'");
        view = Utils.findRequiredView(source, R.id.v_empty, "field 'vEmpty' and method 'reloadWalletDetail'");
        target.vEmpty = view;
        vEmptyView = view;
        // DebouncingOnClickListener drops clicks that arrive before the previous click's posted
        // re-enable has run, so a double tap triggers one reload.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.reloadWalletDetail();
            }
        });
        view = Utils.findRequiredView(source, R.id.v_network_error, "field 'vNetworkError' and method 'reloadWalletDetail'");
        target.vNetworkError = view;
        vNetworkErrorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.reloadWalletDetail();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        WalletDetailsListFragment target = this.target;
        // A second unbind throws here rather than failing later on null view references.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes any later unbind hit the check above.
        this.target = null;
        target.mSwipeLayout = null;
        target.rvMyWalletList = null;
        target.vLoading = null;
        target.vEmpty = null;
        target.vNetworkError = null;
        vEmptyView.setOnClickListener(null);
        vEmptyView = null;
        vNetworkErrorView.setOnClickListener(null);
        vNetworkErrorView = null;
    }
}
