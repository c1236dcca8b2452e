package com.renlelin.www.qyhmobile.ui.fragment.customservice.tabs;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.adapter.customservice.CustomerServiceAdapter;
import com.renlelin.www.qyhmobile.base.fragment.BaseMVPCompatFragment;
import com.renlelin.www.qyhmobile.contract.customservice.CustomerServiceContract;
import com.renlelin.www.qyhmobile.entity.CustomerServiceItemBean;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;
import com.renlelin.www.qyhmobile.presenter.customservice.CustomerServicePresenter;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class CustomerServiceFragment extends
        BaseMVPCompatFragment<CustomerServiceContract.CustomerServicePresenter> implements CustomerServiceContract.ICustomerServiceView {

    @BindView(R.id.rv_help)
    RecyclerView rvHelp;

    private CustomerServiceAdapter adapter;
    @BindView(R.id.v_loading)
    View vLoading;
    @BindView(R.id.v_network_error)
    View vNetworkError;

    public static CustomerServiceFragment newInstance() {
        Bundle args = new Bundle();
        CustomerServiceFragment fragment = new CustomerServiceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        showLoading();
        mPresenter.loadCustomerService();
    }

    @NonNull
    @Override
    public BasePresenter initPresenter() {
        return CustomerServicePresenter.newInstance();
    }

    @Override
    public void updateContentList(List<CustomerServiceItemBean> list) {
        vLoading.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
        setupList(list);
    }

    private void setupList(List<CustomerServiceItemBean> list) {
        adapter = new CustomerServiceAdapter(R.layout.adapter_customer_service, list);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mPresenter.onItemClick(position, (CustomerServiceItemBean) adapter.getItem(position), null);
            }
        });
        rvHelp.setLayoutManager(new LinearLayoutManager(context));
        rvHelp.setAdapter(adapter);
    }

    @Override
    public void showNetworkError() {
        vLoading.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.VISIBLE);
    }

    protected void showLoading() {
        vLoading.setVisibility(View.VISIBLE);
        vNetworkError.setVisibility(View.GONE);
    }

    @Override
    public void initUI(View view, @Nullable Bundle savedInstanceState) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_customer_service;
    }

    @OnClick(R.id.v_network_error)
    public void reloadCustomerService() {
        vLoading.setVisibility(View.VISIBLE);
        vNetworkError.setVisibility(View.GONE);
        mPresenter.loadCustomerService();
    }
}
