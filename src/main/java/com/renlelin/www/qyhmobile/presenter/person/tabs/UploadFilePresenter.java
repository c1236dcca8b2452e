/*
 * Uploads one local file per call to one of five model endpoints and reports the outcome to the
 * view by list position. Each method checks model and view, shows a wait dialog, wraps the file at
 * the given path as a single multipart form part named "fileInfo", and calls the model. A reply
 * with code 1 hides the dialog and passes the reply and position to the matching …End callback;
 * any other code or an error hides the dialog and shows the retry toast. The position is not sent
 * with the request; it only tells the view which row the result belongs to.
 */
package com.renlelin.www.qyhmobile.presenter.person.tabs;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.contract.person.tabs.UploadFileContract;
import com.renlelin.www.qyhmobile.entity.PropertyUploadFileBean;
import com.renlelin.www.qyhmobile.entity.UploadFileBean;
import com.renlelin.www.qyhmobile.entity.UploadSignFileBean;
import com.renlelin.www.qyhmobile.model.person.tabs.UploadFileModel;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UploadFilePresenter extends UploadFileContract.UploadFilePresenter{


    @Override
    public void onStart() {

    }

    @Override
    protected UploadFileContract.IUploadFileModel createModel() {
        return UploadFileModel.newInstance();
    }

    @NonNull
    public static UploadFilePresenter newInstance() {
        return new UploadFilePresenter();
    }

    @Override
    public void uploadFile(String url, int userId, String uploadType, int dataId, final int position, boolean finish) {

        // If model or view is null, nothing is shown or sent.
        if(null == model || null == view) return;

        view.showWaitDialog("");

        // The path is not checked here. OkHttp reads the file only when the request body is
        // written.
        File imgFile = new File(url);
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // The whole multipart form type is also used as the content type of the file part.
        RequestBody imgBody = RequestBody.create(MediaType.parse("multipart/form-data"),imgFile);
        // The part carries the file's own name as its filename, so a path ending in a.jpg is sent
        // with filename a.jpg.
        builder.addFormDataPart("fileInfo",imgFile.getName(),imgBody);

        // The model receives the list of parts rather than a built request body.
        List<MultipartBody.Part> parts = builder.build().parts();

        // userId, uploadType, dataId and finish are forwarded to the model unchanged.
        rxManager.register( model.uploadFile(parts,userId,uploadType,dataId,finish)
            .subscribe(new Consumer<UploadFileBean>() {
                @Override
                public void accept(UploadFileBean bean) throws Exception {
                    if(null == view) return;

                    // Success is a numeric code of 1; any other code falls to the toast branch.
                    if(1 == bean.getCode()){
                        view.hideWaitDialog();
                        // The dialog is hidden before the view handles the result, and the
                        // position lets the view update the matching row.
                        view.uploadFileEnd(bean,position);
                    }else{
                        view.hideWaitDialog();
                        view.showToast("网络异常.请稍后重试...");
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    if(null == view) return;

                    view.showToast("网络异常.请稍后重试...");
                    // The dialog is hidden on failure as well, so it never outlives the request
                    // while view is set.
                    view.hideWaitDialog();
                }
            })
        );


    }

    @Override
    public void uploadSignFile(String url, int userId, String uploadType, int dataId, final int position) {

        // The same early return and wait dialog as uploadFile, without the finish flag.
        if(null == model || null == view) return;
        view.showWaitDialog("");
        File imgFile = new File(url);

        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        RequestBody imgBody = RequestBody.create(MediaType.parse("multipart/form-data"),imgFile);
        // The same single "fileInfo" part as the other upload methods.
        builder.addFormDataPart("fileInfo",imgFile.getName(),imgBody);
        List<MultipartBody.Part> parts = builder.build().parts();

        // Goes to the sign-file endpoint with type and data id. Its reply type UploadSignFileBean
        // differs from uploadFile's.
        rxManager.register( model.uploadSignFile(parts,userId,uploadType,dataId)
            .subscribe(new Consumer<UploadSignFileBean>() {
                @Override
                public void accept(UploadSignFileBean bean) throws Exception {
                    if(null == view) return;
                    // Code 1 hands the reply to uploadSignFileEnd; other codes only show the
                    // toast.
                    if(1 == bean.getCode() ){
                        view.hideWaitDialog();
                        view.uploadSignFileEnd(bean,position);
                    }else{
                        view.hideWaitDialog();
                        view.showToast("网络异常.请稍后重试...");
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    if(null == view) return;

                    view.showToast("网络异常.请稍后重试...");
                    view.hideWaitDialog();
                }
            })
        );


    }

    /**
     * Uploads a single file for the given userId. The reply type is shared with
     * propertyOneKeyUploadFile and uploadInvestmentReport.
     */
    @Override
    public void propertyUploadFile(String url, int userId, final int position) {
        // Nothing happens unless both model and view are present.
        if(null == model || null == view) return;

        view.showWaitDialog("");

        File imgFile = new File(url);
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        RequestBody imgBody = RequestBody.create(MediaType.parse("multipart/form-data"),imgFile);
        // The file is wrapped exactly as in the other methods: one "fileInfo" part named after the
        // file.
        builder.addFormDataPart("fileInfo",imgFile.getName(),imgBody);

        List<MultipartBody.Part> parts = builder.build().parts();

        // Only the parts and userId reach the model, through its propertyUploadSignFile call; no
        // type or data id is sent.
        rxManager.register( model.propertyUploadSignFile(parts,userId)
            .subscribe(new Consumer<PropertyUploadFileBean>() {
                @Override
                public void accept(PropertyUploadFileBean bean) throws Exception {
                    if(null == view) return;

                    if(1 == bean.getCode()){
                        view.hideWaitDialog();
                        // On code 1 the reply and row position go to propertyUploadFileEnd.
                        view.propertyUploadFileEnd(bean,position);
                    }else{
                        view.hideWaitDialog();
                        view.showToast("网络异常.请稍后重试...");
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    if(null == view) return;

                    view.showToast("网络异常.请稍后重试...");
                    view.hideWaitDialog();
                }
            })
        );
    }

    @Override
    public void propertyOneKeyUploadFile(String url, int userId, final int position) {
        // The same guard and wait dialog as the other uploads.
        if(null == model || null == view) return;

        view.showWaitDialog("");

        File imgFile = new File(url);
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        RequestBody imgBody = RequestBody.create(MediaType.parse("multipart/form-data"),imgFile);
        builder.addFormDataPart("fileInfo",imgFile.getName(),imgBody);

        List<MultipartBody.Part> parts = builder.build().parts();

        // Sends only the parts and userId, through the model's one-key upload call.
        rxManager.register( model.propertyOneKeyUploadFile(parts,userId)
            .subscribe(new Consumer<PropertyUploadFileBean>() {
                @Override
                public void accept(PropertyUploadFileBean bean) throws Exception {
                    if(null == view) return;

                    if(1 == bean.getCode()){
                        view.hideWaitDialog();
                        // The reply type matches propertyUploadFile, but the result is routed to a
                        // separate view callback.
                        view.propertyOneKeyUploadFileEnd(bean,position);
                    }else{
                        view.hideWaitDialog();
                        view.showToast("网络异常.请稍后重试...");
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    if(null == view) return;

                    view.showToast("网络异常.请稍后重试...");
                    view.hideWaitDialog();
                }
            })
        );
    }

    @Override
    public void uploadInvestmentReport(String url, int userId, final int position) {
        // The same guard, dialog and single-part file wrapping as the other uploads.
        if(null == model || null == view) return;
        view.showWaitDialog("");
        File imgFile = new File(url);
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        RequestBody imgBody = RequestBody.create(MediaType.parse("multipart/form-data"),imgFile);
        builder.addFormDataPart("fileInfo",imgFile.getName(),imgBody);

        List<MultipartBody.Part> parts = builder.build().parts();

        // The investment-report endpoint receives only the parts and userId.
        rxManager.register( model.uploadInvestmentReport(parts,userId)
            .subscribe(new Consumer<PropertyUploadFileBean>() {
                @Override
                public void accept(PropertyUploadFileBean bean) throws Exception {
                    if(null == view) return;

                    if(1 == bean.getCode()){
                        view.hideWaitDialog();
                        // Code 1 passes the reply and position to uploadInvestmentReportEnd;
                        // otherwise the toast is shown after the dialog closes.
                        view.uploadInvestmentReportEnd(bean,position);
                    }else{
                        view.hideWaitDialog();
                        view.showToast("网络异常.请稍后重试...");
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    if(null == view) return;
                    view.showToast("网络异常.请稍后重试...");
                    view.hideWaitDialog();
                }
            })
        );
    }
}
