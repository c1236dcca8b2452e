/*
 * Connects PartnerClientActivity's annotated fields and click methods to the views of its layout,
 * and disconnects them again. The constructor looks up each required view by id and stores it into
 * the activity's fields. It also attaches debouncing click listeners that call addClient, search,
 * or reloadPartnerClient for both the empty and network-error views. The clickable views are kept
 * here so that unbind can remove their listeners. unbind may run only once, and afterwards the
 * activity's bound fields are null.
 */
package com.renlelin.www.qyhmobile.ui.activity.person.tabs;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.ui.widgets.itemlongclick.ScrollCallbackRecyclerView;

/**
 * bind view
 */
public class PartnerClientActivity_ViewBinding implements Unbinder {

    /**
     * Cleared by unbind; a null value marks the bindings as already released.
     */
    private PartnerClientActivity target;

    /**
     * Views that hold click listeners, kept only so that unbind can detach them.
     */
    private View searchView;
    private View addClientView;
    private View emptyView;
    private View networkErrorView;



    @UiThread
    public PartnerClientActivity_ViewBinding(PartnerClientActivity activity) {
        // Binds against the window's decor view, so every id is searched across the whole activity
        // window.
        this(activity, activity.getWindow().getDecorView());
    }


    @UiThread
    public PartnerClientActivity_ViewBinding(final PartnerClientActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException when the id is absent, naming the
        // field through the description text; a view of the wrong type fails the cast.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
        target.rvPartnerClient = Utils.findRequiredViewAsType(source, R.id.rv_partner_client, "field 'rvPartnerClient'", ScrollCallbackRecyclerView.class);
        target.etSearchTxt = Utils.findRequiredViewAsType(source, R.id.et_search_txt, "field 'etSearchTxt'", EditText.class);
        target.llPartnerClient = Utils.findRequiredViewAsType(source, R.id.ll_partner_client, "field 'llPartnerClient'", LinearLayout.class);
        // The add-client view is both a field and a click target, so it is found once and then
        // cast separately.
        view = Utils.findRequiredView(source, R.id.tv_add_client, "field 'tvAddClient' and method 'addClient'");
        target.tvAddClient = Utils.castView(view, R.id.tv_add_client, "field 'tvAddClient'", TextView.class);
        addClientView = view;
        // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so a
        // fast double tap runs addClient once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.addClient();
            }
        });

        target.vLoading = Utils.findRequiredView(source, R.id.v_loading, "field 'vLoading'");
        // The empty and network-error views both call reloadPartnerClient.
        view = Utils.findRequiredView(source, R.id.v_empty, "field 'vEmpty' and method 'reloadPartnerClient'");
        target.vEmpty = view;
        emptyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.reloadPartnerClient();
            }
        });

        view = Utils.findRequiredView(source, R.id.v_network_error, "field 'vNetworkError' and method 'reloadPartnerClient'");
        target.vNetworkError = view;
        networkErrorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.reloadPartnerClient();
            }
        });

        // iv_search has no field and only gets a click handler.
        view = Utils.findRequiredView(source, R.id.iv_search, "method 'search'");
        searchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.search();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PartnerClientActivity target = this.target;
        // A second unbind call throws instead of clearing the bindings twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.toolbar = null;
        target.mSwipeLayout = null;
        target.rvPartnerClient = null;
        target.etSearchTxt = null;
        target.llPartnerClient = null;
        target.tvAddClient = null;

        target.vLoading = null;
        target.vEmpty = null;
        target.vNetworkError = null;

        // Listeners are removed before the references are dropped, so these views no longer call
        // into the activity.
        this.addClientView.setOnClickListener(null);
        this.addClientView = null;
        this.emptyView.setOnClickListener(null);
        this.emptyView = null;
        this.networkErrorView.setOnClickListener(null);
        this.networkErrorView = null;
        this.searchView.setOnClickListener(null);
        this.searchView = null;
    }
}
