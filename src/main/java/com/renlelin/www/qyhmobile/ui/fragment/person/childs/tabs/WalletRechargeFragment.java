/*
 * Collects a recharge request: an amount, an optional description, and a receipt image that must
 * be uploaded before submission. The upload button and the popup items only notify the presenter.
 * The presenter drives the flow back through this view's methods: showing or dismissing the popup,
 * opening the camera, the gallery or CardSettingActivity, and reporting the uploaded file in
 * sendRechargeResult. imagePath is set in onActivityResult and decoded again in sendRechargeResult
 * for the preview, and fileId stays 0 until that callback runs. applyRechargeEnd shows a notice
 * dialog whose confirm button leaves the screen.
 */
package com.renlelin.www.qyhmobile.ui.fragment.person.childs.tabs;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.base.fragment.BaseMVPCompatFragment;
import com.renlelin.www.qyhmobile.contract.person.tabs.WalletRechargeContract;
import com.renlelin.www.qyhmobile.entity.UpLoadRechargeBean;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;
import com.renlelin.www.qyhmobile.presenter.person.tabs.CardSettingActivity;
import com.renlelin.www.qyhmobile.presenter.person.tabs.WalletRechargePresenter;
import com.renlelin.www.qyhmobile.ui.widgets.PersonalPopupWindow;
import com.renlelin.www.qyhmobile.ui.widgets.dialoganim.Effectstype;
import com.renlelin.www.qyhmobile.ui.widgets.dialoganim.NiftyDialogBuilder;
import com.renlelin.www.qyhmobile.utils.AppUtils;
import com.renlelin.www.qyhmobile.utils.FileUtils;
import com.renlelin.www.qyhmobile.utils.MoneyValueFilter;
import com.renlelin.www.qyhmobile.utils.SpUtils;
import com.renlelin.www.qyhmobile.utils.StringUtils;
import com.renlelin.www.qyhmobile.utils.ToastUtils;

import java.io.File;

/**
 * 账户充值界面
 */
public class WalletRechargeFragment extends BaseMVPCompatFragment<WalletRechargeContract.WalletRechargePresenter> implements WalletRechargeContract.IWalletRechargeView {

    @BindView(R.id.rl_admin) RelativeLayout rlAdmin;
    @BindView(R.id.iv_recharge) ImageView ivRecharge;
    @BindView(R.id.et_recharge_desc) EditText etRechargeDesc;
    @BindView(R.id.et_recharge_amount) EditText etRechargeAmount;
    @OnClick(R.id.tv_back)
    public void back() {
        onBackPressedSupport();
    }

    @OnClick(R.id.bt_upload_recharge)
    public void uploadRecharge(){
        mPresenter.btnRechargeClicked();
    }

    /**
     * The checks run in order: an empty or blank amount stops first, then a missing upload (fileId
     * 0). The amount is sent as trimmed text, and 0 and "Android" are passed unchanged on every
     * call.
     */
    @OnClick(R.id.bt_apply_recharge)
    public void applyRecharge() {
        if (StringUtils.isEmpty(etRechargeAmount.getText().toString().trim())) {
            ToastUtils.showToast("请输入充值金额.");
            return;
        }
        if (fileId == 0) {
            ToastUtils.showToast("请上传充值凭证.");
            return;
        }

        String amount = etRechargeAmount.getText().toString().trim();
        String desc = etRechargeDesc.getText().toString().trim();
        mPresenter.applyRecharge(userId, amount, desc, 0, fileId, "Android");
    }

    private PersonalPopupWindow popupWindow;
    private NiftyDialogBuilder dialogBuilder;
    private Effectstype effectType; // 动画显示
    /**
     * Path of the chosen image, set in onActivityResult and decoded for the preview when the
     * upload result arrives.
     */
    private String imagePath;
    private int userId;
    /**
     * 0 means no receipt is uploaded yet; applyRecharge refuses to submit until sendRechargeResult
     * stores the id from the upload result.
     */
    private int fileId = 0; // 图片ID

    public WalletRechargeFragment() {
    }

