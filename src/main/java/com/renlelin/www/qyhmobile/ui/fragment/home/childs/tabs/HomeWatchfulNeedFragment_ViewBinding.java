/*
 * Connects the layout views of HomeWatchfulNeedFragment to its fields and routes clicks on the
 * network-error and empty views to reloadWatchfulNeed. The constructor fills every target field
 * from the source view before returning. unbind clears those fields and removes both click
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
 * 关注需求
 */
public class HomeWatchfulNeedFragment_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a second unbind is detected.
     */
    private HomeWatchfulNeedFragment target;

    /**
     * Kept here so unbind can still remove the click listeners after the target's fields are
     * cleared.
     */
    private View viewNetworkError;
    private View viewEmpty;

    @UiThread
    public HomeWatchfulNeedFragment_ViewBinding(final HomeWatchfulNeedFragment target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws IllegalStateException, naming the field, when the id is
        // missing from source.
        target.vLoading = Utils.findRequiredView(source, R.id.v_loading, "field 'vLoading'");
        view = Utils.findRequiredView(source, R.id.v_network_error, "field 'vNetworkError' and method 'reloadWatchfulNeed'");
        target.vNetworkError = view;
        viewNetworkError = view;
        // The debouncing listener drops clicks that come right after a handled one, so a quick
        // double tap starts a single reload.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.reloadWatchfulNeed();
            }
        });
        view = Utils.findRequiredView(source, R.id.v_empty, "field 'vEmpty' and method 'reloadWatchfulNeed'");
        target.vEmpty = view;
        viewEmpty = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.reloadWatchfulNeed();
            }
        });
        target.rvWatchfulList = Utils.findRequiredViewAsType(source, R.id.rv_watchful_list, "field 'rvWatchfulList'", RecyclerView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        HomeWatchfulNeedFragment target = this.target;
        // Calling unbind a second time fails here instead of touching a cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vLoading = null;
        target.vNetworkError = null;
        target.vEmpty = null;
        target.rvWatchfulList = null;

        viewNetworkError.setOnClickListener(null);
        viewNetworkError = null;
        viewEmpty.setOnClickListener(null);
        viewEmpty = null;
    }
}
