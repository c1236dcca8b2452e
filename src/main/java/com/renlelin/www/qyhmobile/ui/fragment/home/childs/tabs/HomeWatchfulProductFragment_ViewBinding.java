/*
 * Looks up the four views the fragment uses in the inflated layout and assigns them to its fields.
 * Taps on the network-error and empty views call reloadWatchfulProduct. unbind reverses this: it
 * clears the fields, detaches both click listeners and may be called only once.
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

public class HomeWatchfulProductFragment_ViewBinding implements Unbinder {
    private HomeWatchfulProductFragment target;

    /**
     * Kept apart from the target's fields so unbind can still remove the click listeners after
     * clearing those fields.
     */
    private View networkErrorView;
    private View emptyView;

    @UiThread
    public HomeWatchfulProductFragment_ViewBinding(final HomeWatchfulProductFragment target, View source) {
        this.target = target;

        View view;
        target.vLoading = Utils.findRequiredView(source, R.id.v_loading, "field 'vLoading'");
        view = Utils.findRequiredView(source, R.id.v_network_error, "field 'vNetworkError' and method 'reloadWatchfulProduct'");
        target.vNetworkError = view;
        networkErrorView = view;
        // DebouncingOnClickListener drops taps that follow too closely on another, so a burst of
        // taps starts one reload rather than several.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.reloadWatchfulProduct();
            }
        });
        view = Utils.findRequiredView(source, R.id.v_empty, "field 'vEmpty' and method 'reloadWatchfulProduct'");
        target.vEmpty = view;
        emptyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.reloadWatchfulProduct();
            }
        });
        target.rvWatchfulList = Utils.findRequiredViewAsType(source, R.id.rv_watchful_list, "field 'rvWatchfulList'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeWatchfulProductFragment target = this.target;
        // A second unbind finds target already null and throws, so nothing is cleared twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vLoading = null;
        target.vNetworkError = null;
        target.vEmpty = null;
        target.rvWatchfulList = null;

        networkErrorView.setOnClickListener(null);
        networkErrorView = null;
        emptyView.setOnClickListener(null);
        emptyView = null;
    }
}