    public static WalletRechargeFragment newInstance() {
        Bundle args = new Bundle();
        WalletRechargeFragment fragment = new WalletRechargeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    @NonNull
    public BasePresenter initPresenter() {
        return WalletRechargePresenter.newInstance();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_wallet_recharge;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
    }

    @Override
    public void initData() {
        super.initData();
        userId = SpUtils.getInt("userId", 0);
        effectType = Effectstype.SlideBottom;
    }

    @Override
    public void initUI(View rootView, @Nullable Bundle savedInstanceState) {
        // setFilters replaces any filters the layout declared on the amount field.
        etRechargeAmount.setFilters(new InputFilter[]{new MoneyValueFilter()});
        initPopupView();
    }

    @Override
    public void initPopupView() {
        // Built during initUI because showPopupView, dismissPopupView and popupIsShowing all
        // dereference the popup.
        popupWindow = new PersonalPopupWindow(activity);
        popupWindow.setOnItemClickListener(new PersonalPopupWindow.OnItemClickListener() {
            @Override
            public void onCaremaClicked() {
                mPresenter.btnCameraClicked();
            }

            @Override
            public void onPhotoClicked() {
                mPresenter.btnPhotoClicked();
            }

            @Override
            public void onCancelClicked() {
                mPresenter.btnCancelClicked();
            }
        });
    }

    @Override
    public void showPopupView() {
        // rlAdmin supplies the window. With BOTTOM|LEFT and zero offsets the popup sits at the
        // window's bottom-left corner.
        popupWindow.showAtLocation(rlAdmin, Gravity.BOTTOM | Gravity.LEFT, 0, 0);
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
    public void gotoImgSettingActivity(Uri imgUri) {
        // A null Uri is ignored. Otherwise the image goes to CardSettingActivity as the intent
        // data, with request code 10002.
        if (imgUri == null) return;
        Intent intent = new Intent();
        intent.setClass(activity, CardSettingActivity.class);
        intent.setData(imgUri);
        startActivityForResult(intent, 10002);
    }

    @Override
    public void gotoSystemPhoto(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // The chooser wraps the gallery pick so the user can choose among apps. requestCode comes
        // from the presenter, and the result goes back to the presenter through onActivityResult.
        startActivityForResult(Intent.createChooser(intent, "请选择图片"), requestCode);
    }

    @Override
    public void gotoSystemCamera(File file, int requestCode) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { // android 7.0及以上通过MediaStore获取输出Uri
            ContentValues contentValues = new ContentValues(1);
            contentValues.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
            Uri uri = this.activity.getContentResolver()
                    .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        }
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void sendRechargeResult(UpLoadRechargeBean upLoadbean) {
        // Decodes the full image at imagePath for the preview, then keeps the id that
        // applyRecharge requires.
        Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
        ivRecharge.setImageBitmap(bitmap);
        fileId = upLoadbean.getFileId();
    }

    @Override
    public void applyRechargeEnd() {
        // The dialog is configured once and shown again on later calls. Cancel and close are
        // hidden and outside touches are ignored, so the confirm button, handled by
        // RechargeOnClickListener, is the way out.
        if (null == dialogBuilder) {
            RechargeOnClickListener listener = new RechargeOnClickListener();
            dialogBuilder = NiftyDialogBuilder.getInstance(context);
            dialogBuilder
                    .setTitle("温馨提示")
                    .setTitleColor(R.drawable.top_radio_auction)
                    .setCancelBtColor(R.drawable.button_blue_radio_sel)
                    .setConfirmBtColor(R.drawable.button_blue_radio_sel)
                    .setLLContentListener(listener)
                    .setBtCancleBtHide(true)
                    .hideClose(true)
                    .setBtConfirm(listener)
                    .setNoteImg(R.drawable.icon_recharge)
                    .setNoteMsg("您的充值申请已提交,请您耐心等待审核结果.")
                    .isCancelableOnTouchOutside(false)
                    .withEffect(effectType)
                    .show();
        } else {
            dialogBuilder.show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result code of 10002 carries the edited image Uri under the "uri" extra. It is turned
        // into a file path and, if one resolves, uploaded through the presenter. Every other
        // result goes to the presenter.
        if (10002 == resultCode) {
            Uri imgUri = (Uri) data.getExtras().get("uri");
            if (null == imgUri) return;
            imagePath = FileUtils.getRealFilePathFromUri(AppUtils.getContext(), imgUri);
            if (!TextUtils.isEmpty(imagePath)) { // 有选择的图片
                mPresenter.sendRechargeImg(imagePath);
            }
        } else {
            mPresenter.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The presenter receives permission results after the base class has handled them.
        mPresenter.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Attached both to the dialog's content area and to its confirm button. Only bt_confirm
     * dismisses the dialog and then leaves the screen; other ids are ignored.
     */
    private class RechargeOnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.bt_confirm:
                    dialogBuilder.dismiss();
                    onBackPressedSupport();
                    break;
                default:
                    break;
            }
        }
    }
}
