/*
 * Binds the view fields of ApprovalCertificateListActivity to its layout. Clicks on the empty view
 * and the network-error view go to reloadApprovalCertificate, and clicks on the approval button go
 * to approvalCertificate. The one-argument constructor searches the activity's decor view, while
 * the two-argument one takes any root view. unbind nulls the fields and removes the listeners, and
 * it may run only once. The clickable views are kept in their own fields so their listeners can be
 * removed even for the button, which has no activity field.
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

public class ApprovalCertificateListActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which uses that to detect a second call.
     */
    private ApprovalCertificateListActivity target;

    private View viewEmpty;
    private View viewNetworkError;
    private View viewApprovalCertificate;

    @UiThread
    public ApprovalCertificateListActivity_ViewBinding(ApprovalCertificateListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ApprovalCertificateListActivity_ViewBinding(final ApprovalCertificateListActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws an exception naming the field when the view is missing, so
        // a layout mismatch shows up at bind time.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
        target.rvApprovalCertificateList = Utils.findRequiredViewAsType(source, R.id.rv_approval_certificate_list, "field 'rvApprovalCertificateList'", RecyclerView.class);
        target.vLoading = Utils.findRequiredView(source, R.id.v_loading, "field 'vLoading'");
        view = Utils.findRequiredView(source, R.id.v_empty, "field 'vEmpty' and method 'reloadApprovalCertificate'");
        target.vEmpty = view;
        viewEmpty = view;
        // DebouncingOnClickListener ignores further clicks until the first one has been handled,
        // so a quick double tap starts only one reload.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.reloadApprovalCertificate();
            }
        });
        view = Utils.findRequiredView(source, R.id.v_network_error, "field 'vNetworkError' and method 'reloadApprovalCertificate'");
        target.vNetworkError = view;
        viewNetworkError = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.reloadApprovalCertificate();
            }
        });
        // The button matters only for its click handler, so it is kept here and not on the
        // activity.
        view = Utils.findRequiredView(source, R.id.bt_approval_certificate, "method 'approvalCertificate'");
        viewApprovalCertificate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.approvalCertificate();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ApprovalCertificateListActivity target = this.target;
        // A second unbind throws here instead of touching views that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.mSwipeLayout = null;
        target.rvApprovalCertificateList = null;
        target.vLoading = null;
        target.vEmpty = null;
        target.vNetworkError = null;

        // Removing the listeners drops the references to target held by the anonymous click
        // handlers.
        viewEmpty.setOnClickListener(null);
        viewEmpty = null;
        viewNetworkError.setOnClickListener(null);
        viewNetworkError = null;
        viewApprovalCertificate.setOnClickListener(null);
        viewApprovalCertificate = null;
    }
}
