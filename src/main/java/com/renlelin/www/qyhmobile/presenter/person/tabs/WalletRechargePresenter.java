/*
 * Handles a wallet recharge: capturing or picking a receipt image, uploading it, and submitting
 * the recharge application. The recharge button opens a popup whose camera and photo buttons check
 * runtime permissions and either ask for the missing ones or launch the system camera or gallery;
 * onRequestPermissionsResult resumes the launch once the permissions are granted. onActivityResult
 * passes the captured or chosen image URI to the view's image-setting screen. sendRechargeImg
 * uploads a file path as a multipart part, and applyRecharge submits the form fields. imageFile is
 * shared by the camera click, the permission callback and the camera result, so it must be set
 * first.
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

import com.renlelin.www.qyhmobile.contract.person.tabs.WalletRechargeContract;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.entity.UpLoadRechargeBean;
import com.renlelin.www.qyhmobile.model.person.tabs.WalletRechargeModel;
import com.renlelin.www.qyhmobile.utils.FileUtils;
import com.renlelin.www.qyhmobile.utils.MD5Utils;
import com.renlelin.www.qyhmobile.utils.ToastUtils;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class WalletRechargePresenter extends WalletRechargeContract.WalletRechargePresenter {
    /**
     * Activity-result codes (100, 101) and permission codes (102, 103) are kept distinct, so each
     * callback can route on its code alone.
     */
    private static final int cameraRequestCode = 100;
    private static final int photoRequestCode = 101;
    private static final int cameraPermissionRequestCode = 102;
    private static final int photoPermissionRequestCode = 103;
    private static final int extraRequestCode = 104;
    /**
     * Camera output target: it is set on every camera click and read again after a grant and on
     * the camera result.
     */
    private File imageFile;

    @NonNull
    public static WalletRechargePresenter newInstance() {
        return new WalletRechargePresenter();
    }

    @Override
    public void onStart() {

    }

    @Override
    protected WalletRechargeContract.IWalletRechargeModel createModel() {
        return createRechargeModel();
    }

    protected WalletRechargeContract.IWalletRechargeModel createRechargeModel() {
        return WalletRechargeModel.newInstance();
    }

    @Override
    public void btnRechargeClicked() {
        view.showPopupView();
    }

    @Override
    public void btnCameraClicked() {
        // Created before the permission check so the grant callback can reuse it; the millisecond
        // suffix after the fixed MD5 prefix gives each capture a new name under the image
        // directory.
        imageFile = new File(FileUtils.checkDirPath(Environment.getExternalStorageDirectory().getPath() + "/image/"), MD5Utils.getMD5("qyh_head_image") + System.currentTimeMillis() + ".jpg");

        // Without CAMERA both permissions are requested; with CAMERA but no storage write, only
        // write is requested. Both requests use the same code, so the result handler checks every
        // grant, and the camera starts at once only when both are already held.
        if (ContextCompat.checkSelfPermission(view.getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(view.getActivity(), new String[]{
                    Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            }, cameraPermissionRequestCode);
        } else if (ContextCompat.checkSelfPermission(view.getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(view.getActivity(), new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            }, cameraPermissionRequestCode);
        } else {
            view.gotoSystemCamera(imageFile, cameraRequestCode);
        }

        // The popup closes whichever branch ran, including while a permission dialog is showing.
        if (view.popupIsShowing()) {
            view.dismissPopupView();
        }
    }

    @Override
    public void btnPhotoClicked() {
        // Only the read permission is checked here, although read and write are requested
        // together.
        if (ContextCompat.checkSelfPermission(view.getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(view.getActivity(), new String[]{
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            }, photoPermissionRequestCode);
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

        if (requestCode == cameraPermissionRequestCode) {
            // Every grant result is checked, since the camera needs both CAMERA and
            // WRITE_EXTERNAL_STORAGE when two permissions were requested.
            if (allGranted(grantResults)) {
                if (view != null) {
                    // The directory is checked again before launching with the file chosen at
                    // click time.
                    FileUtils.checkDirPath(Environment.getExternalStorageDirectory().getPath() + "/image/");
                    view.gotoSystemCamera(imageFile, cameraRequestCode);
                }
            } else {
                // A denial launches nothing and shows a static toast instead of going through the
                // view.
                ToastUtils.showToast("对不起，云帆没有获得相应权限，无法使用此功能。");
            }
        } else if (requestCode == photoPermissionRequestCode) {
            // Only the first result, the read permission, decides, so a denied write still opens
            // the gallery.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (view != null) {
                    view.gotoSystemPhoto(photoRequestCode);
                }
            } else {
                ToastUtils.showToast("对不起，云帆没有获得相应权限，无法使用此功能。");
            }
        }

    }

    /**
     * True only for a non-empty array of all grants; an empty array, as Android returns for an
     * interrupted request, counts as a denial.
     */
    private static boolean allGranted(@NonNull int[] grantResults) {
        if (grantResults.length == 0) {
            return false;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void sendRechargeImg(String filePath) {
        if (model == null || view == null) {
            return;
        }

        view.showWaitDialog("");

        File file = new File(filePath);

        // Builds a form holding one "imgCard" part with the file's bytes and name; only the parts
        // list is passed to the model.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);

        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);

        builder.addFormDataPart("imgCard", file.getName(), body);

        List<MultipartBody.Part> parts = builder.build().parts();

        rxManager.register(model.sendRechargeImg(parts).subscribe(new Consumer<UpLoadRechargeBean>() {
            @Override
            public void accept(UpLoadRechargeBean upLoadRechargeBean) throws Exception {
                if(view == null){
                    return;
                }

                // Both outcomes hide the dialog and pass the bean to the view; any code other than
                // 1 also shows a toast.
                if(upLoadRechargeBean.getCode()==1){
                    view.hideWaitDialog();
                    view.sendRechargeResult(upLoadRechargeBean);
                }else {
                    view.hideWaitDialog();
                    view.sendRechargeResult(upLoadRechargeBean);
                    view.showToast("未解析出数据，请手动输入");
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if(view == null){
                    return;
                }

                view.showToast("网络异常.请稍后重试...");
                view.hideWaitDialog();
            }
        }));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other request codes, and results that are not RESULT_OK such as a cancel, do nothing.
        switch (requestCode) {
            case cameraRequestCode:
                if (resultCode == Activity.RESULT_OK) {//成功
                    // The camera wrote to imageFile, so the URI is built from that file rather
                    // than from the returned Intent.
                    view.gotoImgSettingActivity(Uri.fromFile(imageFile));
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
    public void applyRecharge(int userId, String amount, String remarks, int payType, int fileId, String applySource) {
        if (model == null || view == null) {
            return;
        }

        view.showWaitDialog("");

        rxManager.register(model.applyRecharge(userId,amount,remarks,payType,fileId,applySource).subscribe(new Consumer<ResultCodeBean>() {
            @Override
            public void accept(ResultCodeBean resultCodeBean) throws Exception {
                if(view == null){
                    return;
                }

                // As with deposits, only the string code "1" counts as success, and any other code
                // gets the network toast; the dialog is hidden in both cases.
                if("1".equals(resultCodeBean.getCode())){
                    view.applyRechargeEnd();
                }else {
                    view.showToast("网络异常.请稍后重试...");
                }

                view.hideWaitDialog();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if(view == null){
                    return;
                }

                view.hideWaitDialog();
                view.showToast("网络异常.请稍后重试...");
            }
        }));
    }


}
