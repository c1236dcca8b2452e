/*
 * Looks up each view by id in the given root, assigns it to the activity's fields and makes taps
 * on the network-error and empty views call reloadProject. findRequiredView throws if an id is
 * missing, and findRequiredViewAsType also throws if the view has the wrong type. unbind reverses
 * this by nulling the activity's fields and detaching both click listeners.
 */
package com.renlelin.www.qyhmobile.ui.activity.central;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlelin.www.qyhmobile.R;

public class SelectHistoryInvestmentProductActivity_ViewBinding implements Unbinder {
    private SelectHistoryInvestmentProductActivity target;

    /**
     * Both views are kept here so unbind can detach their click listeners after the activity's
     * fields are cleared.
     */
    private View networkErrorView;
    private View emptyView;

    @UiThread
    public SelectHistoryInvestmentProductActivity_ViewBinding(SelectHistoryInvestmentProductActivity target) {
        // Uses the window's decor view as the root to search.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectHistoryInvestmentProductActivity_ViewBinding(final SelectHistoryInvestmentProductActivity target, View source) {
        this.target = target;

        View view;
        target.rvProjectLibList = Utils.findRequiredViewAsType(source, R.id.rv_projectlib_list, "field 'rvProjectLibList'", RecyclerView.class);
        target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.v_network_error, "field 'vNetworkError' and method 'reloadProject'");
        target.vNetworkError = view;
        networkErrorView = view;
        // DebouncingOnClickListener collapses rapid repeated clicks into one call, so a double tap
        // starts only one reload.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.reloadProject();
            }
        });
        target.vLoading = Utils.findRequiredView(source, R.id.v_loading, "field 'vLoading'");
        view = Utils.findRequiredView(source, R.id.v_empty, "field 'vEmpty' and method 'reloadProject'");
        target.vEmpty = view;
        emptyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.reloadProject();
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectHistoryInvestmentProductActivity target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvProjectLibList = null;
        target.mSwipeLayout = null;
        target.vNetworkError = null;
        target.vLoading = null;
        target.vEmpty = null;
        target.tvTitle = null;
        target.toolbar = null;

        networkErrorView.setOnClickListener(null);
        networkErrorView = null;
        emptyView.setOnClickListener(null);
        emptyView = null;
    }
}
