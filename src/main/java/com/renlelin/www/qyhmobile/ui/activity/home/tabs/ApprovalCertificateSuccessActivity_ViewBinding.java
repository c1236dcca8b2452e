/*
 * Binds the toolbar field of ApprovalCertificateSuccessActivity to its layout view and clears it
 * again on unbind. The one-argument constructor looks the view up in the activity's decor view.
 * unbind may run only once; a second call throws IllegalStateException, because target is already
 * null.
 */
package com.renlelin.www.qyhmobile.ui.activity.home.tabs;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlelin.www.qyhmobile.R;

public class ApprovalCertificateSuccessActivity_ViewBinding implements Unbinder {
    private ApprovalCertificateSuccessActivity target;

    @UiThread
    public ApprovalCertificateSuccessActivity_ViewBinding(ApprovalCertificateSuccessActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ApprovalCertificateSuccessActivity_ViewBinding(ApprovalCertificateSuccessActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ApprovalCertificateSuccessActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
    }
}
