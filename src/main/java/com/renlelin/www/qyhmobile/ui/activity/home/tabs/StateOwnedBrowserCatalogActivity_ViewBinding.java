/*
 * Binds the catalog activity's view fields to views found by id under a source view, and wires
 * seven clickable views to activity methods through debouncing click listeners. The constructor
 * fills every field at once, and each lookup fails if its id is missing from the source. The views
 * that get listeners are also kept in this object's own fields, so unbind can still reach them
 * after it has nulled the activity's fields. unbind clears the activity fields and the listeners,
 * and works only once: a second call throws.
 */
package com.renlelin.www.qyhmobile.ui.activity.home.tabs;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.ui.widgets.ShowAlllGridView;

public class StateOwnedBrowserCatalogActivity_ViewBinding implements Unbinder {
    private StateOwnedBrowserCatalogActivity activity;
    /**
     * These fields hold the views that received click listeners, so unbind can detach them after
     * the activity fields are nulled; shareView is the only reference to the share icon, since the
     * activity has no field for it.
     */
    private View emptyView;
    private View networkErrorView;
    private View openArrowView;
    private View closeArrowView;
    private View policyOpenArrowView;
    private View policyCloseArrowView;
    private View shareView;

    @UiThread
    public StateOwnedBrowserCatalogActivity_ViewBinding(StateOwnedBrowserCatalogActivity activity) {
        // Searches from the window's decor view, so the activity's content must already be in the
        // window or the first required lookup fails.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public StateOwnedBrowserCatalogActivity_ViewBinding(StateOwnedBrowserCatalogActivity activity, View source) {
        this.activity = activity;
        View view;
        // Each findRequired call throws if the id is absent under source; the quoted description
        // names the field or method in that error.
        activity.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        activity.vLoading = Utils.findRequiredView(source, R.id.v_loading, "field 'vLoading'");
        // The empty view and the network-error view share the reloadCatalog handler, so tapping
        // either one retries the load.
        view = Utils.findRequiredView(source, R.id.v_empty, "field 'vEmpty' and method 'reloadCatalog'");
        activity.vEmpty = view;
        emptyView = view;
        // The debouncing listener drops further clicks until the main thread runs its queue again,
        // so a quick double tap calls reloadCatalog once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.reloadCatalog();
            }
        });
        view = Utils.findRequiredView(source, R.id.v_network_error, "field 'vNetworkError' and method 'reloadCatalog'");
        activity.vNetworkError = view;
        networkErrorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.reloadCatalog();
            }
        });
        // These views get no listener, so they are not kept in this object's fields, and unbind
        // only nulls them on the activity.
        activity.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        activity.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
        activity.tvNumberTag = Utils.findRequiredViewAsType(source, R.id.tv_number_tag, "field 'tvNumberTag'", TextView.class);
        activity.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
        activity.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        activity.rlExpertList = Utils.findRequiredViewAsType(source, R.id.rl_expert_list, "field 'rlExpertList'", RelativeLayout.class);
        activity.rvStateOwnedBrowserCatalog = Utils.findRequiredViewAsType(source, R.id.rv_state_owned_browser_catalog, "field 'rvStateOwnedBrowserCatalog'", RecyclerView.class);
        activity.sagvExpertList = Utils.findRequiredViewAsType(source, R.id.sagv_expert_list, "field 'sagvExpertList'", ShowAlllGridView.class);
        activity.sagvPolicyList = Utils.findRequiredViewAsType(source, R.id.sagv_policy_list, "field 'sagvPolicyList'", ShowAlllGridView.class);
        // The view is looked up untyped and then cast, because the same View is also kept in
        // openArrowView for its listener; castView throws if the view is not an ImageView.
        view = Utils.findRequiredView(source, R.id.iv_open_arrow, "field 'ivOpenArrow' and method 'translationXExpertListOpen'");
        activity.ivOpenArrow = Utils.castView(view, R.id.iv_open_arrow, "field 'ivOpenArrow'", ImageView.class);
        openArrowView = view;
        // The open and close arrows call different activity methods, so the expert list's open and
        // close actions are bound separately here, and the policy arrows below follow the same
        // pattern.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.translationXExpertListOpen();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_close_arrow, "field 'ivCloseArrow' and method 'translationXExpertListClose'");
        activity.ivCloseArrow = Utils.castView(view, R.id.iv_close_arrow, "field 'ivCloseArrow'", ImageView.class);
        closeArrowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.translationXExpertListClose();
            }
        });
        activity.rlPolicyList = Utils.findRequiredViewAsType(source, R.id.rl_policy_list, "field 'rlPolicyList'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_policy_open_arrow, "field 'ivPolicyOpenArrow' and method 'policyOpen'");
        activity.ivPolicyOpenArrow = Utils.castView(view, R.id.iv_policy_open_arrow, "field 'ivPolicyOpenArrow'", ImageView.class);
        policyOpenArrowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.policyOpen();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_policy_close_arrow, "field 'ivPolicyCloseArrow' and method 'policyClose'");
        activity.ivPolicyCloseArrow = Utils.castView(view, R.id.iv_policy_close_arrow, "field 'ivPolicyCloseArrow'", ImageView.class);
        policyCloseArrowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.policyClose();
            }
        });
        // Only the click handler is bound for the share icon, so a missing view produces an error
        // that names 'shared' rather than a field.
        view = Utils.findRequiredView(source, R.id.iv_share, "method 'shared'");
        shareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.shared();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The binding is read into a local variable before this.activity is cleared, so the
        // activity fields can still be reset through it.
        StateOwnedBrowserCatalogActivity activity = this.activity;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing this.activity first is what makes a repeat unbind fail the null check above.
        this.activity = null;
        activity.toolbar = null;
        activity.vLoading = null;
        activity.vEmpty = null;
        activity.vNetworkError = null;
        activity.tvTitle = null;
        activity.tvCompany = null;
        activity.tvNumberTag = null;
        activity.tvNumber = null;
        activity.tvTime = null;
        activity.rlExpertList = null;
        activity.rvStateOwnedBrowserCatalog = null;
        activity.sagvExpertList = null;
        activity.sagvPolicyList = null;
        activity.ivOpenArrow = null;
        activity.ivCloseArrow = null;
        activity.rlPolicyList = null;
        activity.ivPolicyOpenArrow = null;
        activity.ivPolicyCloseArrow = null;

        // Listeners are removed through the saved views because the activity fields are already
        // null; this drops the anonymous listeners, which hold the activity.
        emptyView.setOnClickListener(null);
        emptyView = null;
        networkErrorView.setOnClickListener(null);
        networkErrorView = null;
        openArrowView.setOnClickListener(null);
        openArrowView = null;
        closeArrowView.setOnClickListener(null);
        closeArrowView = null;
        policyOpenArrowView.setOnClickListener(null);
        policyOpenArrowView = null;
        policyCloseArrowView.setOnClickListener(null);
        policyCloseArrowView = null;
        shareView.setOnClickListener(null);
        shareView = null;
    }
}
