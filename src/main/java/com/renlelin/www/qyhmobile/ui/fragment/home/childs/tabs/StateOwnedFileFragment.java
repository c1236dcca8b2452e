/*
 * Shows the files attached to one state-owned project or demand, lets the user open an upload
 * screen, and keeps a download record for each item in a local database. dataId and dataType are
 * read from the hosting StateOwnedDetailsActivity in initData. They are passed to the presenter on
 * the first lazy load, on reload and on load-more. The presenter answers through
 * updateContentList, showNoData, showNetworkError and the load-more callbacks. Each server item
 * and each upload event becomes a DownInfo that is saved in downloadDb and appended to
 * downloadList, which the adapter displays; onDestroy writes every entry back.
 */
package com.renlelin.www.qyhmobile.ui.fragment.home.childs.tabs;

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
import com.renlelin.www.qyhmobile.adapter.home.tabs.StateOwnedFileAdapter;
import com.renlelin.www.qyhmobile.base.fragment.BaseMVPCompatFragment;
import com.renlelin.www.qyhmobile.contract.home.tabs.StateOwnedFileContract;
import com.renlelin.www.qyhmobile.entity.StateOwnedFileItemBean;
import com.renlelin.www.qyhmobile.entity.UploadFileBean;
import com.renlelin.www.qyhmobile.helper.downloadfile.DbDownUtil;
import com.renlelin.www.qyhmobile.helper.downloadfile.DownInfo;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;
import com.renlelin.www.qyhmobile.presenter.home.tabs.StateOwnedFilePresenter;
import com.renlelin.www.qyhmobile.ui.activity.home.tabs.StateOwnedDetailsActivity;
import com.renlelin.www.qyhmobile.ui.activity.person.tabs.MediaStoreActivity;
import com.renlelin.www.qyhmobile.utils.DateUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 国企承接
 * 详情页面
 * 文件列表
 */

public class StateOwnedFileFragment extends BaseMVPCompatFragment<StateOwnedFileContract.StateOwnedFilePresenter> implements StateOwnedFileContract.IStateOwnedFileView, BaseQuickAdapter.RequestLoadMoreListener{

    @BindView(R.id.rv_partner_file)
    RecyclerView rvPartnerFile;

    @BindView(R.id.v_loading)
    View vLoading;

    @BindView(R.id.v_empty)
    View vEmpty;

    @BindView(R.id.v_network_error)
    View vNetworkError;

    /**
     * Shared by updateContentList, uploadFileEnd and onDestroy, and handed to the adapter by
     * setupAdapter; this fragment only ever appends to it.
     */
    private List<DownInfo> downloadList = new ArrayList<>();
    private StateOwnedFileAdapter adapter;
    /**
     * Request code sent with the storage permission request in uploadFile.
     */
    private static final int PERMISSION_REQUEST_CODE = 301;
    private int dataId;
    private int dataType;

    private static final int ACTIVITY_REQUEST_CODE = 205;
    private DbDownUtil downloadDb;

    @OnClick({R.id.v_empty, R.id.v_network_error})
    public void reloadStateOwnedFile() {
        // Same visibility reset as showLoadingState, followed by a fresh first-page request with
        // the current dataId and dataType.
        vLoading.setVisibility(View.VISIBLE);
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);

