/*
 * Declares the contract for the personal home page as a view, a model and an abstract presenter
 * tied to both through BasePresenter. The model returns RxJava Observables for user info, gold
 * number and head image upload. The presenter methods return void, so results come back through
 * the view callbacks getUserInfoEnd, getQYGoldNumberEnd and sendHeadResult. The popup, camera and
 * gallery methods make up the flow for picking a head image, and the presenter takes the
 * platform's activity and permission results to finish it.
 */
package com.renlelin.www.qyhmobile.contract.person;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.base.IBaseFragment;
import com.renlelin.www.qyhmobile.entity.QYGoldNumberBean;
import com.renlelin.www.qyhmobile.entity.SelUserInfoBean;
import com.renlelin.www.qyhmobile.entity.UpLoadHeadBean;
import com.renlelin.www.qyhmobile.model.IBaseModel;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;

import io.reactivex.Observable;

import java.io.File;
import java.util.List;

import okhttp3.MultipartBody;

/**
 * 个人主页契约类
 */
public interface PersonContract {

    interface IPersonView extends IBaseFragment {
        Activity getActivity();
        void getUserInfoEnd(SelUserInfoBean result);
        void getQYGoldNumberEnd(QYGoldNumberBean result);
        void dismissPopupView();
        void showPopupView();
        boolean popupIsShowing();
        void initPopupView();
        /**
         * Both picker methods take a requestCode, which is the value the presenter's
         * onActivityResult receives under the platform's result convention.
         */
        void gotoSystemCamera(File tempFile, int requestCode);
        void gotoSystemPhoto(int requestCode);
        void gotoHeadSettingActivity(Uri uri);
        void sendHeadResult(UpLoadHeadBean result);
        void showNetworkError();
    }

    interface IPersonModel extends IBaseModel {
        Observable<SelUserInfoBean> getUserInfo(int userId);
        Observable<QYGoldNumberBean> getQYGoldNumber(int userId);
        /**
         * The image arrives as OkHttp multipart parts, with userId as a separate argument.
         */
        Observable<UpLoadHeadBean> uploadHead(List<MultipartBody.Part> parts, int userId);
    }

    abstract class PersonPresenter extends BasePresenter<IPersonModel, IPersonView> {
        public abstract void getUserInfoByUserId(int userId);
        public abstract void getQYGoldNumber(int userId);
        public abstract void btnCancelClicked();
        public abstract void btnCameraClicked();
        public abstract void btnPhotoClicked();
        public abstract void btnHeadClicked();
        /**
         * Takes a file path, while the model's uploadHead takes multipart parts, so the presenter
         * implementation has to turn the path into parts.
         */
        public abstract void sendCustomHean(String path, int userId);
        public abstract void onActivityResult(int requestCode, int resultCode, Intent data);
        /**
         * Matches the platform callback signature and its non-null annotations, so the screen's
         * override can pass its arguments straight through.
         */
        public abstract void onRequestPermissionsResult(int requestCode,
                                                        @NonNull String[] permissions,
                                                        @NonNull int[] grantResults);
    }

}
