/*
 * Binds seven fields and four click targets of the tendering list activity under a root view. The
 * one-argument constructor uses the window's decor view as that root. The clear icon, both
 * overlays and the back button route clicks to clearSearch, reloadTendering and back. The back
 * button gets no field and is reached only through backView. unbind works once; it nulls the
 * fields first, then removes the four listeners through the saved views.
 */
package com.renlelin.www.qyhmobile.ui.activity.home.tabs;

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

public class CompanyTenderingListActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a repeated unbind is detected.
     */
    private CompanyTenderingListActivity target;

    /**
     * Views with click listeners are kept here so unbind can remove those listeners after the
     * activity's fields are cleared.
     */
    private View clearSearchView;

    private View networkErrorView;

    private View emptyView;

    /**
     * The only reference to the back button, since the activity has no field for it.
     */
    private View backView;

    @UiThread
    public CompanyTenderingListActivity_ViewBinding(CompanyTenderingListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CompanyTenderingListActivity_ViewBinding(final CompanyTenderingListActivity target, View source) {
        this.target = target;

        View view;
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        // The clear icon is found once as a plain View for its listener. castView then checks that
        // it is an ImageView before assigning the field, so another view type at that id fails
        // during binding.
        view = Utils.findRequiredView(source, R.id.iv_clear_search, "field 'ivClearSearch' and method 'clearSearch'");
        target.ivClearSearch = Utils.castView(view, R.id.iv_clear_search, "field 'ivClearSearch'", ImageView.class);
        clearSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clearSearch();
            }
        });
        target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
        target.rvTenderingList = Utils.findRequiredViewAsType(source, R.id.rv_tendering_list, "field 'rvTenderingList'", RecyclerView.class);
        // Both the error and empty overlays call reloadTendering, so either one retries the
        // load.
        view = Utils.findRequiredView(source, R.id.v_network_error, "field 'vNetworkError' and method 'reloadTendering'");
        target.vNetworkError = view;
        networkErrorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.reloadTendering();
            }
        });
        target.vLoading = Utils.findRequiredView(source, R.id.v_loading, "field 'vLoading'");
        view = Utils.findRequiredView(source, R.id.v_empty, "field 'vEmpty' and method 'reloadTendering'");
        target.vEmpty = view;
        emptyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.reloadTendering();
            }
        });
        // Bound only for its click, so no field of the activity is assigned.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.back();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CompanyTenderingListActivity target = this.target;
        // Nulling target first makes unbind one-shot, so the clearing below runs only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etSearch = null;
        target.ivClearSearch = null;
        target.mSwipeLayout = null;
        target.rvTenderingList = null;
        target.vNetworkError = null;
        target.vLoading = null;
        target.vEmpty = null;

        // All four listeners are removed through the saved views, the back button's included,
        // because the fields above are already null.
        clearSearchView.setOnClickListener(null);
        clearSearchView = null;
        networkErrorView.setOnClickListener(null);
        networkErrorView = null;
        emptyView.setOnClickListener(null);
        emptyView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
