/*
 * Runs document-photo authentication. A card click shows the chooser popup. The camera and album
 * buttons check runtime permissions and either launch the picker or ask for permission, and
 * onRequestPermissionsResult resumes the launch after a grant. onActivityResult hands the picked
 * Uri to the view's crop page, after which sendAuthImg uploads the cropped file and
 * userAuthentication submits the file ids. imageFile is chosen on the camera click and read by
 * both callbacks, so that click must come first.
 */
package com.renlelin.www.qyhmobile.presenter.person.tabs;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.renlelin.www.qyhmobile.contract.person.tabs.CAndPAuthContract;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.entity.UpLoadAuthBean;
import com.renlelin.www.qyhmobile.model.person.tabs.CAndPAuthModel;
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
 * 企业和个人认证 presenter: picks a document photo from the camera or the album (the view crops
 * it), uploads it and submits the uploaded files for verification.
 */
public class CAndPAuthPresenter extends CAndPAuthContract.CAndPAuthPresenter {

    /**
     * Camera and album requests use 100 and 101 and their permission requests use 102 and 103; the
     * callbacks route on these values, so each must stay distinct.
     */
    private static final int REQUEST_CODE_CAMERA = 100;
    private static final int REQUEST_CODE_PHOTO = 101;
    private static final int REQUEST_CODE_CAMERA_PERMISSION = 102;
    private static final int REQUEST_CODE_PHOTO_PERMISSION = 103;

    /**
     * Camera output, chosen on the camera click and read again after a permission grant and when
     * the capture returns.
     */
    private File imageFile;

    @NonNull
    public static CAndPAuthPresenter newInstance() {
        return new CAndPAuthPresenter();
    }

    @Override
    protected CAndPAuthContract.ICAndPAuthModel createModel() {
        return CAndPAuthModel.newInstance();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void btnCardClicked() {
        // Only shows the popup; picking starts from its camera or album button.
        view.showPopupView();
    }

    @Override
    public void btnCameraClicked() {
        // Each click builds a new name from a fixed MD5 prefix plus the current milliseconds, so
        // captures never overwrite one another.
        imageFile = new File(FileUtils.checkDirPath(Environment.getExternalStorageDirectory().getPath() + "/image/"),
                MD5Utils.getMD5("qyh_auth_image") + System.currentTimeMillis() + ".jpg");
        Activity activity = view.getActivity();
        // If the camera is missing, both camera and storage are requested; if only storage is
        // missing, storage alone is requested. Both requests share code 102.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            //申请权限
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CODE_CAMERA_PERMISSION);
        } else if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CODE_CAMERA_PERMISSION);
        } else {
            view.gotoSystemCamera(imageFile, REQUEST_CODE_CAMERA);
        }
        // The popup closes whether the picker opened or a permission prompt appeared.
        if (view.popupIsShowing()) {
            view.dismissPopupView();
        }
    }

    @Override
    public void btnPhotoClicked() {
        Activity activity = view.getActivity();
        // Read and write are requested together under 103, but only the first result, read, is
        // checked when it returns.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            //申请权限
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CODE_PHOTO_PERMISSION);
        } else {
            view.gotoSystemPhoto(REQUEST_CODE_PHOTO);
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

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == REQUEST_CODE_CAMERA_PERMISSION) {
            // Checks the first and last results: with two permissions that is both, and with one
            // it is the same entry twice.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[grantResults.length - 1] == PackageManager.PERMISSION_GRANTED) {
                if (view != null) {
                    // The directory is checked again now that storage access has just been
                    // granted.
                    FileUtils.checkDirPath(Environment.getExternalStorageDirectory().getPath() + "/image/");
                    view.gotoSystemCamera(imageFile, REQUEST_CODE_CAMERA);
                }
            } else {
                ToastUtils.showToast("对不起，示例应用没有获得相应权限，无法使用此功能。");
            }
        } else if (requestCode == REQUEST_CODE_PHOTO_PERMISSION) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (view != null) {
                    view.gotoSystemPhoto(REQUEST_CODE_PHOTO);
                }
            } else {
                ToastUtils.showToast("对不起，示例应用没有获得相应权限，无法使用此功能。");
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (view == null) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CODE_CAMERA:
                // The camera writes to imageFile, so its Uri is used rather than data; nothing
                // happens if imageFile was never set.
                if (resultCode == Activity.RESULT_OK && imageFile != null) {
                    view.gotoImgSettingActivity(Uri.fromFile(imageFile));
                }
                break;
            case REQUEST_CODE_PHOTO:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // The album's pick arrives as the Uri in data.
                    view.gotoImgSettingActivity(data.getData());
                }
                break;
            default:
                break;
        }
    }

    /**
     * Uploads one document photo; fileType tells the server which document it is (12 business
     * licence, 13 letter of authorisation, 16 name card). Code 0 of the reply is success, and the
     * view keeps the file id it carries.
     */
    @Override
    public void sendAuthImg(String path, int fileType, int userId) {
        if (model == null || view == null) {
            return;
        }
        view.showWaitDialog("");
        File file = new File(path);
        // Builds a form with the single part "imgCard", named after the file, and hands only its
        // parts to the model; OkHttp's build() would throw with no parts, but there is always one
        // here.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        builder.addFormDataPart("imgCard", file.getName(), body);
        List<MultipartBody.Part> parts = builder.build().parts();

        rxManager.register(model.uploadAuth(parts, fileType, userId)
                .subscribe(new Consumer<UpLoadAuthBean>() {
                    @Override
                    public void accept(UpLoadAuthBean upLoadAuthBean) throws Exception {
                        if (view == null) {
                            return;
                        }
                        view.hideWaitDialog();
                        // The whole reply goes to the view, which reads the code and keeps the
                        // file id.
                        view.sendImgResult(upLoadAuthBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (view == null) {
                            return;
                        }
                        view.hideWaitDialog();
                        view.showToast("网络异常.请稍后重试...");
                    }
                }));
    }

    /**
     * Submits the uploaded files: userProperty 1 (company) sends the business licence and the
     * letter of authorisation, 0 (person) the name card as idCard.
     */
    @Override
    public void userAuthentication(int userId, int businessLicense, int authorizationBook, int idCard, int userProperty) {
        if (model == null || view == null) {
            return;
        }
        view.showWaitDialog("");
        // The ids are the file ids kept from earlier sendAuthImg replies.
        rxManager.register(model.userAuthentication(userId, businessLicense, authorizationBook, idCard, userProperty)
                .subscribe(new Consumer<ResultCodeBean>() {
                    @Override
                    public void accept(ResultCodeBean resultCodeBean) throws Exception {
                        if (view == null) {
                            return;
                        }
                        view.hideWaitDialog();
                        // The whole result goes to the view, which decides what success looks
                        // like.
                        view.authenticationEnd(resultCodeBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (view == null) {
                            return;
                        }
                        view.hideWaitDialog();
                        view.showToast("网络异常.请稍后重试...");
                    }
                }));
    }
}
