/*
 * Assigns ProjectRoadshowActivity's fields from the views in its layout and routes taps on the
 * empty and network-error views to reloadRoadshow. The two tapped views are also held in fields
 * here. That lets unbind clear the activity's fields first and then remove the listeners. A view
 * that is absent or of the wrong type makes binding fail immediately.
 */
package com.renlelin.www.qyhmobile.ui.activity.home.tabs;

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

public class ProjectRoadshowActivity_ViewBinding implements Unbinder {
    private ProjectRoadshowActivity target;

    /**
     * Kept apart from the activity's fields because unbind nulls those before it detaches the
     * listeners.
     */
    private View emptyView;
    private View networkErrorView;

    @UiThread
    public ProjectRoadshowActivity_ViewBinding(ProjectRoadshowActivity target) {
        // With no source view given, lookups start from the activity's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ProjectRoadshowActivity_ViewBinding(final ProjectRoadshowActivity target, View source) {
        this.target = target;

        // Reused for each view that needs both a field and a click listener.
        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
        target.rvRoadshow = Utils.findRequiredViewAsType(source, R.id.rv_roadshow, "field 'rvRoadshow'", RecyclerView.class);
        target.vLoading = Utils.findRequiredView(source, R.id.v_loading, "field 'vLoading'");
        // The description names both the field and the method, because this one view fills vEmpty
        // and also triggers the reload.
        view = Utils.findRequiredView(source, R.id.v_empty, "field 'vEmpty' and method 'reloadRoadshow'");
        target.vEmpty = view;
        emptyView = view;
        // The debouncing listener filters rapid repeat taps, so a quick double tap does not start
        // two reloads.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.reloadRoadshow();
            }
        });
        view = Utils.findRequiredView(source, R.id.v_network_error, "field 'vNetworkError' and method 'reloadRoadshow'");
        target.vNetworkError = view;
        networkErrorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.reloadRoadshow();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ProjectRoadshowActivity target = this.target;
        // A second unbind throws rather than quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.tvTitle = null;
        target.mSwipeLayout = null;
        target.rvRoadshow = null;
        target.vLoading = null;
        target.vEmpty = null;
        target.vNetworkError = null;

        // Detaching the listeners drops their references to the activity.
        emptyView.setOnClickListener(null);
        emptyView = null;
        networkErrorView.setOnClickListener(null);
        networkErrorView = null;
    }
}
