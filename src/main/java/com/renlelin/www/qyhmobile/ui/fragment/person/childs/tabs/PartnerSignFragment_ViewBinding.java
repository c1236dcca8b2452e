/*
 * Connects PartnerSignFragment's annotated view fields and click handlers to a laid-out view. The
 * constructor finds each view by id in source, assigns it to the fragment's field and attaches
 * debounced click listeners that call reloadPartnerSignFile, auditSign or uploadSignFile. unbind
 * reverses this by nulling the fragment's view fields and detaching the listeners, which is why
 * the fragment's download callbacks check btDown for null.
 */
package com.renlelin.www.qyhmobile.ui.fragment.person.childs.tabs;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlelin.www.qyhmobile.R;
import com.daimajia.numberprogressbar.NumberProgressBar;

public class PartnerSignFragment_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null target marks the binding as already released.
     */
    private PartnerSignFragment target;

    /**
     * The views that carry click listeners are kept here so unbind can detach those listeners
     * after the fragment's fields are cleared.
     */
    private View viewEmpty;
    private View viewNetworkError;
    private View viewAuditSign;
    private View viewUploadSignFile;

    @UiThread
    public PartnerSignFragment_ViewBinding(final PartnerSignFragment target, View source) {
        this.target = target;

        // findRequiredView fails with the given description if the id is absent, so every bound
        // view must exist in the inflated layout.
        target.vLoading = Utils.findRequiredView(source, R.id.v_loading, "field 'vLoading'");
        View view;
        // The empty and error panels share one handler, so tapping either one retries the load.
        view = Utils.findRequiredView(source, R.id.v_empty, "field 'vEmpty' and method 'reloadPartnerSignFile'");
        target.vEmpty = view;
        viewEmpty = view;
        // DebouncingOnClickListener ignores a click that follows another too closely, so a quick
        // double tap triggers only one reload.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.reloadPartnerSignFile();
            }
        });
        view = Utils.findRequiredView(source, R.id.v_network_error, "field 'vNetworkError' and method 'reloadPartnerSignFile'");
        target.vNetworkError = view;
        viewNetworkError = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.reloadPartnerSignFile();
            }
        });
        target.rlSignFile = Utils.findRequiredViewAsType(source, R.id.rl_sign_file, "field 'rlSignFile'", RelativeLayout.class);
        target.tvPartnerSignFile = Utils.findRequiredViewAsType(source, R.id.tv_partner_sign_file, "field 'tvPartnerSignFile'", TextView.class);
        target.numberProgressSignBar = Utils.findRequiredViewAsType(source, R.id.number_progress_sign_bar, "field 'numberProgressSignBar'", NumberProgressBar.class);
        target.btDown = Utils.findRequiredViewAsType(source, R.id.bt_down, "field 'btDown'", Button.class);
        view = Utils.findRequiredView(source, R.id.bt_audit_sign, "field 'btAuditSign' and method 'auditSign'");
        // castView checks that the found view is a Button before assigning it to the field.
        target.btAuditSign = Utils.castView(view, R.id.bt_audit_sign, "field 'btAuditSign'", Button.class);
        viewAuditSign = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.auditSign();
            }
        });
        target.tvExeName = Utils.findRequiredViewAsType(source, R.id.tv_exe_name, "field 'tvExeName'", TextView.class);
        target.tvExeDate = Utils.findRequiredViewAsType(source, R.id.tv_exe_date, "field 'tvExeDate'", TextView.class);
        target.ivAuditPass = Utils.findRequiredViewAsType(source, R.id.iv_audit_pass, "field 'ivAuditPass'", ImageView.class);
        target.tvAuditPerson = Utils.findRequiredViewAsType(source, R.id.tv_audit_person, "field 'tvAuditPerson'", TextView.class);
        // The upload button has no field in the fragment; only its listener is kept.
        view = Utils.findRequiredView(source, R.id.bt_upload_sign_file, "method 'uploadSignFile'");
        viewUploadSignFile = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.uploadSignFile();
            }
        });
    }

    /**
     * A second call throws IllegalStateException, because the first call nulls target.
     */
    @Override
    @CallSuper
    public void unbind() {
        PartnerSignFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vLoading = null;
        target.vEmpty = null;
        target.vNetworkError = null;
        target.rlSignFile = null;
        target.tvPartnerSignFile = null;
        target.numberProgressSignBar = null;
        target.btDown = null;
        target.btAuditSign = null;
        target.tvExeName = null;
        target.tvExeDate = null;
        target.ivAuditPass = null;
        target.tvAuditPerson = null;

        // Listeners are removed so the views stop holding the anonymous classes that reference the
        // fragment.
        viewEmpty.setOnClickListener(null);
        viewEmpty = null;
        viewNetworkError.setOnClickListener(null);
        viewNetworkError = null;
        viewAuditSign.setOnClickListener(null);
        viewAuditSign = null;
        viewUploadSignFile.setOnClickListener(null);
        viewUploadSignFile = null;
    }
}
