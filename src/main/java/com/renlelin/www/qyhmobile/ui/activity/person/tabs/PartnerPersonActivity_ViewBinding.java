/*
 * Connects PartnerPersonActivity's view fields to the views in its layout, throwing if an id is
 * missing. It also sends clicks on the empty and network-error views to reloadPartnerPerson. The
 * one-argument constructor searches the window's decor view, so the content view must already be
 * set. unbind clears every field and removes both click listeners; a second call throws
 * IllegalStateException.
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

public class PartnerPersonActivity_ViewBinding implements Unbinder {
    private PartnerPersonActivity target;
    /**
     * The two clickable views are kept here so unbind can remove their listeners after the
     * target's fields are cleared.
     */
    private View viewEmpty;
    private View viewNetworkError;

    @UiThread
    public PartnerPersonActivity_ViewBinding(PartnerPersonActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PartnerPersonActivity_ViewBinding(final PartnerPersonActivity target, View source) {
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
        target.rvPartner = Utils.findRequiredViewAsType(source, R.id.rv_partner, "field 'rvPartner'", RecyclerView.class);
        target.vLoading = Utils.findRequiredView(source, R.id.v_loading, "field 'vLoading'");
        // findRequiredView throws if the id is missing from the layout. The empty and
        // network-error views both call reloadPartnerPerson.
        view = Utils.findRequiredView(source, R.id.v_empty, "field 'vEmpty' and method 'reloadPartnerPerson'");
        target.vEmpty = view;
        viewEmpty = view;
        // DebouncingOnClickListener drops a click that follows another debounced click too
        // quickly, so a fast double tap starts one reload.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.reloadPartnerPerson();
            }
        });
        view = Utils.findRequiredView(source, R.id.v_network_error, "field 'vNetworkError' and method 'reloadPartnerPerson'");
        target.vNetworkError = view;
        viewNetworkError = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.reloadPartnerPerson();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PartnerPersonActivity target = this.target;
        // A null target means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.mSwipeLayout = null;
        target.rvPartner = null;
        target.vLoading = null;
        target.vEmpty = null;
        target.vNetworkError = null;

        viewEmpty.setOnClickListener(null);
        viewEmpty = null;
        viewNetworkError.setOnClickListener(null);
        viewNetworkError = null;
    }
}
