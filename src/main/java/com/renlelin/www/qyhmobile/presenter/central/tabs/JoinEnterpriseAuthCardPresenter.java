/*
 * Drives the card-authentication step of a join-company request: picking a card image from the
 * camera or gallery, uploading it, submitting the join application and loading user info. The card
 * button opens a popup. The camera and photo buttons check runtime permissions and either launch
 * the system app at once or request permissions and continue in onRequestPermissionsResult. The
 * camera path stores its target file in cameraImageFile, which onActivityResult later reads to
 * build the image URI. Both capture paths end by passing a URI to gotoImgSettingActivity. The
 * upload, apply and user-info requests each show a wait dialog that their callbacks hide.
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

import com.renlelin.www.qyhmobile.contract.central.tabs.JoinEnterpriseAuthCardContract;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.entity.SelUserInfoBean;
import com.renlelin.www.qyhmobile.entity.UpLoadAuthBean;
import com.renlelin.www.qyhmobile.model.central.tabs.JoinEnterpriseAuthCardModel;
import com.renlelin.www.qyhmobile.utils.FileUtils;
import com.renlelin.www.qyhmobile.utils.MD5Utils;
import com.renlelin.www.qyhmobile.utils.ToastUtils;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class JoinEnterpriseAuthCardPresenter extends JoinEnterpriseAuthCardContract.JoinEnterpriseAuthCardPresenter {

    /**
     * Set on each camera button press, then read when permission is granted and again when the
     * camera returns; a new press replaces the previous file.
     */
    private File cameraImageFile;
    /**
     * Request codes passed to the view's camera and gallery launchers and matched again in
     * onActivityResult.
     */
    private static final int cameraRequestCode = 100;
    private static final int photoRequestCode = 101;
    /**
     * Permission request codes matched in onRequestPermissionsResult; both camera permission
     * branches share the same code.
     */
    private static final int cameraPermissionCode = 102;
    private static final int photoPermissionCode = 103;
    private static final int uploadRequestCode = 104;

    @NonNull
    public static JoinEnterpriseAuthCardPresenter newInstance() {
        return new JoinEnterpriseAuthCardPresenter();
    }

    @Override
    protected JoinEnterpriseAuthCardContract.IJoinEnterpriseAuthCardModel buildModel() {
        return JoinEnterpriseAuthCardModel.newInstance();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void btnCardClicked() {
        view.showPopupView();
    }

    @Override
    public void btnCameraClicked() {
        // The file name joins an MD5 of a fixed text with the current time in milliseconds, so
        // each press gets a new name under the external storage "image" directory.
        cameraImageFile = new File(FileUtils.checkDirPath(Environment.getExternalStorageDirectory().getPath() + "/image/"), MD5Utils.getMD5("sample_head_image") + System.currentTimeMillis() + ".jpg");
        // CAMERA is checked first. When it is missing, both permissions are requested together;
        // otherwise only missing storage is requested. The camera starts only when both
        // permissions are already granted.
        if (ContextCompat.checkSelfPermission(view.getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(view.getActivity(), new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, cameraPermissionCode);
        } else if (ContextCompat.checkSelfPermission(view.getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(view.getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, cameraPermissionCode);
        } else {
            view.gotoSystemCamera(cameraImageFile, cameraRequestCode);
        }
        // The popup is closed on every branch, whether the camera started or a permission dialog
        // appeared.
        if (view.popupIsShowing()) {
            view.dismissPopupView();
        }
    }

    @Override
    public void btnPhotoClicked() {
        // Only READ_EXTERNAL_STORAGE decides the branch; when it is missing, read and write are
        // requested together, and otherwise the gallery opens directly.
        if (ContextCompat.checkSelfPermission(view.getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(view.getActivity(), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, photoPermissionCode);
        } else {
            view.gotoSystemPhoto(photoRequestCode);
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
        if (requestCode == cameraPermissionCode) {
            // Every result must be granted: CAMERA and WRITE_EXTERNAL_STORAGE when both were asked
            // for, or WRITE_EXTERNAL_STORAGE when only storage was asked for.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[grantResults.length - 1] == PackageManager.PERMISSION_GRANTED) {
                // The view may be gone by the time the user answers the permission dialog.
                if (view != null) {
                    // The image directory is checked again before the camera is launched with the
                    // file chosen on the button press.
                    FileUtils.checkDirPath(Environment.getExternalStorageDirectory().getPath() + "/image/");
                    view.gotoSystemCamera(cameraImageFile, cameraRequestCode);
                }
            } else {
                // Refusing any requested permission shows a fixed toast and does nothing else.
                ToastUtils.showToast("对不起，示例应用没有获得相应权限，无法使用此功能。");
            }
        } else if (requestCode == photoPermissionCode) {
            // For the gallery, only the first result, READ_EXTERNAL_STORAGE, is checked.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (view != null) {
                    view.gotoSystemPhoto(photoRequestCode);
                }
            } else {
                ToastUtils.showToast("对不起，示例应用没有获得相应权限，无法使用此功能。");
            }
        }
    }

    @Override
    public void sendCustomImg(String imgPath) {
        if (model == null || view == null) return;
        view.showWaitDialog("");
        File file = new File(imgPath);
        // Builds a form-type multipart body with a single part named "imgCard" that carries the
        // file and its name; only the body's list of parts is handed to the model.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        builder.addFormDataPart("imgCard", file.getName(), fileBody);
        List<MultipartBody.Part> parts = builder.build().parts();
        rxManager.register(model.uploadImg(parts)
                .subscribe(new Consumer<UpLoadAuthBean>() {
                    @Override
                    public void accept(UpLoadAuthBean uploadStatus) throws Exception {
                        // Both callbacks hide the wait dialog; the upload result is passed to the
                        // view unchanged, for the view to interpret.
                        if (view == null) return;
                        view.hideWaitDialog();
                        view.sendImgResult(uploadStatus);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (view == null) return;
                        view.showToast("网络异常.请稍后重试...");
                        view.hideWaitDialog();
                    }
                })
        );
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other request codes, and any result other than RESULT_OK, are ignored.
        switch (requestCode) {
            case cameraRequestCode:
                if (resultCode == Activity.RESULT_OK) {
                    // The camera writes to the file picked in btnCameraClicked, so the URI is
                    // built from that field rather than from the returned Intent.
                    Uri uri = Uri.fromFile(cameraImageFile);
                    view.gotoImgSettingActivity(uri);
                }
                break;
            case photoRequestCode:
                if (resultCode == Activity.RESULT_OK) {
                    // The gallery returns the chosen image's URI in the Intent data.
                    Uri uri = data.getData();
                    view.gotoImgSettingActivity(uri);
                }
                break;
        }
    }

    @Override
    public void joinCompanyApply(int fileId,
                                 String emailName,
                                 int companyAuditWay,
                                 int applyOneCompanyId,
                                 String oneCompanyName,
                                 int applyCompanyId,
                                 String applyJoinCompanyName,
                                 int applyUserId,
                                 String applyUserName,
                                 String title) {

        // All ten arguments are forwarded to the model unchanged.
        view.showWaitDialog("请稍后...");
        rxManager.register(model.joinCompanyApply(fileId,
                emailName,
                companyAuditWay,
                applyOneCompanyId,
                oneCompanyName,
                applyCompanyId,
                applyJoinCompanyName,
                applyUserId,
                applyUserName,
                title)
                .subscribe(new Consumer<ResultCodeBean>() {
                    @Override
                    public void accept(ResultCodeBean resultCodeBean) throws Exception {
                        if (view == null) return;
                        // A null result is reported as a network error; otherwise the view
                        // receives the result bean and decides the outcome from it.
                        if (resultCodeBean == null) {
                            view.showToast("网络异常.请稍后重试...");
                        } else {
                            view.joinCompanyEnd(resultCodeBean);
                        }
                        view.hideWaitDialog();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (view == null) return;
                        view.showToast("网络异常.请稍后重试...");
                        view.hideWaitDialog();
                        // The error path also prints the stack trace after hiding the dialog.
                        throwable.printStackTrace();
                    }
                })
        );
    }

    @Override
    public void getUserInfoByUserId(int userId) {
        if (model == null || view == null) return;
        view.showWaitDialog("请稍后...");
        rxManager.register(model.getUserInfoByUserId(userId)
                .subscribe(new Consumer<SelUserInfoBean>() {
                    @Override
                    public void accept(SelUserInfoBean resultBean) throws Exception {
                        if (view == null) return;
                        // Only a code of 1 delivers the user info; any other code just closes the
                        // dialog without a message.
                        if (resultBean.getCode() == 1) {
                            view.getUserInfoEnd(resultBean);
                        }
                        view.hideWaitDialog();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (view == null) return;
                        view.showToast("网络异常.请检查网络...");
                        view.hideWaitDialog();
                    }
                })
        );
    }
}
