/*
 * Lets the user file or edit a certificate application by picking service types, attaching
 * uploaded files and a description, then submitting. An "id" extra above zero puts it in edit
 * mode. In that mode the loaded record prefills the description, the selected type ids and the
 * file list, and submitting calls the update request instead of the create one. The presenter
 * answers through showApprovalCertificateType and submitApprovalCertificateEnd. The type and file
 * adapters call back into selectedApprovalType and deleteFile, and finished uploads arrive as
 * PropertyUploadFileBean events. On a successful result it posts ApprovalCertificateFlashEB so
 * that screens listening for it can reload.
 */
package com.renlelin.www.qyhmobile.ui.activity.home.tabs;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.adapter.home.tabs.ApprovalCertificateTypeAdapter;
import com.renlelin.www.qyhmobile.adapter.home.tabs.ApprovalCertificateUploadFileAdapter;
import com.renlelin.www.qyhmobile.base.activity.BaseMVPCompatActivity;
import com.renlelin.www.qyhmobile.contract.home.tabs.ApprovalCertificateContract;
import com.renlelin.www.qyhmobile.entity.ApprovalCertificateFileItemBean;
import com.renlelin.www.qyhmobile.entity.ApprovalCertificateFlashEB;
import com.renlelin.www.qyhmobile.entity.ApprovalCertificateTypeBean;
import com.renlelin.www.qyhmobile.entity.PropertyUploadFileBean;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.listener.IApprovalCertificateListener;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;
import com.renlelin.www.qyhmobile.presenter.home.tabs.ApprovalCertificatePresenter;
import com.renlelin.www.qyhmobile.ui.activity.person.tabs.MediaStoreActivity;
import com.renlelin.www.qyhmobile.ui.widgets.dialoganim.ApprovalCertificateConfirmDialogBuilder;
import com.renlelin.www.qyhmobile.ui.widgets.dialoganim.Effectstype;
import com.renlelin.www.qyhmobile.utils.SpUtils;
import com.renlelin.www.qyhmobile.utils.StatusBarUtils;
import com.renlelin.www.qyhmobile.utils.StringUtils;
import com.renlelin.www.qyhmobile.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 申报认定凭证
 */

