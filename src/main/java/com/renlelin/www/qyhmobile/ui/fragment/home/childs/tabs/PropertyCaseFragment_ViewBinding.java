/*
 * Connects PropertyCaseFragment's fields to views found by id in the inflated layout, and routes
 * taps on the clear-search icon to clearSearch and taps on the two overlays to reloadCase. The
 * constructor must run after the layout exists, because findRequiredView throws when an id is
 * missing. unbind reverses all of it and may run only once per binding.
 */
package com.renlelin.www.qyhmobile.ui.fragment.home.childs.tabs;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlelin.www.qyhmobile.R;

public class PropertyCaseFragment_ViewBinding implements Unbinder {
    /**
     * Becomes null in unbind; the next unbind call uses this to detect a repeat.
     */
    private PropertyCaseFragment target;

    /**
     * The clickable views are kept here so unbind can detach their listeners after the fragment's
     * fields are nulled.
     */
    private View networkErrorView;
    private View clearSearchView;
    private View emptyView;

    @UiThread
    public PropertyCaseFragment_ViewBinding(final PropertyCaseFragment target, View source) {
        this.target = target;

        View view;
        target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
        target.rvPropertyCase = Utils.findRequiredViewAsType(source, R.id.rv_property_case, "field 'rvPropertyCase'", RecyclerView.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        // One lookup serves both the ivClearSearch field and its click handler.
        view = Utils.findRequiredView(source, R.id.iv_clear_search, "field 'ivClearSearch' and method 'clearSearch'");
        target.ivClearSearch = Utils.castView(view, R.id.iv_clear_search, "field 'ivClearSearch'", ImageView.class);
        clearSearchView = view;
        // The debouncing listener ignores taps that come in quick succession, so one double tap
        // cannot start two reloads.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clearSearch();
            }
        });
        target.vLoading = Utils.findRequiredView(source, R.id.v_loading, "field 'vLoading'");
        // The empty view and the network error view both call reloadCase.
        view = Utils.findRequiredView(source, R.id.v_empty, "field 'vEmpty' and method 'reloadCase'");
        target.vEmpty = view;
        emptyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.reloadCase();
            }
        });
        view = Utils.findRequiredView(source, R.id.v_network_error, "field 'vNetworkError' and method 'reloadCase'");
        target.vNetworkError = view;
        networkErrorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.reloadCase();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PropertyCaseFragment target = this.target;
        // A second unbind throws instead of failing silently on the already-cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields releases the fragment's references to this view hierarchy.
        target.mSwipeLayout = null;
        target.rvPropertyCase = null;
        target.etSearch = null;
        target.ivClearSearch = null;
        target.vLoading = null;
        target.vEmpty = null;
        target.vNetworkError = null;

        // Removing the listeners stops the views' anonymous listeners from keeping a reference to
        // the fragment.
        clearSearchView.setOnClickListener(null);
        clearSearchView = null;
        emptyView.setOnClickListener(null);
        emptyView = null;
        networkErrorView.setOnClickListener(null);
        networkErrorView = null;
    }
}
