/*
 * Connects the fragment's views and click handlers to a root view, and disconnects them again. The
 * constructor finds each id with findRequiredView, which throws with the given description if the
 * view is absent. It fills the fragment's fields and attaches debouncing click listeners that call
 * errorLoad, emptyLoad, sortSelected, locationSelected and typeSelected. References to the clicked
 * views are kept so unbind can detach their listeners, and unbind succeeds only once.
 */
package com.renlelin.www.qyhmobile.ui.fragment.home.childs.tabs;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlelin.www.qyhmobile.R;

public class PropertyAskRentalListFragment_ViewBinding implements Unbinder {
    /**
     * Null after unbind; a second unbind sees null and throws.
     */
    private PropertyAskRentalListFragment target;

    /**
     * Views that were given click listeners, kept only so unbind can remove them.
     */
    private View viewNetworkError;
    private View viewEmpty;
    private View viewSort;
    private View viewLocation;
    private View viewType;

    @UiThread
    public PropertyAskRentalListFragment_ViewBinding(final PropertyAskRentalListFragment target, View source) {
        this.target = target;

        View view;
        // The description string appears in the exception message when the id is missing from the
        // layout.
        view = Utils.findRequiredView(source, R.id.v_network_error, "field 'vNetworkError' and method 'errorLoad'");
        target.vNetworkError = view;
        viewNetworkError = view;
        // Butter Knife's DebouncingOnClickListener ignores clicks that arrive before it re-enables
        // on the main thread, which blocks rapid repeat taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.errorLoad();
            }
        });
        target.vLoading = Utils.findRequiredView(source, R.id.v_loading, "field 'vLoading'");
        view = Utils.findRequiredView(source, R.id.v_empty, "field 'vEmpty' and method 'emptyLoad'");
        target.vEmpty = view;
        viewEmpty = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.emptyLoad();
            }
        });
        target.llTab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'llTab'", LinearLayout.class);
        target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
        target.ivLocation = Utils.findRequiredViewAsType(source, R.id.iv_location, "field 'ivLocation'", ImageView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.ivType = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'ivType'", ImageView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.ivPrice = Utils.findRequiredViewAsType(source, R.id.iv_price, "field 'ivPrice'", ImageView.class);
        target.tvScreen = Utils.findRequiredViewAsType(source, R.id.tv_screen, "field 'tvScreen'", TextView.class);
        target.ivScreen = Utils.findRequiredViewAsType(source, R.id.iv_screen, "field 'ivScreen'", ImageView.class);
        // iv_sort is both a field and a click target, so it is looked up once and then cast to
        // ImageView with castView.
        view = Utils.findRequiredView(source, R.id.iv_sort, "field 'ivSort' and method 'sortSelected'");
        target.ivSort = Utils.castView(view, R.id.iv_sort, "field 'ivSort'", ImageView.class);
        viewSort = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.sortSelected();
            }
        });
        target.rvPropertyLeasing = Utils.findRequiredViewAsType(source, R.id.rv_property_leasing, "field 'rvPropertyLeasing'", RecyclerView.class);
        // rl_location and rl_type have no fields; they are bound only for their click methods.
        view = Utils.findRequiredView(source, R.id.rl_location, "method 'locationSelected'");
        viewLocation = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.locationSelected();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_type, "method 'typeSelected'");
        viewType = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.typeSelected();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Nulling target before clearing makes a repeated unbind fail fast with
        // IllegalStateException, before it touches released views.
        PropertyAskRentalListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields lets the fragment outlive its view without holding on to it.
        target.vNetworkError = null;
        target.vLoading = null;
        target.vEmpty = null;
        target.llTab = null;
        target.tvLocation = null;
        target.ivLocation = null;
        target.tvType = null;
        target.ivType = null;
        target.tvPrice = null;
        target.ivPrice = null;
        target.tvScreen = null;
        target.ivScreen = null;
        target.ivSort = null;
        target.rvPropertyLeasing = null;

        // Removing the listeners drops each view's reference to the fragment through its anonymous
        // click handler.
        viewNetworkError.setOnClickListener(null);
        viewNetworkError = null;
        viewEmpty.setOnClickListener(null);
        viewEmpty = null;
        viewSort.setOnClickListener(null);
        viewSort = null;
        viewLocation.setOnClickListener(null);
        viewLocation = null;
        viewType.setOnClickListener(null);
        viewType = null;
    }
}
