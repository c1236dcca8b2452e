/*
 * Connects EnterpriseDescriptionActivity to its layout. The constructor looks up each bound view
 * by id in the source view, stores it in the matching activity field, and wires the chart image's
 * click to showOrganizationChart. unbind reverses this by clearing those fields and the click
 * listener, and it may run only once per binding.
 */
package com.renlelin.www.qyhmobile.ui.activity.central;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlelin.www.qyhmobile.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class EnterpriseDescriptionActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind. A null value here is how a second unbind call is detected.
     */
    private EnterpriseDescriptionActivity target;

    /**
     * Kept apart from target.ivOrganizationChart so that unbind can still remove the click
     * listener after the activity's field has been cleared.
     */
    private View viewOrganizationChart;

    @UiThread
    public EnterpriseDescriptionActivity_ViewBinding(EnterpriseDescriptionActivity target) {
        // With no explicit source view, views are searched from the window's decor view, which
        // covers the whole activity content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EnterpriseDescriptionActivity_ViewBinding(final EnterpriseDescriptionActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails, naming the quoted field, if the id is absent or the view
        // has another type. The layout must therefore contain every one of these ids with the
        // matching view class.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivScaleImg = Utils.findRequiredViewAsType(source, R.id.iv_scale_img, "field 'ivScaleImg'", CircleImageView.class);
        target.tvInformation = Utils.findRequiredViewAsType(source, R.id.tv_information, "field 'tvInformation'", TextView.class);
        target.llOrganizationDomain = Utils.findRequiredViewAsType(source, R.id.ll_organization_domain, "field 'llOrganizationDomain'", LinearLayout.class);
        // This id is looked up once and then cast, because the same view serves both the field and
        // the click binding.
        view = Utils.findRequiredView(source, R.id.iv_organization_chart, "field 'ivOrganizationChart' and method 'showOrganizationChart'");
        target.ivOrganizationChart = Utils.castView(view, R.id.iv_organization_chart, "field 'ivOrganizationChart'", ImageView.class);
        viewOrganizationChart = view;
        // The debouncing listener drops clicks that arrive in quick succession, so rapid taps on
        // the chart call showOrganizationChart once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showOrganizationChart();
            }
        });
        target.pbPicBrowse = Utils.findRequiredViewAsType(source, R.id.pb_pic_browse, "field 'pbPicBrowse'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EnterpriseDescriptionActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.tvTitle = null;
        target.ivScaleImg = null;
        target.tvInformation = null;
        target.llOrganizationDomain = null;
        target.ivOrganizationChart = null;
        target.pbPicBrowse = null;

        viewOrganizationChart.setOnClickListener(null);
        viewOrganizationChart = null;
    }
}
