/*
 * Runs the membership-application screen: it loads the application info, shows the first package's
 * fee, takes a payment-voucher image, uploads it and submits the application with optional invoice
 * details. The presenter is called for the voucher button, the popup items, activity results and
 * permission results. The view methods here open the popup, the camera, the gallery and the crop
 * screen. A cropped image path is stored in imagePath before the upload, and sendImgResult later
 * reads it to show a preview. A voucherFileId of 0 means no voucher has been uploaded, and
 * submission is blocked until the upload response sets it.
 */
package com.renlelin.www.qyhmobile.ui.activity.home.tabs;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.base.activity.BaseMVPCompatActivity;
import com.renlelin.www.qyhmobile.contract.home.tabs.MemberApplyContract;
import com.renlelin.www.qyhmobile.entity.ApplyMemberInfoBean;
import com.renlelin.www.qyhmobile.entity.UpLoadHeadBean;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;
import com.renlelin.www.qyhmobile.presenter.home.tabs.MemberApplyPresenter;
import com.renlelin.www.qyhmobile.presenter.person.tabs.CardSettingActivity;
import com.renlelin.www.qyhmobile.ui.widgets.PersonalPopupWindow;
import com.renlelin.www.qyhmobile.utils.AppUtils;
import com.renlelin.www.qyhmobile.utils.FileUtils;
import com.renlelin.www.qyhmobile.utils.SpUtils;
import com.renlelin.www.qyhmobile.utils.StatusBarUtils;
import com.renlelin.www.qyhmobile.utils.StringUtils;
import com.renlelin.www.qyhmobile.utils.ToastUtils;

import java.io.File;

/**
 * Screen that takes the voucher image, shows the fee and submits the application through the
 * presenter.
 */
