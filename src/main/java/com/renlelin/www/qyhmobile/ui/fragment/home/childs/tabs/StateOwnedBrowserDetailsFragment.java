/*
 * Shows the clause list of one directory, with loading, empty and network-error placeholder views.
 * directoryId and lightId come from the fragment arguments. directoryId goes to the presenter when
 * the UI is first set up and on every retry click. The presenter replies through
 * setStateOwnedBrowserDetails, showNoData or showNetworkError, and each of them sets which
 * placeholder is visible. A successful reply swaps the empty starting adapter for a new one built
 * from the clause list and lightId.
 */
package com.renlelin.www.qyhmobile.ui.fragment.home.childs.tabs;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.adapter.home.tabs.StateOwnedBrowserDetailsAdapter;
import com.renlelin.www.qyhmobile.base.fragment.BaseMVPCompatFragment;
import com.renlelin.www.qyhmobile.contract.home.tabs.StateOwnedBrowserDetailsContract;
import com.renlelin.www.qyhmobile.entity.StateOwnedBrowserDetailsBean;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;
import com.renlelin.www.qyhmobile.presenter.home.tabs.StateOwnedBrowserDetailsPresenter;

public class StateOwnedBrowserDetailsFragment extends BaseMVPCompatFragment<StateOwnedBrowserDetailsContract.StateOwnedBrowserDetailsPresenter> implements
	StateOwnedBrowserDetailsContract.IStateOwnedBrowserDetailsView{

	@BindView(R.id.rv_state_owned_browser_details)
	RecyclerView rvStateOwnedBrowserDetails;

	@BindView(R.id.v_loading)
	View vLoading;
	@BindView(R.id.v_empty)
	View vEmpty;
	@BindView(R.id.v_network_error)
	View vNetworkError;

	@NonNull
	@Override
	public BasePresenter initPresenter() {
		return StateOwnedBrowserDetailsPresenter.newInstance();
	}

	@OnClick({R.id.v_empty, R.id.v_network_error})
	public void reloadDetails() {
		vLoading.setVisibility(View.VISIBLE);
		vEmpty.setVisibility(View.GONE);
		vNetworkError.setVisibility(View.GONE);
		mPresenter.getStateOwnedBrowserDetails(directoryId);
	}

	private StateOwnedBrowserDetailsAdapter adapter;
	private int directoryId;
	/**
	 * Used only when building the adapter for a result. It is never sent to the presenter.
	 */
	private int lightId;

	public static StateOwnedBrowserDetailsFragment newInstance(int directoryId, int lightId) {
		Bundle args = new Bundle();
		args.putInt("directoryId", directoryId);
		args.putInt("lightId", lightId);
		StateOwnedBrowserDetailsFragment fragment = new StateOwnedBrowserDetailsFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void initData() {
		super.initData();
		Bundle args = getArguments();
		// getInt without a default gives 0 for a missing key. args is null unless the fragment was
		// made through newInstance or otherwise given arguments.
		this.directoryId = args.getInt("directoryId");
		this.lightId = args.getInt("lightId");
	}

	@Override
	public void initUI(View rootView, @Nullable Bundle savedInstanceState) {
		initAdapter();
		showLoading();
		mPresenter.getStateOwnedBrowserDetails(directoryId);
	}

	private void initAdapter() {
		adapter = new StateOwnedBrowserDetailsAdapter(R.layout.adapter_state_owned_browser_details);
		rvStateOwnedBrowserDetails.setAdapter(adapter);
		// This layout manager stays on the RecyclerView when later results swap in a new adapter.
		rvStateOwnedBrowserDetails.setLayoutManager(new LinearLayoutManager(mActivity));
	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_state_owned_browser_details_item;
	}

	@Override
	public void setStateOwnedBrowserDetails(StateOwnedBrowserDetailsBean stateOwnedBrowserDetailsBean) {
		vLoading.setVisibility(View.GONE);
		vEmpty.setVisibility(View.GONE);
		vNetworkError.setVisibility(View.GONE);
		// Each reply builds a new adapter, so earlier rows are replaced, not merged. The bean is
		// dereferenced without a null check.
		adapter = new StateOwnedBrowserDetailsAdapter(R.layout.adapter_state_owned_browser_details, stateOwnedBrowserDetailsBean.getClauseList(), lightId);
		rvStateOwnedBrowserDetails.setAdapter(adapter);
	}

	protected void showLoading() {
		vLoading.setVisibility(View.VISIBLE);
		vEmpty.setVisibility(View.GONE);
		vNetworkError.setVisibility(View.GONE);
	}

	@Override
	public void showNetworkError() {
		// Only the placeholders change. The adapter keeps whatever rows it already had.
		vLoading.setVisibility(View.GONE);
		vEmpty.setVisibility(View.GONE);
		vNetworkError.setVisibility(View.VISIBLE);
	}

	@Override
	public void showNoData() {
		vLoading.setVisibility(View.GONE);
		vNetworkError.setVisibility(View.GONE);
		// Like showNetworkError, this leaves the current adapter untouched.
		vEmpty.setVisibility(View.VISIBLE);
	}
}
