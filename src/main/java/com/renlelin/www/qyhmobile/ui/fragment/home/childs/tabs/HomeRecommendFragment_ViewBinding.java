/*
 * Connects HomeRecommendFragment to the shared product-list layout: the constructor fills the
 * fragment's four view fields and routes clicks on the empty and error views to reloadRecommend,
 * while unbind clears the fields and detaches those listeners, once per binding.
 */
package com.renlelin.www.qyhmobile.ui.fragment.home.childs.tabs;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlelin.www.qyhmobile.R;

/**
 * Butter Knife binding: looks up the fragment's views by id and routes clicks on the empty and
 * network-error views to reloadRecommend.
 */
public class HomeRecommendFragment_ViewBinding implements Unbinder {
    private HomeRecommendFragment target;

    /**
     * Held so unbind can remove the click listeners after the fragment's own view fields are set
     * to null.
     */
    private View viewEmpty;
    private View viewNetworkError;

    @UiThread
    public HomeRecommendFragment_ViewBinding(final HomeRecommendFragment target, View source) {
        this.target = target;

        View view;
        // Every required lookup throws when the id is missing, naming the field and bound method
        // in the message.
        target.rvProductList = Utils.findRequiredViewAsType(source, R.id.rv_product_list, "field 'rvProductList'", RecyclerView.class);
        target.vLoading = Utils.findRequiredView(source, R.id.v_loading, "field 'vLoading'");
        view = Utils.findRequiredView(source, R.id.v_empty, "field 'vEmpty' and method 'reloadRecommend'");
        target.vEmpty = view;
        viewEmpty = view;
        // Debouncing lets only the first of rapid repeated taps start a reload.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.reloadRecommend();
            }
        });
        view = Utils.findRequiredView(source, R.id.v_network_error, "field 'vNetworkError' and method 'reloadRecommend'");
        target.vNetworkError = view;
        viewNetworkError = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.reloadRecommend();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeRecommendFragment target = this.target;
        // Guards against a second unbind, which would otherwise call setOnClickListener on view
        // references that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvProductList = null;
        target.vLoading = null;
        target.vEmpty = null;
        target.vNetworkError = null;

        viewEmpty.setOnClickListener(null);
        viewEmpty = null;
        viewNetworkError.setOnClickListener(null);
        viewNetworkError = null;
    }
}
