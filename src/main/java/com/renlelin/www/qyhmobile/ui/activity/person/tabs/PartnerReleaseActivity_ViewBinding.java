/*
 * Binds PartnerReleaseActivity's toolbar and tvTitle fields to views in its layout by id, throwing
 * if either view is missing. No click handlers are attached. unbind clears both fields, and a
 * second call throws IllegalStateException.
 */
package com.renlelin.www.qyhmobile.ui.activity.person.tabs;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlelin.www.qyhmobile.R;

public class PartnerReleaseActivity_ViewBinding implements Unbinder {
    private PartnerReleaseActivity target;

    @UiThread
    public PartnerReleaseActivity_ViewBinding(PartnerReleaseActivity target) {
        // Searches the decor view, so the activity's content view must be set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PartnerReleaseActivity_ViewBinding(PartnerReleaseActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PartnerReleaseActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.tvTitle = null;
    }
}
