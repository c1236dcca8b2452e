/*
 * Lists the user's collected partner needs with pull-to-refresh, paged load-more, and loading,
 * network-error and empty views. A long press on a row records its collect id and position and
 * hands the row to ItemLongClickMaskHelper. The helper calls back cancelCollect, which opens a
 * confirm dialog, and confirming asks the presenter to cancel the collect. The presenter answers
 * through updateContentList, showNoData, showNetworkError, the load-more callbacks and
 * cancleCollectEnd. The refreshRequested flag decides whether a result replaces the rows or is
 * appended, and scrolling the list removes any open mask.
 */
package com.renlelin.www.qyhmobile.ui.fragment.home.childs.tabs;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.adapter.home.tabs.MyPartnerCollectNeedAdapter;
import com.renlelin.www.qyhmobile.base.fragment.BaseMVPCompatFragment;
import com.renlelin.www.qyhmobile.contract.home.tabs.MyPartnerCollectNeedContract;
import com.renlelin.www.qyhmobile.entity.PartnerCollectNeedItemBean;
import com.renlelin.www.qyhmobile.entity.RefreshPageEvent;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;
import com.renlelin.www.qyhmobile.presenter.home.tabs.MyPartnerCollectNeedPresenter;
import com.renlelin.www.qyhmobile.ui.widgets.RecycleViewDivider;
import com.renlelin.www.qyhmobile.ui.widgets.dialoganim.Effectstype;
import com.renlelin.www.qyhmobile.ui.widgets.dialoganim.NiftyDialogBuilder;
import com.renlelin.www.qyhmobile.ui.widgets.itemlongclick.ScrollCallbackRecyclerView;
import com.renlelin.www.qyhmobile.utils.ItemLongClickMaskHelper;
import com.renlelin.www.qyhmobile.utils.ResourcesUtils;
import com.renlelin.www.qyhmobile.utils.SpUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MyPartnerCollectNeedFragment extends BaseMVPCompatFragment<MyPartnerCollectNeedContract.MyPartnerCollectNeedPresenter> implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, MyPartnerCollectNeedContract.IMyPartnerCollectNeedView, ScrollCallbackRecyclerView.ScrollCallbackListener, ItemLongClickMaskHelper.ItemMaskClickListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.v_loading)
    View vLoading;
    @BindView(R.id.v_network_error)
    View vNetworkError;
    @BindView(R.id.v_empty)
    View vEmpty;
    @BindView(R.id.rv_collect_need)
    ScrollCallbackRecyclerView rvCollectNeed;
    @BindView(R.id.swipe_container)
    SwipeRefreshLayout mSwipeLayout;

    private MyPartnerCollectNeedAdapter adapter;

    /**
     * Read once in initData with 0 as default, and sent unchanged with every load and load-more
     * request.
     */
    private int userId;
    //长按弹出框
    private ItemLongClickMaskHelper maskHelper;
    private NiftyDialogBuilder dialogBuilder;
    /**
     * Entry animation for the confirm dialog, set to slide from the bottom in initData.
     */
    private Effectstype effectType;
    /**
     * Set on each long press and read when the dialog is confirmed, so a confirm acts on the row
     * pressed last.
     */
    private int collectId;
    private int selectedPosition;

    /**
     * 刷新网络请求
     */
    @OnClick({R.id.v_network_error, R.id.v_empty})
    public void reloadNeedCollect() {
        vLoading.setVisibility(View.VISIBLE);
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
        // refreshRequested stays false, so the answer is treated as a first page. After an error
        // or empty result the rows were cleared, so the answer builds a fresh adapter through
        // resetAdapter.
        mPresenter.loadMyPartnerCollectNeed(userId);
    }

    public static MyPartnerCollectNeedFragment newInstance() {
        Bundle args = new Bundle();
        MyPartnerCollectNeedFragment fragment = new MyPartnerCollectNeedFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_partner_collect_need;
    }

    @NonNull
    @Override
    public BasePresenter initPresenter() {
        return MyPartnerCollectNeedPresenter.newInstance();
    }

    @Override
    public void initData() {
        super.initData();
        userId = SpUtils.getInt("userId",0);
        effectType = Effectstype.SlideBottom;
    }

    @Override
    public void initUI(View rootView, @Nullable Bundle savedInstanceState) {
        getArguments();
        initAdapter();
        mSwipeLayout.setOnRefreshListener(this);
        mSwipeLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light);
        mSwipeLayout.setDistanceToTriggerSync(400);// 触发刷新的下拉距离
        mSwipeLayout.setSize(SwipeRefreshLayout.DEFAULT);// 设置indicator
        maskHelper = new ItemLongClickMaskHelper(context, false, ResourcesUtils.getString(R.string.cancel_collect));
        maskHelper.setMaskItemListener(this);
        // The loading view is shown before the first request. onRefresh checks it to drop pulls
        // until this first answer arrives.
        showLoadingView();
        mPresenter.loadMyPartnerCollectNeed(userId);
    }

    private void initAdapter() {
        // Starts with no rows and no listeners. Clicks, long presses and load-more are wired only
        // on the adapter that resetAdapter builds when rows first arrive.
        adapter = new MyPartnerCollectNeedAdapter(R.layout.adapter_partner_need_item);
        rvCollectNeed.setAdapter(adapter);
        rvCollectNeed.setLayoutManager(new LinearLayoutManager(activity));
        rvCollectNeed.addItemDecoration(new RecycleViewDivider(
                context, 0, 1, R.color.bg));
        rvCollectNeed.setScrollCallbackListener(this);
    }

    protected void showLoadingView() {
        vLoading.setVisibility(View.VISIBLE);
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
    }

    /**
     * True while a pull-to-refresh waits for its answer; updateContentList, showNoData and
     * showNetworkError clear it.
     */
    private boolean refreshRequested = false;

    @Override
    public void onRefresh() {
        // A second pull is ignored while a refresh is outstanding. The flag clears on a result or
        // a network error. A pull while the first load or a reload is pending is dropped too, so
        // its page is not appended a second time.
        if (vLoading.getVisibility() == View.VISIBLE) {
            // Stops the spinner at once, because the pending first load or reload will update the
            // list itself.
            mSwipeLayout.setRefreshing(false);
        } else if (!refreshRequested) {
            refreshRequested = true;
            mPresenter.loadMyPartnerCollectNeed(userId);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Closes the current load-more state before asking for the next page. The page comes back
        // through updateContentList and is appended, or the answer is showNoMoreData or
        // showLoadMoreError.
        adapter.loadMoreComplete();
        mPresenter.loadMoreMyPartnerCollectNeed(userId);
    }

    /**
     * 返回符合的数据
     *
     * @param results
     */
    @Override
    public void updateContentList(List<PartnerCollectNeedItemBean> results) {
        // Hiding the loading view here also lets onRefresh accept pulls again.
        vLoading.setVisibility(View.GONE);
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
        if (refreshRequested) {
            refreshRequested = false;
            // Example: with 10 rows shown, a refresh returning 6 leaves 6 rows; the same 6
            // arriving as a next page would make 16.
            if (adapter.getData().size() == 0) {
                resetAdapter(results);
            } else {
                adapter.setNewData(results);
            }
            // The spinner is stopped only on the refresh path, since a first page or next page
            // never started it.
            mSwipeLayout.setRefreshing(false);
        } else {
            if (adapter.getData().size() == 0) {
                resetAdapter(results);
            } else {
                adapter.addData(results);
            }
        }
    }

    private void resetAdapter(List<PartnerCollectNeedItemBean> results) {
        // A new adapter is built because the one from initAdapter has no listeners; this one gets
        // load-more, tap and long-press handling.
        adapter = new MyPartnerCollectNeedAdapter(R.layout.adapter_partner_need_item, results);
        adapter.setOnLoadMoreListener(this, rvCollectNeed);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap closes any open mask before the presenter handles the row.
                maskHelper.dismissMaskLayout();
                mPresenter.onItemClick(position, (PartnerCollectNeedItemBean) adapter.getItem(position), null);
            }
        });
        adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                collectId = ((PartnerCollectNeedItemBean) adapter.getItem(position)).getCollectId();
                selectedPosition = position;
                // The pressed row's root view goes to the mask helper, and the cast needs each row
                // layout to have a FrameLayout root. Returning true consumes the press so no tap
                // follows it.
                maskHelper.setRootFrameLayout((FrameLayout) view);
                return true;
            }
        });
        rvCollectNeed.setAdapter(adapter);
    }

    @Override
    public void showNetworkError() {
        vLoading.setVisibility(View.GONE);
        vEmpty.setVisibility(View.GONE);
        mSwipeLayout.setRefreshing(false);
        // Emptying the rows means the next successful result goes through resetAdapter, which
        // builds a new adapter from it.
        adapter.setNewData(null);
        // Cleared so a later pull can start a new refresh.
        refreshRequested = false;
        vNetworkError.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoadMoreError() {
        adapter.loadMoreFail();
    }

    @Override
    public void showNoMoreData() {
        adapter.loadMoreEnd(false);
    }

    @Override
    public void showNoData() {
        vLoading.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
        mSwipeLayout.setRefreshing(false);
        adapter.setNewData(null);
        refreshRequested = false;
        vEmpty.setVisibility(View.VISIBLE);
    }

    /**
     * 取消收藏
     */
    @Override
    public void cancleCollectEnd(int position) {
        // Posts RefreshPageEvent so other pages can reload, then removes the row at the given
        // position. When no items remain, the empty view is shown.
        EventBus.getDefault().post(new RefreshPageEvent());
        adapter.remove(position);
        if (adapter.getItemCount() <= 0) {
            vEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Both cancel buttons only close the dialog; any other id does nothing.
            case R.id.bt_cancel:
            case R.id.bt_cancelbt:
                dialogBuilder.dismiss();
                break;
            case R.id.bt_confirm:
                // Uses the id and position stored at the last long press.
                mPresenter.cancleCollect(collectId, selectedPosition);
                dialogBuilder.dismiss();
                break;
        }
    }

    @Override
    public void scrollChanged() {
        // Any scroll removes an open mask, so it does not stay over a row that has moved.
        maskHelper.dismissMaskLayout();
    }

    /**
     * 取消收藏
     */
    @Override
    public void cancelCollect() {
        // The dialog is built and configured once, and later calls show the same instance. Its
        // buttons report to onClick.
        if (null == dialogBuilder) {
            dialogBuilder = NiftyDialogBuilder.getInstance(activity);
            dialogBuilder.setTitle("温馨提示")
                    .setLLContentListener(this)
                    .setCancleBtListener(this)
                    .setBtCancleBtListener(this)
                    .setBtConfirm(this)
                    .setNoteImg(R.drawable.icon_collect_note)
                    .setTitleColor(R.drawable.top_radio_qyhredbg)
                    .setNoteMsg("您确定要取消收藏吗?").isCancelableOnTouchOutside(true)
                    .withEffect(effectType).show();
        } else {
            dialogBuilder.show();
        }
        // The mask is removed whether the dialog was just built or reused.
        maskHelper.dismissMaskLayout();
    }

    /**
     * 查看相同
     */
    @Override
    public void findSame() {

    }
}
