/*
 * Shows one partner's signing file and lets the user upload, download, open and approve it.
 * initData reads the partner id and type from the host PartnerDetailsActivity and sets up a
 * download manager backed by a store for that partner. onLazyInitView then asks the presenter for
 * the file while the loading panel shows. The file's details arrive as an UploadSignFileBean
 * posted over EventBus, which builds the DownInfo that showDownInfo and the download button share.
 * downAction decides whether the next press of that button fetches or opens the file, and the
 * audit dialog's confirm button sends the approval whose answer comes back to auditSignFileEnd.
 */
package com.renlelin.www.qyhmobile.ui.fragment.person.childs.tabs;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.base.fragment.BaseMVPCompatFragment;
import com.renlelin.www.qyhmobile.contract.person.tabs.PartnerSignContract;
import com.renlelin.www.qyhmobile.entity.PartnerSignFileBean;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.entity.UploadSignFileBean;
import com.renlelin.www.qyhmobile.helper.downloadfile.DbDownUtil;
import com.renlelin.www.qyhmobile.helper.downloadfile.DownInfo;
import com.renlelin.www.qyhmobile.helper.downloadfile.HttpDownManager;
import com.renlelin.www.qyhmobile.helper.downloadfile.HttpDownOnNextListener;
import com.renlelin.www.qyhmobile.helper.downloadfile.OpenFileUtils;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;
import com.renlelin.www.qyhmobile.presenter.person.tabs.PartnerSignPresenter;
import com.renlelin.www.qyhmobile.ui.activity.person.tabs.MediaStoreActivity;
import com.renlelin.www.qyhmobile.ui.activity.person.tabs.PartnerDetailsActivity;
import com.renlelin.www.qyhmobile.ui.widgets.dialoganim.Effectstype;
import com.renlelin.www.qyhmobile.ui.widgets.dialoganim.NiftyDialogBuilder;
import com.renlelin.www.qyhmobile.utils.DateUtils;
import com.renlelin.www.qyhmobile.utils.SpUtils;
import com.renlelin.www.qyhmobile.utils.ToastUtils;
import com.daimajia.numberprogressbar.NumberProgressBar;

import java.io.File;
import java.io.IOException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * describe:合作伙伴签约文件
 */

public class PartnerSignFragment extends BaseMVPCompatFragment<PartnerSignContract.PartnerSignPresenter> implements View.OnClickListener, PartnerSignContract.IPartnerSignView{
    @BindView(R.id.v_loading)
    View vLoading;
    @BindView(R.id.v_empty)
    View vEmpty;
    @BindView(R.id.v_network_error)
    View vNetworkError;
    @BindView(R.id.tv_partner_sign_file)
    TextView tvPartnerSignFile;
    @BindView(R.id.number_progress_sign_bar)
    NumberProgressBar numberProgressSignBar;
    @BindView(R.id.bt_down)
    Button btDown;
    @BindView(R.id.rl_sign_file)
    RelativeLayout rlSignFile;
    @BindView(R.id.bt_audit_sign)
    Button btAuditSign;
    @BindView(R.id.tv_exe_name)
    TextView tvExeName;
    @BindView(R.id.tv_exe_date)
    TextView tvExeDate;
    @BindView(R.id.iv_audit_pass)
    ImageView ivAuditPass;
    @BindView(R.id.tv_audit_person)
    TextView tvAuditPerson;
    private int userId;
    private int dataId;
    private int partnerType;
    private int signFileId;
    private String uploadType;
    /**
     * Set by showDownInfo and by the download listener, and read by the bt_down branch of onClick,
     * so it must stay in step with the button's label.
     */
    private int downAction=0;//0是下载，1是打开
    //权限
    private static final int UPLOAD_PERMISSION_REQUEST = 301;
    private static final int DOWN_PERMISSION_REQUEST = 300;
    /**
     * Describes the one file shown and stays null until uploadSignFileEnd runs, so showDownInfo
     * and the bt_down branch of onClick depend on that event arriving first.
     */
    private DownInfo downInfo;
    private DbDownUtil dbDownUtil;
    private HttpDownManager downManager;
    /**
     * When true, uploadSignFile refuses a new upload with a toast.
     */
    private boolean signed;
    /**
     * Built on the first auditSign call and reused afterwards.
     */
    private NiftyDialogBuilder auditDialog;
    private Effectstype dialogEffect;

    public PartnerSignFragment() {
    }

