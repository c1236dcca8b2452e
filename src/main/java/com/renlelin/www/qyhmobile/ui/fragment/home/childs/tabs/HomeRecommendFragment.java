/*
 * Shows the home recommendation feed, a paged list that may carry an extra ad item, and lets list
 * items submit questionnaire answers through this fragment. initData registers with EventBus and
 * reads the logged-in user id, initUI shows the loading view and requests the first page for that
 * id, and a sticky login or logout event resets the id and reloads as a refresh. Results arrive
 * through the view callbacks, where refreshPending and firstLoad decide whether the adapter is
 * built, replaced or extended. Answers reach the presenter only for logged-in users, and the
 * caller's listener gets the outcome once.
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
import com.renlelin.www.qyhmobile.adapter.home.HomeRecommendAdapter;
import com.renlelin.www.qyhmobile.base.fragment.BaseMVPCompatFragment;
import com.renlelin.www.qyhmobile.contract.home.HomeRecommendContract;
import com.renlelin.www.qyhmobile.entity.HomeRecommendItemBean;
import com.renlelin.www.qyhmobile.entity.LogInResultEB;
import com.renlelin.www.qyhmobile.entity.ResultCodeQuestionBean;
import com.renlelin.www.qyhmobile.listener.CommitQuestionListener;
import com.renlelin.www.qyhmobile.listener.CommitQuestionSingleSelectedListener;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;
import com.renlelin.www.qyhmobile.presenter.home.HomeRecommendPresenter;
import com.renlelin.www.qyhmobile.ui.activity.OneKeyLoginActivity;
import com.renlelin.www.qyhmobile.ui.fragment.home.childs.NewHomeFragment;
import com.renlelin.www.qyhmobile.utils.SpUtils;
import com.renlelin.www.qyhmobile.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeRecommendFragment extends BaseMVPCompatFragment<HomeRecommendContract.HomeRecommendPresenter> implements
        HomeRecommendContract.IHomeRecommendView,
        CommitQuestionListener,
        BaseQuickAdapter.RequestLoadMoreListener{

    @BindView(R.id.rv_product_list)
    RecyclerView rvProductList;
    @BindView(R.id.v_loading)
    View vLoading;
    @BindView(R.id.v_empty)
    View vEmpty;
    @BindView(R.id.v_network_error)
    View vNetworkError;
    /**
     * Set by loadProject and cleared by updateContentList, showNoData and showNetworkError; while
     * true, a result replaces the list and the parent's refresh indicator is ended.
     */
    private boolean refreshPending = false;


    /**
     * Null until the first setupAdapter call, since initUI attaches no adapter; the refresh path
     * and showNetworkError check for that.
     */
    private HomeRecommendAdapter adapter;
    private NewHomeFragment homeFragment;
    /**
     * 0 when no user is logged in; refreshed from preferences in initData, on login events and
     * before each answer submission.
     */
    private int userId;
    /**
     * Stays true until a result arrives outside a refresh, so every result up to and including
     * that one gets the ad item.
     */
    private boolean firstLoad = true;
    /**
     * Listener of the answer submission in flight; commitQuestionEnd calls it once and then clears
     * it.
     */
    private CommitQuestionSingleSelectedListener commitListener;

    public void setmNewHomeFragment(NewHomeFragment newHomeFragment) {
        this.homeFragment=newHomeFragment;
    }
    @OnClick({R.id.v_empty,R.id.v_network_error})
    public void reloadRecommend() {
        vLoading.setVisibility(View.VISIBLE);
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
        rvProductList.setVisibility(View.GONE);
        mPresenter.loadRecommend(userId);
    }

    public static HomeRecommendFragment newInstance() {

        Bundle args = new Bundle();
        HomeRecommendFragment fragment = new HomeRecommendFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public BasePresenter initPresenter() {
        return HomeRecommendPresenter.newInstance();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_product;
    }

    @Override
    public void initData() {
        super.initData();

        // EventBus rejects registering the same subscriber twice, so the check lets initData run
        // again safely; onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        getArguments();
        if (SpUtils.getBoolean(mContext,"isLogin", false)) {
            userId = SpUtils.getInt("userId", 0);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    /**
     * Being sticky, the last posted login event is also delivered at registration, not only later
     * ones. Code 1 reads the stored user id and any other code resets it to 0; the reload goes
     * through loadProject, so its result replaces the list. Exceptions are printed and dropped.
     */
    @Subscribe(sticky = true,threadMode = ThreadMode.MAIN)
    public void isLoginOrLogout(LogInResultEB isLogIn) {
        try {
            if (isLogIn.getCode() == 1) {
                userId=SpUtils.getInt("userId",0);
            }else {
                userId=0;
            }

            showLoadingState();
            loadProject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void showLoadingState() {
        vLoading.setVisibility(View.VISIBLE);
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
        rvProductList.setVisibility(View.GONE);
    }

    @Override
    public void initUI(View view, @Nullable Bundle savedInstanceState) {

        showLoadingState();
        mPresenter.loadRecommend(userId);

    }

    public void loadProject() {
        refreshPending=true;
        mPresenter.loadRecommend(userId);
    }

    /**
     * 请求成功
     */
    @Override
    public void updateContentList(List<HomeRecommendItemBean> list) {

        vLoading.setVisibility(View.GONE);
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
        rvProductList.setVisibility(View.VISIBLE);
        // 设置广告
        if (list != null) {
            if (firstLoad) {
                // With the showAd preference on, a placeholder item of type 100 is appended to the
                // received list itself, so it shows after the items.
                if (SpUtils.getBoolean(mContext,"showAd", false)) {
                    HomeRecommendItemBean addAd = new HomeRecommendItemBean();
                    addAd.setItemType(100);
                    list.add(addAd);
                }
            }
        }

        if (refreshPending) {
            refreshPending = false;
            if (homeFragment != null) {
                homeFragment.endRefreshTag();
            }
            // A refresh may be the first result to arrive, so a missing adapter is built instead
            // of updated.
            if (adapter == null) {
                setupAdapter(list);
            } else {
                adapter.setNewData(list);
            }
        } else {
            // The first non-refresh result always builds the adapter; later ones rebuild it if
            // empty, for instance after a network error cleared it, or append, so 10 shown items
            // plus a page of 10 become 20.
            if (firstLoad) {
                firstLoad = false;
                setupAdapter(list);
            } else {
                if (adapter.getData().size() == 0) {
                    setupAdapter(list);
                } else {
                    adapter.addData(list);
                }
            }
        }
    }

    /**
     * Creates a new adapter for list with this fragment as its question callback, wires load-more
     * and item clicks to the presenter, and sets a fresh layout manager each time.
     */
    private void setupAdapter(List<HomeRecommendItemBean> list) {

        adapter = new HomeRecommendAdapter(list,mActivity,this);
        adapter.setOnLoadMoreListener(this,rvProductList);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // 点击事件
                mPresenter.onItemClick(position,(HomeRecommendItemBean) adapter.getItem(position),null);
            }
        });
        rvProductList.setAdapter(adapter);
        rvProductList.setLayoutManager(new LinearLayoutManager(mContext));
    }

    /**
     * 网络错误
     */
    @Override
    public void showNetworkError() {

        vLoading.setVisibility(View.GONE);
        vEmpty.setVisibility(View.GONE);
        // The adapter does not exist yet if the very first load fails.
        if (adapter !=null) {
            adapter.setNewData(null);
        }
        if (refreshPending && homeFragment != null) {
            homeFragment.endRefreshTag();
        }
        refreshPending = false;
        vNetworkError.setVisibility(View.VISIBLE);
    }

    /**
     * 请求没有数据
     */
    @Override
    public void showNoData() {
        if (refreshPending) {
            refreshPending = false;
            if (homeFragment != null) {
                homeFragment.endRefreshTag();
            }
        }
        vLoading.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
        vEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoadMoreError() {
        adapter.loadMoreFail();
    }

    @Override
    public void showNoMoreData() {
        // false keeps the end-of-list footer visible.
        adapter.loadMoreEnd(false);
    }

    /**
     * 提交问题结束
     * @param statusBean
     */
    @Override
    public void commitQuestionEnd(ResultCodeQuestionBean statusBean) {
        // Only code "2" shows the success toast; the listener is notified whatever the code.
        if ("2".equals(statusBean.getCode())) {
            ToastUtils.showToast("提交成功");
        }
        if (commitListener != null) {
            commitListener.commitQuestion(statusBean);
            // Clearing it means a later result cannot reach the listener of an earlier submission.
            commitListener=null;
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Ends the current load-more state, then requests the next page for the same user id; a
        // non-refresh result appends it.
        adapter.loadMoreComplete();

        mPresenter.loadMoreRecommend(userId);
    }

    /**
     * 回调提问
     * @param questionnaireId 问卷id
     * @param answer 提交给后台接口答案
     */
    @Override
    public void commitQuestion(int questionnaireId, String answer, CommitQuestionSingleSelectedListener listener) {
        // Without a login the user is sent to the login screen, and neither the listener is kept
        // nor anything submitted.
        if (!SpUtils.getBoolean(mContext, "isLogin", false)) {
            startNewActivity(OneKeyLoginActivity.class);
        }else {
            commitListener = listener;
            // Re-read so the submission uses the id currently stored rather than the one from the
            // last load.
            userId=SpUtils.getInt("userId",0);
            mPresenter.commitQuestion(userId,questionnaireId,answer);
        }
    }
}