public class MemberApplyActivity extends BaseMVPCompatActivity<MemberApplyContract.MemberApplyPresenter> implements
        MemberApplyContract.IMemberApplyView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.cb_ask_invoice)
    CheckBox cbAskInvoice;
    @BindView(R.id.ll_invoice_info)
    LinearLayout llInvoiceInfo;
    @BindView(R.id.v_loading)
    View vLoading;
    @BindView(R.id.v_network_error)
    View vNetworkError;
    @BindView(R.id.ll_admin)
    LinearLayout llAdmin;
    @BindView(R.id.iv_voucher)
    ImageView ivVoucher;
    @BindView(R.id.et_invoice_name)
    EditText etInvoiceName;
    @BindView(R.id.et_invoice_num)
    EditText etInvoiceNum;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_money)
    TextView tvMoney;

    /**
     * Created in initPopupView at the end of initView; showPopupView, dismissPopupView and
     * popupIsShowing all rely on it being set.
     */
    PersonalPopupWindow popupWindow;

    /**
     * 定义用户id
     */
    private int userId;
    /**
     * 是否申请发票
     */
    private boolean askInvoice = false;
    /**
     * 支付凭证图片路径
     */
    private String imagePath;
    /**
     * Stays 0 until sendImgResult stores the id from the upload response; applyMemberCommit
     * refuses to submit while it is 0.
     */
    private int voucherFileId = 0;


    @OnClick(R.id.iv_voucher)
    public void uploadVoucher() {
        // Only forwards the tap; the presenter decides what happens next.
        presenter.btnCardClicked();
    }

    /**
     * 重新加载
     */
    @OnClick(R.id.v_network_error)
    public void reload() {
        // Shows the loading view and hides the error view; the refetch later hides loading again
        // through setApplyMemberInfo or showNetworkError.
        showLoadingView();
        presenter.getApplyMemberInfo();
    }

    /**
     * 提交会员申请
     */
    @OnClick(R.id.bt_apply_member)
    public void applyMemberCommit() {
        // The voucher must be uploaded first, so an application is never sent without a file id.
        if (voucherFileId == 0) {
            ToastUtils.showToast("请上传支付凭证", Toast.LENGTH_LONG);
            return;
        }
        // The five invoice fields are checked in order, and the first empty one shows its own
        // toast and stops the submit, so at most one message appears per tap.
        if (askInvoice) {//表示请求发票
            if (StringUtils.isEmpty(etInvoiceName.getText().toString())) {
                ToastUtils.showToast("请输入发票抬头", Toast.LENGTH_LONG);
                return;
            }
            if (StringUtils.isEmpty(etInvoiceNum.getText().toString())) {
                ToastUtils.showToast("请输入发票税号", Toast.LENGTH_LONG);
                return;
            }
            if (StringUtils.isEmpty(etAddress.getText().toString())) {
                ToastUtils.showToast("请输入邮寄地址", Toast.LENGTH_LONG);
                return;
            }
            if (StringUtils.isEmpty(etPhone.getText().toString())) {
                ToastUtils.showToast("请输入收件人联系电话", Toast.LENGTH_LONG);
                return;
            }
            if (StringUtils.isEmpty(etName.getText().toString())) {
                ToastUtils.showToast("请输入收件人姓名", Toast.LENGTH_LONG);
                return;
            }
            presenter.commitApplyMember(userId, voucherFileId, etInvoiceName.getText().toString(), etInvoiceNum.getText().toString(),
                    etAddress.getText().toString(), etPhone.getText().toString(), etName.getText().toString());
        } else {//不需要发票
            // Without an invoice, empty strings go in all five invoice parameters so the presenter
            // call keeps the same shape.
            presenter.commitApplyMember(userId, voucherFileId, "", "", "", "", "");
        }

    }

    @Override
    protected void initData() {
        super.initData();
        // Falls back to 0 when no user id has been stored.
        userId = SpUtils.getInt("userId", 0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_member_apply;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setSwipeBackEnable(true);
        StatusBarUtils.setColor(this, getResources().getColor(R.color.qyh_red));
        StatusBarUtils.setStatusBarTextColor(this, false);
        initToolbar(toolbar, "", false);

        // Keeps askInvoice in step with the checkbox, which decides whether applyMemberCommit
        // validates and sends the invoice fields; GONE also removes the panel from layout.
        cbAskInvoice.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                askInvoice = isChecked;
                if (isChecked) {
                    llInvoiceInfo.setVisibility(View.VISIBLE);
                } else {
                    llInvoiceInfo.setVisibility(View.GONE);
                }
            }
        });

        // Loading shows as soon as the fetch starts; the popup is built after that, before the
        // user can tap the voucher.
        showLoadingView();
        presenter.getApplyMemberInfo();
        initPopupView();
    }

    private void showLoadingView() {
        vLoading.setVisibility(View.VISIBLE);
        vNetworkError.setVisibility(View.GONE);
    }

    @NonNull
    @Override
    public BasePresenter initPresenter() {
        return MemberApplyPresenter.newInstance();
    }


    /**
     * 设置会员新增申请信息
     *
     * @param info ApplyMemberInfoBean
     */
    @Override
    public void setApplyMemberInfo(ApplyMemberInfoBean info) {
        // Clears both state views, then shows the amount of combo 0, so the response must hold at
        // least one combo entry.
        vLoading.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);

        //显示第一个套餐的金额
        tvMoney.setText("" + info.getComboPOs().get(0).getComboMoney());
    }

    /**
     * 会员申请结束
     */
    @Override
    public void memberApplyEnd() {
        ToastUtils.showToast("提交成功,请耐心等待审核");
        SpUtils.putInt("whetherMembers", 2);//请求审核中
        finish();
    }

    @Override
    public void showNetworkError() {
        // The error view is clickable and calls reload, which hides it again.
        vNetworkError.setVisibility(View.VISIBLE);
        vLoading.setVisibility(View.GONE);
    }

    @Override
    public void initPopupView() {
        popupWindow = new PersonalPopupWindow(context);
        popupWindow.setOnItemClickListener(new PersonalPopupWindow.OnItemClickListener() {
            @Override
            public void onCaremaClicked() {
                presenter.btnCameraClicked();
            }

            @Override
            public void onPhotoClicked() {
                presenter.btnPhotoClicked();
            }

            @Override
            public void onCancelClicked() {
                presenter.btnCancelClicked();
            }
        });
    }

    @Override
    public void showPopupView() {
        // Anchored to llAdmin's window at the bottom-left corner with no offset.
        popupWindow.showAtLocation(llAdmin, Gravity.BOTTOM | Gravity.LEFT, 0, 0);
    }

    @Override
    public void dismissPopupView() {
        popupWindow.dismiss();
    }

    @Override
    public boolean popupIsShowing() {
        return popupWindow.isShowing();
    }

    @Override
    public void gotoImgSettingActivity(Uri uri) {
        // A null uri is ignored, so no crop screen opens.
        if (uri == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(context, CardSettingActivity.class);
        intent.setData(uri);
        // The crop screen's reply is picked out in onActivityResult by its RESULT_CODE_CARD result
        // code, not by the request code 10002.
        startActivityForResult(intent, 10002);
    }

    @Override
    public void gotoSystemPhoto(int requestCode) {
        // Wraps the gallery pick in a chooser; the request code comes from the presenter, and the
        // result goes back to it through onActivityResult.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(Intent.createChooser(intent, "请选择图片"), requestCode);
    }

    @Override
    public void gotoSystemCamera(File file, int requestCode) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= 24) {
            ContentValues contentValues = new ContentValues(1);
            contentValues.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
            Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    contentValues);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        }
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void sendImgResult(UpLoadHeadBean upLoadHeadBean) {
        // Decodes imagePath, which onActivityResult set before starting this upload, so the
        // preview shows the file that was just sent.
        voucherFileId = upLoadHeadBean.getFileId();
        Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
        ivVoucher.setImageBitmap(bitmap);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A crop result is matched by result code alone; the uri arrives as an extra named "uri".
        if (CardSettingActivity.RESULT_CODE_CARD == resultCode) {
            Uri uri = (Uri) data.getExtras().get("uri");
            if (uri == null) {
                return;
            }

            // 获取图片真实路径
            imagePath = FileUtils.getRealFilePathFromUri(AppUtils.getContext(), uri);

            // An unresolved path skips the upload and leaves voucherFileId unchanged.
            if (!TextUtils.isEmpty(imagePath)) {
                presenter.sendCustomImg(imagePath);
            }
        } else {
            // Camera and gallery results go to the presenter, which can then call
            // gotoImgSettingActivity.
            presenter.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results go to the presenter after the base class has handled them.
        presenter.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public Activity getActivity() {
        // Lets the presenter reach this screen as an Activity.
        return this;
    }
}