    /**
     * The arguments bundle is empty; the partner id and type come from the host activity in
     * initData.
     */
    public static PartnerSignFragment newInstance() {
        Bundle args = new Bundle();
        PartnerSignFragment fragment = new PartnerSignFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @NonNull
    @Override
    public BasePresenter initPresenter() {
        return PartnerSignPresenter.newInstance();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_partner_sign;
    }

    @Override
    public void initData() {
        super.initData();
        // Guarded because EventBus rejects a second register call for a subscriber that is already
        // registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        userId= SpUtils.getInt("userId",0);
        // Casts the host, so this fragment must be attached to a PartnerDetailsActivity or a
        // ClassCastException follows.
        dataId = ((PartnerDetailsActivity) activity).getId();
        partnerType = ((PartnerDetailsActivity) activity).getType();
        // Type 1 maps to project and any other type to capital; this string goes with every load
        // and audit request.
        uploadType=partnerType==1?"project":"capital";
        // The store name joins id and type directly, e.g. dataId 12 and type 1 give
        // tab_sign_files_121.
        dbDownUtil=new DbDownUtil("tab_sign_files_"+dataId+partnerType);
        downManager=new HttpDownManager(dbDownUtil);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with the registration in initData, so the destroyed fragment no longer receives
        // UploadSignFileBean events.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void initUI(View view, @Nullable Bundle savedInstanceState) {
        // Read by auditSign when the dialog is first built.
        dialogEffect = Effectstype.SlideBottom;

    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Runs when the fragment first becomes visible; the presenter reports back through the
        // IPartnerSignView methods.
        showLoading();
        mPresenter.loadPartnerSignFile(dataId,uploadType);
    }

    /**
     * Each of the three state methods shows one of the loading, empty and error panels and hides
     * the other two.
     */
    protected void showLoading() {
        vLoading.setVisibility(View.VISIBLE);
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
    }

    @Override
    public void showNetworkError() {
        vLoading.setVisibility(View.GONE);
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.VISIBLE);
    }

