/*
 * Butter Knife binding for OneKeyPropertyInformationInputFragment: the constructor looks up each
 * view in the inflated layout, assigns it to the fragment's fields and attaches click handlers
 * that call uploadFile, browserIn, submitInformation and submitCancel. The four clicked views are
 * kept so unbind can detach their listeners. unbind clears the fragment's view fields and can
 * succeed once per binding.
 */
package com.renlelin.www.qyhmobile.ui.fragment.home.childs.tabs;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlelin.www.qyhmobile.R;

public class OneKeyPropertyInformationInputFragment_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    private OneKeyPropertyInformationInputFragment target;

    private View uploadFileView;
    private View browserInView;
    private View submitInformationView;
    private View submitCancelView;

    @UiThread
    public OneKeyPropertyInformationInputFragment_ViewBinding(final OneKeyPropertyInformationInputFragment target, View source) {
        this.target = target;

        // findRequiredView throws if the id is missing from the layout, naming the field in the
        // message, so a layout without one of these views fails at bind time.
        target.vNetworkError = Utils.findRequiredView(source, R.id.v_network_error, "field 'vNetworkError'");
        target.vLoading = Utils.findRequiredView(source, R.id.v_loading, "field 'vLoading'");
        target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
        target.etRecommend = Utils.findRequiredViewAsType(source, R.id.et_recommend, "field 'etRecommend'", EditText.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.rvUploadFile = Utils.findRequiredViewAsType(source, R.id.rv_upload_file, "field 'rvUploadFile'", RecyclerView.class);
        // This view is both a field and a click target, so it is fetched once, cast to Button, and
        // kept for unbind.
        View view = Utils.findRequiredView(source, R.id.bt_submit_cancel, "field 'btSubmitCancel' and method 'submitCancel'");
        target.btSubmitCancel = Utils.castView(view, R.id.bt_submit_cancel, "field 'btSubmitCancel'", Button.class);
        submitCancelView = view;
        // DebouncingOnClickListener drops clicks arriving in quick succession, so a double tap
        // does not run the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.submitCancel();
            }
        });
        target.ivFlow = Utils.findRequiredViewAsType(source, R.id.iv_flow, "field 'ivFlow'", ImageView.class);
        // The upload, browse and submit views are only click targets and have no fragment field.
        view = Utils.findRequiredView(source, R.id.tv_upload_file, "method 'uploadFile'");
        uploadFileView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.uploadFile();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_browser_in, "method 'browserIn'");
        browserInView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.browserIn();
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_submit_information, "method 'submitInformation'");
        submitInformationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.submitInformation();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {

        OneKeyPropertyInformationInputFragment target = this.target;
        // A second unbind throws instead of working on already cleared views.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.vNetworkError = null;
        target.vLoading = null;
        target.etTitle = null;
        target.etRecommend = null;
        target.tvPhone = null;
        target.etName = null;
        target.rvUploadFile = null;
        target.btSubmitCancel = null;
        target.ivFlow = null;

        // The listeners capture the fragment, so they are removed here along with the stored
        // views.
        submitCancelView.setOnClickListener(null);
        submitCancelView = null;
        uploadFileView.setOnClickListener(null);
        uploadFileView = null;
        browserInView.setOnClickListener(null);
        browserInView = null;
        submitInformationView.setOnClickListener(null);
        submitInformationView = null;
    }
}
