/*
 * Connects StateOwnedHotClassActivity's toolbar field to its view. The one-argument constructor
 * searches the activity window's decor view. The two-argument constructor looks up R.id.toolbar in
 * the given source as a required Toolbar and assigns it. unbind drops both the target reference
 * and the field, and throws if it is called a second time.
 */
package com.renlelin.www.qyhmobile.ui.activity.home.tabs;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlelin.www.qyhmobile.R;

public class StateOwnedHotClassActivity_ViewBinding implements Unbinder {
    private StateOwnedHotClassActivity target;

    @UiThread
    public StateOwnedHotClassActivity_ViewBinding(StateOwnedHotClassActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StateOwnedHotClassActivity_ViewBinding(StateOwnedHotClassActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StateOwnedHotClassActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
    }
}
