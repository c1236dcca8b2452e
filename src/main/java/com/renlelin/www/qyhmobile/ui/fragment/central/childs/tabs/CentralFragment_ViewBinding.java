/*
 * Butter Knife binding for CentralFragment. It looks up the four status and list views from the
 * inflated layout, stores them in the fragment's fields, and wires the empty and network error
 * views to reloadCentralEnterprises through debounced click listeners. unbind reverses all of
 * this.
 */
package com.renlelin.www.qyhmobile.ui.fragment.central.childs.tabs;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlelin.www.qyhmobile.R;

public class CentralFragment_ViewBinding implements Unbinder {
    private CentralFragment target;

    /**
     * Kept here so that unbind can remove the click listeners after the fragment's own fields have
     * been cleared.
     */
    private View networkErrorView;
    private View emptyView;

    @UiThread
    public CentralFragment_ViewBinding(final CentralFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the layout; the description string
        // only appears in that error message.
        view = Utils.findRequiredView(source, R.id.v_network_error, "field 'vNetworkError' and method 'reloadCentralEnterprises'");
        target.vNetworkError = view;
        networkErrorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.reloadCentralEnterprises();
            }
        });
        target.vLoading = Utils.findRequiredView(source, R.id.v_loading, "field 'vLoading'");
        view = Utils.findRequiredView(source, R.id.v_empty, "field 'vEmpty' and method 'reloadCentralEnterprises'");
        target.vEmpty = view;
        emptyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.reloadCentralEnterprises();
            }
        });
        target.rvCentral = Utils.findRequiredViewAsType(source, R.id.rv_central, "field 'rvCentral'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CentralFragment target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vNetworkError = null;
        target.vLoading = null;
        target.vEmpty = null;
        target.rvCentral = null;

        // Removing the listeners stops the detached views from calling back into the fragment.
        networkErrorView.setOnClickListener(null);
        networkErrorView = null;
        emptyView.setOnClickListener(null);
        emptyView = null;
    }
}
