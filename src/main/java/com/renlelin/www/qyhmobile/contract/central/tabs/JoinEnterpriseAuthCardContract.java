/*
 * Declares the model, view and presenter roles for a join application that involves an image
 * upload. Button clicks and the Android permission and activity results are forwarded from the
 * view to the presenter. The presenter steers the view through its popup, the system camera or
 * gallery, and an image-setting screen, and an uploaded image comes back as UpLoadAuthBean through
 * sendImgResult. joinCompanyApply here has ten parameters, one fewer than the step-three and email
 * contracts, and its ResultCodeBean reaches the view through joinCompanyEnd.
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

public interface JoinEnterpriseAuthCardContract {

    interface IJoinEnterpriseAuthCardModel extends IBaseModel {

        Observable<SelUserInfoBean> getUserInfoByUserId(int userId);

        /**
         * String and int parameters alternate, so a String in an int slot fails to compile. Two
         * swapped ints, such as applyOneCompanyId and applyCompanyId, are accepted silently.
         */
        Observable<ResultCodeBean> joinCompanyApply(int fileId, String emailName, int companyAuditWay, int applyOneCompanyId, String oneCompanyName, int applyCompanyId, String applyJoinCompanyName, int applyUserId, String applyUserName, String title);

        Observable<UpLoadAuthBean> uploadImg(List<MultipartBody.Part> parts);

    }

    interface IJoinEnterpriseAuthCardView extends IBaseActivity {

        void getUserInfoEnd(SelUserInfoBean userInfoBean);

        /**
         * getActivity gives the presenter an Android Activity for starting the camera or gallery
         * and for permission checks.
         */
        Activity getActivity();

        /**
         * The four popup methods let the presenter query, build, show and hide the popup without
         * touching its widgets.
         */
        boolean popupIsShowing();

        void dismissPopupView();

        void initPopupView();

        void showPopupView();

        /**
         * The requestCode given here and to gotoSystemPhoto comes back in onActivityResult, which
         * is how Android pairs a result with its request.
         */
        void gotoSystemCamera(File imgFile, int requestCode);

        void gotoSystemPhoto(int requestCode);

        /**
         * The image-setting screen takes a Uri, so images from both the camera and the gallery
         * must be turned into a Uri first.
         */
        void gotoImgSettingActivity(Uri uri);

        void sendImgResult(UpLoadAuthBean upLoadAuthBean);

        void joinCompanyEnd(ResultCodeBean resultBean);

    }

    abstract class JoinEnterpriseAuthCardPresenter extends BasePresenter<IJoinEnterpriseAuthCardModel, IJoinEnterpriseAuthCardView> {

        public abstract void getUserInfoByUserId(int userId);

        public abstract void joinCompanyApply(int fileId, String emailName, int companyAuditWay, int applyOneCompanyId, String oneCompanyName, int applyCompanyId, String applyJoinCompanyName, int applyUserId, String applyUserName, String title);

        /**
         * These two methods copy the Android Activity callback signatures so the view can forward
         * its callbacks unchanged.
         */
        public abstract void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults);

        public abstract void onActivityResult(int requestCode, int resultCode, Intent data);

        public abstract void btnCameraClicked();

        public abstract void btnPhotoClicked();

        public abstract void btnCancelClicked();

        public abstract void btnCardClicked();

        /**
         * sendCustomImg takes the picture as a String rather than the File or Uri the other image
         * paths use.
         */
        public abstract void sendCustomImg(String pic);
    }
}
