/*
 * Connects PropertyInformationInputFragment's form views to its fields and routes taps on nine
 * views to its handler methods. The bound views include the text inputs, the area, rent and
 * attribute selectors, the image and file upload areas, the investment report block and the submit
 * and cancel buttons. Each listened view is stored in a private field so unbind can later detach
 * its listener. Three views, the submit-information button, tv_browser_in and tv_upload_file, get
 * click handlers but no fragment field. The constructor expects an inflated layout in which every
 * listed id exists. unbind clears all 22 fragment fields and the nine listeners, and throws if it
 * is called twice.
 */
package com.renlelin.www.qyhmobile.ui.fragment.home.childs.tabs;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlelin.www.qyhmobile.R;

public class PropertyInformationInputFragment_ViewBinding implements Unbinder {
    /**
     * Set to null in unbind, which also marks the binding as already cleared.
     */
    private PropertyInformationInputFragment target;

    /**
     * These nine views are the only ones with click listeners; unbind uses them to detach those
     * listeners.
     */
    private View submitCancelView;
    private View submitInformationView;
    private View browserInView;
    private View investmentReportView;
    private View uploadFileView;
    private View uploadImageView;
    private View areaView;
    private View rentalPriceView;
    private View propertyAttributeView;

    @UiThread
    public PropertyInformationInputFragment_ViewBinding(final PropertyInformationInputFragment target, View source) {
        this.target = target;

        View view;
        // The lookup throws, naming the field in its message, if ll_admin is missing or is not a
        // LinearLayout.
        target.llAdmin = Utils.findRequiredViewAsType(source, R.id.ll_admin, "field 'llAdmin'", LinearLayout.class);
        target.svDomain = Utils.findRequiredViewAsType(source, R.id.sv_domain, "field 'svDomain'", NestedScrollView.class);
        // rl_upload_image is both stored on the fragment and wired to uploadScaleImage, so a
        // single lookup serves both.
        view = Utils.findRequiredView(source, R.id.rl_upload_image, "field 'rlUploadImage' and method 'uploadScaleImage'");
        target.rlUploadImage = Utils.castView(view, R.id.rl_upload_image, "field 'rlUploadImage'", RelativeLayout.class);
        uploadImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.uploadScaleImage();
            }
        });
        // Tapping the area text calls areaSelect.
        view = Utils.findRequiredView(source, R.id.tv_area, "field 'tvArea' and method 'areaSelect'");
        target.tvArea = Utils.castView(view, R.id.tv_area, "field 'tvArea'", TextView.class);
        areaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.areaSelect();
            }
        });
        // Tapping the rent text calls rentalPrice; the tag label bound next is not clickable.
        view = Utils.findRequiredView(source, R.id.tv_rental_price, "field 'tvRentalPrice' and method 'rentalPrice'");
        target.tvRentalPrice = Utils.castView(view, R.id.tv_rental_price, "field 'tvRentalPrice'", TextView.class);
        rentalPriceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.rentalPrice();
            }
        });
        // These views are only stored on the fragment; none of them gets a click handler.
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.tvRentalPriceTag = Utils.findRequiredViewAsType(source, R.id.tv_rental_price_tag, "field 'tvRentalPriceTag'", TextView.class);
        target.vNetworkError = Utils.findRequiredView(source, R.id.v_network_error, "field 'vNetworkError'");
        target.vLoading = Utils.findRequiredView(source, R.id.v_loading, "field 'vLoading'");
        target.ivScale = Utils.findRequiredViewAsType(source, R.id.iv_scale, "field 'ivScale'", ImageView.class);
        target.tvScaleImg = Utils.findRequiredViewAsType(source, R.id.tv_scale_img, "field 'tvScaleImg'", TextView.class);
        // Tapping the property attribute text calls propertyAttribute.
        view = Utils.findRequiredView(source, R.id.tv_property_attribute, "field 'tvPropertyAttribute' and method 'propertyAttribute'");
        target.tvPropertyAttribute = Utils.castView(view, R.id.tv_property_attribute, "field 'tvPropertyAttribute'", TextView.class);
        propertyAttributeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.propertyAttribute();
            }
        });
        // The five input fields are bound without listeners.
        target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
        target.etDetailsAddress = Utils.findRequiredViewAsType(source, R.id.et_details_address, "field 'etDetailsAddress'", EditText.class);
        target.etBuildArea = Utils.findRequiredViewAsType(source, R.id.et_build_area, "field 'etBuildArea'", EditText.class);
        target.etRecommend = Utils.findRequiredViewAsType(source, R.id.et_recommend, "field 'etRecommend'", EditText.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        // The cancel button is stored on the fragment and also wired to submitCancel.
        view = Utils.findRequiredView(source, R.id.bt_submit_cancel, "field 'btSubmitCancel' and method 'submitCancel'");
        target.btSubmitCancel = Utils.castView(view, R.id.bt_submit_cancel, "field 'btSubmitCancel'", Button.class);
        submitCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.submitCancel();
            }
        });
        // The report label is stored on the fragment and wired to investmentAnalysisReport.
        view = Utils.findRequiredView(source, R.id.tv_investment_analysis_report, "field 'tvInvestmentAnalysisReport' and method 'investmentAnalysisReport'");
        target.tvInvestmentAnalysisReport = Utils.castView(view, R.id.tv_investment_analysis_report, "field 'tvInvestmentAnalysisReport'", TextView.class);
        investmentReportView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.investmentAnalysisReport();
            }
        });
        // The report container, the upload file list and ivFlow are bound without any click
        // handler.
        target.llInvestmentReport = Utils.findRequiredViewAsType(source, R.id.ll_investment_report, "field 'llInvestmentReport'", LinearLayout.class);
        target.rvUploadFile = Utils.findRequiredViewAsType(source, R.id.rv_upload_file, "field 'rvUploadFile'", RecyclerView.class);
        target.ivFlow = Utils.findRequiredViewAsType(source, R.id.iv_flow, "field 'ivFlow'", ImageView.class);
        // The lookup message names only the method, since this button is not assigned to a
        // fragment field.
        view = Utils.findRequiredView(source, R.id.bt_submit_information, "method 'submitInformation'");
        submitInformationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.submitInformation();
            }
        });
        // tv_browser_in also gets only a handler, browserIn, and no fragment field.
        view = Utils.findRequiredView(source, R.id.tv_browser_in, "method 'browserIn'");
        browserInView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.browserIn();
            }
        });
        // tv_upload_file calls uploadInvestmentReport when tapped and is likewise not stored on
        // the fragment.
        view = Utils.findRequiredView(source, R.id.tv_upload_file, "method 'uploadInvestmentReport'");
        uploadFileView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.uploadInvestmentReport();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PropertyInformationInputFragment target = this.target;
        // Calling unbind a second time throws an IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every bound field drops the fragment's references to the views in this layout.
        target.llAdmin = null;
        target.svDomain = null;
        target.rlUploadImage = null;
        target.tvArea = null;
        target.tvRentalPrice = null;
        target.tvPhone = null;
        target.tvRentalPriceTag = null;
        target.vNetworkError = null;
        target.vLoading = null;
        target.ivScale = null;
        target.tvScaleImg = null;
        target.tvPropertyAttribute = null;
        target.etTitle = null;
        target.etDetailsAddress = null;
        target.etBuildArea = null;
        target.etRecommend = null;
        target.etName = null;
        target.btSubmitCancel = null;
        target.tvInvestmentAnalysisReport = null;
        target.llInvestmentReport = null;
        target.rvUploadFile = null;
        target.ivFlow = null;

        // Each listener is detached before its view field is cleared, so the view no longer holds
        // a listener that refers to the fragment.
        uploadImageView.setOnClickListener(null);
        uploadImageView = null;
        areaView.setOnClickListener(null);
        areaView = null;
        rentalPriceView.setOnClickListener(null);
        rentalPriceView = null;
        propertyAttributeView.setOnClickListener(null);
        propertyAttributeView = null;
        submitCancelView.setOnClickListener(null);
        submitCancelView = null;
        investmentReportView.setOnClickListener(null);
        investmentReportView = null;
        submitInformationView.setOnClickListener(null);
        submitInformationView = null;
        browserInView.setOnClickListener(null);
        browserInView = null;
        uploadFileView.setOnClickListener(null);
        uploadFileView = null;
    }
}
