/*
 * Lets a user submit company authentication in two stages: upload two document images, then send
 * both file ids. Each document button records which document is pending (12 for the business
 * license, 13 for the authorization letter) and asks the presenter to start picking. The presenter
 * calls back into the view methods here to show the popup, open the camera or gallery, and launch
 * CardSettingActivity; onActivityResult then uploads the resulting file. sendImgResult stores the
 * returned id for that document, and companyAuth submits only when both ids are set. A separate
 * path downloads a template on a background thread and hands it to MHandler, which opens it.
 */
package com.renlelin.www.qyhmobile.ui.fragment.person.childs.tabs;

import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.base.fragment.BaseMVPCompatFragment;
import com.renlelin.www.qyhmobile.contract.person.tabs.CAndPAuthContract;
import com.renlelin.www.qyhmobile.entity.AuthenticationEB;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.entity.UpLoadAuthBean;
import com.renlelin.www.qyhmobile.helper.RetrofitCreateHelper;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;
import com.renlelin.www.qyhmobile.presenter.person.tabs.CAndPAuthPresenter;
import com.renlelin.www.qyhmobile.presenter.person.tabs.CardSettingActivity;
import com.renlelin.www.qyhmobile.ui.widgets.PersonalPopupWindow;
import com.renlelin.www.qyhmobile.ui.widgets.dialoganim.Effectstype;
import com.renlelin.www.qyhmobile.ui.widgets.dialoganim.NiftyDialogBuilder;
import com.renlelin.www.qyhmobile.utils.AppUtils;
import com.renlelin.www.qyhmobile.utils.FileUtils;
import com.renlelin.www.qyhmobile.utils.SpUtils;
import com.renlelin.www.qyhmobile.utils.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;

import org.greenrobot.eventbus.EventBus;

