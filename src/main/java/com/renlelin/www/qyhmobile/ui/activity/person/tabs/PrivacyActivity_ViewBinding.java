/*
 * Connects PrivacyActivity to its layout: the constructor fills toolbar, switchFinger and rlFinger
 * and wires the permission-manager row to permissionManager, and unbind clears them again. Every
 * id must exist under the source view or the lookup throws, and unbind may run only once.
 */
package com.renlelin.www.qyhmobile.ui.activity.person.tabs;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlelin.www.qyhmobile.R;

public class PrivacyActivity_ViewBinding implements Unbinder {
    private PrivacyActivity target;

    private View viewPermissionManager;

    @UiThread
    public PrivacyActivity_ViewBinding(PrivacyActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PrivacyActivity_ViewBinding(final PrivacyActivity target, View source) {
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.switchFinger = Utils.findRequiredViewAsType(source, R.id.switch_finger, "field 'switchFinger'", Switch.class);
        target.rlFinger = Utils.findRequiredViewAsType(source, R.id.rl_finger, "field 'rlFinger'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_permission_manager, "method 'permissionManager'");
        // Kept because the row has no activity field and unbind must still remove its listener.
        viewPermissionManager = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.permissionManager();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PrivacyActivity target = this.target;
        // A second call throws because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.switchFinger = null;
        target.rlFinger = null;

        viewPermissionManager.setOnClickListener(null);
        viewPermissionManager = null;
    }
}
