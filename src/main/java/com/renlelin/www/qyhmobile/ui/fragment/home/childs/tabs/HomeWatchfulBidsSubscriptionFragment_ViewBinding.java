/*
 * Connects the layout views of HomeWatchfulBidsSubscriptionFragment to its fields and routes
 * clicks on the network-error and empty views to reloadWatchfulBidsSubscription. The constructor
 * fills the target's fields from the source view. unbind clears those fields and the click
 * listeners.
 */
package com.renlelin.www.qyhmobile.ui.fragment.home.childs.tabs;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlelin.www.qyhmobile.R;

/**
 * 关注中的标讯
 */
public class HomeWatchfulBidsSubscriptionFragment_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a second unbind is detected.
     */
    private HomeWatchfulBidsSubscriptionFragment target;

    /**
     * Kept here so unbind can still remove the click listeners after the target's fields are
     * cleared.
     */
    private View viewNetworkError;
    private View viewEmpty;

    @UiThread
    public HomeWatchfulBidsSubscriptionFragment_ViewBinding(final HomeWatchfulBidsSubscriptionFragment target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws IllegalStateException, naming the field, when the id is
        // missing from source.
        target.rvBidsSubscription = Utils.findRequiredViewAsType(source, R.id.rv_bids_subscription, "field 'rvBidsSubscription'", RecyclerView.class);
        target.vLoading = Utils.findRequiredView(source, R.id.v_loading, "field 'vLoading'");
        view = Utils.findRequiredView(source, R.id.v_network_error, "field 'vNetworkError' and method 'reloadWatchfulBidsSubscription'");
        target.vNetworkError = view;
        viewNetworkError = view;
        // The debouncing listener drops clicks that come right after a handled one, so a quick
        // double tap starts a single reload.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.reloadWatchfulBidsSubscription();
            }
        });
        view = Utils.findRequiredView(source, R.id.v_empty, "field 'vEmpty' and method 'reloadWatchfulBidsSubscription'");
        target.vEmpty = view;
        viewEmpty = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.reloadWatchfulBidsSubscription();
            }
        });

    }

    @Override
    @CallSuper
    public void unbind() {
        HomeWatchfulBidsSubscriptionFragment target = this.target;
        // Calling unbind a second time fails here instead of touching a cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvBidsSubscription = null;
        target.vLoading = null;
        target.vNetworkError = null;
        target.vEmpty = null;

        viewNetworkError.setOnClickListener(null);
        viewNetworkError = null;
        viewEmpty.setOnClickListener(null);
        viewEmpty = null;
    }
}
