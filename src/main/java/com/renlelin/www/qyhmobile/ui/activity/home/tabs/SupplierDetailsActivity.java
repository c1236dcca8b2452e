/*
 * Shows the details of one supplier. It takes the supplier id from the launching intent and the
 * user id from preferences, shows the loading view, and asks the presenter to load the details.
 * When the presenter calls setSupplierDetails it fills the text views, or when it calls
 * showNetworkError it swaps the loading view for the error view. The phone number is masked unless
 * the supplier allows it to be shown; in that case a contact button appears. Tapping that button
 * stores the number and opens a confirmation dialog, and its confirm button opens the dialer.
 */
package com.renlelin.www.qyhmobile.ui.activity.home.tabs;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.base.activity.BaseMVPCompatActivity;
import com.renlelin.www.qyhmobile.contract.home.tabs.SupplierDetailsContract;
import com.renlelin.www.qyhmobile.entity.SupplierDetailsBean;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;
import com.renlelin.www.qyhmobile.presenter.home.tabs.SupplierDetailsPresenter;
import com.renlelin.www.qyhmobile.ui.widgets.dialoganim.Effectstype;
import com.renlelin.www.qyhmobile.ui.widgets.dialoganim.NiftyDialogBuilder;
import com.renlelin.www.qyhmobile.utils.SpUtils;
import com.renlelin.www.qyhmobile.utils.StatusBarUtils;
import com.renlelin.www.qyhmobile.utils.StringUtils;
import com.renlelin.www.qyhmobile.utils.ToastUtils;

/**
 * 供应商详情
 */
