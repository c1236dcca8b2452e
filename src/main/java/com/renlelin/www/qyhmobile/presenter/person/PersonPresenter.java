/*
 * Manages a user's head image and loads the user's info and QYGold number through the model.
 * Changing the head image runs in steps across callbacks. btnCameraClicked or btnPhotoClicked
 * checks permissions and either starts the picker or asks for permissions, and
 * onRequestPermissionsResult starts the picker once they are granted. onActivityResult then hands
 * the chosen image's Uri to the head-setting screen, and sendCustomHean uploads the file at the
 * path it is given. On the camera path imageFile is the shared state, so btnCameraClicked must run
 * before the camera permission and result callbacks read it.
 */
package com.renlelin.www.qyhmobile.presenter.person;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.renlelin.www.qyhmobile.contract.person.PersonContract;
import com.renlelin.www.qyhmobile.entity.QYGoldNumberBean;
import com.renlelin.www.qyhmobile.entity.SelUserInfoBean;
import com.renlelin.www.qyhmobile.entity.UpLoadHeadBean;
import com.renlelin.www.qyhmobile.model.person.PersonModel;
import com.renlelin.www.qyhmobile.utils.FileUtils;
import com.renlelin.www.qyhmobile.utils.MD5Utils;
import com.renlelin.www.qyhmobile.utils.ToastUtils;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PersonPresenter extends  PersonContract.PersonPresenter{


    /**
     * Picker and permission request codes must differ from each other so onActivityResult and
     * onRequestPermissionsResult can tell the replies apart.
     */
    private static final int REQUEST_CODE_CAMERA = 100;
    private static final int REQUEST_CODE_PHOTO = 101;
    private static final int REQUEST_CODE_CAMERA_PERMISSION = 102;
    private static final int REQUEST_CODE_PHOTO_PERMISSION = 103;
    private static final int REQUEST_CODE_SPARE = 104;

    /**
     * Target file for the camera photo; set in btnCameraClicked and read again after a permission
     * grant and in the camera result.
     */
    private File imageFile;

    @NonNull
    public static PersonPresenter newInstance(){
        return new PersonPresenter();
    }

    @Override
    protected Object createModel() {
        return createPersonModel();
    }

    @Override
    public void onStart() {

    }

    protected PersonContract.IPersonModel createPersonModel() {
        return PersonModel.newInstance();
    }

    @Override
    public void btnHeadClicked() {
        view.showPopupView();

    }

    @Override
    public void btnCameraClicked() {
        //创建文件
        imageFile=new File(FileUtils.checkDirPath(Environment.getExternalStorageDirectory().getPath()+"/image/"), MD5Utils.getMD5("qyh_head_image")+ System.currentTimeMillis()+".jpg");
        // imageFile is named just above, before any permission check, from the MD5 of a fixed
        // string plus the current time in milliseconds. Each camera click therefore gets a new
        // name, and the same file is still known when the permission reply or camera result
        // arrives. A missing camera permission asks for camera and storage together; otherwise a
        // missing storage permission asks for storage alone. Both requests share one request code,
        // whose handler accepts one or two results.
        if(ContextCompat.checkSelfPermission(view.getActivity(),Manifest.permission.CAMERA)!= PackageManager.PERMISSION_GRANTED ){
            //申请权限
            ActivityCompat.requestPermissions(view.getActivity(),new String[]{Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE},REQUEST_CODE_CAMERA_PERMISSION);
        } else if(ContextCompat.checkSelfPermission(view.getActivity(),Manifest.permission.WRITE_EXTERNAL_STORAGE)!= PackageManager.PERMISSION_GRANTED){
            //申请SD卡读写权限
            ActivityCompat.requestPermissions(view.getActivity(),new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},REQUEST_CODE_CAMERA_PERMISSION);
        } else {
            //已开启权限
            view.gotoSystemCamera(imageFile,REQUEST_CODE_CAMERA);
        }
        // The popup is closed whichever branch ran, including when a permission dialog was just
        // requested.
        if(view.popupIsShowing()){
            view.dismissPopupView();
        }
    }

    @Override
    public void btnPhotoClicked() {
        // Only read permission is checked; when it is missing, read and write are requested
        // together under the photo permission code.
        if(ContextCompat.checkSelfPermission(view.getActivity(),Manifest.permission.READ_EXTERNAL_STORAGE)!= PackageManager.PERMISSION_GRANTED ){
            //申请权限
            ActivityCompat.requestPermissions(view.getActivity(),new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE},REQUEST_CODE_PHOTO_PERMISSION);
        } else {
            //已开启权限
            view.gotoSystemPhoto(REQUEST_CODE_PHOTO);
        }
        if(view.popupIsShowing()){
            view.dismissPopupView();
        }
    }

    @Override
    public void btnCancelClicked() {
        if(view.popupIsShowing()){
            view.dismissPopupView();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,  @NonNull String[] permissions, @NonNull int[] grantResults) {
        if(requestCode==REQUEST_CODE_CAMERA_PERMISSION){
            // Every result must be granted: camera and storage when both were asked for, storage
            // when only storage was.
            if (grantResults.length>0 && grantResults[0]==PackageManager.PERMISSION_GRANTED && grantResults[grantResults.length-1]==PackageManager.PERMISSION_GRANTED){
                //已开启权限
                if(view!=null){
                    // The directory is checked again because the earlier call in btnCameraClicked
                    // ran before storage permission was granted.
                    FileUtils.checkDirPath(Environment.getExternalStorageDirectory().getPath()+"/image/");
                    view.gotoSystemCamera(imageFile,REQUEST_CODE_CAMERA);
                }
            }else{
                //没有开启权限
                ToastUtils.showToast("对不起，示例应用没有获得相应权限，无法使用此功能。");
            }
        }else if(requestCode==REQUEST_CODE_PHOTO_PERMISSION){
            // The first result, for read permission, is the only one tested here.
            if (grantResults.length>0 && grantResults[0]==PackageManager.PERMISSION_GRANTED){
                //已开启权限
                if(view!=null){
                    view.gotoSystemPhoto(REQUEST_CODE_PHOTO);
                }
            }else {
                //没有开启权限
                ToastUtils.showToast("对不起，示例应用没有获得相应权限，无法使用此功能。");
            }
        }
    }

    @Override
    public void sendCustomHean(String path, int userId) {
        if(model==null || view==null){
            return;
        }
        // Every reply or error path that still has a view hides this dialog again.
        view.showWaitDialog("");
        ///网络请求数据

        File file = new File(path);   //图片地址
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        // The whole file becomes the part body, sent under form field imgHead with the file's own
        // name. Only the built parts list goes to the model, not the full multipart body.
        RequestBody imageBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        builder.addFormDataPart("imgHead", file.getName(), imageBody);//后台接收图片流的参数名
        List<MultipartBody.Part> parts = builder.build().parts();

        rxManager.register(model.uploadHead(parts, userId).subscribe(new Consumer<UpLoadHeadBean>() {
            @Override
            public void accept(UpLoadHeadBean upLoadHeadBean) throws Exception {
                if (null==view){
                    return;
                }
                // A code of 0 marks a successful upload here, unlike getUserInfoByUserId, which
                // treats 1 as success; any other code shows the network toast.
                if(upLoadHeadBean.getCode()==0){
                    view.hideWaitDialog();
                    view.sendHeadResult(upLoadHeadBean);
                }else {
                    view.hideWaitDialog();
                    view.showToast("网络异常.请稍后重试...");
                }

            }
        },new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (null==view){
                    return;
                }
                view.showToast("网络异常.请稍后重试...");
                view.hideWaitDialog();
            }
        }));
    }

    @Override
    public void onActivityResult(int requestCode,int resultCode, Intent data) {
        switch (requestCode){
            case REQUEST_CODE_CAMERA:
                // A cancelled capture is ignored; on success the Uri of imageFile, the file given
                // to gotoSystemCamera, is passed on.
                if(resultCode== Activity.RESULT_OK){
                    //选择的图片在系统相机
                    view.gotoHeadSettingActivity(Uri.fromFile(imageFile));
                }
                break;
            case REQUEST_CODE_PHOTO:
                if(resultCode==Activity.RESULT_OK){
                    //获取选择的图片
                    Uri imageUri=data.getData();

                    //跳转到头像设置界面
                    view.gotoHeadSettingActivity(imageUri);
                }
                break;
            // Any other request code is left alone.
            default:
                break;
        }
    }

    @Override
    public void getUserInfoByUserId(int userId) {
        if(model==null || view==null){
            return;
        }
        ///网络请求数据
        rxManager.register(model.getUserInfo(userId).subscribe(new Consumer<SelUserInfoBean>() {
            @Override
            public void accept(SelUserInfoBean selUserInfoBean) throws Exception {
                if (null==view){
                    return;
                }
                // Only a code of 1 is forwarded; any other code leaves the view with no callback
                // or message.
                if (selUserInfoBean.getCode()==1){

                    view.getUserInfoEnd(selUserInfoBean);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (null==view){
                    return;
                }
                // Errors both show a toast and switch the view to its network-error state.
                view.showToast("网络异常.请检查网络...");
                view.showNetworkError();
            }
        }));
    }

    @Override
    public void getQYGoldNumber(int userId) {
        if(model==null || view==null){
            return;
        }
        ///网络请求数据
        rxManager.register(model.getQYGoldNumber(userId).subscribe(new Consumer<QYGoldNumberBean>() {
            @Override
            public void accept(QYGoldNumberBean qyGoldNumberBean) throws Exception {
                if (null==view){
                    return;
                }
                // The result is forwarded without checking any code field.
                view.getQYGoldNumberEnd(qyGoldNumberBean);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (null==view){
                    return;
                }
                view.showToast("网络异常.请检查网络...");
                view.showNetworkError();
            }
        }));
    }
}
