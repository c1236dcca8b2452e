/*
 * Declares the member-application screen's model, view and presenter types in one place. The model
 * offers three network calls as RxJava Observables: fetch the applicant's info, submit the
 * application, and upload images as multipart parts. The view takes each bean type the model
 * emits. The abstract presenter is typed on both and holds the button handlers and the Android
 * result and permission callbacks that sit between them.
 */
package com.renlelin.www.qyhmobile.contract.home.tabs;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.base.IBaseActivity;
import com.renlelin.www.qyhmobile.entity.ApplyMemberInfoBean;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.entity.UpLoadHeadBean;
import com.renlelin.www.qyhmobile.model.IBaseModel;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;

import io.reactivex.Observable;

import java.io.File;
import java.util.List;

import okhttp3.MultipartBody;

public interface MemberApplyContract {

    interface IMemberApplyModel extends IBaseModel {


        Observable<ApplyMemberInfoBean> getApplyMemberInfo();

        /**
         * Seven positional arguments, five of them strings. The presenter's commitApplyMember has
         * the same list in the same order, so changing one means changing both and every caller.
         */
        Observable<ResultCodeBean> commitApplyMember(int applyUserId, int fileId, String invoiceTitle, String unitIdNumber, String address, String phone, String userName);

        /**
         * Takes ready-built OkHttp multipart parts, so the caller builds the file bodies before
         * calling.
         */
        Observable<UpLoadHeadBean> uploadImg(List<MultipartBody.Part> parts);
    }


    interface IMemberApplyView extends IBaseActivity {


        void setApplyMemberInfo(ApplyMemberInfoBean applyMemberInfo);

        void gotoImgSettingActivity(Uri uri);

        void gotoSystemPhoto( int requestCode);

        /**
         * The camera writes to the given file. The requestCode here and in gotoSystemPhoto is what
         * the presenter's onActivityResult receives to tell the two sources apart.
         */
        void gotoSystemCamera(File file, int requestCode);

        void memberApplyEnd();

        /**
         * Hands the view the same UpLoadHeadBean type that uploadImg emits.
         */
        void sendImgResult(UpLoadHeadBean upLoadHeadBean);

        //初始化pop
        void initPopupView();

        /**
         * Needs initPopupView to have run first.
         */
        void showPopupView();

        void dismissPopupView();

        /**
         * Lets a caller check the popup before dismissing or showing it again.
         */
        boolean popupIsShowing();

        //V层弹出toast
        void showNetworkError();

        //获取Activity
        Activity getActivity();
    }

    abstract class MemberApplyPresenter extends BasePresenter<IMemberApplyModel, IMemberApplyView> {

        public abstract void getApplyMemberInfo();

        public abstract void commitApplyMember(int applyUserId, int fileId, String invoiceTitle, String unitIdNumber, String address, String phone, String userName);

        public abstract void btnCardClicked();

        public abstract void btnCancelClicked();

        public abstract void btnPhotoClicked();

        public abstract void btnCameraClicked();

        /**
         * 页面返回结果
         * @param requestCode
         * @param resultCode
         * @param data
         */
        public abstract void onActivityResult(int requestCode, int resultCode, Intent data);

        /**
         * 返回动态权限回调
         * @param requestCode
         * @param permissions
         * @param grantResults
         */
        public abstract void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults);

        /**
         * 获取相机或图片 文件信息
         * @param imagePath
         */
        public abstract void sendCustomImg(String imagePath);
    }

}
