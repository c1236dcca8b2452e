/*
 * Declares the view, model and presenter for a fragment that creates, edits or cancels a property
 * rental listing and uploads images for it. Editing loads a main and a child detail record, each
 * through its own call that takes an id, and forms go to the model as JSON strings. For images,
 * the presenter starts the gallery, camera or image setting screen through the view. It receives
 * their outcomes through onActivityResult and onRequestPermissionsResult, and uploads a file path
 * through sendScaleService. The view owns a popup for these choices, which the presenter drives
 * through the show, dismiss and popupIsShowing calls.
 */
package com.renlelin.www.qyhmobile.contract.home.tabs;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.base.IBaseFragment;
import com.renlelin.www.qyhmobile.entity.AddressAreaBean;
import com.renlelin.www.qyhmobile.entity.AreaBean;
import com.renlelin.www.qyhmobile.entity.CityBean;
import com.renlelin.www.qyhmobile.entity.MyPropertyRentalDetailsChildBean;
import com.renlelin.www.qyhmobile.entity.MyPropertyRentalDetailsMainBean;
import com.renlelin.www.qyhmobile.entity.ProvinceBean;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.entity.UpLoadHeadBean;
import com.renlelin.www.qyhmobile.model.IBaseModel;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;

import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

public interface PropertyInformationInputContract {

    /**
     * gotoSystemCamera takes the target File as well as pic_puth, so the presenter, not the view,
     * chooses where the captured photo is written. gotoImgSettingActivity takes a Uri rather than
     * a path, while sendScaleService takes a String path.
     */
    interface IPropertyInformationInputView extends IBaseFragment {

        /**
         * Exposes the hosting Activity to the presenter, which has no other reference to it in
         * this contract.
         */
        public Activity getActivity();

        /**
         * 获取三级联动地址
         * */
        public void setAddressArea(List<ProvinceBean> provinceList, ArrayList<ArrayList<CityBean>> cityList, ArrayList<ArrayList<ArrayList<AreaBean>>> countyList);

        /**
         * 获取物业租赁编辑 - main信息
         * */
        public void setPropertyRentalMain(MyPropertyRentalDetailsMainBean bean);

        /**
         * 获取物业租赁编辑 - child信息
         * */
        public void setPropertyRentalChild(MyPropertyRentalDetailsChildBean bean);

        /**
         * 发送上传租赁结束
         * */
        public void sendRentalEnd(ResultCodeBean bean);

        /**
         * 发送编辑租赁结束
         * */
        public void sendUpdateRentalEnd(ResultCodeBean bean);

        /**
         * 取消租赁结束
         * */
        public void cancelPropertyRentalEnd(ResultCodeBean bean);

        /**
         * 上传图片结束
         * */
        public void sendImgResult(UpLoadHeadBean bean);

        /**
         * 初始化popupView
         * */
        public void initPopupView();

        /**
         * 显示popupView
         * */
        public void showPopupView();

        /**
         * 隐藏popupView
         * */
        public void dismissPopupView();

        /**
         * 当前popupView是否显示
         * */
        public boolean popupIsShowing();

        /**
         * 跳转系统相册
         * */
        public void gotoSystemPhoto(int pic_puth);

        /**
         * 跳转系统相机
         * */
        public void gotoSystemCamera(File file, int pic_puth);

        /**
         * 跳转截图界面
         *
         * @param:uri 图片地址
         */
        void gotoImgSettingActivity(Uri uri);

        /**
         * 显示网络错误
         * */
        void showNetworkError();

    }

    /**
     * uploadScaleImage takes multipart parts, while sendScaleService takes a file path, so the
     * presenter has to build the parts from that path. Cancel needs the userId as well as the
     * record id.
     */
    interface IPropertyInformationInputModel extends IBaseModel {

        /**
         * 获取三级联动地址
         * */
        public Observable<AddressAreaBean> loadAddressArea();

        /**
         * 获取物业租赁编辑 - main信息
         * */
        public Observable<MyPropertyRentalDetailsMainBean> getPropertyRentalMain(int id);

        /**
         * 获取物业租赁编辑 - child信息
         * */
        public Observable<MyPropertyRentalDetailsChildBean> getPropertyRentalChild(int id);

        /**
         * 发送上传租赁
         * */
        public Observable<ResultCodeBean> sendRentalData(String json);

        /**
         * 发送编辑租赁
         * */
        public Observable<ResultCodeBean> sendUpdateRentalData(String json);

        /**
         * 取消租赁
         * */
        public Observable<ResultCodeBean> cancelPropertyRental(int userId, int recordId);

        /**
         * 上传图片
         * */
        public Observable<UpLoadHeadBean> uploadScaleImage(List<MultipartBody.Part> files);

    }

    /**
     * btnCameraClicked, btnPhotoClicked and btnCancelClicked handle the popup's choices, and
     * btnUploadClicked handles the upload entry. Android delivers onActivityResult and
     * onRequestPermissionsResult to the fragment or activity, not to a presenter, so the fragment
     * must forward both calls here unchanged. The presenter then matches the request codes to its
     * own camera, gallery or permission requests. sendImgResult receives the UpLoadHeadBean type
     * the model emits, and sendRentalEnd, sendUpdateRentalEnd and cancelPropertyRentalEnd each
     * receive a ResultCodeBean.
     */
    abstract class PropertyInformationInputPresenter extends BasePresenter<PropertyInformationInputContract.IPropertyInformationInputModel, PropertyInformationInputContract.IPropertyInformationInputView> {

        /**
         * 获取三级联动地址
         * */
        public abstract void loadAddressArea();

        /**
         * 获取物业租赁编辑 - main信息
         * */
        public abstract void getPropertyRentalMain(int id);

        /**
         * 获取物业租赁编辑 - child信息
         * */
        public abstract void getPropertyRentalChild(int id);

        /**
         * 发送上传租赁
         * */
        public abstract void sendRental(String json);

        /**
         * 发送编辑租赁
         * */
        public abstract void sendUpdateRental(String json);

        /**
         * 取消租赁资产
         *
         * */
        public abstract void cancelPropertyRental(int userId, int recordId);

        /**
         * 打开相机
         * */
        public abstract void btnCameraClicked();

        /**
         * 打开相册
         * */
        public abstract void btnPhotoClicked();

        /**
         * popup取消按钮事件
         * */
        public abstract void btnCancelClicked();

        /**
         * 处理activity返回结果
         * */
        public abstract void onActivityResult(int requestCode, int resultCode, Intent data);

        /**
         * 处理权限申请结果
         * */
        public abstract void onRequestPermissionsResult(int requestCode, @NonNull String permissions[], @NonNull int[] grantResults);

        /**
         * 点击popup图片上传
         * */
        public abstract void btnUploadClicked();

        /**
         * 发送上传图片
         * */
        public abstract void sendScaleService(String path);
    }
}
