/*
 * Drives a personal-information screen: a popup picks camera or gallery, runtime permissions are
 * requested when missing, and the picked image is routed to a head-image or card-image settings
 * screen. The route depends on a flag remembered from the button click. The presenter also uploads
 * images as multipart form parts, submits profile fields, loads user info and reports gold changes
 * through the model, registering each subscription with rxManager. cameraImageFile and isHeadImage
 * are set by the camera and photo button handlers and read later in onRequestPermissionsResult and
 * onActivityResult, so a button click must come before those callbacks. Every response callback
 * first returns early if the view has gone.
 */
package com.renlelin.www.qyhmobile.presenter.person.tabs;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.renlelin.www.qyhmobile.contract.person.tabs.ProjectInformationContract;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.entity.SelUserInfoBean;
import com.renlelin.www.qyhmobile.entity.UpLoadHeadBean;
import com.renlelin.www.qyhmobile.entity.UpLoadImgBean;
import com.renlelin.www.qyhmobile.model.person.tabs.ProjectInformationModel;
import com.renlelin.www.qyhmobile.utils.FileUtils;
import com.renlelin.www.qyhmobile.utils.MD5Utils;
import com.renlelin.www.qyhmobile.utils.ToastUtils;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 个人信息 presenter
 */
public class ProjectInformationPresenter extends ProjectInformationContract.ProjectInformationPresenter {

    /**
     * Request codes that tell results apart: the camera and photo codes are passed to the view's
     * launch methods and matched in onActivityResult, and the permission codes are matched in
     * onRequestPermissionsResult.
     */
    private final static int CAMERA_REQUEST_CODE = 100;
    private final static int PHOTO_REQUEST_CODE = 101;
    private final static int CAMERA_PERMISSION_REQUEST_CODE = 102;
    private final static int PHOTO_PERMISSION_REQUEST_CODE = 103;
    private final static int SPARE_REQUEST_CODE = 104;

    /**
     * Target file for the camera picture. It is created in btnCameraClicked, handed to the camera,
     * and read back in onActivityResult, so it stays null until the first camera click.
     */
    private File cameraImageFile;
    /**
     * Chooses the destination screen for the picked image, head settings when true and card
     * settings when false; it is set on each camera or photo click.
     */
    private boolean isHeadImage;


    @NonNull
    public static ProjectInformationPresenter newInstance(){
        return new ProjectInformationPresenter();
    }