public class SupplierDetailsActivity extends BaseMVPCompatActivity<SupplierDetailsContract.SupplierDetailsPresenter> implements SupplierDetailsContract.ISupplierDetailsView {


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.v_network_error)
    View vNetworkError;
    @BindView(R.id.v_loading)
    View vLoading;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.tv_business_type)
    TextView tvBusinessType;
    @BindView(R.id.tv_company_address)
    TextView tvCompanyAddress;
    @BindView(R.id.tv_main_business)
    TextView tvMainBusiness;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_duty)
    TextView tvDuty;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.bt_contact)
    Button btContact;

    /**
     * Built on the first dialog request, then reused with only its message changed.
     */
    private NiftyDialogBuilder dialogBuilder;
    /**
     * Number shown and dialed by the dialog; set by callPhoneNum before the dialog opens and read
     * later by NoteOnClickListener.
     */
    private String phoneNumber;
    private Effectstype effectType;
    /**
     * Stays 0 when the intent has no extras.
     */
    private int supplierId;
    private int userId;
    /**
     * Set when details arrive; nowContact reads the phone from it.
     */
    private SupplierDetailsBean supplierDetails;

    @Override
    protected void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Bundle.getInt returns 0 when the "id" key is absent.
            supplierId = bundle.getInt("id");
        }
        // 0 when no user id has been stored.
        userId = SpUtils.getInt("userId", 0);
        effectType = Effectstype.SlideRight;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_supplier_details;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setSwipeBackEnable(true);
        StatusBarUtils.setColor(this, getResources().getColor(R.color.white));
        StatusBarUtils.setStatusBarTextColor(this, true);
        initToolbar(toolbar, "", true);
        // The loading view stays up until the presenter answers through setSupplierDetails or
        // showNetworkError.
        showLoading();

        // Uses the ids set in initData.
        mPresenter.loadSupplierDetails(supplierId, userId);
    }

    @Override
    @NonNull
    public BasePresenter initPresenter() {
        return SupplierDetailsPresenter.newInstance();
    }

    @Override
    public void setSupplierDetails(SupplierDetailsBean supplierDetails) {
        this.supplierDetails = supplierDetails;
        tvCompanyName.setText(supplierDetails.getTenderingSuppliersVO().getCompanyName());
        tvBusinessType.setText(supplierDetails.getTenderingSuppliersVO().getIndustryName());
        // The parts are joined with no separator, for example province, city and town text run
        // together.
        tvCompanyAddress.setText(supplierDetails.getTenderingSuppliersVO().getProvinceName()
                + supplierDetails.getTenderingSuppliersVO().getCityName()
                + supplierDetails.getTenderingSuppliersVO().getTownName());
        tvMainBusiness.setText(supplierDetails.getTenderingSuppliersVO().getMainBusinesses());
        tvDesc.setText(supplierDetails.getTenderingSuppliersVO().getCompanyRecommend());
        tvName.setText(supplierDetails.getTenderingSuppliersVO().getUserName());
        tvDuty.setText(supplierDetails.getTenderingSuppliersVO().getTitle());
        // Only 11-character numbers are displayed; for any other length tvPhone and the contact
        // button are left as the layout set them.
        if (supplierDetails.getTenderingSuppliersVO().getPhone().length() == 11) {
            // A flag of 0 masks the middle digits; any other value shows the full number. Example:
            // "13812345678" keeps substring(0,3) "138" and substring(8,11) "678" and becomes
            // "138*****678", still 11 characters.
            if (supplierDetails.getTenderingSuppliersVO().getWhetherShowPhone() == 0) {
                tvPhone.setText(supplierDetails.getTenderingSuppliersVO().getPhone().substring(0, 3) + "*****"
                        + supplierDetails.getTenderingSuppliersVO().getPhone().substring(8, 11));
            } else {
                tvPhone.setText(supplierDetails.getTenderingSuppliersVO().getPhone());
                // This branch is the only place where the contact button is made visible.
                btContact.setVisibility(View.VISIBLE);
            }
        }
        // Hides the loading and error views once the text is filled.
        doneLoading();
    }

    /**
     * Loading and error views are toggled as a pair so that only one of them is visible at a time.
     */
    public void showLoading() {
        vLoading.setVisibility(View.VISIBLE);
        vNetworkError.setVisibility(View.GONE);
    }

    public void doneLoading() {
        vLoading.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
    }

    @Override
    public void showNetworkError() {
        vLoading.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.bt_contact)
    public void nowContact() {
        // Passes the full, unmasked number, not the text shown in tvPhone.
        callPhoneNum(supplierDetails.getTenderingSuppliersVO().getPhone());
    }

    public void callPhoneNum(String phoneNumber) {
        this.phoneNumber = phoneNumber;
        showCallDialog();
    }

    /**
     * 显示拨打电话询问弹框
     */
    private void showCallDialog() {
        // An empty number shows a toast and opens no dialog.
        if (StringUtils.isEmpty(phoneNumber)) {
            ToastUtils.showToast("电话号码不能为空.");
            return;
        } else {
            // On the first call the dialog is built with one listener shared by its four clickable
            // parts. Later calls only replace the message and show it again, so the title,
            // listeners and slide effect are set once.
            if (dialogBuilder == null) {
                NoteOnClickListener noteOnClickListener = new NoteOnClickListener();
                dialogBuilder = NiftyDialogBuilder.getInstance(SupplierDetailsActivity.this);
                dialogBuilder.setTitle("温馨提示")
                        .setLLContentListener(noteOnClickListener)
                        .setCancleBtListener(noteOnClickListener)
                        .setBtCancleBtListener(noteOnClickListener)
                        .setBtConfirm(noteOnClickListener)
                        .hideImage(true)
                        .setNoteMsg("您确定要打给" + phoneNumber + "吗?")
                        .isCancelableOnTouchOutside(true)
                        .withEffect(effectType)
                        .show();
            } else {
                dialogBuilder.setNoteMsg("您确定要打给" + phoneNumber + "吗?").show();
            }
        }
    }

    /**
     * 拨打电话提示点击事件
     */
    private class NoteOnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Dispatches on the id of the clicked view; any id other than the three below is
            // ignored.
            switch (v.getId()) {
                case R.id.bt_confirm:
                    // ACTION_DIAL opens the dialer with the number filled in and does not place
                    // the call itself.
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" + phoneNumber));
                    startActivity(intent);
                    // Dismissed after starting the dialer so the dialog is gone when the user
                    // returns.
                    dialogBuilder.dismiss();
                    break;
                case R.id.bt_cancelbt:
                case R.id.bt_cancel:
                    //取消弹出框
                    dialogBuilder.dismiss();
                    break;
                default:
                    break;
            }
        }
    }
}
