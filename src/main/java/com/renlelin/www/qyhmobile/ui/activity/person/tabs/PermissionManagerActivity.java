/*
 * Lists four permission groups, camera, storage, phone and location, each with a status label and
 * an explanation link. On every onStart the presenter is asked for each group's status. The
 * *StatusEnd methods, exposed through the view contract, write the label text. The click handlers
 * read that text to choose between an in-place permission request and opening the system app
 * settings. Request results arrive in onRequestPermissionsResult, are matched by request code and
 * update the same labels. The note links open PermissionExplainActivity with a "title" key naming
 * the group.
 */
package com.renlelin.www.qyhmobile.ui.activity.person.tabs;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.base.activity.BaseMVPCompatActivity;
import com.renlelin.www.qyhmobile.contract.person.tabs.PermissionManagerContract;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;
import com.renlelin.www.qyhmobile.presenter.person.tabs.PermissionManagerPresenter;
import com.renlelin.www.qyhmobile.utils.StatusBarUtils;

/**
 * 权限管理界面
 */
public class PermissionManagerActivity
        extends BaseMVPCompatActivity<PermissionManagerContract.PermissionManagerPresenter>
        implements PermissionManagerContract.IPermissionManagerView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_camera_status)
    TextView tvCameraStatus;
    @BindView(R.id.tv_file_status)
    TextView tvFileStatus;
    @BindView(R.id.tv_phone_status)
    TextView tvPhoneStatus;
    @BindView(R.id.tv_location_status)
    TextView tvLocationStatus;

    /**
     * Request codes tell onRequestPermissionsResult which group a result belongs to, so the four
     * values must stay distinct.
     */
    private static final int cameraRequestCode = 101;
    private static final int fileRequestCode = 102;
    private static final int phoneRequestCode = 103;
    private static final int locationRequestCode = 104;

    /**
     * One bundle shared by all note clicks; each click overwrites "title" before launching, so the
     * last key set is the one sent.
     */
    private Bundle noteArgs = new Bundle();
    /**
     * Reused by every settings launch. It is replaced by a plain settings intent after a failed
     * launch, and later calls keep using that replacement.
     */
    private Intent settingsIntent = new Intent();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_permission_manager;
    }

    @NonNull
    @Override
    public BasePresenter initPresenter() {
        return PermissionManagerPresenter.newInstance();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setSwipeBackEnable(true);
        // 沉浸式状态栏配置
        StatusBarUtils.setColor(this,getResources().getColor(R.color.qyh_red));
        StatusBarUtils.setStatusBarTextColor(this,false);

        initToolbar(toolbar,"权限列表",false);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Queried in onStart, not only at creation, so the labels are refreshed after the user
        // returns from system settings.
        presenter.getCameraPermissionStatus();
        presenter.getFilePermissionStatus();
        presenter.getPhonePermissionStatus();
        presenter.getLocationPermissionStatus();
    }

    @OnClick(R.id.tv_camera_status)
    public void cameraPermission(){
        // The request is made in place only if the label is not "已允许" and the system reports that
        // a rationale should be shown. Otherwise the user is sent to app settings. Example: after
        // one denial the rationale flag is true, so tapping asks again. On a first tap, or after a
        // permanent denial, the flag is false, so settings open.
        if(!"已允许".equals(tvCameraStatus.getText().toString())
                && ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, cameraRequestCode);
        }else {
            startAppSettings();
        }
    }

    @OnClick(R.id.tv_file_status)
    public void filePermission(){
        if(!"已允许".equals(tvFileStatus.getText().toString())
                && ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE}, fileRequestCode);
        }else {
            startAppSettings();
        }
    }

    @OnClick(R.id.tv_phone_status)
    public void phonePermission(){
        if(!"已允许".equals(tvPhoneStatus.getText().toString())
                && ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CALL_PHONE)) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE,Manifest.permission.READ_PHONE_STATE}, phoneRequestCode);
        }else {
            startAppSettings();
        }
    }

    @OnClick(R.id.tv_location_status)
    public void locationPermission(){
        if(!"已允许".equals(tvLocationStatus.getText().toString())
                && ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.ACCESS_COARSE_LOCATION}, locationRequestCode);
        }else {
            startAppSettings();
        }
    }

    /**
     * 启动应用的设置
     */
    private void startAppSettings() {
        try{
            // addFlags ORs into the existing flags, so adding NEW_TASK on every call to the shared
            // intent leaves it unchanged.
            settingsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // API 9 and up opens the per-app details screen, addressed by a package: URI built
            // from this app's package name. The lower branch targets the settings app's
            // InstalledAppDetails component by class name.
            if(Build.VERSION.SDK_INT >= 9){
                settingsIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                settingsIntent.setData(Uri.fromParts("package", getPackageName(), null));
            } else if(Build.VERSION.SDK_INT <= 8){
                settingsIntent.setAction(Intent.ACTION_VIEW);
                settingsIntent.setClassName("com.android.settings","com.android.settings.InstalledAppDetails");
                settingsIntent.putExtra("com.android.settings.ApplicationPkgName", getPackageName());
            }
            startActivity(settingsIntent);
         }catch (Exception e){
            settingsIntent = new Intent(Settings.ACTION_SETTINGS);
            startActivity(settingsIntent);
        }
    }

    /**
     * 权限请求结果返回
     *
     * @param requestCode  请求码
     * @param permissions  申请的权限
     * @param grantResults 结果
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == cameraRequestCode) {
            // Only grantResults[0] sets the label, so in multi-permission groups the first listed
            // permission decides. Example: storage with read granted and write denied shows "已允许".
            // An empty array is shown as "去设置".
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                cameraPermissionStatusEnd("已允许");
            } else {
                cameraPermissionStatusEnd("去设置");
            }
        } else if (requestCode == fileRequestCode) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                filePermissionStatusEnd("已允许");
            } else {
                filePermissionStatusEnd("去设置");
            }
        } else if (requestCode == phoneRequestCode) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                phonePermissionStatusEnd("已允许");
            } else {
                phonePermissionStatusEnd("去设置");
            }
        } else if (requestCode == locationRequestCode) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                locationPermissionStatusEnd("已允许");
            } else {
                locationPermissionStatusEnd("去设置");
            }
        }
    }

    @OnClick(R.id.tv_camera_note)
    public void cameraNote(){
        // Each note handler sends a key that PermissionExplainActivity's switch recognises. The
        // file row sends "account_file", not "file".
        noteArgs.putString("title","camera");
        startNewActivity(PermissionExplainActivity.class,noteArgs);
    }

    @OnClick(R.id.tv_file_note)
    public void fileNote(){
        noteArgs.putString("title","account_file");
        startNewActivity(PermissionExplainActivity.class,noteArgs);
    }

    @OnClick(R.id.tv_phone_note)
    public void phoneNote(){
        noteArgs.putString("title","phone");
        startNewActivity(PermissionExplainActivity.class,noteArgs);
    }

    @OnClick(R.id.tv_location_note)
    public void locationNote(){
        noteArgs.putString("title","location");
        startNewActivity(PermissionExplainActivity.class,noteArgs);
    }


    /**
     * Each *StatusEnd writes the label that the matching click handler compares with "已允许".
     * Granted must be written as exactly that string, or a tap on a granted row can trigger a new
     * request.
     */
    @Override
    public void cameraPermissionStatusEnd(String status) {
        tvCameraStatus.setText(status);
    }

    @Override
    public void filePermissionStatusEnd(String status) {
        tvFileStatus.setText(status);
    }

    @Override
    public void phonePermissionStatusEnd(String status) {
        tvPhoneStatus.setText(status);
    }

    @Override
    public void locationPermissionStatusEnd(String status) {
        tvLocationStatus.setText(status);
    }

    /**
     * Returns this activity to callers that use it through the view contract.
     */
    @Override
    public Activity getActivity() {
        return this;
    }
}
