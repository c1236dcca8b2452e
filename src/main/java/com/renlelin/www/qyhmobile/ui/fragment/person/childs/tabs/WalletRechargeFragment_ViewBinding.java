/*
 * Binds WalletRechargeFragment's layout, preview image and two text fields from the inflated root,
 * and routes the apply, back and upload clicks to their methods. A failed lookup throws at
 * construction, with a message naming the field or method. unbind clears the four fields and all
 * three listeners, and can run only once.
 */
package com.renlelin.www.qyhmobile.ui.fragment.person.childs.tabs;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlelin.www.qyhmobile.R;

public class WalletRechargeFragment_ViewBinding implements Unbinder {
    private WalletRechargeFragment target;

    /**
     * The clicked views are held only so unbind can detach their listeners; none of them is stored
     * on the fragment.
     */
    private View bt_apply_recharge_Clicker;
    private View bt_upload_recharge_Clicker;
    private View tv_back_Clicker;

    @UiThread
    public WalletRechargeFragment_ViewBinding(WalletRechargeFragment target, View source) {
        this.target = target;

        View view;
        target.rlAdmin = Utils.findRequiredViewAsType(source, R.id.rl_admin, "field 'rlAdmin'", RelativeLayout.class);
        target.ivRecharge = Utils.findRequiredViewAsType(source, R.id.iv_recharge, "field 'ivRecharge'", ImageView.class);
        target.etRechargeDesc = Utils.findRequiredViewAsType(source, R.id.et_recharge_desc, "field 'etRechargeDesc'", EditText.class);
        target.etRechargeAmount = Utils.findRequiredViewAsType(source, R.id.et_recharge_amount, "field 'etRechargeAmount'", EditText.class);
        view = Utils.findRequiredView(source, R.id.bt_apply_recharge, "method 'applyRecharge'");
        bt_apply_recharge_Clicker = view;
        // Debounced: a repeat click before the view's posted re-enable is ignored, so one tap
        // submits one request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.applyRecharge();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_back, "method 'back'");
        tv_back_Clicker = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_upload_recharge, "method 'uploadRecharge'");
        bt_upload_recharge_Clicker = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.uploadRecharge();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        WalletRechargeFragment target = this.target;
        // Throws on a second call, since target is nulled just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.rlAdmin = null;
        target.ivRecharge = null;
        target.etRechargeDesc = null;
        target.etRechargeAmount = null;
        // The listeners are removed so the views no longer reach the fragment through these
        // anonymous listeners.
        bt_apply_recharge_Clicker.setOnClickListener(null);
        bt_apply_recharge_Clicker = null;
        tv_back_Clicker.setOnClickListener(null);
        tv_back_Clicker = null;
        bt_upload_recharge_Clicker.setOnClickListener(null);
        bt_upload_recharge_Clicker = null;
    }
}
