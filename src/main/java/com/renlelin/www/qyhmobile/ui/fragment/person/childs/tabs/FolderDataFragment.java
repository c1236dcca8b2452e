/*
 * Lists files passed in through the arguments in a RecyclerView and uploads a file when uploadFile
 * is called through the UploadFileListener interface. The upload call is chosen from settings read
 * from the host MediaStoreActivity, so the fragment works only inside that activity. Each
 * presenter callback marks the file at the reported position as uploaded, refreshes that row and
 * posts the result bean on the default EventBus. initUI builds the adapter from fileList and
 * isImage, so it depends on initData having set them.
 */
package com.renlelin.www.qyhmobile.ui.fragment.person.childs.tabs;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.adapter.person.FolderDataRecycleAdapter;
import com.renlelin.www.qyhmobile.base.fragment.BaseMVPCompatFragment;
import com.renlelin.www.qyhmobile.contract.person.tabs.UploadFileContract;
import com.renlelin.www.qyhmobile.entity.FileInfo;
import com.renlelin.www.qyhmobile.entity.PropertyUploadFileBean;
import com.renlelin.www.qyhmobile.entity.UploadFileBean;
import com.renlelin.www.qyhmobile.entity.UploadSignFileBean;
import com.renlelin.www.qyhmobile.listener.UploadFileListener;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;
import com.renlelin.www.qyhmobile.presenter.person.tabs.UploadFilePresenter;
import com.renlelin.www.qyhmobile.ui.activity.person.tabs.MediaStoreActivity;
import com.renlelin.www.qyhmobile.utils.SpUtils;
import com.renlelin.www.qyhmobile.utils.ToastUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FolderDataFragment extends BaseMVPCompatFragment<UploadFileContract.UploadFilePresenter>
        implements UploadFileContract.IUploadFileView, UploadFileListener {

    @BindView(R.id.rv_doc)
    RecyclerView rvDoc;
    /**
     * Files from the "file_data" argument; the upload callbacks index into this list by position.
     */
    private List<FileInfo> fileList;
    private boolean isImage;
    private FolderDataRecycleAdapter adapter;
    /**
     * Upload settings copied from MediaStoreActivity in initData; uploadFile uses them to choose
     * the presenter call.
     */
    private String uploadType;
    private boolean stateOwned;
    private int dataId;
    private boolean isSign;

    @Override
    public void initData() {
        super.initData();
        // getArguments is used without a null check, so the fragment needs an arguments bundle; a
        // missing "is_image" key reads as false.
        Bundle arguments = getArguments();
        fileList = arguments.getParcelableArrayList("file_data");
        isImage = arguments.getBoolean("is_image");
        // The cast throws ClassCastException if the host activity is not a MediaStoreActivity.
        uploadType = ((MediaStoreActivity) activity).getUploadType();
        stateOwned = ((MediaStoreActivity) activity).isStateOwned();
        dataId = ((MediaStoreActivity) activity).getDataId();
        isSign = ((MediaStoreActivity) activity).isSign();
    }

    @Override
    public void initUI(View rootView, @Nullable Bundle savedInstanceState) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        rvDoc.setLayoutManager(linearLayoutManager);
        // The fragment passes itself as the listener, so its uploadFile method is the
        // UploadFileListener entry point.
        adapter = new FolderDataRecycleAdapter(getActivity(), fileList, isImage, this);
        rvDoc.setAdapter(adapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_doc;
    }

    @NonNull
    @Override
    public BasePresenter initPresenter() {
        return UploadFilePresenter.newInstance();
    }

    @Override
    public void uploadFile(String filePath, int position) {
        if ("property".equals(uploadType)) {
            mPresenter.propertyUploadFile(filePath, SpUtils.getInt("userId", 0), position);
        } else if ("propertyOneKey".equals(uploadType)) {
            mPresenter.propertyOneKeyUploadFile(filePath, SpUtils.getInt("userId", 0), position);
        } else if ("investmentReport".equals(uploadType)) {
            mPresenter.uploadInvestmentReport(filePath, SpUtils.getInt("userId", 0), position);
        } else if (isSign) {
            mPresenter.uploadSignFile(filePath, SpUtils.getInt("userId", 0), uploadType, dataId, position);
        } else {
            mPresenter.uploadFile(filePath, SpUtils.getInt("userId", 0), uploadType, dataId, position, stateOwned);
        }
    }

    @Override
    public void uploadFileEnd(UploadFileBean bean, int position) {
        ToastUtils.showToast("上传成功.");
        fileList.get(position).setUpload(true);
        adapter.notifyItemChanged(position);
        // This is a plain post, not a sticky one, so only subscribers registered at this moment
        // receive the bean.
        EventBus.getDefault().post(bean);
    }

    /**
     * Same steps as uploadFileEnd, but it posts an UploadSignFileBean, so only subscribers for
     * that type receive it.
     */
    @Override
    public void uploadSignFileEnd(UploadSignFileBean bean, int position) {
        ToastUtils.showToast("上传成功.");
        fileList.get(position).setUpload(true);
        adapter.notifyItemChanged(position);
        EventBus.getDefault().post(bean);
    }

    /**
     * The property, one-key and investment-report callbacks all post a PropertyUploadFileBean, so
     * a subscriber cannot tell the three apart by event type.
     */
    @Override
    public void propertyUploadFileEnd(PropertyUploadFileBean bean, int position) {
        ToastUtils.showToast("上传成功.");
        fileList.get(position).setUpload(true);
        adapter.notifyItemChanged(position);
        EventBus.getDefault().post(bean);
    }

    @Override
    public void propertyOneKeyUploadFileEnd(PropertyUploadFileBean bean, int position) {
        ToastUtils.showToast("上传成功.");
        fileList.get(position).setUpload(true);
        adapter.notifyItemChanged(position);
        EventBus.getDefault().post(bean);
    }

    @Override
    public void uploadInvestmentReportEnd(PropertyUploadFileBean bean, int position) {
        ToastUtils.showToast("上传成功.");
        fileList.get(position).setUpload(true);
        adapter.notifyItemChanged(position);
        EventBus.getDefault().post(bean);
    }
}
