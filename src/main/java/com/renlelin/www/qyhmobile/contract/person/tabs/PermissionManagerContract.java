/*
 * Declares four permission status queries, for phone, location, file and camera. Each is a
 * no-argument presenter call matched by a view callback that receives the status as a String. The
 * model interface adds nothing to IBaseModel. The view exposes getActivity, which gives the
 * presenter an Activity to work with.
 */
package com.renlelin.www.qyhmobile.contract.person.tabs;

import android.app.Activity;

import com.renlelin.www.qyhmobile.base.IBaseActivity;
import com.renlelin.www.qyhmobile.model.IBaseModel;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;

public interface PermissionManagerContract {

    interface IPermissionManagerView extends IBaseActivity {
        Activity getActivity();

        void phonePermissionStatusEnd(String status);
        void locationPermissionStatusEnd(String status);
        void filePermissionStatusEnd(String status);
        void cameraPermissionStatusEnd(String status);
    }

    interface IPermissionManagerModel extends IBaseModel {
    }

    abstract class PermissionManagerPresenter extends BasePresenter<IPermissionManagerModel, IPermissionManagerView> {

        public abstract void getPhonePermissionStatus();
        public abstract void getLocationPermissionStatus();
        public abstract void getFilePermissionStatus();
        public abstract void getCameraPermissionStatus();
    }
}
