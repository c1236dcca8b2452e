/*
 * Declares a profile screen that loads user info, records a gold change, submits further profile
 * fields and uploads a head image or other images. Data calls pair a model Observable with a view
 * callback, such as getUserInfo with getUserInfoEnd or uploadHead with sendHeadResult. Button
 * handlers lead to the view's gotoSystemCamera and gotoSystemPhoto. Results return through the
 * presenter's onActivityResult and onRequestPermissionsResult. A crop Uri can go to either
 * settings activity. The view also owns a popup that the presenter can set up, show, dismiss and
 * query.
 */
package com.renlelin.www.qyhmobile.contract.person.tabs;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.base.IBaseActivity;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.entity.SelUserInfoBean;
import com.renlelin.www.qyhmobile.entity.UpLoadHeadBean;
import com.renlelin.www.qyhmobile.entity.UpLoadImgBean;
import com.renlelin.www.qyhmobile.model.IBaseModel;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;

import io.reactivex.Observable;

import java.io.File;
import java.util.List;

import okhttp3.MultipartBody;

public interface ProjectInformationContract {

    interface IProjectInformationView extends IBaseActivity {

        Activity getActivity();

        void getUserInfoEnd(SelUserInfoBean selUserInfoBean);

        void goldChangeEnd(ResultCodeBean resultCodeBean);

        void furtherInformationEnd();

        void initPopupView();

        void showPopupView();

        void dismissPopupView();

        boolean popupIsShowing();

        void sendHeadResult(UpLoadHeadBean upLoadHeadBean);

        void sendImgResult(UpLoadImgBean upLoadImgBean);

        void gotoSystemCamera(File imgFile, int reqType);

        void gotoSystemPhoto(int reqType);

        void gotoHeadImgSettingActivity(Uri cropImgUri);

        void gotoImgSettingActivity(Uri cropImgUri);
    }

    interface IProjectInformationModel extends IBaseModel {

        Observable<SelUserInfoBean> getUserInfo(
                int userId);

        /**
         * All six values are ints in the same order as the presenter's goldChange, so a swapped
         * pair still compiles.
         */
        Observable<ResultCodeBean> goldChange(
                int userId,
                int changeType,
                int businessType,
                int changeNumber,
                int informationId,
                int source);

        /**
         * The String fields share one type and follow the presenter's furtherInformation order, so
         * mixing two of them up would also compile.
         */
        Observable<ResultCodeBean> furtherInformation(
                int userId,
                String userName,
                String email,
                String departmentName,
                String title,
                String telephone,
                String credentialsNo,
                int gender);

        Observable<UpLoadHeadBean> uploadHead(
                List<MultipartBody.Part> fileList,
                int userId);

        /**
         * Unlike uploadHead, this takes no userId.
         */
        Observable<UpLoadImgBean> uploadImg(
                List<MultipartBody.Part> fileList);
    }

    abstract class ProjectInformationPresenter extends BasePresenter<IProjectInformationModel, IProjectInformationView> {

        public abstract void getUserInfoByUserId(int userId);

        public abstract void goldChange(int userId, int changeType, int businessType, int changeNumber, int informationId, int source);

        public abstract void furtherInformation(int userId, String userName, String email, String departmentName, String title, String telephone, String credentialsNo, int gender);

        public abstract void btnHeadClicked();

        /**
         * Takes a path and a user id, while uploadHead needs MultipartBody.Part items, so the
         * implementation must build them from the path.
         */
        public abstract void sendChangeHead(String changeHeadPath, int userId);

        public abstract void sendCustomImg(String customImgPath);

        public abstract void btnPhotoClicked(boolean needCropImg);

        public abstract void btnCameraClicked(boolean needCropImg);

        public abstract void btnCancelClicked();

        public abstract void btnCardClicked();

        public abstract void onActivityResult(int requestCode, int resultCode, Intent data);

        public abstract void onRequestPermissionsResult(int requestCode,
                                                        @NonNull String[] permissions,
                                                        @NonNull int[] grantResults);
    }
}