        mPresenter.loadStateOwnedFile(dataId, dataType);
    }

    @OnClick(R.id.bt_upload_file)
    public void uploadFile() {
        // Only the read permission is checked, but read and write are requested together. When
        // read is already granted, the upload screen opens at once.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE);
        } else {
            startUploadActivity();
        }
    }

    private void startUploadActivity() {
        Bundle bundle = new Bundle();

        // Maps dataType to the extra MediaStoreActivity receives: 1 gives "project" and 2 gives
        // "demand". Any other value, for example 3, leaves uploadType empty while dataId is still
        // sent.
        String uploadType = "";
        switch (dataType) {
            case 1:
                uploadType = "project";
                break;
            case 2:
                uploadType = "demand";
                break;
            default:
                break;
        }

        bundle.putString("uploadType", uploadType);
        bundle.putInt("dataId", dataId);
        bundle.putBoolean("isStateOwned", true);

        startNewActivity(MediaStoreActivity.class, bundle);
    }

    public static StateOwnedFileFragment newInstance() {
        Bundle args = new Bundle();
        StateOwnedFileFragment fragment = new StateOwnedFileFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_partner_file;
    }

    @NonNull
    @Override
    public BasePresenter initPresenter() {
        return StateOwnedFilePresenter.newInstance();
    }

    @Override
    public void initData() {
        super.initData();
        // The isRegistered check keeps a repeated initData from registering twice, which EventBus
        // rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // The cast ties this fragment to StateOwnedDetailsActivity; any other host makes it throw
        // ClassCastException here.
        dataId = ((StateOwnedDetailsActivity)activity).getId();
        dataType= ((StateOwnedDetailsActivity)activity).getType();
        // The name passed to DbDownUtil joins id and type with no separator: for example, dataId
        // 12 and dataType 1 give tab_files_state_owned121.
        downloadDb = new DbDownUtil("tab_files_state_owned" + dataId + dataType);
    }

    @Override
    public void initUI(View v, @Nullable Bundle savedInstanceState) {
        initRecyclerView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        //保存下载信息
        for (DownInfo info : downloadList) {
            downloadDb.update(info);
        }
    }

    /**
     * Runs on the main thread because it changes views. It receives every UploadFileBean posted to
     * the default EventBus while this fragment is registered, from initData until onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void uploadFileEnd(UploadFileBean fileBean) {
        try {
            // downloadFile only builds a path from the last segment of the name inside the public
            // Downloads directory; nothing is fetched here.
            File file = downloadFile(fileBean.getName());
            DownInfo downInfo = new DownInfo(fileBean.getPath());
            downInfo.setId(fileBean.getId());

            downInfo.setUpdateProgress(true);
            downInfo.setSavePath(file.getAbsolutePath());
            downInfo.setFileName(fileBean.getName());
            downInfo.setCountLength(fileBean.getSize());
            downInfo.setUploadName(fileBean.getUploadUserName());
            // Here getUploadDate is passed straight to the formatter, while updateContentList
            // passes getUploadDate().getTime().
            downInfo.setUploadDate(DateUtils.getDateToString(fileBean.getUploadDate(), "yyyy-MM-dd HH:mm:ss"));
            downloadDb.save(downInfo);
            downloadList.add(downInfo);

            vLoading.setVisibility(View.GONE);
            vEmpty.setVisibility(View.GONE);
            vNetworkError.setVisibility(View.GONE);
            rvPartnerFile.setVisibility(View.VISIBLE);
            // An empty adapter means the data-less one from initRecyclerView, or one emptied by
            // showNetworkError, is attached, so a new adapter built on downloadList replaces it.
            // Otherwise a refresh shows the appended item.
            if (adapter.getData().size() == 0) {
                setupAdapter(downloadList);
            } else {
                adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The first page is requested from the lazy-init callback, with the loading view shown until
     * the presenter answers.
     */
    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);

        showLoadingState();
        mPresenter.loadStateOwnedFile(dataId, dataType);
    }

    private void initRecyclerView() {
        // Starts with an adapter that has no data, so the RecyclerView has one before the first
        // response; setupAdapter later swaps in one with load-more enabled.
        adapter = new StateOwnedFileAdapter(R.layout.adapter_partner_file);
        rvPartnerFile.setAdapter(adapter);
        rvPartnerFile.setLayoutManager(new LinearLayoutManager(context));
    }

    protected void showLoadingState() {
        vLoading.setVisibility(View.VISIBLE);
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
    }

    @Override
    public void updateContentList(List<StateOwnedFileItemBean> list) {
        // An item whose id already has a record in downloadDb reuses that record and its saved
        // state; otherwise a new record is built, saved and appended. For example, a three-item
        // page where only the second id is stored gives two saves and three appends.
        for (int i = 0; i < list.size(); i++) {
            DownInfo info = downloadDb.queryDownBy(list.get(i).getId());
            if (info == null){
                File file = downloadFile(list.get(i).getFileName());
                DownInfo downInfo = new DownInfo(list.get(i).getFilePath());
                downInfo.setId(list.get(i).getId());

                downInfo.setUpdateProgress(true);
                downInfo.setSavePath(file.getAbsolutePath());
                downInfo.setFileName(list.get(i).getFileName());
                downInfo.setCountLength(list.get(i).getFileSize());
                downInfo.setUploadName(list.get(i).getUploadUserName());
                downInfo.setUploadDate(DateUtils.getDateToString(list.get(i).getUploadDate().getTime(), "yyyy-MM-dd HH:mm:ss"));
                downloadDb.save(downInfo);
                downloadList.add(downInfo);
            } else {
                downloadList.add(info);
            }
        }

        vLoading.setVisibility(View.GONE);
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);

        rvPartnerFile.setVisibility(View.VISIBLE);
        if (adapter.getData().size() == 0) {
            setupAdapter(downloadList);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * For example, fileName "docs/report.pdf" gives report.pdf inside Downloads, so two names
     * ending in the same segment share one save path.
     */
    private static File downloadFile(String fileName) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        return new File(dir, new File(fileName).getName());
    }

    private void setupAdapter(List<DownInfo> list) {
        // The adapter is given downloadDb as well as the list, and its load-more requests come
        // back to onLoadMoreRequested on this fragment.
        adapter = new StateOwnedFileAdapter(R.layout.adapter_partner_file, list, activity, downloadDb);
        adapter.setOnLoadMoreListener(this, rvPartnerFile);
        rvPartnerFile.setAdapter(adapter);
    }

    @Override
    public void showNetworkError() {
        vLoading.setVisibility(View.GONE);
        vEmpty.setVisibility(View.GONE);
        rvPartnerFile.setVisibility(View.GONE);

        // Empties the adapter so the next successful load finds zero items and calls setupAdapter
        // again; downloadList itself is not cleared here.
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
        vLoading.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
        rvPartnerFile.setVisibility(View.GONE);

        vEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadMoreRequested() {
        // The adapter's loading state is reset before the next page is requested with the same id
        // and type.
        adapter.loadMoreComplete();

        mPresenter.loadMoreStateOwnedFile(dataId, dataType);
    }

}
