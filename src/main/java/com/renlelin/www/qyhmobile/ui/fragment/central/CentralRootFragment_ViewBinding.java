/*
 * Connects the fragment's annotated fields and click handlers to the views of an inflated layout,
 * and undoes that connection on unbind. The constructor finds each required view by id, casts it
 * to the field's type and stores it in the fragment. Seven clickable views also get a debounced
 * listener that calls the matching fragment method, and those views are kept in private fields so
 * unbind can remove their listeners. unbind can run only once: it clears target first, then sets
 * every field it filled to null, then removes the listeners.
 */
package com.renlelin.www.qyhmobile.ui.fragment.central;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.ui.widgets.VSwipeToRefresh;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;

/**
 * One instance serves one fragment for the life of one inflated view, and target being non-null is
 * what marks the bindings as still live.
 */
public class CentralRootFragment_ViewBinding implements Unbinder {
    private CentralRootFragment target;

    /**
     * These views are kept only so unbind can remove their click listeners; the fragment's own
     * fields are cleared separately.
     */
    private View backView;
    private View centralCompanyView;
    private View stateOwnedCompanyView;
    private View stateOwnedEnterprisesView;
    private View fundCountriesCompanyView;
    private View cityCompanyView;
    private View searchView;

    /**
     * findRequiredView and findRequiredViewAsType throw when an id is missing or a view has the
     * wrong type, so a layout without any of these ids fails here rather than later with a null
     * field.
     */
    @UiThread
    public CentralRootFragment_ViewBinding(final CentralRootFragment target, View source) {
        this.target = target;

        View view;
        target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
        target.vpFragment = Utils.findRequiredViewAsType(source, R.id.vp_fragment, "field 'vpFragment'", ViewPager.class);
        target.tlTabs = Utils.findRequiredViewAsType(source, R.id.tl_tabs, "field 'tlTabs'", SlidingTabLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // When a view is both a field and a click target, it is looked up once, cast into the
        // field, and also saved for unbind.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'back'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        backView = view;
        // A DebouncingOnClickListener ignores further clicks until the main thread has finished
        // handling the first one, so a quick double tap runs back only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.back();
            }
        });
        target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'mSwipeLayout'", VSwipeToRefresh.class);
        target.ivJumpTop = Utils.findRequiredViewAsType(source, R.id.iv_jump_top, "field 'ivJumpTop'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_central_company, "field 'tvCentralCompany' and method 'centralCompany'");
        target.tvCentralCompany = Utils.castView(view, R.id.tv_central_company, "field 'tvCentralCompany'", TextView.class);
        centralCompanyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.centralCompany();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_state_owned_company, "field 'tvStateOwnedCompany' and method 'stateOwnedCompany'");
        target.tvStateOwnedCompany = Utils.castView(view, R.id.tv_state_owned_company, "field 'tvStateOwnedCompany'", TextView.class);
        stateOwnedCompanyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.stateOwnedCompany();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_state_owned_enterprises, "field 'tvStateOwnedEnterprises' and method 'stateOwnedEnterprises'");
        target.tvStateOwnedEnterprises = Utils.castView(view, R.id.tv_state_owned_enterprises, "field 'tvStateOwnedEnterprises'", TextView.class);
        stateOwnedEnterprisesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.stateOwnedEnterprises();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_fund_countries_company, "field 'tvFundCountriesCompany' and method 'fundCountriesCompany'");
        target.tvFundCountriesCompany = Utils.castView(view, R.id.tv_fund_countries_company, "field 'tvFundCountriesCompany'", TextView.class);
        fundCountriesCompanyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.fundCountriesCompany();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_city_company, "field 'rlCityCompany' and method 'cityCompany'");
        target.rlCityCompany = Utils.castView(view, R.id.rl_city_company, "field 'rlCityCompany'", RelativeLayout.class);
        cityCompanyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.cityCompany();
            }
        });
        target.tvCityCompany = Utils.findRequiredViewAsType(source, R.id.tv_city_company, "field 'tvCityCompany'", TextView.class);
        // tv_search has no field in the fragment; the view is looked up only to attach the
        // searchHis listener.
        searchView = Utils.findRequiredView(source, R.id.tv_search, "method 'searchHis'");
        searchView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.searchHis();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is read and then set to null, so a second call finds null and throws instead of
        // running the cleanup twice.
        CentralRootFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these assignments the fragment holds no views, so its click handlers and getters
        // must not touch them from this point on.
        target.appBar = null;
        target.vpFragment = null;
        target.tlTabs = null;
        target.toolbar = null;
        target.tvTitle = null;
        target.ivBack = null;
        target.mSwipeLayout = null;
        target.ivJumpTop = null;
        target.tvCentralCompany = null;
        target.tvStateOwnedCompany = null;
        target.tvStateOwnedEnterprises = null;
        target.tvFundCountriesCompany = null;
        target.rlCityCompany = null;
        target.tvCityCompany = null;

        // Removing the listeners from the saved views stops any later click from calling into the
        // fragment.
        backView.setOnClickListener(null);
        backView = null;
        centralCompanyView.setOnClickListener(null);
        centralCompanyView = null;
        stateOwnedCompanyView.setOnClickListener(null);
        stateOwnedCompanyView = null;
        stateOwnedEnterprisesView.setOnClickListener(null);
        stateOwnedEnterprisesView = null;
        fundCountriesCompanyView.setOnClickListener(null);
        fundCountriesCompanyView = null;
        cityCompanyView.setOnClickListener(null);
        cityCompanyView = null;
        searchView.setOnClickListener(null);
        searchView = null;
    }
}