public class ApprovalCertificateActivity extends BaseMVPCompatActivity<ApprovalCertificateContract.ApprovalCertificatePresenter> implements ApprovalCertificateContract.IApprovalCertificateView, IApprovalCertificateListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_approval_certificate_type)
    RecyclerView rvApprovalCertificateType;
    /**
     * Built only after the types load, on the full type list, with this activity as its listener
     * for check changes.
     */
    private ApprovalCertificateTypeAdapter typeAdapter;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.rv_upload_file)
    RecyclerView rvUploadFile;
    @BindView(R.id.et_desc)
    EditText etDesc;
    private ApprovalCertificateUploadFileAdapter uploadFileAdapter;
    /**
     * Type ids as strings, kept in step with the checkboxes by selectedApprovalType; submission is
     * refused while this list is empty.
     */
    private List<String> selectedTypeIds;
    /**
     * These request values are rebuilt on every submit from the current selections and views, so
     * they carry nothing from one submit to the next.
     */
    private String typeIdsText = "";
    private String description = "";
    private String fileIdsText = "";
    private String phone = "";
    /**
     * Backing list for the file grid; it grows from the edit-mode prefill and from upload events,
     * shrinks through deleteFile, and its ids become fileIdsText.
     */
    private List<ApprovalCertificateFileItemBean> uploadFiles;
    private Effectstype dialogEffect;
    private ApprovalCertificateConfirmDialogBuilder confirmDialog;
    private int userId;
    /**
     * Zero means a new application; a positive value comes from the "id" extra and switches both
     * loading and submitting to edit mode.
     */
    private int certificateId = 0;
    /**
     * Request code passed with the storage permission request in upLoadFile.
     */
    private static final int storagePermissionRequestCode = 301;
    @BindView(R.id.v_loading) View vLoading;
    @BindView(R.id.v_empty) View vEmpty;
    @BindView(R.id.v_network_error) View vNetworkError;

    @Override
    protected void initData() {
        super.initData();
        // Guarded because EventBus throws when the same subscriber registers twice; registering
        // lets propertyUploadFileEnd receive finished uploads.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        Bundle bundle=getIntent().getExtras();
        if(bundle!=null){
            // Defaults to 0 when the extra is missing, which keeps the screen in create mode.
            certificateId=bundle.getInt("id",0);
        }
        // Saved user id sent with both create and update requests; it is 0 if none is stored.
        userId=SpUtils.getInt("userId",0);
        dialogEffect = Effectstype.SlideBottom;
        // Both lists must exist before initUploadList hands uploadFiles to the adapter and before
        // any callback or event touches them.
        selectedTypeIds=new ArrayList<>();
        uploadFiles=new ArrayList<>();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in initData, so the bus stops delivering events to this
        // destroyed activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_approval_certificate;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setSwipeBackEnable(true);
        StatusBarUtils.setColor(this, getResources().getColor(R.color.white));
        StatusBarUtils.setStatusBarTextColor(this,true);
        // 显示返回按钮
        super.initToolbar(toolbar, "", true);
        // 自定义弹出对话框
        if (confirmDialog == null) {
            confirmDialog = ApprovalCertificateConfirmDialogBuilder.getInstance(this);
            confirmDialog.getBtConfirm().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    confirmDialog.dismiss();
                }
            });
            confirmDialog
                    .isCancelable(true)
                    .isCancelableOnTouchOutside(true)
                    .withEffect(dialogEffect);
        }
        // The phone number that is shown and later submitted is the saved "account" value, not
        // user input.
        tvPhone.setText(SpUtils.getString("account",""));
        // Set up before loading starts so that uploadFileAdapter exists when
        // showApprovalCertificateType adds prefilled files and notifies it.
        initUploadList();
        showLoadingView();
        presenter.loadApprovalCertificateType(certificateId);

    }

    @NonNull
    @Override
    public BasePresenter initPresenter() {
        return ApprovalCertificatePresenter.newInstance();
    }
    private void initUploadList(){

        uploadFileAdapter = new ApprovalCertificateUploadFileAdapter(R.layout.adapter_approval_certificate_file_item, uploadFiles);
        uploadFileAdapter.setListener(this);
        rvUploadFile.setLayoutManager(new GridLayoutManager(context,3));
        rvUploadFile.setAdapter(uploadFileAdapter);

    }

    /**
     * 显示服务列表
     * @param typeBean
     */
    @Override
    public void showApprovalCertificateType(ApprovalCertificateTypeBean typeBean) {
        doneLoading();
        // A null result only clears the loading state and leaves the type list without an adapter.
        if(typeBean==null){
            return;
        }
        // Edit mode only: the indexes of checked items seed selectedTypeIds so that an unchanged
        // resubmit keeps the old selection; for example, items with index 2 and 5 checked give
        // ["2","5"].
        if(certificateId>0){
            etDesc.setText(typeBean.getData().getDemandDetails());
            for(int i=0;i<typeBean.getData().getDatas().size();i++){
                if(typeBean.getData().getDatas().get(i).isChecked()){
                    selectedTypeIds.add(""+typeBean.getData().getDatas().get(i).getIndex());
                }
            }
            if(typeBean.getData().getFilePOS()!=null&&typeBean.getData().getFilePOS().size()>0){
                // Appended rather than replaced, so any files already in the list stay.
                uploadFiles.addAll(typeBean.getData().getFilePOS());
                uploadFileAdapter.notifyDataSetChanged();
            }

        }
        typeAdapter = new ApprovalCertificateTypeAdapter(R.layout.adapter_approval_certificate_type_item, typeBean.getData().getDatas());
        typeAdapter.setListener(this);
        rvApprovalCertificateType.setAdapter(typeAdapter);
        rvApprovalCertificateType.setLayoutManager(new LinearLayoutManager(this));
    }
    /**
     * 提交结果
     *
     * @param resultCodeBean
     */
    @Override
    public void submitApprovalCertificateEnd(ResultCodeBean resultCodeBean) {
        // Only code "2" is handled as success: it tells listeners to refresh, opens the success
        // screen and closes this one.
        if("2".equals(resultCodeBean.getCode())){
            EventBus.getDefault().post(new ApprovalCertificateFlashEB());
            startNewActivity(ApprovalCertificateSuccessActivity.class);
            finish();
        }else{
            if(confirmDialog!=null){
                confirmDialog.show();
            }
        }
    }
    @OnClick(R.id.bt_approval_certificate)
    public void submitApprovalCertificate(){
        // At least one type must be selected before anything is sent.
        if(selectedTypeIds.size()==0){
            ToastUtils.showToast("请选择您需要的服务.");
            return;
        }
        typeIdsText= StringUtils.listToString(selectedTypeIds,",");
        // Reset each time so that repeated submits do not append to the previous string.
        fileIdsText="";
        if(uploadFiles.size()>0){
            for(int i=0;i<uploadFiles.size();i++){
                // Joins ids with commas and no trailing separator; for example, ids 4, 9 and 15
                // give "4,9,15", and an empty list leaves "".
                if(i<uploadFiles.size()-1){
                    fileIdsText=fileIdsText+uploadFiles.get(i).getId()+",";
                }else{
                    fileIdsText=fileIdsText+uploadFiles.get(i).getId();
                }
            }

        }
        description=etDesc.getText().toString().trim();
        phone=tvPhone.getText().toString().trim();
        // Both requests send the same fields; only edit mode also sends certificateId.
        if(certificateId>0){
            presenter.updateApprovalCertificateData(certificateId,userId,typeIdsText,description,fileIdsText,phone);
        }else{
            presenter.submitApprovalCertificateData(userId,typeIdsText,description,fileIdsText,phone);
        }

    }

    @OnClick(R.id.tv_upload_file)
    public void upLoadFile(){
        //待执行的危险权限列表
        if (ContextCompat.checkSelfPermission(context,Manifest.permission.READ_EXTERNAL_STORAGE)!= PackageManager.PERMISSION_GRANTED){
            ActivityCompat.requestPermissions(this,new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE},storagePermissionRequestCode);
        }else {
            openMediaStore();
        }
    }
    /**
     * 显示loading view
     */
    protected void showLoadingView() {
        vLoading.setVisibility(View.VISIBLE);
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
    }

    /**
     * 数据加载完毕
     */
    @Override
    public void doneLoading() {
        vLoading.setVisibility(View.GONE);
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
    }
    /**
     * 打开图片视频文件库
     */
    private void openMediaStore(){
        Bundle bundle=new Bundle();
        // The "property" upload type; finished uploads come back as PropertyUploadFileBean events,
        // which propertyUploadFileEnd handles.
        bundle.putString("uploadType","property");
        startNewActivity(MediaStoreActivity.class,bundle);
    }
    /**
     * 文件上传完成后加入文件列表
     *
     * @param uploadFileBean
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void propertyUploadFileEnd(PropertyUploadFileBean uploadFileBean) {
        //上传结束
        try {
            // Runs on the main thread because of ThreadMode.MAIN, so touching the adapter is
            // allowed. The file id, the name and the event's msg (stored as the file path) become
            // a new grid item; if an exception is thrown before the add, it is printed and the
            // list stays unchanged.
            ApprovalCertificateFileItemBean itemBean = new ApprovalCertificateFileItemBean();

            itemBean.setId(uploadFileBean.getFileId());
            itemBean.setFileName(uploadFileBean.getName());
            itemBean.setFilePath(uploadFileBean.getMsg());
            uploadFiles.add(itemBean);
            uploadFileAdapter.notifyDataSetChanged();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * 删除文件
     * @param fileId
     */
    @Override
    public void deleteFile(int fileId) {
        // An empty list has nothing to remove.
        if(uploadFiles.size()==0){
            return;
        }
        for(int i=0;i<uploadFiles.size();i++){
            // Matches by file id, not by grid position, and refreshes the grid after a removal.
            if(fileId==uploadFiles.get(i).getId()){
                uploadFiles.remove(i);
                uploadFileAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 选择审批凭证的类型
     * @param typeId
     * @param checked
     */
    @Override
    public void selectedApprovalType(int typeId, boolean checked) {
        if(checked){
            // Prefixing "" makes the id a String, so remove uses equals and drops the first
            // matching id instead of removing by position; unchecking an id that is not in the
            // list changes nothing.
            selectedTypeIds.add(""+typeId);
        }else{
            selectedTypeIds.remove(""+typeId);
        }
    }
}
