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
         * the presenter builds the list.
         */
        Observable<UploadFileBean> uploadFile(final List<MultipartBody.Part> file, final int userId,
                                              final String uploadType, final int dataId, final boolean isOrder);

        Observable<UploadSignFileBean> uploadSignFile(final List<MultipartBody.Part> file, final int userId,
                                                      final String uploadType, final int dataId);

        /**
         * The three property and report uploads take only userId besides the files, with no type or
         * file name.
         */
        Observable<PropertyUploadFileBean> propertyUploadSignFile(final List<MultipartBody.Part> file, final int userId);

        Observable<PropertyUploadFileBean> uploadInvestmentReport(final List<MultipartBody.Part> file, final int userId);

        Observable<PropertyUploadFileBean> propertyOneKeyUploadFile(final List<MultipartBody.Part> file, final int userId);

    }

    interface IUploadFileView extends IBaseFragment {

        /**
         * Each callback gets back, alongside the bean, the position its presenter call was given.
         */
        void uploadFileEnd(final UploadFileBean bean, final int position);

        void uploadSignFileEnd(final UploadSignFileBean bean, final int position);

        void propertyUploadFileEnd(final PropertyUploadFileBean bean, final int position);

        void uploadInvestmentReportEnd(final PropertyUploadFileBean bean, final int position);

        void propertyOneKeyUploadFileEnd(final PropertyUploadFileBean bean, final int position);

    }

    abstract class UploadFilePresenter extends BasePresenter<IUploadFileModel, IUploadFileView> {

        /**
         * position is not passed to any model call. It only comes back through the view
         * callback.
         */
        public abstract void uploadFile(final String path, final int userId, final String uploadType, final int dataId,
                                        final int position, final boolean isOrder);

        public abstract void uploadSignFile(final String path, final int userId, final String uploadType, final int dataId,
                                            final int position);

        /**
         * These three take no uploadType. Their view callbacks still receive the position back.
         */
        public abstract void propertyUploadFile(final String path, final int userId, final int position);

        public abstract void uploadInvestmentReport(final String path, final int userId, final int position);

        public abstract void propertyOneKeyUploadFile(final String path, final int userId, final int position);

    }
}
