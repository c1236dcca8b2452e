/*
 * Binds the activity's view fields by id from a root view and wires the empty and network-error
 * views to reloadConferenceAct. It keeps those two views so that unbind can detach their click
 * listeners after nulling the activity's fields. The fields are usable only after construction,
 * and unbind may run just once per binding.
 */
package com.renlelin.www.qyhmobile.ui.activity.home.tabs;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlelin.www.qyhmobile.R;

public class ConferenceActActivity_ViewBinding implements Unbinder {
    private ConferenceActActivity target;

    private View emptyView;
    private View networkErrorView;


    @UiThread
    public ConferenceActActivity_ViewBinding(ConferenceActActivity target) {
        // Searches from the window's decor view, so any view in the activity's content can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ConferenceActActivity_ViewBinding(ConferenceActActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent or the view has another type; the
        // description string names the field in that error.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
        target.rvConference = Utils.findRequiredViewAsType(source, R.id.rv_conference, "field 'rvConference'", RecyclerView.class);
        target.vLoading = Utils.findRequiredView(source, R.id.v_loading, "field 'vLoading'");

        View view = Utils.findRequiredView(source, R.id.v_empty, "field 'vEmpty' and method 'reloadConferenceAct'");
        target.vEmpty = view;
        // Kept so unbind can still reach this view after target.vEmpty is set to null.
        this.emptyView = view;
        // The debouncing listener ignores rapid repeated clicks, so a double tap does not start
        // two reloads at once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.reloadConferenceAct();
            }
        });
        view = Utils.findRequiredView(source, R.id.v_network_error, "field 'vNetworkError' and method 'reloadConferenceAct'");
        target.vNetworkError = view;
        this.networkErrorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.reloadConferenceAct();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ConferenceActActivity target = this.target;
        // A second call throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping these references means the activity no longer holds its views once it is
        // unbound.
        target.toolbar = null;
        target.mSwipeLayout = null;
        target.rvConference = null;
        target.vLoading = null;
        target.vEmpty = null;
        target.vNetworkError = null;

        //解绑事件监听
        emptyView.setOnClickListener(null);
        emptyView = null;
        // Removing the listeners also drops the anonymous classes' reference to the activity
        // through these views.
        networkErrorView.setOnClickListener(null);
        networkErrorView = null;
    }
}
