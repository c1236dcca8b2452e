/*
 * Drives the member application screen: fetches the applicant's stored info, submits the
 * application, and gets a voucher image from the camera or the gallery and uploads it. The image
 * flow starts at btnCardClicked, which shows a popup. The camera and photo buttons either launch
 * the picker at once or request runtime permissions. onRequestPermissionsResult resumes the launch
 * when permission is granted, onActivityResult passes the chosen image's URI to the view, and
 * sendCustomImg uploads the file at the returned path. cameraImageFile links btnCameraClicked to
 * the two later callbacks, so it must be set before either of them runs for the camera.
 */
package com.renlelin.www.qyhmobile.presenter.home.tabs;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.renlelin.www.qyhmobile.contract.home.tabs.MemberApplyContract;
import com.renlelin.www.qyhmobile.entity.ApplyMemberInfoBean;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.entity.UpLoadHeadBean;
import com.renlelin.www.qyhmobile.model.home.tabs.MemberApplyModel;
import com.renlelin.www.qyhmobile.utils.FileUtils;
import com.renlelin.www.qyhmobile.utils.MD5Utils;
import com.renlelin.www.qyhmobile.utils.ToastUtils;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class MemberApplyPresenter extends MemberApplyContract.MemberApplyPresenter {
    /**
     * Request code for the camera capture result; it is matched in onActivityResult.
     */
    private static final int REQUEST_CAMERA_IMAGE = 100;
    //相册回调标记
    private static final int REQUEST_PICK_PHOTO = 101;
    /**
     * Request codes for permission dialogs, matched in onRequestPermissionsResult. The camera code
     * covers both the combined camera-and-storage request and the storage-only request.
     */
    private static final int REQUEST_CAMERA_PERMISSION = 102;
    private static final int REQUEST_PHOTO_PERMISSION = 103;
    private static final int REQUEST_RESERVED = 104;

    /**
     * Destination for the camera photo. btnCameraClicked assigns it, and the permission callback
     * and the capture result both read it.
     */
    private File cameraImageFile;

    @Override
    protected Object createModel() {
        return createMemberApplyModel();
    }

    @NonNull
    public static MemberApplyPresenter newInstance() {
        return new MemberApplyPresenter();
    }

    protected MemberApplyContract.IMemberApplyModel createMemberApplyModel() {
        return MemberApplyModel.newInstance();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void getApplyMemberInfo() {
        // Without an attached model and view, the call silently does nothing and shows no error.
        if (model != null && view != null) {
            rxManager.register(model.getApplyMemberInfo()
                    .subscribe(new Consumer<ApplyMemberInfoBean>() {
                        @Override
                        public void accept(ApplyMemberInfoBean resultBean) throws Exception {
                            if (view == null) return;
                            // A null bean is handled the same way as a request failure.
                            if (resultBean != null){
                                view.setApplyMemberInfo(resultBean);
                            }else {
                                view.showToast("网络异常.请稍后重试...");
                                view.showNetworkError();
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            if (view == null) return;
                            view.showToast("网络异常.请稍后重试...");
                            view.showNetworkError();
                        }
                    }));
        }
    }

    @Override
    public void commitApplyMember(int applyUserId, int fileId, String invoiceTitle, String unitIdNumber,
                                  String address, String phone, String userName) {
        if (model != null && view != null) {
            view.showWaitDialog("请稍后...");
            rxManager.register(model.commitApplyMember(applyUserId,fileId,invoiceTitle,unitIdNumber,
                    address,phone,userName) .subscribe(new Consumer<ResultCodeBean>() {
                        @Override
                        public void accept(ResultCodeBean resultBean) throws Exception {
                            if (view == null) return;
                            // Codes "1", "2" and "3" each show a message and keep the user on the
                            // form. Any other code, including a null one, is treated as success
                            // and ends the application flow.
                            if ("1".equals(resultBean.getCode())){
                                view.showToast("请完善信息后提交");
                            }else if ("2".equals(resultBean.getCode())){
                                view.showToast("已申请,请耐心等待审核结果");
                            }else if ("3".equals(resultBean.getCode())){
                                view.showToast("您已经是会员");
                            }else {
                                view.memberApplyEnd();
                            }
                            // The wait dialog is hidden on every code path of the success
                            // callback.
                            view.hideWaitDialog();

                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            if (view == null) return;
                            view.showToast("网络异常.请稍后重试...");
                            view.hideWaitDialog();
                            view.showNetworkError();
                        }
                    }));
        }
    }

    @Override
    public void btnCardClicked() {
        view.showPopupView();
    }


    @Override
    public void btnCameraClicked() {
        // A new file name is built on every tap from a fixed digest plus the current milliseconds,
        // so earlier photos are not overwritten.
        cameraImageFile = new File(FileUtils.checkDirPath(Environment.getExternalStorageDirectory()
                .getPath() + "/image/"), MD5Utils.getMD5("qyh_head_image") + System.currentTimeMillis() + ".jpg");

        // If the camera permission is missing, camera and storage are requested together. If only
        // storage is missing, storage is requested alone under the same code, which the permission
        // callback handles the same way.
        if (ContextCompat.checkSelfPermission(view.getActivity(),
                Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {//先判断有没有权限 ，没有就在这里进行权限的申请

            ActivityCompat.requestPermissions(view.getActivity(),
                    new String[]{Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE},REQUEST_CAMERA_PERMISSION);
        } else if (ContextCompat.checkSelfPermission(view.getActivity(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(view.getActivity(),
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CAMERA_PERMISSION);
        } else {//说明已经获取到摄像头权限了
            view.gotoSystemCamera(cameraImageFile, REQUEST_CAMERA_IMAGE);
        }
        // The popup closes whether the camera launched or a permission dialog appeared.
        if (view.popupIsShowing()) {
            view.dismissPopupView();
        }
    }

    @Override
    public void btnPhotoClicked() {
        // Read and write storage are requested together, but the permission callback checks only
        // the first result, read.
        if (ContextCompat.checkSelfPermission(view.getActivity(), Manifest.permission
                .READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(view.getActivity(),
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    REQUEST_PHOTO_PERMISSION);
        } else {//说明已经获取到读写权限了
            view.gotoSystemPhoto(REQUEST_PICK_PHOTO);
        }


        if (view.popupIsShowing()) {
            view.dismissPopupView();
        }
    }

    @Override
    public void btnCancelClicked() {
        if (view.popupIsShowing()) {
            view.dismissPopupView();
        }
    }

    /****
     * 权限申请返回的操作
     * @param requestCode
     * @param permissions
     * @param grantResults
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String permissions[],
                                           @NonNull int[] grantResults) {
        if (requestCode == REQUEST_CAMERA_PERMISSION) {
            // Every result must be granted: CAMERA and WRITE_EXTERNAL_STORAGE for a combined request,
            // WRITE_EXTERNAL_STORAGE when that was asked alone.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[grantResults.length - 1] == PackageManager.PERMISSION_GRANTED) {//这是成功的表识

                //拥有权限的处理
                if (view != null) {
                    // The image directory check is repeated once storage access is granted, before
                    // the camera is launched to write cameraImageFile.
                    FileUtils.checkDirPath(Environment.getExternalStorageDirectory().getPath() + "/image/");
                    view.gotoSystemCamera(cameraImageFile, REQUEST_CAMERA_IMAGE);
                }

            } else {
                //拒绝之后将会调到此处
                ToastUtils.showToast("对不起，示例应用没有获得相应权限，无法使用此功能。");
            }
        } else if (requestCode == REQUEST_PHOTO_PERMISSION) {
            // Denial or an empty result array, for example from an interrupted dialog, falls
            // through to the error toast.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {//这是成功的表识
                if (view != null) {
                    view.gotoSystemPhoto(REQUEST_PICK_PHOTO);
                }
            } else {
                //拒绝之后将会调到此处
                ToastUtils.showToast("对不起，示例应用没有获得相应权限，无法使用此功能。");
            }
        }
    }


    @Override
    public void sendCustomImg(String path) {
        if (model != null && view != null) {
            view.showWaitDialog("");
            // Builds a single form part named "imgVoucher" that carries the file's own name. Only
            // the parts list is handed to the model, not the assembled body.
            File file = new File(path);
            MultipartBody.Builder builder = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM);
            RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            builder.addFormDataPart("imgVoucher", file.getName(), body);

            List<MultipartBody.Part> parts = builder.build().parts();

            rxManager.register(model.uploadImg(parts)
                    .subscribe(new Consumer<UpLoadHeadBean>() {
                        @Override
                        public void accept(UpLoadHeadBean result) throws Exception {
                            if (view == null) return;
                            view.hideWaitDialog();
                            // The upload result is passed on without inspection; the view decides
                            // what it means.
                            view.sendImgResult(result);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            if (view == null) return;
                            view.showToast("网络异常.请稍后重试...");
                            // Unlike the other calls, an upload failure shows only the toast and
                            // does not switch the view to its network-error state.
                            view.hideWaitDialog();
                        }
                    }));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed picks are ignored, so the view is not told anything.
        if (Activity.RESULT_OK == resultCode) {
            switch (requestCode) {
                case REQUEST_CAMERA_IMAGE:
                    // The camera was told to write to cameraImageFile, so the URI is built from
                    // that file rather than from the returned intent.
                    view.gotoImgSettingActivity(Uri.fromFile(cameraImageFile));
                    break;
                case REQUEST_PICK_PHOTO:
                    // The gallery reports the chosen image as a URI in the result intent's data.
                    Uri originalUri = data.getData();
                    view.gotoImgSettingActivity(originalUri);
                    break;
            }
        }
    }
}
