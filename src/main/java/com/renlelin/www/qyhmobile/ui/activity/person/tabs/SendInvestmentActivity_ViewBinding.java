/*
 * Binds SendInvestmentActivity's toolbar, refresh layout, list and three state views from a source
 * view into the activity's fields. The constructor does every lookup and sets up click handling.
 * unbind must be called once to null every field and detach both listeners; a second call throws.
 */
package com.renlelin.www.qyhmobile.ui.activity.person.tabs;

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

/**
 * Binds SendInvestmentActivity's views. The empty and network-error views are both fields and
 * click targets, and both call reloadInvestmentSend.
 */
public class SendInvestmentActivity_ViewBinding implements Unbinder {
    private SendInvestmentActivity target;

    /**
     * Held apart from the activity's fields, so unbind can still detach listeners after those
     * fields are nulled.
     */
    private View viewEmpty;
    private View viewNetworkError;

    @UiThread
    public SendInvestmentActivity_ViewBinding(SendInvestmentActivity target) {
        // The window's decor view is the search root, so the views may sit anywhere in the
        // activity's layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SendInvestmentActivity_ViewBinding(final SendInvestmentActivity target, View source) {
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
        target.rvSendInvestment = Utils.findRequiredViewAsType(source, R.id.rv_send_investment, "field 'rvSendInvestment'", RecyclerView.class);
        target.vLoading = Utils.findRequiredView(source, R.id.v_loading, "field 'vLoading'");
        // The same view becomes both the activity's vEmpty field and a click target. The
        // debouncing listener drops a tap that follows another at once, so one reload starts per
        // tap.
        view = Utils.findRequiredView(source, R.id.v_empty, "field 'vEmpty' and method 'reloadInvestmentSend'");
        target.vEmpty = view;
        viewEmpty = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.reloadInvestmentSend();
            }
        });
        view = Utils.findRequiredView(source, R.id.v_network_error, "field 'vNetworkError' and method 'reloadInvestmentSend'");
        target.vNetworkError = view;
        viewNetworkError = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.reloadInvestmentSend();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SendInvestmentActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a repeated unbind throw instead of acting on released views.
        this.target = null;

        target.toolbar = null;
        target.mSwipeLayout = null;
        target.rvSendInvestment = null;
        target.vLoading = null;
        target.vEmpty = null;
        target.vNetworkError = null;

        viewEmpty.setOnClickListener(null);
        viewEmpty = null;
        viewNetworkError.setOnClickListener(null);
        viewNetworkError = null;
    }
}