    @Override
    public void showNoData() {
        vLoading.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
        vEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public void showPartnerSignFile(PartnerSignFileBean partnerSignFileBean) {
    }

    @Override
    public void auditSignFileEnd(ResultCodeBean resultCodeBean) {
        // Only code "1" counts as approved: the pass badge replaces the audit button and the
        // auditor name comes from the stored userName; any other code leaves the view unchanged.
        if ("1".equals(resultCodeBean.getCode())) {
            ivAuditPass.setVisibility(View.VISIBLE);
            btAuditSign.setVisibility(View.GONE);
            tvAuditPerson.setText("审核人："+SpUtils.getString("userName",""));
        }
    }

    /**
     * Requires downInfo to be set. The label and downAction come from comparing byte counts: size
     * 2048 with 0 read shows 下载 and sets 0, while 2048 of 2048 shows 打开 and sets 1. Both lengths
     * are cast to int for the progress bar.
     */
    private void showDownInfo() {
        tvPartnerSignFile.setText(downInfo.getFileName());
        tvExeName.setText("上传人："+downInfo.getUploadName());
        tvExeDate.setText("上传时间："+downInfo.getUploadDate());
        numberProgressSignBar.setMax((int)downInfo.getCountLength());
        numberProgressSignBar.setProgress((int) downInfo.getReadLength());
        if(downInfo.getCountLength()==downInfo.getReadLength()){
            btDown.setText("打开");
            downAction=1;
        }else {
            btDown.setText("下载");
            downAction=0;
        }
        btDown.setOnClickListener(this);
        // The listener drives the button through a download: it is disabled while running, then
        // re-enabled to open the file on success or to retry on error.
        downInfo.setListener(new HttpDownOnNextListener<DownInfo>() {
            @Override
            public void onNext(DownInfo downInfo) {
                // The view fields are nulled when the bindings are cleared, so callbacks arriving
                // after that skip the button instead of touching a null view.
                if(btDown!=null){
                    btDown.setText("打开");
                    downAction=1;
                    btDown.setEnabled(true);
                }
            }

            @Override
            public void onStart() {
                if(btDown!=null) {
                    btDown.setText("下载中");
                    btDown.setEnabled(false);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if(btDown!=null) {
                    ToastUtils.showToast("网络异常,请检查网络连接.");
                    btDown.setText("下载");
                    btDown.setEnabled(true);
                }
            }

            @Override
            public void onPuase() {
                super.onPuase();
                if(btDown!=null) {
                    btDown.setText("继续");
                    btDown.setEnabled(false);
                }
            }

            @Override
            public void onStop() {
                super.onStop();
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void updateProgress(long readLength, long countLength) {
                // Same null guard as the button; the bar's max and progress are both reset from
                // the counts in each update.
                if(numberProgressSignBar!=null) {
                    numberProgressSignBar.setMax((int) countLength);
                    numberProgressSignBar.setProgress((int) readLength);
                }
            }
        });
    }

    /**
     * Bound to the empty and error panels, so tapping either one retries the same load as
     * onLazyInitView.
     */
    @OnClick({R.id.v_empty, R.id.v_network_error})
    public void reloadPartnerSignFile() {
        showLoading();
        mPresenter.loadPartnerSignFile(dataId,uploadType);
    }

    @OnClick(R.id.bt_upload_sign_file)
    public void uploadSignFile() {
        // Blocked once signed. Otherwise the picker opens only if read access is already granted;
        // if not, this tap only requests the storage permissions.
        if(signed){
            ToastUtils.showToast("已签约,不能再上传签约文件.");
        }else {
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity,
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        UPLOAD_PERMISSION_REQUEST);
            } else {
                openMediaStore();
            }
        }

    }

    /**
     * Passes the sign flag, the upload type and the partner id to MediaStoreActivity.
     */
    private void openMediaStore() {
        Bundle bundle=new Bundle();
        String type="";
        switch (partnerType){
            case 1:
                type="project";
                break;
            case 2:
                type="capital";
                break;
        }

        bundle.putBoolean("sign",true);
        bundle.putString("uploadType",type);
        bundle.putInt("dataId",dataId);
        startNewActivity(MediaStoreActivity.class,bundle);
    }

    @OnClick(R.id.bt_audit_sign)
    public void auditSign(){
        // The fragment is set as every click listener of the dialog, so the dialog's buttons land
        // in onClick.
        if (auditDialog == null) {
            auditDialog = NiftyDialogBuilder.getInstance(activity);
            auditDialog.setTitle("温馨提示").setLLContentListener(this).setCancleBtListener(this).
                    setBtCancleBtListener(this).setBtConfirm(this)
                    .setNoteImg(R.drawable.icon_audit).setNoteMsg("您确定要审核通过此签约文件吗?")
                    .isCancelableOnTouchOutside(true).withEffect(dialogEffect).show();
        } else {
            auditDialog.show();
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_confirm:
                // Confirm has no break: after sending the approval it falls through, so the dialog
                // is dismissed just as with either cancel button.
                mPresenter.auditSignFile(signFileId,uploadType,userId);
            case R.id.bt_cancel:
            case R.id.bt_cancelbt:
                auditDialog.dismiss();
                break;
            case R.id.bt_down://0下载，1打开
                switch (downAction){
                    case 0:
                        // Downloading needs storage permission; without it, only the request is
                        // made and nothing downloads on this tap.
                        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE)
                                != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(activity,
                                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                    DOWN_PERMISSION_REQUEST);
                        } else {
                            downManager.startDown(downInfo);
                        }
                        break;
                    case 1:
                        // Opens the file at the save path set in uploadSignFileEnd.
                        OpenFileUtils.openFileByPath(context,downInfo.getSavePath());
                        break;
                }

                break;
        }
    }

    /**
     * Delivered on the main thread, so views can be touched directly. It fills the shared DownInfo
     * from the posted bean, stores it and refreshes the row. Any exception, including a rejected
     * file name, is only logged, and views already switched stay as they are.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void uploadSignFileEnd(UploadSignFileBean uploadSignFileBean) {
        try {
            vLoading.setVisibility(View.GONE);
            vEmpty.setVisibility(View.GONE);
            vNetworkError.setVisibility(View.GONE);
            rlSignFile.setVisibility(View.VISIBLE);
            signFileId=uploadSignFileBean.getId();
            // The bean's file name is resolved under the public Downloads directory and must stay
            // inside it.
            File file = resolveInside(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                    uploadSignFileBean.getName());
            downInfo=new DownInfo(uploadSignFileBean.getPath());
            downInfo.setId(uploadSignFileBean.getId());
            downInfo.setUpdateProgress(true);
            downInfo.setSavePath(file.getAbsolutePath());
            downInfo.setFileName(uploadSignFileBean.getName());
            downInfo.setCountLength(uploadSignFileBean.getSize());
            downInfo.setUploadName(uploadSignFileBean.getUploadUserName());
            downInfo.setUploadDate(DateUtils.getDateToString(uploadSignFileBean.getUploadDate(),"yyyy-MM-dd HH:mm:ss"));
            //保存到本地
            dbDownUtil.save(downInfo);
            showDownInfo();
            // The audit button is shown only when the stored partnerStatus is 2.
            if(SpUtils.getInt("partnerStatus",0)==2){
                btAuditSign.setVisibility(View.VISIBLE);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Builds baseDir/name and rejects any name whose canonical path leaves baseDir; for example,
     * ../x.pdf resolves to the parent of Downloads and throws. The separator added to the base
     * path stops a sibling directory whose name starts with the base name from passing the prefix
     * test.
     */
    private static File resolveInside(File baseDir, String name) throws IOException {
        File file = new File(baseDir, name);
        String basePath = baseDir.getCanonicalPath() + File.separator;
        if (!file.getCanonicalPath().startsWith(basePath)) {
            throw new IOException("Invalid file name: " + name);
        }
        return file;
    }

}
