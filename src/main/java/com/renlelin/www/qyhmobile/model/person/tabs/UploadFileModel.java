/*
 * Uploads multipart file parts for a user and returns the server's reply as an Observable. The
 * Home and Person API interfaces each expose upload calls. uploadFile switches between them with a
 * flag, uploadSignFile always uses Person, and the two property uploads and the report upload
 * always use Home. No method inspects or alters the parts list, so building the parts and their
 * names is up to the caller.
 */
package com.renlelin.www.qyhmobile.model.person.tabs;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.api.Home;
import com.renlelin.www.qyhmobile.api.Person;
import com.renlelin.www.qyhmobile.base.BaseModel;
import com.renlelin.www.qyhmobile.contract.person.tabs.UploadFileContract;
import com.renlelin.www.qyhmobile.entity.PropertyUploadFileBean;
import com.renlelin.www.qyhmobile.entity.UploadFileBean;
import com.renlelin.www.qyhmobile.entity.UploadSignFileBean;
import com.renlelin.www.qyhmobile.helper.RetrofitCreateHelper;
import com.renlelin.www.qyhmobile.helper.RxHelper;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;

public class UploadFileModel extends BaseModel implements UploadFileContract.IUploadFileModel {

    public UploadFileModel() {
    }

    @NonNull
    public static UploadFileModel newInstance() {
        return new UploadFileModel();
    }

    /**
     * isHome true routes to Home.uploadFiles and false to Person.uploadFiles. Both receive the
     * same images, userId, uploadType and dataId, and both produce an UploadFileBean.
     */
    @Override
    public Observable<UploadFileBean> uploadFile(List<MultipartBody.Part> images, int userId, String uploadType, int dataId, boolean isHome) {
        if (isHome) {
            return RetrofitCreateHelper.createApi(Home.class, "http://app.service.example")
                    .uploadFiles(images, userId, uploadType, dataId)
                    .compose(RxHelper.rxSchedulerHelper());
        } else {
            return RetrofitCreateHelper.createApi(Person.class, "http://app.service.example")
                    .uploadFiles(images, userId, uploadType, dataId)
                    .compose(RxHelper.rxSchedulerHelper());
        }
    }

    /**
     * Calls the sign-file upload on Person with the same four inputs as uploadFile, but yields an
     * UploadSignFileBean instead.
     */
    @Override
    public Observable<UploadSignFileBean> uploadSignFile(List<MultipartBody.Part> images, int userId, String uploadType, int dataId) {
        return RetrofitCreateHelper.createApi(Person.class, "http://app.service.example")
                .uploadSignFiles(images, userId, uploadType, dataId)
                .compose(RxHelper.rxSchedulerHelper());
    }

    /**
     * Property uploads send only the parts and the userId, with no upload type or data id.
     */
    @Override
    public Observable<PropertyUploadFileBean> propertyUploadSignFile(List<MultipartBody.Part> images, int userId) {
        return RetrofitCreateHelper.createApi(Home.class, "http://app.service.example")
                .propertyUploadSignFiles(images, userId)
                .compose(RxHelper.rxSchedulerHelper());
    }

    /**
     * Takes the same inputs as propertyUploadSignFile but goes to propertyOneKeyUploadSignFiles on
     * Home.
     */
    @Override
    public Observable<PropertyUploadFileBean> propertyOneKeyUploadFile(List<MultipartBody.Part> images, int userId) {
        return RetrofitCreateHelper.createApi(Home.class, "http://app.service.example")
                .propertyOneKeyUploadSignFiles(images, userId)
                .compose(RxHelper.rxSchedulerHelper());
    }

    /**
     * Also goes to Home with only the parts and the userId, and returns the same
     * PropertyUploadFileBean type as the two property uploads.
     */
    @Override
    public Observable<PropertyUploadFileBean> uploadInvestmentReport(List<MultipartBody.Part> images, int userId) {
        return RetrofitCreateHelper.createApi(Home.class, "http://app.service.example")
                .uploadInvestmentReport(images, userId)
                .compose(RxHelper.rxSchedulerHelper());
    }
}