public class CompanyAuthFragment extends BaseMVPCompatFragment<CAndPAuthContract.CAndPAuthPresenter>
        implements CAndPAuthContract.ICAndPAuthView {

    /**
     * Message codes that the download thread posts and that MHandler.handleMessage switches on.
     */
    public static final int DOWNLOAD_SUCCESS = 1;
    public static final int DOWNLOAD_ERROR = 2;
    PersonalPopupWindow popupWindow;
    @BindView(R.id.rl_admin)
    RelativeLayout rlAdmin;
    @BindView(R.id.iv_company_business_license)
    ImageView ivCompanyBusinessLicense;
    @BindView(R.id.iv_company_business_auth)
    ImageView ivCompanyBusinessAuth;
    private Effectstype effectType;
    private int userId;
    private String imagePath;
    /**
     * Which document the next upload is for. 12 routes the result to the business-license image
     * and id, 13 to the authorization image and id, and any other value leaves both untouched.
     */
    private int pendingImageType;
    /**
     * Created during field initialisation, so the Handler binds to the looper of the thread that
     * constructs the fragment. Its messages run there, not on the download thread.
     */
    private CompanyAuthFragment.MHandler handler = new CompanyAuthFragment.MHandler(this);
    /**
     * Set on the calling thread before the download thread starts. The thread reads it to check
     * for a cached copy and to delete a failed download.
     */
    private File templateFile;
    private ProgressDialog progressDialog;
    private NiftyDialogBuilder dialogBuilder;
    private String fileName;
    /**
     * 0 means no successful upload yet. Only a success in sendImgResult replaces it, and
     * companyAuth refuses to submit while either id is still 0.
     */
    private int businessLicenseFileId = 0;
    private int businessAuthFileId = 0;

    public static CompanyAuthFragment newInstance() {
        Bundle args = new Bundle();
        CompanyAuthFragment fragment = new CompanyAuthFragment();
        fragment.setArguments(args);
        return fragment;
    }

    //公司营业执照
    @OnClick(R.id.bt_business_license)
    public void businessLicense() {
        // Recorded before asking the presenter, because the upload result later uses it to choose
        // which image view and id to fill.
        pendingImageType = 12;
        mPresenter.btnCardClicked();
    }

    //企业授权书
    @OnClick(R.id.bt_business_authorization)
    public void businessAuthorization() {
        pendingImageType = 13;
        mPresenter.btnCardClicked();
    }

    //  认证
    @OnClick(R.id.bt_company_auth)
    public void companyAuth() {
        // The license is checked first, so when neither document is uploaded only the license
        // toast shows.
        if (businessLicenseFileId == 0) {
            ToastUtils.showToast("请上传真实营业执照照片.");
            return;
        }

        if (businessAuthFileId == 0) {
            ToastUtils.showToast("请上传企业授权书照片.");
            return;
        }

        // The last two arguments are the fixed values 0 and 1; the outcome comes back through
        // authenticationEnd.
        mPresenter.userAuthentication(userId, businessLicenseFileId, businessAuthFileId, 0, 1);

    }

    //下载公司企业书模版
    @OnClick(R.id.bt_download_company_accredit_template)
    public void downloadCompanyAccreditTemplate() {
        // The dialog is built once, with one listener for all its buttons, and is re-shown on
        // later taps. Its size and file name are fixed text, not read from the server.
        if (dialogBuilder == null) {
            DownloadCompanyTemplateListener downloadCompanyTemplateListener = new DownloadCompanyTemplateListener();
            dialogBuilder = NiftyDialogBuilder.getInstance(activity);
            dialogBuilder.setTitle("下载提示:" + "文件大小" + "34" + "K")
                    .setLLContentListener(downloadCompanyTemplateListener)
                    .setCancleBtListener(downloadCompanyTemplateListener)
                    .setBtCancleBtListener(downloadCompanyTemplateListener)
                    .setBtConfirm(downloadCompanyTemplateListener)
                    .setNoteMsg("文件名：" + "authorization.doc")
                    .setNoteImg(R.drawable.icon_doc)
                    .hideClose(true)
                    .setConfirmBtText("立即下载")
                    .isCancelableOnTouchOutside(true)
                    .withEffect(effectType)
                    .show();
        } else {
            dialogBuilder.show();
        }
    }

    @Override
    public void initData() {
        super.initData();
        effectType = Effectstype.SlideBottom;
        // Falls back to 0 when no userId is stored; this id is sent with every upload and with the
        // authentication request.
        userId = SpUtils.getInt("userId", 0);
    }

    @NonNull
    @Override
    public BasePresenter initPresenter() {
        return CAndPAuthPresenter.newInstance();
    }

    @Override
    public void initUI(View view, @Nullable Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            bundle.getString("key_company_auth");
        }
        // The popup must exist before the presenter calls showPopupView or popupIsShowing, since
        // both dereference popupWindow.
        initPopupView();

    }

    //下载认证模版
    private void downloadTemplate() {
        // A new non-cancelable horizontal dialog is created for each download, and the download
        // loop updates it with byte counts.
        progressDialog = new ProgressDialog(activity);
        //水平进度条样式
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setCancelable(false);
        progressDialog.show();
        //获取文件名
        String authorFileName = getFileName("http://m.docs.example/template/authorization.doc");
        // The local name is the last path segment of the template address, so a repeat download
        // looks for the same file in the external storage root.
        templateFile = new File(Environment.getExternalStorageDirectory(), authorFileName);
        //开启子线程下载文件
        new Thread() {
            @Override
            public void run() {
                File file = new File(templateFile.getAbsolutePath());
                // A file already at that path counts as a finished download and is opened without
                // any network access.
                if (file.exists()) {
                    Message message = Message.obtain();
                    message.obj = file;
                    message.what = DOWNLOAD_SUCCESS;
                    handler.sendMessage(message);
                    progressDialog.dismiss();
                    return;
                }

                File downloadedFile = CompanyAuthFragment.downLoad(RetrofitCreateHelper.serverUrl("http://m.docs.example/template/authorization.doc"), templateFile.getAbsolutePath(), progressDialog);
                Message message = Message.obtain();
                if (downloadedFile != null) {
                    message.obj = downloadedFile;
                    message.what = DOWNLOAD_SUCCESS;
                } else {
                    // downLoad returns null on a non-200 response or any exception, so the
                    // possibly partial file is removed before the error is reported.
                    templateFile.delete();
                    message.what = DOWNLOAD_ERROR;
                }
                handler.sendMessage(message);
                progressDialog.dismiss();
            }
        }.start();
    }

    @Override
    public void initPopupView() {
        popupWindow = new PersonalPopupWindow(context);
        // Each popup choice is forwarded to the presenter, which decides what to launch.
        popupWindow.setOnItemClickListener(new PersonalPopupWindow.OnItemClickListener() {
            @Override
            public void onCaremaClicked() {
                mPresenter.btnCameraClicked();
            }

            @Override
            public void onPhotoClicked() {
                mPresenter.btnPhotoClicked();
            }

            @Override
            public void onCancelClicked() {
                mPresenter.btnCancelClicked();
            }
        });
    }

    @Override
    public void showPopupView() {
        // The anchor view only supplies a window token; bottom-left gravity with zero offsets puts
        // the popup at the bottom edge of the screen.
        popupWindow.showAtLocation(rlAdmin, Gravity.BOTTOM | Gravity.LEFT, 0, 0);
    }

    @Override
    public void dismissPopupView() {
        popupWindow.dismiss();
    }

    @Override
    public boolean popupIsShowing() {
        return popupWindow.isShowing();
    }

    @Override
    public void gotoImgSettingActivity(Uri uri) {
        // A null Uri ends the flow silently and starts no screen.
        if (uri == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(context, CardSettingActivity.class);
        intent.setData(uri);
        startActivityForResult(intent, 10002);
    }

    @Override
    public void gotoSystemPhoto(int requestCode) {
        Intent chooseIntent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // The chooser lets the user pick which gallery app handles the pick. The requestCode is
        // supplied by the caller, and its result reaches the presenter through onActivityResult's
        // else branch.
        startActivityForResult(Intent.createChooser(chooseIntent, "请选择图片"), requestCode);
    }

    @Override
    public void gotoSystemCamera(File file, int requestCode) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            ContentValues contentValues = new ContentValues(1);
            contentValues.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
            Uri uri = context.getContentResolver().insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    contentValues);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        }
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void sendImgResult(UpLoadAuthBean upLoadAuthBean) {
        // Code 0 means success. The preview is decoded from imagePath, which onActivityResult set
        // before starting this upload.
        if (upLoadAuthBean.getCode() == 0) {
            //上传图片成功
            Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
            // Values other than 12 and 13 show and store nothing.
            if (pendingImageType == 12) {
                ivCompanyBusinessLicense.setImageBitmap(bitmap);
                businessLicenseFileId = upLoadAuthBean.getFileId();
            } else if (pendingImageType == 13) {
                ivCompanyBusinessAuth.setImageBitmap(bitmap);
                businessAuthFileId = upLoadAuthBean.getFileId();
            }

        } else {
            // On failure, any earlier file id for that document stays in place, so a previous good
            // upload still counts.
            ToastUtils.showToast("上传失败，请稍后重试.");
        }
    }

    @Override
    public void authenticationEnd(ResultCodeBean resultCodeBean) {
        // Success here is the string code "1", unlike the numeric 0 used for uploads. A success
        // posts approve status 1 on the default EventBus and closes the host activity.
        if ("1".equals(resultCodeBean.getCode())) {
            //发送认证成功EventBus.
            AuthenticationEB authenticationEB = new AuthenticationEB();
            authenticationEB.setApproveStatus(1);
            EventBus.getDefault().post(authenticationEB);
            activity.finish();
        } else {
            ToastUtils.showToast("认证失败，请稍后重试...");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result code of 10002 carries the chosen image's Uri in the "uri" extra. It is resolved
        // to a path, kept in imagePath for the later preview, and uploaded for the pending
        // document type. Every other result is passed to the presenter.
        if (10002 == resultCode) {
            Uri uri = (Uri) data.getExtras().get("uri");
            if (uri == null) {
                return;
            }
            imagePath = FileUtils.getRealFilePathFromUri(AppUtils.getContext(), uri);
            // An empty or null path skips the upload, and nothing else happens.
            if (!TextUtils.isEmpty(imagePath)) {
                mPresenter.sendAuthImg(imagePath, pendingImageType, userId);
            }
        } else {
            mPresenter.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The presenter receives the permission outcome after the base class has handled it.
        mPresenter.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * 从服务器下载文件并显示下载进度 注意文件权限的问题
     *
     * @param path        服务器的文件路径
     * @param progressDia 显示进度的ProgressDialog
     * @return 下载好的文件
     */
    public static File downLoad(String path, String fileSavePath, ProgressDialog progressDia) {
        // The content length becomes the progress maximum, and each read adds to a running sum.
        // For a 3000-byte file read in full 1024-byte chunks, progress goes 1024, then 2048, then
        // 3000, with the last read returning 952 bytes.
        try {

            URL url = new URL(path);
            //获取连接
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            //设置超时时间
            conn.setConnectTimeout(5 * 1000);
            //判断请求成功
            if (conn.getResponseCode() == 200) {
                //设置文件大小
                progressDia.setMax(conn.getContentLength());
                InputStream is = conn.getInputStream();
                File file = new File(fileSavePath);
                FileOutputStream fos = new FileOutputStream(file);
                byte[] b = new byte[1024];
                int len = 0;
                int sum = 0;
                // read returns -1 only at end of stream, and each pass writes exactly the len
                // bytes it received.
                while ((len = is.read(b)) != -1) {
                    fos.write(b, 0, len);
                    sum += len;
                    progressDia.setProgress(sum);
                }
                fos.flush();
                fos.close();
                is.close();
                // The file is returned only after flush and close, so the caller gets a complete
                // file.
                return file;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached for any response other than 200 and after any exception; the caller treats both
        // as failure.
        return null;
    }

    /**
     * @param path 文件地址
     * @return 文件名
     */
    public static String getFileName(String path) {
        // Takes everything after the last slash: "a/b/c.doc" gives "c.doc". A path with no slash
        // returns the whole string, because lastIndexOf gives -1 and -1 + 1 is 0.
        return path.substring(path.lastIndexOf("/") + 1);
    }

    //文件下载监听
    private class DownloadCompanyTemplateListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Both cancel ids only close the dialog. Confirm closes it and then starts the
            // download, and any other id is ignored.
            switch (v.getId()) {
                case R.id.bt_cancel:
                case R.id.bt_cancelbt:
                    dialogBuilder.dismiss();
                    break;
                case R.id.bt_confirm:
                    dialogBuilder.dismiss();
                    downloadTemplate();
                    break;
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_company_auth;
    }

    /**
     * Holds the fragment weakly so that queued download messages do not keep a destroyed fragment
     * in memory.
     */
    private static class MHandler extends Handler {

        private WeakReference<CompanyAuthFragment> fragmentRef;

        public MHandler(CompanyAuthFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            CompanyAuthFragment fragment = fragmentRef.get();

            switch (msg.what) {
                case DOWNLOAD_SUCCESS:
                    File file = (File) msg.obj;
                    //打开对应的文件
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        Uri uri = FileProvider.getUriForFile(fragment.context, "com.renlelin.www.qyhmobile.fileprovider", file);
                        intent.setDataAndType(uri, "application/msword");
                    } else {
                        intent.setDataAndType(Uri.fromFile(file), "application/msword");
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    // The chooser lets the user pick which installed app opens the Word document.
                    fragment.startActivity(Intent.createChooser(intent, "请选择应用打开"));
                    break;
                case DOWNLOAD_ERROR:
                    Toast.makeText(fragment.context, "文件下载失败", Toast.LENGTH_SHORT).show();
                    break;

                default:
                    break;
            }
        }

    }
}
