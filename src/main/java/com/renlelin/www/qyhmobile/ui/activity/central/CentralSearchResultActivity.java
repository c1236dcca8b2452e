/*
 * Shows a paged list of companies that match a search keyword and lets the user open an entry,
 * retry, or start a new search. The keyword comes from the intent extras at start and later from
 * SearchCentralEvent messages, and each load is handed to the presenter. showCentralEnterprises
 * either rebuilds the adapter or appends a page, steered by isRefreshingSearch and by whether the
 * list is still empty. Each state method shows at most one of the loading, empty and error views.
 */
package com.renlelin.www.qyhmobile.ui.activity.central;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.adapter.person.CentralAdapter;
import com.renlelin.www.qyhmobile.base.activity.BaseMVPCompatActivity;
import com.renlelin.www.qyhmobile.contract.central.CentralSearchResultContract;
import com.renlelin.www.qyhmobile.entity.CentralBean;
import com.renlelin.www.qyhmobile.entity.CentralItemBean;
import com.renlelin.www.qyhmobile.entity.SearchCentralEvent;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;
import com.renlelin.www.qyhmobile.presenter.central.CentralSearchResultPresenter;
import com.renlelin.www.qyhmobile.ui.activity.home.tabs.SearchActivity;
import com.renlelin.www.qyhmobile.utils.StatusBarUtils;
import com.renlelin.www.qyhmobile.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CentralSearchResultActivity extends BaseMVPCompatActivity<CentralSearchResultContract.CentralSearchResultPresenter> implements CentralSearchResultContract.ICentralSearchResultView, BaseQuickAdapter.RequestLoadMoreListener {

  @BindView(R.id.v_network_error) View vNetworkError;
  @BindView(R.id.v_loading) View vLoading;
  @BindView(R.id.v_empty) View vEmpty;
  @BindView(R.id.rv_central) RecyclerView rvCentral;
  @BindView(R.id.tv_search) TextView tvSearch;

  private CentralAdapter centralAdapter;
  /**
   * Stays null when the intent has no extras and is passed to the presenter as it is.
   */
  private String searchKeyword;

  /**
   * True from the moment a SearchCentralEvent starts a load until showCentralEnterprises or
   * showNetworkError clears it. While it is true, further events are ignored and the next result
   * replaces the list instead of being appended.
   */
  private boolean isRefreshingSearch = false;

  @Override
  protected void initData() {
    super.initData();
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }
    Bundle bundle = getIntent().getExtras();
    if (bundle != null) {
      searchKeyword = bundle.getString("searchInfo", "");
      if (StringUtils.isEmpty(searchKeyword)) {
        // tvSearch is written here, so the view bindings must already exist when initData runs; an
        // empty keyword shows a prompt instead.
        tvSearch.setText("搜索相关企业");
      } else {
        tvSearch.setText(searchKeyword);
      }
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().unregister(this);
    }
  }

  /**
   * Accepts a new keyword while the screen is open. Setting the flag first makes the coming result
   * rebuild the adapter rather than append to the previous keyword's rows.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void searchHisRecode(SearchCentralEvent searchRecode) {
    if (!isRefreshingSearch) {
      isRefreshingSearch = true;
      searchKeyword = searchRecode.getSearchRecode();
      if (StringUtils.isEmpty(searchKeyword)) {
        tvSearch.setText("搜索相关企业");
      } else {
        tvSearch.setText(searchKeyword);
      }
      showLoadingState();
      presenter.loadCentralEnterprises(searchKeyword);
    }
  }

  @Override
  protected void initView(Bundle savedInstanceState) {
    //enable slide
    setSwipeBackEnable(true);
    StatusBarUtils.setColor(this, getResources().getColor(R.color.white));
    StatusBarUtils.setStatusBarTextColor(this, true);
    // The empty adapter set here sends the first result down the rebuild branch in
    // showCentralEnterprises, because its data size is 0.
    initRecyclerView();
    showLoadingState();
    presenter.loadCentralEnterprises(searchKeyword);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_central_search_result;
  }

  @androidx.annotation.NonNull
  @Override
  public BasePresenter initPresenter() {
    return CentralSearchResultPresenter.newInstance();
  }

  private void initRecyclerView(){
    centralAdapter = new CentralAdapter(R.layout.adapter_central);
    rvCentral.setAdapter(centralAdapter);
    rvCentral.setLayoutManager(new LinearLayoutManager(this));
  }

  @Override
  public void showNetworkError() {
    isRefreshingSearch = false;
    vLoading.setVisibility(View.GONE);
    vEmpty.setVisibility(View.GONE);
    vNetworkError.setVisibility(View.VISIBLE);
  }

  @Override
  public void showNoData() {
    vEmpty.setVisibility(View.VISIBLE);
    vLoading.setVisibility(View.GONE);
    vNetworkError.setVisibility(View.GONE);
  }

  @Override
  public void showLoadMoreError(){
    centralAdapter.loadMoreFail();
  }

  @Override
  public void showNoMoreData() {
    // Passing false keeps the adapter's end-of-list footer visible rather than hiding it.
    centralAdapter.loadMoreEnd(false);
  }

  protected void showLoadingState(){
    vLoading.setVisibility(View.VISIBLE);
    vEmpty.setVisibility(View.GONE);
    vNetworkError.setVisibility(View.GONE);
  }

  @Override
  public void showCentralEnterprises(CentralBean centralBean) {
    vLoading.setVisibility(View.GONE);
    vEmpty.setVisibility(View.GONE);
    vNetworkError.setVisibility(View.GONE);
    if (isRefreshingSearch) {
      isRefreshingSearch = false;
      setupAdapterWithData(centralBean.getCompanys());
    } else {
      // With no refresh pending, an empty list means a first page and a non-empty one means a
      // load-more page; for example, 20 rows shown plus 20 returned gives 40.
      if (centralAdapter.getData().size() == 0) {
        setupAdapterWithData(centralBean.getCompanys());
      } else {
        centralAdapter.addData(centralBean.getCompanys());
      }
    }
  }

  private void setupAdapterWithData(List<CentralItemBean> centralItemBeans){
    // A new adapter drops the old rows, so the load-more and click listeners, which belong to the
    // adapter, are attached again here.
    centralAdapter = new CentralAdapter(R.layout.adapter_central,centralItemBeans);
    centralAdapter.setOnLoadMoreListener(this,rvCentral);
    centralAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The presenter gets the position and the tapped item; the third argument is always null
        // here.
        presenter.onItemClick(position,(CentralItemBean)adapter.getItem(position),null);
      }
    });
    rvCentral.setAdapter(centralAdapter);
  }

  @Override
  public void onLoadMoreRequested() {
    // Closes the load-more spinner before asking for the next page, which showCentralEnterprises
    // appends because the adapter is no longer empty.
    centralAdapter.loadMoreComplete();
    presenter.loadMoreCentralEnterprises(searchKeyword);
  }

  /**
   * Retrying from either the error or the empty view reloads the current keyword without touching
   * isRefreshingSearch.
   */
  @OnClick({R.id.v_network_error, R.id.v_empty}) public void reloadSearchResult() {
    vLoading.setVisibility(View.VISIBLE);
    vEmpty.setVisibility(View.GONE);
    vNetworkError.setVisibility(View.GONE);
    presenter.loadCentralEnterprises(searchKeyword);
  }

  @OnClick({R.id.iv_back})
  public void back() {
    finish();
  }

  @OnClick(R.id.tv_search) public void search(){
    Intent intent = new Intent(CentralSearchResultActivity.this, SearchActivity.class);
    // Tags the request with fromPage set to centralList for SearchActivity.
    intent.putExtra("fromPage", "centralList");
    startActivity(intent);
    overridePendingTransition(R.anim.activity_start_trans_in, R.anim.activity_start_trans_out);
  }

  @Override public Activity getActivity() {
    return CentralSearchResultActivity.this;
  }
}
