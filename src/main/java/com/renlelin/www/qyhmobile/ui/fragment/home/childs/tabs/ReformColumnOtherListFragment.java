/*
 * Shows one paged list for a reform type, with pull-to-refresh, load-more, and loading, empty and
 * error placeholder views. The type comes from the fragment arguments. It goes to the presenter on
 * the first load, on retry clicks, on each pull and on each load-more, and the presenter answers
 * through the view callbacks. updateContentListOther looks at the refreshing flag and the
 * adapter's current size to decide whether to rebuild, replace or append rows. showNoData and
 * showNetworkError empty the list and reset the flag. vLoading's visibility also serves as a busy
 * marker that onRefresh checks.
 */
package com.renlelin.www.qyhmobile.ui.fragment.home.childs.tabs;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.adapter.home.tabs.ReformColumnOtherListAdapter;
import com.renlelin.www.qyhmobile.base.fragment.BaseMVPCompatFragment;
import com.renlelin.www.qyhmobile.contract.home.tabs.ReformColumnListContract;
import com.renlelin.www.qyhmobile.entity.ReformColumnBannerBean;
import com.renlelin.www.qyhmobile.entity.ReformColumnItemBean;
import com.renlelin.www.qyhmobile.entity.ReformColumnOtherItemBean;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;
import com.renlelin.www.qyhmobile.presenter.home.tabs.ReformColumnListPresenter;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class ReformColumnOtherListFragment extends BaseMVPCompatFragment<ReformColumnListContract.ReformColumnListPresenter> implements
	SwipeRefreshLayout.OnRefreshListener,
	ReformColumnListContract.IReformColumnListView,
	BaseQuickAdapter.RequestLoadMoreListener{

	@BindView(R.id.rv_reform_column_list)
	RecyclerView rvReformColumn;
	@BindView(R.id.swipe_container)
	SwipeRefreshLayout mSwipeLayout;
	@BindView(R.id.v_loading)
	View vLoading;
	@BindView(R.id.v_empty)
	View vEmpty;
	@BindView(R.id.v_network_error)
	View vNetworkError;
	private ReformColumnOtherListAdapter adapter;
	private boolean refreshing = false;
	/**
	 * initData replaces this with the argument value, or with 0 when the bundle lacks the key.
	 */
	private int reformType = 9;

	@OnClick({R.id.v_empty, R.id.v_network_error})
	public void reloadReformColumn() {
		// A visible vLoading also makes onRefresh ignore pulls until a result hides it again.
		vLoading.setVisibility(View.VISIBLE);
		vEmpty.setVisibility(View.GONE);
		vNetworkError.setVisibility(View.GONE);
		mPresenter.loadReformColumn(reformType);
	}

	public static ReformColumnOtherListFragment newInstance(int reformType) {
		Bundle args = new Bundle();
		args.putInt("reformType", reformType);
		ReformColumnOtherListFragment fragment = new ReformColumnOtherListFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void initData(){
		super.initData();
		// getArguments() is not null-checked, so the fragment has to be created through
		// newInstance or otherwise given arguments.
		reformType = getArguments().getInt("reformType", 0);
	}

	@NonNull
	@Override
	public BasePresenter initPresenter() {
		return ReformColumnListPresenter.newInstance();
	}

	private void initAdapter() {
		// This first adapter has no load-more or item-click listener. Those are attached only when
		// resetAdapter builds the adapter that holds the first result.
		adapter = new ReformColumnOtherListAdapter(R.layout.adapter_reform_column_other_item);
		rvReformColumn.setAdapter(adapter);
		rvReformColumn.setLayoutManager(new LinearLayoutManager(mContext));
	}

	protected void showLoading() {
		vLoading.setVisibility(View.VISIBLE);
		vEmpty.setVisibility(View.GONE);
		vNetworkError.setVisibility(View.GONE);
	}

	@Override
	public void initUI(View rootView, @Nullable Bundle savedInstanceState) {
		initAdapter();
		mSwipeLayout.setOnRefreshListener(this);
		mSwipeLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
			android.R.color.holo_orange_light, android.R.color.holo_red_light);
		mSwipeLayout.setDistanceToTriggerSync(400);// 转圈圈的距离
		mSwipeLayout.setSize(SwipeRefreshLayout.DEFAULT);// 设置圈圈的大小
		showLoading();
		this.mPresenter.loadReformColumn(reformType);
	}

	@Override
	public void updateContentList(List<ReformColumnItemBean> dataBean) {
		// 不处理
	}

	@Override
	public void hideBannerView() {
		// 此处不处理
	}

	@Override
	public void showXBannerData(List<ReformColumnBannerBean> bannerUrls) {
	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_reform_column_list;
	}

	@Override
	public void updateContentListOther(List<ReformColumnOtherItemBean> dataBean) {
		vLoading.setVisibility(View.GONE);
		vEmpty.setVisibility(View.GONE);
		vNetworkError.setVisibility(View.GONE);
		// Example: a first load of 10 rows into the empty adapter goes to resetAdapter. A
		// load-more page of 10 then appends, giving 20. A pull that returns 10 replaces them all,
		// leaving 10.
		if(refreshing){
			refreshing = false;
			if(adapter.getData().size() == 0){
				resetAdapter(dataBean);
			}else {
				adapter.setNewData(dataBean);
			}
			mSwipeLayout.setRefreshing(false);
		}else {
			if(adapter.getData().size() == 0){
				// 还没有数据
				resetAdapter(dataBean);
			}else {
				adapter.addData(dataBean);
			}
		}
	};

	private void resetAdapter(List<ReformColumnOtherItemBean> dataBean) {
		// A fresh adapter is built around the rows so the load-more and item-click listeners get
		// attached, and the list is switched to it.
		adapter = new ReformColumnOtherListAdapter(R.layout.adapter_reform_column_other_item, dataBean);
		adapter.setOnLoadMoreListener(this, rvReformColumn);
		adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
				// Passes position i and that row, cast to ReformColumnOtherItemBean, to the
				// presenter together with the current reformType.
				mPresenter.onOtherItemClick(i, (ReformColumnOtherItemBean)adapter.getItem(i), null, reformType);
			}
		});
		rvReformColumn.setAdapter(adapter);
	}

	@Override
	public void showNetworkError() {
		vLoading.setVisibility(View.GONE);
		vEmpty.setVisibility(View.GONE);
		mSwipeLayout.setRefreshing(false);
		// Clearing the rows leaves the adapter empty, so the next successful load goes through
		// resetAdapter again.
		adapter.setNewData(null);
		refreshing = false;
		vNetworkError.setVisibility(View.VISIBLE);
	}

	@Override
	public void showLoadMoreError() {
		adapter.loadMoreFail();
	}

	@Override
	public void showNoMoreData() {
		// With false, BaseQuickAdapter keeps its end-of-list footer shown instead of hiding it.
		adapter.loadMoreEnd(false);
	}

	@Override
	public void showNoData() {
		vLoading.setVisibility(View.GONE);
		vNetworkError.setVisibility(View.GONE);
		mSwipeLayout.setRefreshing(false);
		adapter.setNewData(null);
		refreshing = false;
		vEmpty.setVisibility(View.VISIBLE);
	}

	@Override
	public void onRefresh() {
		// The flag blocks a second load while a refresh is pending. updateContentListOther,
		// showNoData and showNetworkError clear it.
		// A pull while the first load or a reload is pending is dropped too.
		if(vLoading.getVisibility() == View.VISIBLE){
			mSwipeLayout.setRefreshing(false);
		}else if(!refreshing){
			refreshing = true;
			mPresenter.loadReformColumn(reformType);
		}
	}

	@Override
	public void onLoadMoreRequested() {
		// The footer is reset before the next page is asked for. The page comes back through
		// updateContentListOther, which appends it when no refresh is pending.
		adapter.loadMoreComplete();
		mPresenter.loadMoreReformColumn(reformType);
	}
}
