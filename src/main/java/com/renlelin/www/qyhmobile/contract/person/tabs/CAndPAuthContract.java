/*
 * Declares the contract for the company and personal authentication screen, where document images
 * are picked, uploaded and then submitted. Picking uses the same popup, camera and gallery shape
 * as the personal page, and the presenter handles the activity and permission results. Each image
 * is uploaded with a fileType and its UpLoadAuthBean goes to sendImgResult. userAuthentication
 * then sends int values for business license, authorization book and id card, along with
 * userProperty, and ends in authenticationEnd.
 */
package com.renlelin.www.qyhmobile.contract.person.tabs;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.base.IBaseFragment;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.entity.UpLoadAuthBean;
import com.renlelin.www.qyhmobile.model.IBaseModel;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;

import io.reactivex.Observable;

import java.io.File;
import java.util.List;

import okhttp3.MultipartBody;

/**
 * 企业和个人认证界面契约类
 */
public interface CAndPAuthContract {

    interface ICAndPAuthView extends IBaseFragment {
        Activity getActivity();
        void showPopupView();
        void dismissPopupView();
        boolean popupIsShowing();
        void initPopupView();
        void gotoSystemCamera(File tempFile, int requestCode);
        void gotoSystemPhoto(int requestCode);
        /**
         * Receives the Uri of the picked image, in the same shape as the personal page's
         * gotoHeadSettingActivity.
         */
        void gotoImgSettingActivity(Uri uri);
        void sendImgResult(UpLoadAuthBean result);
        void authenticationEnd(ResultCodeBean result);
    }

    interface ICAndPAuthModel extends IBaseModel {
        /**
         * fileType comes through unchanged from sendAuthImg, which takes a file path where this
         * method takes parts.
         */
        Observable<UpLoadAuthBean> uploadAuth(List<MultipartBody.Part> parts, int fileType, int userId);
        /**
         * All five arguments are ints, in the same order as in the presenter method, so swapping
         * two of the document values would still compile and would send wrong values.
         */
        Observable<ResultCodeBean> userAuthentication(int userId, int businessLicense, int authorizationBook, int idCard, int userProperty);
    }

    abstract class CAndPAuthPresenter extends BasePresenter<ICAndPAuthModel, ICAndPAuthView> {
        public abstract void sendAuthImg(String path, int fileType, int userId);
        public abstract void userAuthentication(int userId, int businessLicense, int authorizationBook, int idCard, int userProperty);
        public abstract void btnCancelClicked();
        public abstract void btnCameraClicked();
        public abstract void btnPhotoClicked();
        public abstract void btnCardClicked();
        public abstract void onActivityResult(int requestCode, int resultCode, Intent data);
        public abstract void onRequestPermissionsResult(int requestCode,
                                                        @NonNull String[] permissions,
                                                        @NonNull int[] grantResults);

    }

}
