/*
 * Declares the model, view and presenter roles for a join step that uploads an image and submits a
 * join application. Button clicks and the Android permission and activity results are forwarded
 * from the view to the presenter. The presenter steers the view through its popup, the system
 * camera or gallery, and an image-setting screen. The model sends images as multipart parts and
 * submits the application, and its Observables end in the view's sendImgResult and joinCompanyEnd
 * callbacks.
 */
package com.renlelin.www.qyhmobile.contract.central.tabs;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.base.IBaseActivity;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.entity.SelUserInfoBean;
import com.renlelin.www.qyhmobile.entity.UpLoadAuthBean;
import com.renlelin.www.qyhmobile.model.IBaseModel;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;

import io.reactivex.Observable;

import java.io.File;
import java.util.List;

import okhttp3.MultipartBody;

public interface EnterprisesFlowStepThrContract {

    interface IEnterprisesFlowStepThrModel extends IBaseModel {

        Observable<SelUserInfoBean> getUserInfoByUserId(int userId);

        /**
         * Unlike the card contract's version, this takes a trailing requestType argument. String
         * and int fields alternate, so order must match the declaration exactly.
         */
        Observable<ResultCodeBean> joinCompanyApply(int fileId, String emailName, int companyAuditWay, int applyOneCompanyId, String oneCompanyName, int applyCompanyId, String applyJoinCompanyName, int applyUserId, String applyUserName, String title,int requestType);

        /**
         * Each okhttp3 MultipartBody.Part is one form field or file of the upload. The
         * UpLoadAuthBean answer is what the view receives through sendImgResult.
         */
        Observable<UpLoadAuthBean> uploadImg(List<MultipartBody.Part> parts);

    }

    interface IEnterprisesFlowStepThrView extends IBaseActivity {

        void getUserInfoEnd(SelUserInfoBean userInfoBean);

        /**
         * getActivity gives the presenter an Android Activity for calls that need one, such as
         * starting the camera or gallery or checking permissions.
         */
        Activity getActivity();

        /**
         * popupIsShowing, dismissPopupView, initPopupView and showPopupView let the presenter test
         * and change the popup's state without reaching its widgets.
         */
        boolean popupIsShowing();

        void dismissPopupView();

        void initPopupView();

        void showPopupView();

        /**
         * The requestCode given here and to gotoSystemPhoto is matched against the requestCode
         * that onActivityResult later receives. That matching is how Android pairs a started
         * activity's result with its request.
         */
        void gotoSystemCamera(File imgFile, int requestCode);

        void gotoSystemPhoto(int requestCode);

        /**
         * gotoImgSettingActivity takes a Uri, not a File, so camera and gallery images must both
         * be expressed as a Uri before this step.
         */
        void gotoImgSettingActivity(Uri uri);

        void sendImgResult(UpLoadAuthBean upLoadAuthBean);

        void joinCompanyEnd(ResultCodeBean resultBean);

    }

    abstract class EnterprisesFlowStepThrPresenter extends BasePresenter<IEnterprisesFlowStepThrModel, IEnterprisesFlowStepThrView> {

        public abstract void getUserInfoByUserId(int userId);

        public abstract void joinCompanyApply(int fileId, String emailName, int companyAuditWay, int applyOneCompanyId, String oneCompanyName, int applyCompanyId, String applyJoinCompanyName, int applyUserId, String applyUserName, String title,int requestType);

        /**
         * onRequestPermissionsResult and onActivityResult copy the Android Activity callback
         * signatures, so the view can forward its own callbacks unchanged.
         */
        public abstract void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults);

        public abstract void onActivityResult(int requestCode, int resultCode, Intent data);

        public abstract void btnCameraClicked();

        public abstract void btnPhotoClicked();

        public abstract void btnCancelClicked();

        public abstract void btnCardClicked();

        /**
         * sendCustomImg takes the picture as a String, unlike the File and Uri used by the camera
         * and gallery paths.
         */
        public abstract void sendCustomImg(String pic);
    }
}
