/*
 * Lets the user supply a card image by taking a photo or picking one from the gallery, sends the
 * chosen image on to an image-settings screen, uploads an image as a multipart form, and submits a
 * join-company application and a user-info lookup through the model. The button handlers check
 * runtime permissions first. When a permission is missing they request it, and
 * onRequestPermissionsResult then starts the same camera or gallery launch. The camera path keeps
 * its target file in a field, and the same file is used by the direct launch, the launch from the
 * permission callback, and the photo result. Each network call is registered with rxManager, and
 * its callbacks return early when view is null.
 */
package com.renlelin.www.qyhmobile.presenter.central.tabs;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.renlelin.www.qyhmobile.contract.central.tabs.EnterprisesFlowStepThrContract;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.entity.SelUserInfoBean;
import com.renlelin.www.qyhmobile.entity.UpLoadAuthBean;
import com.renlelin.www.qyhmobile.model.central.tabs.EnterprisesFlowStepThrModel;
import com.renlelin.www.qyhmobile.utils.FileUtils;
import com.renlelin.www.qyhmobile.utils.MD5Utils;
import com.renlelin.www.qyhmobile.utils.ToastUtils;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class EnterprisesFlowStepThrPresenter extends EnterprisesFlowStepThrContract.EnterprisesFlowStepThrPresenter {
    /**
     * The camera and photo codes go to the view when the camera or gallery is launched, and
     * onActivityResult matches them again. The permission codes are matched in
     * onRequestPermissionsResult, so each value must stay distinct from the others.
     */
    private static final int CAMERA_REQUEST_CODE = 100; //拍照请求标识
    private static final int PHOTO_REQUEST_CODE = 101; //相册请求标识
    private static final int CAMERA_PERMISSION_REQUEST_CODE = 102;
    private static final int PHOTO_PERMISSION_REQUEST_CODE = 103;
    private static final int RESERVED_REQUEST_CODE = 104;
    /**
     * Set by btnCameraClicked and read again by the permission callback and by onActivityResult,
     * so a camera click must come before either of them runs; it is null until the first click.
     */
    private File cameraImageFile;

    //region >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>  创建对象

    @NonNull
    public static EnterprisesFlowStepThrPresenter newInstance() {
        return new EnterprisesFlowStepThrPresenter();
    }

    //endregion >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>

    //region >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>  创建模型

    @Override
    protected Object createModel() {
        // The base presenter gets its model from here. Overriding createStepThrModel is enough to
        // supply another implementation of the contract model.
        return createStepThrModel();
    }

    protected EnterprisesFlowStepThrContract.IEnterprisesFlowStepThrModel createStepThrModel() {
        return EnterprisesFlowStepThrModel.newInstance();
    }

    @Override
    public void onStart() {

    }

    //endregion >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>

    //region >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>  点击事件
    @Override
    public void btnCardClicked() {
        // Opens the popup that the camera, photo and cancel handlers below each dismiss when it is
        // showing.
        view.showPopupView();
    }

    /**
     * The file name is the MD5 of a fixed string followed by the current time in milliseconds, so
     * each click gets a new name. The image folder on external storage is passed through
     * checkDirPath before the File is built.
     */
    @Override
    public void btnCameraClicked() {
        // 创建图片地址
        cameraImageFile = new File(FileUtils.checkDirPath(Environment.getExternalStorageDirectory().getPath() + "/image/"), MD5Utils.getMD5("sample_head_image") + System.currentTimeMillis() + ".jpg");

        // If CAMERA is missing, camera and storage are asked together. If only storage is missing,
        // it is asked alone under the same code. The callback needs every result granted.
        if (ContextCompat.checkSelfPermission(view.getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {// 验证当前app是否具有相机访问权限
            // 请求相机和存储权限
            ActivityCompat.requestPermissions(view.getActivity(), new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, CAMERA_PERMISSION_REQUEST_CODE);
        } else if (ContextCompat.checkSelfPermission(view.getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) { // 验证当前app是否具有写入存储权限
            ActivityCompat.requestPermissions(view.getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, CAMERA_PERMISSION_REQUEST_CODE);
        } else {
            // Both permissions are already held, so the camera opens at once with the file built
            // above.
            view.gotoSystemCamera(cameraImageFile, CAMERA_REQUEST_CODE);
        }

        // The popup is closed on every branch, including while a permission dialog is still
        // pending; the permission callback later launches the camera without it.
        if (view.popupIsShowing()) {
            view.dismissPopupView();
        }
    }

    @Override
    public void btnPhotoClicked() {
        // Only READ_EXTERNAL_STORAGE is checked, but read and write are requested together. The
        // callback looks only at the first result, so granting read alone is enough to open the
        // gallery.
        if (ContextCompat.checkSelfPermission(view.getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {// 验证当前app是否具有相片访问权限
            // 请求读写存储权限
            ActivityCompat.requestPermissions(view.getActivity(), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, PHOTO_PERMISSION_REQUEST_CODE);
        } else {
            view.gotoSystemPhoto(PHOTO_REQUEST_CODE);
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
    //endregion >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>

    //region >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>  请求权限的回调
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Camera requests carry either two permissions or one, so the first and last results are
        // checked. With one entry both are the same element; with two they are camera and storage.
        // For example, results {granted, denied} fail the test and show the toast.
        if (requestCode == CAMERA_PERMISSION_REQUEST_CODE) {// 相机
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[grantResults.length - 1] == PackageManager.PERMISSION_GRANTED) { // 权限获取到了
                // 开始调用相机
                if (view != null) {
                    // Storage access has just been granted, so the image folder path goes through
                    // checkDirPath again before the camera is given cameraImageFile.
                    FileUtils.checkDirPath(Environment.getExternalStorageDirectory().getPath() + "/image/");
                    view.gotoSystemCamera(cameraImageFile, CAMERA_REQUEST_CODE);
                }

            } else {
                // A denial, or an empty result array from an interrupted request, ends here with a
                // toast and no launch.
                ToastUtils.showToast("对不起，样例通没有获得相应权限，无法使用此功能。");
            }

        } else if (requestCode == PHOTO_PERMISSION_REQUEST_CODE) { // 相册
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) { // 权限获取到了
                if (view != null) {
                    view.gotoSystemPhoto(PHOTO_REQUEST_CODE);
                }
            } else {
                ToastUtils.showToast("对不起，样例通没有获得相应权限，无法使用此功能。");
            }
        }
    }

    //endregion >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>

    //region >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>  处理相册和相机返回的数据
    @Override
    public void sendCustomImg(String imagePath) {
        // Nothing is sent unless both model and view are present. The wait dialog shown next is
        // hidden in the success callback and in the error callback.
        if (model == null || view == null) return;

        // 网络请求
        view.showWaitDialog("");

        // 开始传送
        File file = new File(imagePath);
        // The image goes as a single form part named imgCard, with the file's own name as the
        // filename. Only the list of built parts is passed to the model.
        MultipartBody.Builder multipartBodyBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        multipartBodyBuilder.addFormDataPart("imgCard", file.getName(), body);
        List<MultipartBody.Part> parts = multipartBodyBuilder.build().parts();


        // On success the wait dialog is hidden first, and then the upload response goes to
        // sendImgResult unchanged.
        rxManager.register(model.uploadImg(parts)
                .subscribe(new Consumer<UpLoadAuthBean>() {
                    @Override
                    public void accept(UpLoadAuthBean response) throws Exception {
                        if (view == null) {
                            return;
                        }

                        view.hideWaitDialog();
                        view.sendImgResult(response);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (view == null) {
                            return;
                        }

                        view.showToast("网络异常.请稍后重试...");
                        view.hideWaitDialog();
                    }
                }));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other request codes, and results other than RESULT_OK, are ignored. Both accepted cases
        // open the image-settings screen with a Uri for the image.
        switch (requestCode) {
            case CAMERA_REQUEST_CODE: // 指定相机拍摄照片保存地址
                if (resultCode == Activity.RESULT_OK) {

                    // The Uri comes from cameraImageFile, the file chosen in btnCameraClicked, and
                    // not from data.
                    view.gotoImgSettingActivity(Uri.fromFile(cameraImageFile));
                }
                break;
            case PHOTO_REQUEST_CODE: // 从相册中选取照片
                if (resultCode == Activity.RESULT_OK) {
                    // The gallery result carries the chosen image's Uri in the Intent data.
                    Uri uri = data.getData();

                    view.gotoImgSettingActivity(uri);
                }
                break;
        }
    }

    //endregion >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>

    //region >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>  网络请求
    @Override
    public void joinCompanyApply(int fileId, String emailName, int companyAuditWay, int applyOneCompanyId, String companyName, int applyCompanyId, String applyJoinCompanyName, int applyUserId, String applyUserName, String title, int requestType) {
        // All arguments go to the model unchanged. The view gets joinCompanyEnd with the
        // ResultCodeBean, or a network toast when the response is null.
        view.showWaitDialog("请稍后...");

        rxManager.register(model.joinCompanyApply(fileId, emailName, companyAuditWay, applyOneCompanyId, companyName, applyCompanyId, applyJoinCompanyName, applyUserId, applyUserName, title, requestType)
                .subscribe(new Consumer<ResultCodeBean>() {
                    @Override
                    public void accept(ResultCodeBean response) throws Exception {
                        if (view == null) {
                            return;
                        }

                        // A null response is treated like a network failure. The wait dialog is
                        // hidden on both branches.
                        if (response == null) {
                            view.showToast("网络异常.请稍后重试...");
                        } else {
                            view.joinCompanyEnd(response);
                        }

                        view.hideWaitDialog();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (view == null) {
                            return;
                        }

                        view.showToast("网络异常.请稍后重试...");
                        view.hideWaitDialog();
                        // The stack trace is printed after the view has been updated, so the toast
                        // and dialog change happen first.
                        throwable.printStackTrace();
                    }
                }));
    }

    @Override
    public void getUserInfoByUserId(int userId) {
        if (model == null || view == null) return;

        view.showWaitDialog("请稍后...");

        rxManager.register(
                model.getUserInfoByUserId(userId)
                        .subscribe(new Consumer<SelUserInfoBean>() {
                            @Override
                            public void accept(SelUserInfoBean response) throws Exception {
                                if (view == null) {
                                    return;
                                }

                                // Only a code of 1 reaches getUserInfoEnd. Any other code is
                                // dropped without a message, but the wait dialog is still hidden.
                                if (response.getCode() == 1) {
                                    view.getUserInfoEnd(response);
                                }

                                view.hideWaitDialog();
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                if (view == null) {
                                    return;
                                }

                                view.showToast("网络异常.请检查网络...");
                                throwable.printStackTrace();
                                view.hideWaitDialog();
                            }
                        }));
    }


    //endregion >>>>>>>>>>>>>>>>>>>>>  网络请求结束
}
