/*
 * Binds the views of the watchful fragment layout to its fields and wires taps on the error view
 * and the search box to reload and searchHis. The constructor looks each view up in the inflated
 * layout, failing if a required one is missing or of the wrong type. unbind reverses this: it
 * nulls every bound field, removes both click listeners and drops its own references, and may be
 * called only once.
 */
package com.renlelin.www.qyhmobile.ui.fragment.home.childs;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.ui.widgets.ShowAllListView;
import com.renlelin.www.qyhmobile.ui.widgets.VSwipeToRefresh;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

public class HomeWatchfulFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared in unbind; a null value marks that unbinding already
     * happened.
     */
    private HomeWatchfulFragment target;

    /**
     * Kept only so unbind can remove the click listener from this view.
     */
    private View networkErrorView;
    private View searchView;

    @UiThread
    public HomeWatchfulFragment_ViewBinding(final HomeWatchfulFragment target, View source) {
        this.target = target;

        View view;
        // Required lookups fail with the quoted field name when the id is absent or the view has
        // another type.
        target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'mSwipeLayout'", VSwipeToRefresh.class);
        view = Utils.findRequiredView(source, R.id.v_network_error, "field 'vNetworkError' and method 'reload'");
        target.vNetworkError = view;
        networkErrorView = view;
        // ButterKnife's debouncing listener ignores a second click arriving within the same frame,
        // so a double tap starts one reload.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.reload();
            }
        });
        target.vLoading = Utils.findRequiredView(source, R.id.v_loading, "field 'vLoading'");
        view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'searchHis'");
        target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
        searchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.searchHis();
            }
        });
        target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
        target.vpFragment = Utils.findRequiredViewAsType(source, R.id.vp_fragment, "field 'vpFragment'", ViewPager.class);
        target.tlTabs = Utils.findRequiredViewAsType(source, R.id.tl_tabs, "field 'tlTabs'", SlidingTabLayout.class);
        target.tflWatchful = Utils.findRequiredViewAsType(source, R.id.tfl_watchful, "field 'tflWatchful'", TagFlowLayout.class);
        target.tflBidsNotice = Utils.findRequiredViewAsType(source, R.id.tfl_bids_notice, "field 'tflBidsNotice'", TagFlowLayout.class);
        target.flWatchfulEnterprise = Utils.findRequiredViewAsType(source, R.id.fl_watchful_enterprise, "field 'flWatchfulEnterprise'", FrameLayout.class);
        target.salvWatchfulEnterprise = Utils.findRequiredViewAsType(source, R.id.salv_watchful_enterprise, "field 'salvWatchfulEnterprise'", ShowAllListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeWatchfulFragment target = this.target;
        // A second unbind call throws because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields so a repeated unbind fails at the check above.
        this.target = null;


        target.mSwipeLayout = null;
        target.vNetworkError = null;
        target.vLoading = null;
        target.tvSearch = null;
        target.appBar = null;
        target.vpFragment = null;
        target.tlTabs = null;
        target.tflWatchful = null;
        target.tflBidsNotice = null;
        target.flWatchfulEnterprise = null;
        target.salvWatchfulEnterprise = null;

        // Removing the listeners drops their references to the fragment, since each anonymous
        // listener captures target.
        networkErrorView.setOnClickListener(null);
        networkErrorView = null;
        searchView.setOnClickListener(null);
        searchView = null;
    }
}
