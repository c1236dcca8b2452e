/*
 * Shows a partner's sign-off files as a list of download records, and lets the user upload more
 * files or approve the whole batch. On first lazy display it shows the loading view and asks the
 * presenter for the files. The presenter answers through getSignStatus, updateContentList or the
 * empty and error callbacks, and loads later pages through onLoadMoreRequested. Each file item
 * becomes a DownInfo that is either found in or saved to downUtil, then appended to downInfos,
 * which feeds the adapter. Uploads finished elsewhere arrive as UploadSignFileBean events on the
 * main thread and join the same list, while signed and auditUserName gate uploads and are passed
 * to the adapter.
 */
package com.renlelin.www.qyhmobile.ui.fragment.person.childs.tabs;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.adapter.person.PartnerSignFileAdapter;
import com.renlelin.www.qyhmobile.base.fragment.BaseMVPCompatFragment;
import com.renlelin.www.qyhmobile.contract.person.tabs.PartnerSignMoreContract;
import com.renlelin.www.qyhmobile.entity.PartnerSignFileBean;
import com.renlelin.www.qyhmobile.entity.PartnerSignFileItemBean;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.entity.UploadSignFileBean;
import com.renlelin.www.qyhmobile.helper.downloadfile.DbDownUtil;
import com.renlelin.www.qyhmobile.helper.downloadfile.DownInfo;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;
import com.renlelin.www.qyhmobile.presenter.person.tabs.PartnerSignMorePresenter;
import com.renlelin.www.qyhmobile.ui.activity.person.tabs.MediaStoreActivity;
import com.renlelin.www.qyhmobile.ui.activity.person.tabs.PartnerDetailsActivity;
import com.renlelin.www.qyhmobile.ui.widgets.dialoganim.Effectstype;
import com.renlelin.www.qyhmobile.ui.widgets.dialoganim.NiftyDialogBuilder;
import com.renlelin.www.qyhmobile.utils.DateUtils;
import com.renlelin.www.qyhmobile.utils.SpUtils;
import com.renlelin.www.qyhmobile.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PartnerSignMoreFragment extends BaseMVPCompatFragment<PartnerSignMoreContract.PartnerSignMorePresenter> implements View.OnClickListener,PartnerSignMoreContract.IPartnerSignMoreView, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.v_loading)
    View vLoading;
    @BindView(R.id.v_empty)
    View vEmpty;
    @BindView(R.id.v_network_error)
    View vNetworkError;
    @BindView(R.id.rv_sign_file)
    RecyclerView rvSignFile;

    /**
     * Builds the confirmation dialog on the first tap and reuses it afterwards. The fragment is
     * the listener for the dialog's buttons, so confirm and cancel taps arrive in onClick.
     */
    @OnClick(R.id.bt_audit_sign)
    public void auditSign(){
        if(auditDialog == null){
            auditDialog = NiftyDialogBuilder.getInstance(mActivity);
            auditDialog.setTitle("温馨提示").setLLContentListener(this)
                    .setCancleBtListener(this)
                    .setBtCancleBtListener(this)
                    .setBtConfirm(this)
                    .setNoteImg(R.drawable.icon_audit)
                    .setNoteMsg("您确定要审核通过此批签约文件吗?")
                    .isCancelableOnTouchOutside(true)
                    .withEffect(effectType)
                    .show();
        }else{
            auditDialog.show();
        }
    }

    /**
     * Bound to both the empty view and the network-error view, so tapping either one retries the
     * first-page load with the partner id and business type set in initData.
     */
    @OnClick(value = {R.id.v_network_error,R.id.v_empty})
    public void reloadPartnerSignFile(){
        showLoading();
        mPresenter.loadPartnerSignFile(partnerId,businessType);
    }
    @OnClick(R.id.bt_upload_sign_file)
    public void uploadSignFile(){
        // Once signed has been set by getSignStatus or auditSignFileEnd, uploads are refused with
        // a toast.
        if(signed){
            ToastUtils.showToast("已签约,不能再上传签约文件.");
        }else{
            // Without read access it requests both read and write storage with code 301 and does
            // not open the upload screen in this branch. With access it opens the upload screen
            // directly.
            if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(mActivity,new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE},REQUEST_STORAGE_PERMISSION);
            }else{
                startUploadActivity();
            }
        }

    }

    /**
     * Opens MediaStoreActivity in sign mode with the partner id. partnerType 1 maps to "project",
     * 2 maps to "capital", and any other value leaves the type empty, whereas businessType sends
     * every value other than 1 as "capital".
     */
    private void startUploadActivity(){
        Bundle bundle = new Bundle();
        String type = "";
        switch (partnerType){
            case 1:
                type = "project";
                break;
            case 2:
                type = "capital";
                break;
        }
        bundle.putBoolean("sign",true);
        bundle.putString("uploadType",type);
        bundle.putInt("dataId",partnerId);
        startNewActivity(MediaStoreActivity.class,bundle);
    }

    @BindView(R.id.bt_audit_sign)
    Button btAuditSign;

    /**
     * Created lazily by auditSign and kept for reuse.
     */
    private NiftyDialogBuilder auditDialog;
    private Effectstype effectType;

    private PartnerSignFileAdapter adapter;

    private int userId;
    private int partnerId;
    private int partnerType;
    private String businessType;
    private boolean signed;
    private String auditUserName;

    /**
     * Download records for every listed file, in arrival order. updateContentList and
     * uploadSignFileEnd append to it, refreshFileAdapter builds the adapter from it, and onDestroy
     * writes each record back through downUtil.
     */
    private List<DownInfo> downInfos = new ArrayList<>();

    private DbDownUtil downUtil;

    private static final int REQUEST_CODE_SIGN = 300;
    private static final int REQUEST_STORAGE_PERMISSION = 301;

    public static PartnerSignMoreFragment newInstance(){
        Bundle args = new Bundle();
        PartnerSignMoreFragment fragment = new PartnerSignMoreFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_partner_sign_more;
    }

    @NonNull
    @Override
    public BasePresenter initPresenter() {
        return PartnerSignMorePresenter.newInstance();
    }

    @Override
    public void initData() {
        super.initData();
        // The registration check keeps a repeated initData from registering twice, which EventBus
        // rejects with an exception.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        userId = SpUtils.getInt("userId",0);
        // Partner id and type come from the host activity, so this fragment must be attached to
        // PartnerDetailsActivity, or the cast throws.
        partnerId = ((PartnerDetailsActivity) mActivity).getId();
        partnerType = ((PartnerDetailsActivity) mActivity).getType();
        businessType = partnerType == 1 ? "project" : "capital";
        // The store key concatenates the prefix, the id and the type; for id 12 and type 1 it is
        // "tab_sign_files_121".
        downUtil = new DbDownUtil("tab_sign_files_" + partnerId + partnerType);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
        // Writes every collected record back to the store before the fragment goes away.
        for(DownInfo downInfo : downInfos){
            downUtil.update(downInfo);
        }
    }

    @Override
    public void initUI(View view, @Nullable Bundle savedInstanceState) {
        effectType = Effectstype.SlideBottom;
        initRecyclerView();
    }
    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Shows the loading view, then requests the first page; one of the presenter's result
        // callbacks hides it again.
        showLoading();
        mPresenter.loadPartnerSignFile(partnerId,businessType);
    }

    /**
     * Only the loading view is made visible; the list itself is left as it is.
     */
    protected void showLoading(){
        vLoading.setVisibility(View.VISIBLE);
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
    }

    @Override
    public void getSignStatus(PartnerSignFileBean bean) {
        // Code 1 means the files are already signed, and the auditor's name is read from the first
        // returned item. Code 0 with a stored partnerStatus of 2 reveals the audit button. Any
        // other combination leaves the button as the layout defines it.
        if(bean.getCode() == 1){
            signed = true;
            PartnerSignFileItemBean fileItemBean = bean.getFileList().getResults().get(0);
            auditUserName = fileItemBean.getAuditingUserName();
        }else if(bean.getCode() == 0 && SpUtils.getInt("partnerStatus",0) == 2){
            btAuditSign.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void updateContentList(List<PartnerSignFileItemBean> itemBeans) {
        // For each item, a stored record with the same id is reused. Otherwise a new record is
        // built with a save path under the public Downloads folder and saved. Items whose file
        // name resolves outside that folder are skipped, so downInfos can gain fewer entries than
        // itemBeans holds.
        for(int i=0;i<itemBeans.size();i++){
            DownInfo analyserInfo = downUtil.queryDownBy(itemBeans.get(i).getId());
            if(analyserInfo == null){
                File file = resolveDownloadFile(itemBeans.get(i).getFileName());
                if(file == null){
                    continue;
                }
                analyserInfo = new DownInfo(itemBeans.get(i).getFilePath());
                analyserInfo.setId(itemBeans.get(i).getId());
                analyserInfo.setUpdateProgress(true);
                analyserInfo.setSavePath(file.getAbsolutePath());
                analyserInfo.setFileName(itemBeans.get(i).getFileName());
                analyserInfo.setCountLength(itemBeans.get(i).getFileSize());
                analyserInfo.setUploadName(itemBeans.get(i).getUploadUserName());
                // The upload time is formatted from the Date's millisecond value.
                analyserInfo.setUploadDate(DateUtils.getDateToString(itemBeans.get(i).getUploadDate().getTime(),"yyyy-MM-dd HH:mm:ss"));
                downUtil.save(analyserInfo);
                downInfos.add(analyserInfo);
            }else{
                downInfos.add(analyserInfo);
            }
        }
        vLoading.setVisibility(View.GONE);
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
        // The first batch replaces the empty adapter from initRecyclerView with one built from
        // downInfos that carries signed and auditUserName. Later batches only notify the existing
        // adapter.
        if(adapter.getData().size() == 0){
            refreshFileAdapter(downInfos);
        }else{
            adapter.notifyDataSetChanged();
        }
    }


    @Override
    public void showNetworkError() {
        vLoading.setVisibility(View.GONE);
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoadMoreError() {
        // Shows the adapter's load-more failure footer.
        adapter.loadMoreFail();
    }

    @Override
    public void showNoMoreData() {
        // loadMoreEnd(false) ends paging and keeps the end footer visible.
        adapter.loadMoreEnd(false);
    }

    @Override
    public void showNoData() {
        vLoading.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
        vEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public void auditSignFileEnd(ResultCodeBean resultCodeBean) {
        // The code is compared as a string here, while getSignStatus compares an int. On success,
        // the current user's stored name becomes the auditor and the existing adapter is updated
        // in place.
        if("1".equals(resultCodeBean.getCode())){
            signed = true;
            auditUserName = SpUtils.getString("userName","");
            adapter.setSignAndAuditUserName(signed,auditUserName);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id){
            // Both cancel ids only close the dialog. Confirm sends the audit request and closes
            // the dialog without waiting; the reply arrives in auditSignFileEnd.
            case R.id.bt_cancel:
                auditDialog.dismiss();
                break;
            case R.id.bt_cancelbt:
                auditDialog.dismiss();
                break;
            case R.id.bt_confirm:
                mPresenter.auditSignFile(partnerId,businessType,userId);
                auditDialog.dismiss();
                break;
        }
    }

    /**
     * Starts with an adapter holding no data, which is what updateContentList and
     * uploadSignFileEnd test to decide whether to build the real adapter.
     */
    private void initRecyclerView(){
        adapter = new PartnerSignFileAdapter(R.layout.adapter_partner_sign_file);
        rvSignFile.setAdapter(adapter);
        rvSignFile.setLayoutManager(new LinearLayoutManager(mContext));
    }

    /**
     * Returns the target file in the public Downloads folder, or null when the name's canonical
     * path lies outside that folder or cannot be resolved. For example, "a.pdf" gives
     * Downloads/a.pdf, while "../a.pdf" canonicalizes to the parent folder and fails the prefix
     * check.
     */
    private File resolveDownloadFile(String fileName){
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        File file = new File(dir, fileName);
        try{
            String dirPath = dir.getCanonicalPath();
            // Appending the separator makes a sibling folder whose name merely starts the same
            // way, such as Downloads2, fail the check.
            if(!file.getCanonicalPath().startsWith(dirPath + File.separator)){
                return null;
            }
        }catch (IOException e){
            return null;
        }
        return file;
    }

    private void refreshFileAdapter(List<DownInfo> items){
        adapter = new PartnerSignFileAdapter(R.layout.adapter_partner_sign_file, items,mActivity,downUtil,signed,auditUserName);
        rvSignFile.setAdapter(adapter);
        // Load-more is attached only here, so paging becomes possible after the first non-empty
        // batch.
        adapter.setOnLoadMoreListener(this, rvSignFile);
    }

    //上传签约文件后加入列表
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void uploadSignFileEnd(UploadSignFileBean signFileBean){
        // Builds a record from the uploaded file the same way updateContentList does, but without
        // first looking up a stored one. Any exception is printed and the event is dropped.
        try{
            File file = resolveDownloadFile(signFileBean.getName());
            if(file == null){
                return;
            }
            DownInfo analyserInfo = new DownInfo(signFileBean.getPath());
            analyserInfo.setId(signFileBean.getId());
            analyserInfo.setUpdateProgress(true);
            analyserInfo.setSavePath(file.getAbsolutePath());
            analyserInfo.setFileName(signFileBean.getName());
            analyserInfo.setCountLength(signFileBean.getSize());
            analyserInfo.setUploadName(signFileBean.getUploadUserName());
            analyserInfo.setUploadDate(DateUtils.getDateToString(signFileBean.getUploadDate(),"yyyy-MM-dd HH:mm:ss"));
            downUtil.save(analyserInfo);
            downInfos.add(analyserInfo);
            vLoading.setVisibility(View.GONE);
            vEmpty.setVisibility(View.GONE);
            vNetworkError.setVisibility(View.GONE);
            if(adapter.getData().size() == 0){
                refreshFileAdapter(downInfos);
            }else{
                adapter.notifyDataSetChanged();
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }
    @Override
    public void onLoadMoreRequested() {
        // Resets the footer before requesting the next page. The reply arrives through
        // updateContentList, showNoMoreData or showLoadMoreError.
        adapter.loadMoreComplete();
        mPresenter.loadMorePartnerSignFile(partnerId,businessType);
    }
}
