/*
 * Shows one certificate application read-only: the loaded record's checked service types, its
 * files in a grid and its description. The id extra drives every load. The first load happens in
 * initView, another when the empty or network-error view is tapped, and another when an
 * ApprovalCertificateFlashEB arrives. A positive id reveals a button that opens
 * ApprovalCertificateActivity in edit mode with that same id. That screen posts the refresh event
 * after a successful save, which brings this screen back up to date.
 */
package com.renlelin.www.qyhmobile.ui.activity.home.tabs;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.adapter.home.tabs.ApprovalCertificateTypeDetailsAdapter;
import com.renlelin.www.qyhmobile.adapter.home.tabs.ApprovalCertificateUploadFileDetailsAdapter;
import com.renlelin.www.qyhmobile.base.activity.BaseMVPCompatActivity;
import com.renlelin.www.qyhmobile.contract.home.tabs.ApprovalCertificateDetailsContract;
import com.renlelin.www.qyhmobile.entity.ApprovalCertificateFlashEB;
import com.renlelin.www.qyhmobile.entity.ApprovalCertificateTypeBean;
import com.renlelin.www.qyhmobile.entity.ApprovalCertificateTypeItemBean;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;
import com.renlelin.www.qyhmobile.presenter.home.tabs.ApprovalCertificateDetailsPresenter;
import com.renlelin.www.qyhmobile.utils.StatusBarUtils;
import com.renlelin.www.qyhmobile.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 申报认定凭证详情
 *
 */

public class ApprovalCertificateDetailsActivity extends BaseMVPCompatActivity<ApprovalCertificateDetailsContract.ApprovalCertificateDetailsPresenter> implements ApprovalCertificateDetailsContract.IApprovalCertificateDetailsView {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_approval_certificate_type)
    RecyclerView rvApprovalCertificateType;
    private ApprovalCertificateTypeDetailsAdapter typeAdapter;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.rv_upload_file)
    RecyclerView rvUploadFile;
    private ApprovalCertificateUploadFileDetailsAdapter uploadFileAdapter;
    /**
     * Rebuilt on every load so that reloads do not accumulate checked items.
     */
    private List<ApprovalCertificateTypeItemBean> checkedTypes;
    @BindView(R.id.v_loading) View vLoading;
    @BindView(R.id.v_empty) View vEmpty;
    @BindView(R.id.v_network_error) View vNetworkError;
    /**
     * Stays 0 when no "id" extra is passed.
     */
    private int certificateId;
    @BindView(R.id.bt_approval_certificate)
    Button btApprovalCertificate;
    @Override
    protected void initData() {
        super.initData();
        // Guarded because EventBus rejects a second registration; registering lets flashPager hear
        // refresh events.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        Bundle bundle=getIntent().getExtras();
        if(bundle!=null){
            // getInt returns 0 when "id" is absent.
            certificateId=bundle.getInt("id");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initData so the bus stops delivering events to a
        // destroyed activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_approval_certificate_details;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setSwipeBackEnable(true);
        StatusBarUtils.setColor(this, getResources().getColor(R.color.white));
        StatusBarUtils.setStatusBarTextColor(this,true);
        // 显示返回按钮
        super.initToolbar(toolbar, "", true);

        // The loading view stays until the presenter calls doneLoading,
        // showApprovalCertificateType or showNetworkError.
        showLoadingView();
        presenter.loadApprovalCertificateType(certificateId);

    }

    @NonNull
    @Override
    public BasePresenter initPresenter() {
        return ApprovalCertificateDetailsPresenter.newInstance();
    }
    /**
     * 显示服务列表
     * @param typeBean
     */
    @Override
    public void showApprovalCertificateType(ApprovalCertificateTypeBean typeBean) {
        doneLoading();

        checkedTypes=new ArrayList<>();
        // This only makes the button visible; when certificateId is 0, its visibility comes from
        // the layout.
        if(certificateId>0){
            btApprovalCertificate.setVisibility(View.VISIBLE);
        }
        // Only checked types are listed; for example, of three types with the second one checked,
        // the list shows just that one. With no types, no adapter is set.
        if(typeBean!=null&&typeBean.getData().getDatas()!=null&&typeBean.getData().getDatas().size()>0){
            for(int i=0;i<typeBean.getData().getDatas().size();i++){
                if(typeBean.getData().getDatas().get(i).isChecked()){
                    checkedTypes.add(typeBean.getData().getDatas().get(i));
                }
            }
            // A fresh adapter on each load replaces the previous one.
            typeAdapter = new ApprovalCertificateTypeDetailsAdapter(R.layout.adapter_approval_certificate_type_detail_item, checkedTypes);

            rvApprovalCertificateType.setAdapter(typeAdapter);
            rvApprovalCertificateType.setLayoutManager(new LinearLayoutManager(this));
        }

        // Hides the file grid when there are no files so that no empty space remains.
        if(typeBean!=null&&typeBean.getData().getFilePOS()!=null&&typeBean.getData().getFilePOS().size()>0){
            rvUploadFile.setVisibility(View.VISIBLE);
            uploadFileAdapter = new ApprovalCertificateUploadFileDetailsAdapter(R.layout.adapter_approval_certificate_file_details_item, typeBean.getData().getFilePOS());

            rvUploadFile.setLayoutManager(new GridLayoutManager(context,3));
            rvUploadFile.setAdapter(uploadFileAdapter);
        }else{
            rvUploadFile.setVisibility(View.GONE);
        }
        // Placeholder text when no description was filled in.
        if(StringUtils.isEmpty(typeBean.getData().getDemandDetails())){
            tvDesc.setText("暂未填写.");
        }else{
            tvDesc.setText(typeBean.getData().getDemandDetails());
        }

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
     * 显示loading view
     */
    private void showLoadingView() {
        vLoading.setVisibility(View.VISIBLE);
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
    }
    /**
     * Replaces the content with the error view. Tapping it calls reloadApprovalCertificateDetails
     * to retry.
     */
    @Override
    public void showNetworkError() {
        vLoading.setVisibility(View.GONE);
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.VISIBLE);
    }
    @OnClick({R.id.v_network_error, R.id.v_empty})
    public void reloadApprovalCertificateDetails() {
        // Same load as initView, so a retry goes through the same loading and result path.
        showLoadingView();
        presenter.loadApprovalCertificateType(certificateId);
    }

    /**
     * 接收刷新事件，重新加载数据
     * @param flashEB
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void flashPager(ApprovalCertificateFlashEB flashEB) {
        try {
            // Reload triggered by a successful save in the edit screen.
            showLoadingView();
            presenter.loadApprovalCertificateType(certificateId);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    @OnClick(R.id.bt_approval_certificate)
    public void approvalCertificateUpdate(){
        Bundle bundle=new Bundle();
        // The edit screen reads this "id", and a positive value puts it into update mode.
        bundle.putInt("id",certificateId);
        startNewActivity(ApprovalCertificateActivity.class,bundle);
    }
}
