/*
 * Lets the user upload a name-card photo and then request personal authentication with it. The
 * upload button hands control to the presenter, which drives the popup, the camera and the gallery
 * through this view's showPopupView, gotoSystemCamera and gotoSystemPhoto methods. The chosen
 * image goes through CardSettingActivity, and the resulting path is sent back to the presenter for
 * upload. A successful upload shows the image and stores fileId, which personAuth requires before
 * calling userAuthentication. A successful authentication posts an AuthenticationEB with status 1
 * and finishes the host activity.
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
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.base.fragment.BaseMVPCompatFragment;
import com.renlelin.www.qyhmobile.contract.person.tabs.CAndPAuthContract;
import com.renlelin.www.qyhmobile.entity.AuthenticationEB;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.entity.UpLoadAuthBean;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;
import com.renlelin.www.qyhmobile.presenter.person.tabs.CAndPAuthPresenter;
import com.renlelin.www.qyhmobile.presenter.person.tabs.CardSettingActivity;
import com.renlelin.www.qyhmobile.ui.widgets.PersonalPopupWindow;
import com.renlelin.www.qyhmobile.utils.AppUtils;
import com.renlelin.www.qyhmobile.utils.FileUtils;
import com.renlelin.www.qyhmobile.utils.SpUtils;
import com.renlelin.www.qyhmobile.utils.ToastUtils;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

public class PersonAuthFragment extends BaseMVPCompatFragment<CAndPAuthContract.CAndPAuthPresenter> implements
        CAndPAuthContract.ICAndPAuthView {
    @BindView(R.id.rl_admin)
    RelativeLayout rlAdmin;
    @BindView(R.id.iv_preson_auth)
    ImageView ivPresonAuth;

    /**
     * Chooser for camera, photo or cancel; each item tap is forwarded to the presenter.
     */
    PersonalPopupWindow popupWindow;

    @OnClick(R.id.bt_upload_namecard)
    public void uploadNameCard(){
        mPresenter.btnCardClicked();
    }

    @OnClick(R.id.bt_person_auth)
    public void personAuth(){
        // fileId stays 0 until sendImgResult records a successful upload, so authentication is
        // blocked until then.
        if(fileId == 0){
            ToastUtils.showToast("请上传真实名片照片.");
        }else{
            mPresenter.userAuthentication(userId,0,0,fileId,0 );
        }
    }

    private int userId;

    /**
     * Local path of the image last sent for upload; sendImgResult decodes it to show the image.
     */
    private String imagePath;

    public static PersonAuthFragment newInstance() {
        Bundle args = new Bundle();
        PersonAuthFragment fragment = new PersonAuthFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Server id of the uploaded card image; 0 means nothing has been uploaded yet.
     */
    private int fileId = 0;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_person_auth;
    }

    @NonNull
    @Override
    public BasePresenter initPresenter() {
        return CAndPAuthPresenter.newInstance();
    }

    @Override
    public void initData() {
        super.initData();
        userId = SpUtils.getInt("userId",0);
    }

    @Override
    public void initUI(View view, @Nullable Bundle savedInstanceState) {
        Bundle args = getArguments();
        if (args != null) {
            args.getString("key_person_auth");
        }
        initPopupView();
    }

    @Override
    public void initPopupView() {
        popupWindow = new PersonalPopupWindow(mContext);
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
        // Anchored to rlAdmin at the bottom-left with no offset.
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
    public void gotoImgSettingActivity(Uri uri) {
        // A null Uri ends the flow silently. CardSettingActivity is started with request code
        // 10002, but onActivityResult matches its reply by result code.
        if (uri == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(mContext, CardSettingActivity.class);
        intent.setData(uri);
        startActivityForResult(intent, 10002);
    }

    @Override
    public void gotoSystemPhoto(int requestCode) {
        // 相片
        Intent intent = new Intent(Intent.ACTION_PICK,
                android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(Intent.createChooser(intent, "请选择图片"), requestCode);
    }

    @Override
    public void gotoSystemCamera(File file, int requestCode) {
        // 相机
        Intent capturePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT
                >= Build.VERSION_CODES.N) {
            //7.0及以上使用此方法
            ContentValues contentValues = new ContentValues(1);
            contentValues.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
            Uri uri = mContext.getContentResolver().insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            capturePictureIntent
                    .putExtra(MediaStore.EXTRA_OUTPUT, uri);

        } else {
            //小于7.0使用此方法
            //指定拍照存储的路径
            capturePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        }
        startActivityForResult(capturePictureIntent, requestCode);
    }



    ////*********************************************上传图片相关******************************************************/////

    @Override
    public void sendImgResult(UpLoadAuthBean bean) {
        // Upload success is code 0 here, while authenticationEnd treats "1" as success. The bitmap
        // is decoded from imagePath, the path sent for upload in onActivityResult.
        if(bean.getCode() == 0){
            Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
            ivPresonAuth.setImageBitmap(bitmap);
            fileId = bean.getFileId();
        }else{
            ToastUtils.showToast("上传失败，请稍后重试.");
        }
    }

    @Override
    public void authenticationEnd(ResultCodeBean resultCodeBean) {
        // The event is posted before the host activity finishes.
        if("1".equals(resultCodeBean.getCode())){
            AuthenticationEB authenticationEB = new AuthenticationEB();
            authenticationEB.setApproveStatus(1);
            EventBus.getDefault().post(authenticationEB);
            mActivity.finish();
        }else{
            ToastUtils.showToast("认证失败，请稍后重试...");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode, not requestCode, is compared with 10002; a match expects a "uri" extra. The
        // Uri is turned into a file path and, if that path is non-empty, uploaded with the
        // constant 16 and the user id. Every other result goes to the presenter.
        if (10002 == resultCode) {
            Bundle bundle = data.getExtras();
            Uri uri = (Uri) bundle.get("uri");
            if (uri == null) {
                return;
            }
            imagePath = FileUtils.getRealFilePathFromUri(AppUtils.getContext(), uri);
            if (!TextUtils.isEmpty(imagePath)) {
                mPresenter.sendAuthImg(imagePath,16,userId);
            }
        } else {
            mPresenter.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarded unchanged to the presenter after the base handling.
        mPresenter.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