    @Override
    protected ProjectInformationContract.IProjectInformationModel createModel() {
        return ProjectInformationModel.newInstance();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void btnHeadClicked() {
        view.showPopupView();
    }

    /**
     * Opens the same popup as the head button; head or card handling is decided only by the isHead
     * argument later passed to the camera or photo handler.
     */
    @Override
    public void btnCardClicked() {
        view.showPopupView();
    }

    @Override
    public void btnCameraClicked(boolean isHead) {
        isHeadImage = isHead;
        // Name is the MD5 of a fixed string followed by the current milliseconds and ".jpg", e.g.
        // "<hash>1234567890123.jpg", so each click yields a new file name.
        String fileName = MD5Utils.getMD5("qyh_head_image") + System.currentTimeMillis() + ".jpg";
        cameraImageFile = new File(FileUtils.checkDirPath(Environment.getExternalStorageDirectory().getPath() + "/image/"), fileName);

        //判断是否有权限
        if (ContextCompat.checkSelfPermission(view.getActivity(), Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            //没有权限就申请
            ActivityCompat.requestPermissions(view.getActivity(), new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, CAMERA_PERMISSION_REQUEST_CODE);
        } else if (ContextCompat.checkSelfPermission(view.getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            //没有权限就申请
            ActivityCompat.requestPermissions(view.getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, CAMERA_PERMISSION_REQUEST_CODE);
        } else {
            // Reached only when both CAMERA and WRITE_EXTERNAL_STORAGE are already granted;
            // otherwise a request with code 102 is made and the camera is launched from
            // onRequestPermissionsResult with this same cameraImageFile.
            view.gotoSystemCamera(cameraImageFile, CAMERA_REQUEST_CODE);
        }

        // Runs after every branch, so the popup closes even while a permission dialog is still
        // pending.
        if (view.popupIsShowing()){
            view.dismissPopupView();
        }
    }

    @Override
    public void btnPhotoClicked(boolean isHead) {
        isHeadImage = isHead;
        // Only READ_EXTERNAL_STORAGE is checked here; the request asks for both read and write,
        // but the result handler looks only at the first entry.
        if (ContextCompat.checkSelfPermission(view.getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            //没有权限就申请
            ActivityCompat.requestPermissions(view.getActivity(), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE}, PHOTO_PERMISSION_REQUEST_CODE);
        } else {
            view.gotoSystemPhoto(PHOTO_REQUEST_CODE);
        }

        if (view.popupIsShowing()){
            view.dismissPopupView();
        }
    }

    @Override
    public void btnCancelClicked() {
        if (view.popupIsShowing()){
            view.dismissPopupView();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The camera needs every result granted: CAMERA and WRITE_EXTERNAL_STORAGE, or
        // WRITE_EXTERNAL_STORAGE when only that was asked for. The gallery reads grantResults[0].
        if (requestCode == CAMERA_PERMISSION_REQUEST_CODE){
            // Testing the first and last entries covers both request shapes: with {CAMERA, WRITE}
            // granted as {0, -1} the last check fails, and with {WRITE} alone index 0 is also the
            // last. An empty array, as when the request is cancelled, falls to the toast.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[grantResults.length - 1] == PackageManager.PERMISSION_GRANTED){
                if (view != null){
                    // The image directory path is checked again before the camera is launched, now
                    // that storage permission has been granted.
                    FileUtils.checkDirPath(Environment.getExternalStorageDirectory().getPath() + "/image/");
                    view.gotoSystemCamera(cameraImageFile, CAMERA_REQUEST_CODE);
                }
            } else {
                ToastUtils.showToast("对不起，示例应用没有获得相应权限，无法使用此功能。");
            }
        } else if (requestCode == PHOTO_PERMISSION_REQUEST_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                if (view != null){
                    view.gotoSystemPhoto(PHOTO_REQUEST_CODE);
                }
            } else {
                ToastUtils.showToast("对不起，示例应用没有获得相应权限，无法使用此功能。");
            }
        }

    }

    /**
     * Uploads the image at imgUrl under form field "imgCard". The view receives the response bean
     * whether or not status is 0; a non-zero status additionally shows a toast asking for manual
     * input.
     */
    @Override
    public void sendCustomImg(String imgUrl) {
        if (model == null || view == null){
            return;
        }
        view.showWaitDialog("");
        File file = new File(imgUrl);
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        builder.addFormDataPart("imgCard", file.getName(), body);
        //根据 Part[] 构建一个MultipartBody
        List<MultipartBody.Part> parts = builder.build().parts();

        // Only the parts of the built body are passed, so the model receives a list of parts
        // rather than the whole MultipartBody.
        rxManager.register(model.uploadImg(parts)
                .subscribe(new Consumer<UpLoadImgBean>() {
                    @Override
                    public void accept(UpLoadImgBean upLoadImgBean) throws Exception {
                        if (view == null){
                            return;
                        }
                        if (upLoadImgBean.getStatus() == 0){
                            view.hideWaitDialog();
                            view.sendImgResult(upLoadImgBean);
                        } else {
                            view.hideWaitDialog();
                            view.sendImgResult(upLoadImgBean);
                            view.showToast("未解析出数据，请手动输入");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (view == null){
                            return;
                        }
                        view.showToast("网络异常.请稍后重试...");
                        view.hideWaitDialog();
                    }
                }));
    }

    /**
     * Uploads the image at filePath under form field "imgHead" for userId. Only code 0 forwards
     * the bean through sendHeadResult; any other code just hides the dialog and shows the network
     * toast.
     */
    @Override
    public void sendChangeHead(String filePath, int userId) {
        if (model == null || view == null){
            return;
        }
        view.showWaitDialog("");
        File file = new File(filePath);
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        builder.addFormDataPart("imgHead", file.getName(), body);
        //根据 Part[] 构建一个MultipartBody
        List<MultipartBody.Part> parts = builder.build().parts();

        rxManager.register(model.uploadHead(parts, userId)
                .subscribe(new Consumer<UpLoadHeadBean>() {
                    @Override
                    public void accept(UpLoadHeadBean upLoadImgBean) throws Exception {
                        if (view == null){
                            return;
                        }
                        if (upLoadImgBean.getCode() == 0){
                            view.hideWaitDialog();
                            view.sendHeadResult(upLoadImgBean);
                        } else {
                            view.hideWaitDialog();
                            view.showToast("网络异常.请稍后重试...");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (view == null){
                            return;
                        }
                        view.showToast("网络异常.请稍后重试...");
                        view.hideWaitDialog();
                    }
                }));
    }

    /**
     * A resultCode of -1 is Activity.RESULT_OK; cancelled pickers do nothing. The camera branch
     * reads the file prepared in btnCameraClicked rather than the intent, while the gallery branch
     * takes the Uri from data.getData().
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case CAMERA_REQUEST_CODE:
                if (resultCode == -1) {
                    //获取图片路径
                    if (isHeadImage){
                        view.gotoHeadImgSettingActivity(Uri.fromFile(cameraImageFile));
                    } else {
                        view.gotoImgSettingActivity(Uri.fromFile(cameraImageFile));
                    }
                }
                break;
            case PHOTO_REQUEST_CODE:
                if (resultCode == -1) {
                    Uri photoUri = data.getData();
                    //获取图片路径
                    if (isHeadImage){
                        view.gotoHeadImgSettingActivity(photoUri);
                    } else {
                        view.gotoImgSettingActivity(photoUri);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Response codes are compared as strings: "1" ends the edit through furtherInformationEnd, "2"
     * means the ID number was rejected, and anything else shows the network toast. The wait dialog
     * is hidden after every response.
     */
    @Override
    public void furtherInformation(int userId, String userName, String email, String departmentName, String title,
                                   String telephone, String credentialsNo, int gender) {
        if (model == null || view == null){
            return;
        }
        view.showWaitDialog("");
        rxManager.register(model.furtherInformation(userId, userName, email, departmentName, title, telephone, credentialsNo, gender)
                .subscribe(new Consumer<ResultCodeBean>() {
                    @Override
                    public void accept(ResultCodeBean resultCodeBean) throws Exception {
                        if (view == null){
                            return;
                        }
                        if ("1".equals(resultCodeBean.getCode())){
                            view.furtherInformationEnd();

                        } else if ("2".equals(resultCodeBean.getCode())){
                            view.showToast("请输入正确的身份证号码.");
                        } else {
                            view.showToast("网络异常.请稍后重试...");
                        }
                        view.hideWaitDialog();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (view == null){
                            return;
                        }
                        view.hideWaitDialog();
                        view.showToast("网络异常.请稍后重试...");
                    }
                }));
    }

    /**
     * The user info is forwarded only when code equals 1, and the dialog is hidden in every case.
     * The error path hides the dialog without a toast.
     */
    @Override
    public void getUserInfoByUserId(int userId) {
        if (model == null || view == null){
            return;
        }
        view.showWaitDialog("");
        rxManager.register(model.getUserInfo(userId)
                .subscribe(new Consumer<SelUserInfoBean>() {
                    @Override
                    public void accept(SelUserInfoBean bean) throws Exception {
                        if (view == null){
                            return;
                        }
                        if (bean.getCode() == 1){
                            view.getUserInfoEnd(bean);
                        }
                        view.hideWaitDialog();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (view == null){
                            return;
                        }
                        view.hideWaitDialog();

                    }
                }));
    }

    /**
     * No wait dialog is shown here, yet hideWaitDialog is called. The result bean is forwarded to
     * goldChangeEnd whatever its code.
     */
    @Override
    public void goldChange(int userId, int changeType, int businessType, int changeNumber, int informationId, int source) {
        if (model == null || view == null){
            return;
        }
        rxManager.register(model.goldChange(userId, changeType, businessType, changeNumber, informationId, source)
                .subscribe(new Consumer<ResultCodeBean>() {
                    @Override
                    public void accept(ResultCodeBean resultCodeBean) throws Exception {
                        if (view == null){
                            return;
                        }
                        view.goldChangeEnd(resultCodeBean);
                        view.hideWaitDialog();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (view == null){
                            return;
                        }
                        throwable.printStackTrace();
                        view.showToast("网络异常.请稍后重试...");
                        view.hideWaitDialog();
                    }
                }));
    }
}
