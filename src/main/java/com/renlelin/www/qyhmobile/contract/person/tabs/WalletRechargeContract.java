/*
 * Declares a recharge flow for a fragment that pairs a receipt image upload with a recharge
 * application. The model uploads a list of multipart parts and returns an UpLoadRechargeBean, and
 * applies separately with a fileId among its six values. The presenter also receives the
 * fragment's permission results, activity results and popup button clicks. Through the view, it
 * drives a popup, the system camera, the photo picker and an image settings screen.
 */
package com.renlelin.www.qyhmobile.contract.person.tabs;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.base.IBaseFragment;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.entity.UpLoadRechargeBean;
import com.renlelin.www.qyhmobile.model.IBaseModel;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;

import io.reactivex.Observable;

import java.io.File;
import java.util.List;

import okhttp3.MultipartBody;

public interface WalletRechargeContract {

    interface IWalletRechargeModel extends IBaseModel {

        Observable<ResultCodeBean> applyRecharge(
                final int userId, final String amount, final String remarks,
                final int payType, final int fileId, final String applySource
        );

        Observable<UpLoadRechargeBean> sendRechargeImg(final List<MultipartBody.Part> filelist);

    }

    interface IWalletRechargeView extends IBaseFragment {

        void applyRechargeEnd();

        void sendRechargeResult(UpLoadRechargeBean bean);

        void initPopupView();

        void showPopupView();

        void dismissPopupView();

        boolean popupIsShowing();

        void gotoImgSettingActivity(final Uri imageUri);

        void gotoSystemCamera(final File file, final int requestCode);

        void gotoSystemPhoto(final int requestCode);

        Activity getActivity();

    }

    abstract class WalletRechargePresenter extends BasePresenter<IWalletRechargeModel, IWalletRechargeView> {

        public abstract void applyRecharge(
                final int userId, final String amount, final String remarks,
                final int payType, final int fileId, final String applySource
        );

        /**
         * Takes a single file path, while the model's sendRechargeImg takes a list of
         * MultipartBody parts, so those parts must be built between the two.
         */
        public abstract void sendRechargeImg(final String filePath);

        /**
         * Has the same arguments as the Android onRequestPermissionsResult callback, so the view
         * can hand its results straight through.
         */
        public abstract void onRequestPermissionsResult(final int requestCode, @NonNull final String[] permissions,
                                                        @NonNull final int[] grantResults);

        public abstract void btnRechargeClicked();

        public abstract void btnCameraClicked();

        public abstract void btnPhotoClicked();

        public abstract void btnCancelClicked();

        public abstract void onActivityResult(final int requestCode, final int resultCode, final Intent intent);


    }
}
