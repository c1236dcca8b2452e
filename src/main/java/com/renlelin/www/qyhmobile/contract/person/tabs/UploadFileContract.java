package com.renlelin.www.qyhmobile.contract.person.tabs;

import com.renlelin.www.qyhmobile.base.IBaseFragment;
import com.renlelin.www.qyhmobile.entity.PropertyUploadFileBean;
import com.renlelin.www.qyhmobile.entity.UploadFileBean;
import com.renlelin.www.qyhmobile.entity.UploadSignFileBean;
import com.renlelin.www.qyhmobile.model.IBaseModel;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;

/**
 * Contract for file uploads. Each of the five upload kinds has its own model call and its own view
 * callback.
 */
public interface UploadFileContract {

    interface IUploadFileModel extends IBaseModel {

        /**
         * The model takes a list of multipart parts while the presenter takes a single path, so
         * the presenter builds the list. fileNames here comes from the presenter's fileName.
         */
        Observable<UploadFileBean> uploadFile(final List<MultipartBody.Part> file, final int type,
                                              final String fileNames, final int subId, final boolean isOrder);

        Observable<UploadSignFileBean> uploadSignFile(final List<MultipartBody.Part> file, final int type,
                                                      final String fileNames, final int subId);

        /**
         * The three property and report uploads take only subId besides the files, with no type or
         * file name.
         */
        Observable<PropertyUploadFileBean> propertyUploadSignFile(final List<MultipartBody.Part> file, final int subId);

        Observable<PropertyUploadFileBean> uploadInvestmentReport(final List<MultipartBody.Part> file, final int subId);

        Observable<PropertyUploadFileBean> propertyOneKeyUploadFile(final List<MultipartBody.Part> file, final int subId);

    }

    interface IUploadFileView extends IBaseFragment {

        /**
         * Each callback gets an int type alongside the bean.
         */
        void uploadFileEnd(final UploadFileBean bean, final int type);

        void uploadSignFileEnd(final UploadSignFileBean bean, final int type);

        void propertyUploadFileEnd(final PropertyUploadFileBean bean, final int type);

        void uploadInvestmentReportEnd(final PropertyUploadFileBean bean, final int type);

        void propertyOneKeyUploadFileEnd(final PropertyUploadFileBean bean, final int type);

    }

    abstract class UploadFilePresenter extends BasePresenter<IUploadFileModel, IUploadFileView> {

        /**
         * status is not passed to any model call, so it serves only the presenter or the view
         * callback.
         */
        public abstract void uploadFile(final String path, final int type, final String fileName, final int subId,
                                        final int status, final boolean isOrder);

        public abstract void uploadSignFile(final String path, final int type, final String fileName, final int subId,
                                            final int status);

        /**
         * These three take no type, yet their view callbacks still receive one.
         */
        public abstract void propertyUploadFile(final String path, final int subId, final int status);

        public abstract void uploadInvestmentReport(final String path, final int subId, final int status);

        public abstract void propertyOneKeyUploadFile(final String path, final int subId, final int status);

    }
}
