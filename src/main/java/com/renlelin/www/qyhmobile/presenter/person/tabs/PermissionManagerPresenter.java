/*
 * Reports the current grant state of four runtime permissions (camera, external storage read,
 * phone call and fine location) to the view as a label string. Each getter checks one permission
 * with ContextCompat against the view's activity and calls the matching view callback. The getters
 * keep no state and can be called in any order. Nothing here requests a permission; they only read
 * its state.
 */
package com.renlelin.www.qyhmobile.presenter.person.tabs;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.renlelin.www.qyhmobile.contract.person.tabs.PermissionManagerContract;
import com.renlelin.www.qyhmobile.model.person.tabs.PermissionManagerModel;

public class PermissionManagerPresenter extends PermissionManagerContract.PermissionManagerPresenter {

    @Override
    protected PermissionManagerContract.IPermissionManagerModel createModel() {
        return PermissionManagerModel.newInstance();
    }

    @NonNull
    public static PermissionManagerPresenter newInstance() {
        return new PermissionManagerPresenter();
    }

    @Override
    public void onStart() {
    }

    //获取相机权限状态
    @Override
    public void getCameraPermissionStatus() {
        // Any result other than PERMISSION_GRANTED, meaning PERMISSION_DENIED on Android, gets the
        // not-granted label; otherwise the granted label is sent.
        int cameraPermission = ContextCompat.checkSelfPermission(view.getActivity(), Manifest.permission.CAMERA);
        if (cameraPermission != PackageManager.PERMISSION_GRANTED) {
            view.cameraPermissionStatusEnd("去设置");
        } else {
            view.cameraPermissionStatusEnd("已允许");
        }
    }

    //获取存储读取权限状态
    @Override
    public void getFilePermissionStatus() {
        // Same check as for the camera, applied to READ_EXTERNAL_STORAGE; only the read permission
        // is tested, not write.
        int filePermission = ContextCompat.checkSelfPermission(view.getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE);
        if (filePermission != PackageManager.PERMISSION_GRANTED) {
            view.filePermissionStatusEnd("去设置");
        } else {
            view.filePermissionStatusEnd("已允许");
        }
    }

    //获取通话权限状态
    @Override
    public void getPhonePermissionStatus() {
        // CALL_PHONE alone decides the phone label.
        int phonePermission = ContextCompat.checkSelfPermission(view.getActivity(), Manifest.permission.CALL_PHONE);
        if (phonePermission != PackageManager.PERMISSION_GRANTED) {
            view.phonePermissionStatusEnd("去设置");
        } else {
            view.phonePermissionStatusEnd("已允许");
        }
    }

    //获取位置权限状态
    @Override
    public void getLocationPermissionStatus() {
        // Only ACCESS_FINE_LOCATION is checked, so a user who granted just coarse location gets
        // the not-granted label.
        int locationPermission = ContextCompat.checkSelfPermission(view.getActivity(), Manifest.permission.ACCESS_FINE_LOCATION);
        if (locationPermission != PackageManager.PERMISSION_GRANTED) {
            view.locationPermissionStatusEnd("去设置");
        } else {
            view.locationPermissionStatusEnd("已允许");
        }
    }
}
