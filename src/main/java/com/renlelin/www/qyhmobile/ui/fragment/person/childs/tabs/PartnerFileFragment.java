/*
 * Lists the files attached to one partner record and lets the user upload more; the record's id
 * and type are read from the host PartnerDetailsActivity. Server results arrive through
 * updateContentList, and finished uploads arrive through the EventBus handler uploadFileEnd. Both
 * turn each file into a DownInfo record, which is kept in a per-record store and in the shared
 * downloadedFiles list that backs the adapter. The presenter callbacks switch three overlay views:
 * loading, empty and network error. When the fragment is destroyed, every tracked record is
 * written back to the store.
 */
package com.renlelin.www.qyhmobile.ui.fragment.person.childs.tabs;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.adapter.person.PartnerFileAdapter;
import com.renlelin.www.qyhmobile.base.fragment.BaseMVPCompatFragment;
import com.renlelin.www.qyhmobile.contract.person.tabs.PartnerFileContract;
import com.renlelin.www.qyhmobile.entity.PartnerFileItemBean;
import com.renlelin.www.qyhmobile.entity.UploadFileBean;
import com.renlelin.www.qyhmobile.helper.downloadfile.DbDownUtil;
import com.renlelin.www.qyhmobile.helper.downloadfile.DownInfo;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;
import com.renlelin.www.qyhmobile.presenter.person.tabs.PartnerFilePresenter;
import com.renlelin.www.qyhmobile.ui.activity.person.tabs.MediaStoreActivity;
import com.renlelin.www.qyhmobile.ui.activity.person.tabs.PartnerDetailsActivity;
import com.renlelin.www.qyhmobile.utils.DateUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PartnerFileFragment extends BaseMVPCompatFragment<PartnerFileContract.PartnerFilePresenter> implements PartnerFileContract.IPartnerFileView, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.rv_partner_file)
    RecyclerView rvPartnerFile;
    /**
     * Overlays drawn over the list; each callback that touches them leaves at most one visible.
     */
    @BindView(R.id.v_network_error)
    View vNetworkError;
    @BindView(R.id.v_loading)
    View vLoading;
    @BindView(R.id.v_empty)
    View vEmpty;

    private static final int REQUEST_STORAGE_PERMISSION = 301;
    private static final int REQUEST_CODE_UPLOAD = 205;

    private PartnerFileAdapter adapter;
    /**
     * Record id and kind, taken from the host activity. In openMediaStore, type 1 becomes a
     * project upload and type 2 a capital upload.
     */
    private int type, dataId;
    /**
     * Store of file records for this one record; its name is built from dataId and type.
     */
    private DbDownUtil downloadUtil;

    /**
     * Records from server results and finished uploads, in arrival order; resetAdapter builds the
     * displayed adapter over this list.
     */
    private List<DownInfo> downloadedFiles = new ArrayList<>();

    /**
     * Bound to the reload buttons on both the error and the empty overlay; each one re-requests
     * the first page with the same id and type.
     */
    @OnClick({R.id.ll_reload_network_error, R.id.ll_reload_empty})
    public void reloadPartnerFile() {
        // 重新加载
        vLoading.setVisibility(View.VISIBLE);
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);

        mPresenter.loadPartnerFile(dataId, type);
    }

    @OnClick(R.id.fab_upload_function)
    public void uploadFile() {
        // Only the read permission is checked, but read and write are requested together. When
        // read is already granted, the picker opens at once.
        if(ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE)!= PackageManager.PERMISSION_GRANTED){
            ActivityCompat.requestPermissions(activity,new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    REQUEST_STORAGE_PERMISSION);
        } else {
            openMediaStore();
        }
    }

    private void openMediaStore() {
        Bundle bundle = new Bundle();
        // Any type other than 1 or 2 leaves the upload type empty.
        String type = "";
        switch (this.type) {
            case 1:
                type = "project";
                break;
            case 2:
                type = "capital";
                break;
            default:
                break;
        }
        bundle.putString("uploadType", type);
        bundle.putInt("dataId", dataId);
        // The picker screen receives the upload kind and the record id in its extras.
        startNewActivity(MediaStoreActivity.class, bundle);
    }

    public static PartnerFileFragment newInstance() {
        Bundle args = new Bundle();
        PartnerFileFragment fragment = new PartnerFileFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public BasePresenter initPresenter() {
        return PartnerFilePresenter.newInstance();
    }

    @Override
    public void initData() {
        super.initData();
        // This guard is needed because EventBus rejects registering the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // The host must be a PartnerDetailsActivity, or these casts throw ClassCastException.
        dataId = ((PartnerDetailsActivity)activity).getId();
        type = ((PartnerDetailsActivity)activity).getType();
        // For example, dataId 12 and type 1 give the store name tab_files_121.
        downloadUtil = new DbDownUtil("tab_files_" + dataId + type);

    }

    @Override
    public void initUI(View rootView, @Nullable Bundle savedInstanceState) {
        initRecyclerView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // When the fragment goes away, each tracked record is written back through the store.
        for (DownInfo info : downloadedFiles) {
            downloadUtil.update(info);
        }
    }

    /**
     * 上传完成事件
     * @param uploadFileBean  上传后的文件数据
     */
    @Subscribe (threadMode = ThreadMode.MAIN)
    public void uploadFileEnd(UploadFileBean uploadFileBean) {
        // 文件上传完毕， 添加到数据库
        try {
            // The file is placed under the public Downloads directory, using only the last path
            // part of the uploaded name.
            File file = downloadTarget(uploadFileBean.getName());
            DownInfo downInfo = new DownInfo(uploadFileBean.getPath());
            downInfo.setId(uploadFileBean.getId());
            downInfo.setUpdateProgress(true);
            downInfo.setSavePath(file.getAbsolutePath());
            downInfo.setFileName(uploadFileBean.getName());
            downInfo.setCountLength(uploadFileBean.getSize());
            downInfo.setUploadName(uploadFileBean.getUploadUserName());
            downInfo.setUploadDate(DateUtils.getDateToString(uploadFileBean.getUploadDate(), "yyyy-MM-dd HH:mm:ss"));
            // The record is saved to the store and added to the shared list before the display is
            // refreshed.
            downloadUtil.save(downInfo);
            downloadedFiles.add(downInfo);

            vLoading.setVisibility(View.GONE);
            vEmpty.setVisibility(View.GONE);
            vNetworkError.setVisibility(View.GONE);

            // Same refresh rule as in updateContentList: build the first real adapter if the list
            // is empty, otherwise only notify the existing one.
            if (adapter.getData().size() == 0) {
                resetAdapter(downloadedFiles);
            } else {
                adapter.notifyDataSetChanged();
            }

        } catch (Exception e) {
            // Any failure while building or saving the record is only printed and is not passed
            // on.
            e.printStackTrace();
        }
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // 加载数据
        // 显示loading
        showLoading();

        // The first page is requested only when the fragment first becomes visible, after the
        // loading overlay has been raised.
        mPresenter.loadPartnerFile(dataId, type);
    }

    private void initRecyclerView() {
        // Starts with an adapter that has no data and no load-more listener, so the RecyclerView
        // has an adapter before any records arrive.
        adapter = new PartnerFileAdapter(R.layout.adapter_partner_file);
        rvPartnerFile.setAdapter(adapter);

        rvPartnerFile.setLayoutManager(new LinearLayoutManager(context));
    }

    /**
     * 显示loading
     */
    protected void showLoading() {

        vLoading.setVisibility(View.VISIBLE);
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);

    }

    @Override
    public void updateContentList(List<PartnerFileItemBean> partnerFileItemBeanList) {
        for (int i = 0; i < partnerFileItemBeanList.size(); i++) {
            // A stored record with the same id is reused, so whatever was saved for that file
            // earlier is shown rather than rebuilt. Only ids that are not yet stored get a fresh
            // record, which is saved at once.
            DownInfo downInfo = downloadUtil.queryDownBy(partnerFileItemBeanList.get(i).getId());
            if (downInfo == null) {
                File file = downloadTarget(partnerFileItemBeanList.get(i).getFileName());
                downInfo = new DownInfo(partnerFileItemBeanList.get(i).getFilePath());
                downInfo.setId(partnerFileItemBeanList.get(i).getId());
                downInfo.setUpdateProgress(true);
                downInfo.setSavePath(file.getAbsolutePath());
                downInfo.setFileName(partnerFileItemBeanList.get(i).getFileName());
                downInfo.setCountLength(partnerFileItemBeanList.get(i).getFileSize());
                downInfo.setUploadName(partnerFileItemBeanList.get(i).getUploadUserName());
                downInfo.setUploadDate(DateUtils.getDateToString(partnerFileItemBeanList.get(i).getUploadDate().getTime(), "yyyy-MM-dd HH:mm:ss"));
                downloadUtil.save(downInfo);
                downloadedFiles.add(downInfo);
            } else {
                downloadedFiles.add(downInfo);
            }
        }

        vLoading.setVisibility(View.GONE);
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);

        // The initial adapter is still empty on the first batch, so it is replaced by one built
        // over downloadedFiles with load-more enabled. Later batches only notify the existing
        // adapter.
        if (adapter.getData().size() == 0) {
            resetAdapter(downloadedFiles);
        } else {
            adapter.notifyDataSetChanged();
        }

    }

    /**
     * Keeps only the last path part, so a name like docs/a.pdf resolves to a.pdf directly under
     * Downloads.
     */
    private static File downloadTarget(String fileName) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        return new File(dir, new File(fileName).getName());
    }

    private void resetAdapter(List<DownInfo> include) {
        // Builds the adapter over the given list together with the activity and the store, then
        // registers this fragment for load-more on the RecyclerView.
        adapter = new PartnerFileAdapter(R.layout.adapter_partner_file, include, activity, downloadUtil);
        adapter.setOnLoadMoreListener(this, rvPartnerFile);
        rvPartnerFile.setAdapter(adapter);
    }

    @Override
    public void showNetworkError() {

        vLoading.setVisibility(View.GONE);
        vEmpty.setVisibility(View.GONE);
        // Clears the rows so that only the error overlay is shown.
        adapter.setNewData(null);
        vNetworkError.setVisibility(View.VISIBLE);

    }

    @Override
    public void showLoadMoreError() {

        adapter.loadMoreFail();

    }

    @Override
    public void showNoMoreData() {

        // Passing false keeps the end-of-list footer visible instead of hiding it.
        adapter.loadMoreEnd(false);

    }

    @Override
    public void showNoData() {
        // Leaves the adapter's rows as they are and only swaps the overlays.
        vLoading.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
        vEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadMoreRequested() {
        // Ends the current load-more state, then asks the presenter for the next page with the
        // same id and type.
        adapter.loadMoreComplete();
        // 加載更多
        mPresenter.loadMorePartnerFile(dataId, type);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_partner_file;
    }

}
