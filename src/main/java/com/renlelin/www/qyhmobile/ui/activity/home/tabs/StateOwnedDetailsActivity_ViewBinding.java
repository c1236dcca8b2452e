/*
 * Connects StateOwnedDetailsActivity's six view fields to views found by id under a root view, and
 * clears them again in unbind. The root is the window's decor view when no other view is given.
 * Each lookup throws an exception naming the field if the id is absent or the view has another
 * type.
 */
package com.renlelin.www.qyhmobile.ui.activity.home.tabs;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlelin.www.qyhmobile.R;

public class StateOwnedDetailsActivity_ViewBinding implements Unbinder {
    private StateOwnedDetailsActivity target;

    @UiThread
    public StateOwnedDetailsActivity_ViewBinding(StateOwnedDetailsActivity target) {
        // The decor view covers the whole window, so every id in the activity's layout can be
        // found under it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StateOwnedDetailsActivity_ViewBinding(StateOwnedDetailsActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.tvReleaseName = Utils.findRequiredViewAsType(source, R.id.tv_release_name, "field 'tvReleaseName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StateOwnedDetailsActivity target = this.target;
        // A second unbind throws instead of nulling the fields again; target is cleared first so
        // that later check trips.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.tvTitle = null;
        target.tvName = null;
        target.tvCode = null;
        target.tvDate = null;
        target.tvReleaseName = null;
    }
}
