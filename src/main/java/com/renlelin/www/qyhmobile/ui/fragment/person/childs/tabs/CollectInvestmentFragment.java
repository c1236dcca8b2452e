/*
 * Lists the user's collected investment items, using the same refresh, paging and overlay flow as
 * the chat message list, and adds dialing and uncollecting. A long press stores the item's
 * collectId and position and passes its view to ItemLongClickMaskHelper. The cancelCollect mask
 * callback opens a confirmation dialog, and its confirm button asks the presenter to cancel. The
 * presenter then calls cancleCollectEnd with the row to remove. Scrolling or tapping an item
 * closes the mask. Phone numbers reach callPhoneNum through this fragment, which is passed to the
 * adapter as its call listener.
 */
package com.renlelin.www.qyhmobile.ui.fragment.person.childs.tabs;

import android.content.Intent;
import android.net.Uri;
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
import com.renlelin.www.qyhmobile.adapter.person.CollectInvestmentAdapter;
import com.renlelin.www.qyhmobile.base.fragment.BaseMVPCompatFragment;
import com.renlelin.www.qyhmobile.contract.person.tabs.CollectInvestmentContract;
import com.renlelin.www.qyhmobile.entity.CollectInvestmentItemBean;
import com.renlelin.www.qyhmobile.listener.ICallPhoneListaner;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;
import com.renlelin.www.qyhmobile.presenter.person.tabs.CollectInvestmentPresenter;
import com.renlelin.www.qyhmobile.ui.widgets.dialoganim.Effectstype;
import com.renlelin.www.qyhmobile.ui.widgets.dialoganim.NiftyDialogBuilder;
import com.renlelin.www.qyhmobile.ui.widgets.itemlongclick.ScrollCallbackRecyclerView;
import com.renlelin.www.qyhmobile.utils.ItemLongClickMaskHelper;
import com.renlelin.www.qyhmobile.utils.ResourcesUtils;
import com.renlelin.www.qyhmobile.utils.SpUtils;
import com.renlelin.www.qyhmobile.utils.StringUtils;
import com.renlelin.www.qyhmobile.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class CollectInvestmentFragment extends BaseMVPCompatFragment<CollectInvestmentContract.CollectInvestmentPresenter>
        implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, CollectInvestmentContract.ICollectInvestmentView, ICallPhoneListaner, ScrollCallbackRecyclerView.ScrollCallbackListener, ItemLongClickMaskHelper.ItemMaskClickListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.swipe_container)
    SwipeRefreshLayout mSwipeLayout;
    @BindView(R.id.rv_collect_investment)
    ScrollCallbackRecyclerView rvCollectInvestment;
    @BindView(R.id.v_loading)
    View vLoading;
    @BindView(R.id.v_empty)
    View vEmpty;
    @BindView(R.id.v_network_error)
    View vNetworkError;
    private boolean refreshing = false;
    private CollectInvestmentAdapter adapter;
    private int userId;
    /**
     * Holds the last number handed to callPhoneNum. It starts empty, which dialPhone rejects.
     */
    private String phoneNumber = "";
    /**
     * Set on each long press and read when the dialog is confirmed. A later long press overwrites
     * it, so confirm acts on the item pressed last.
     */
    private int collectId;
    private ItemLongClickMaskHelper maskHelper;
    /**
     * Built on the first cancelCollect and reused for every later one.
     */
    private NiftyDialogBuilder dialogBuilder;
    private Effectstype effectType;
    /**
     * The adapter row of the last long-pressed item. It is passed to cancleCollect and comes back
     * in cancleCollectEnd.
     */
    private int position;

    public static CollectInvestmentFragment newInstance() {
        Bundle args = new Bundle();
        CollectInvestmentFragment fragment = new CollectInvestmentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_collect_investment;
    }

    @Override
    public void initData() {
        super.initData();
        userId = SpUtils.getInt("userId", 0);
        effectType = Effectstype.SlideBottom;
    }

    @Override
    @NonNull
    public BasePresenter initPresenter() {
        return CollectInvestmentPresenter.newInstance();
    }

    @Override
    public void initUI(View view, @Nullable Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            bundle.getString("key_collect_investment");
        }
        initRecyclerView();

        mSwipeLayout.setOnRefreshListener(this);
        mSwipeLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        mSwipeLayout.setDistanceToTriggerSync(400);
        mSwipeLayout.setSize(SwipeRefreshLayout.DEFAULT);
        // The mask is labelled with the cancel-collect text, and this fragment receives its item
        // actions.
        maskHelper = new ItemLongClickMaskHelper(mActivity, false, ResourcesUtils.getString(R.string.cancel_collect));
        maskHelper.setMaskItemListener(this);
        showLoading();
        // The request is sent with the loading overlay showing, so pulls are ignored until the
        // first result arrives.
        mPresenter.loadCollectInvestment(userId);
    }

    private void initRecyclerView() {
        // A bare adapter, so that the size checks in updateContentList work before the first
        // result.
        adapter = new CollectInvestmentAdapter(R.layout.adapter_collect_investment);
        rvCollectInvestment.setAdapter(adapter);
        rvCollectInvestment.setLayoutManager(new LinearLayoutManager(mContext));
        // Scroll callbacks reach scrollChanged, which closes any open mask.
        rvCollectInvestment.setScrollCallbackListener(this);
    }

    /**
     * 显示加载动画
     */
    protected void showLoading() {
        vLoading.setVisibility(View.VISIBLE);
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
    }

    @Override
    public void onRefresh() {
        // Same gate as the chat list: a pull while the overlay is showing is dropped, and a pull
        // while a refresh is pending sends nothing new.
        if (vLoading.getVisibility() == View.VISIBLE) {
            mSwipeLayout.setRefreshing(false);
        } else if (!refreshing) {
            refreshing = true;
            mPresenter.loadCollectInvestment(userId);
        }
    }

    @Override
    public void updateContentList(List<CollectInvestmentItemBean> list) {
        vLoading.setVisibility(View.GONE);
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
        // Refresh results replace the rows. All other results append, or build a new adapter when
        // the list is empty, for example 15 rows plus a page of 15 gives 30.
        if (refreshing) {
            refreshing = false;
            if (adapter.getData().size() == 0) {
                setupAdapter(list);
            } else {
                adapter.setNewData(list);
            }
            mSwipeLayout.setRefreshing(false);
        } else {
            if (adapter.getData().size() == 0) {
                setupAdapter(list);
            } else {
                adapter.addData(list);
            }
        }
    }

    private void setupAdapter(List<CollectInvestmentItemBean> list) {
        // This fragment is passed in as the adapter's call listener, so dial requests from rows
        // arrive at callPhoneNum.
        adapter = new CollectInvestmentAdapter(R.layout.adapter_collect_investment, list, this);
        adapter.setOnLoadMoreListener(this, rvCollectInvestment);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Any open mask is closed before the click goes to the presenter.
                maskHelper.dismissMaskLayout();
                mPresenter.onItemClick(position, ((CollectInvestmentItemBean) adapter.getItem(position)), null);
            }
        });
        adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // The id and row are stored for the confirm button. The cast requires the item
                // view to be a FrameLayout.
                collectId = ((CollectInvestmentItemBean) adapter.getItem(position)).getCollectId();
                CollectInvestmentFragment.this.position = position;
                maskHelper.setRootFrameLayout((FrameLayout) view);
                // Returning true consumes the long press.
                return true;
            }
        });
        rvCollectInvestment.setAdapter(adapter);
    }

    @Override
    public void showNetworkError() {
        vLoading.setVisibility(View.GONE);
        vEmpty.setVisibility(View.GONE);
        mSwipeLayout.setRefreshing(false);
        // Emptying the adapter sends the next successful result through setupAdapter.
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
    public void cancleCollectEnd(int position) {
        // The row comes from the presenter's callback. When the last row is removed the empty
        // overlay appears, for example 1 item to 0 shows vEmpty.
        adapter.remove(position);
        if (adapter.getItemCount() <= 0) {
            vEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // The footer is marked complete before the next page is requested. That page is appended
        // in updateContentList.
        adapter.loadMoreComplete();
        mPresenter.loadMoreCollectInvestment(userId);
    }

    @OnClick({R.id.v_network_error, R.id.v_empty})
    public void reloadInvestmentCollect() {
        vLoading.setVisibility(View.VISIBLE);
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
        mPresenter.loadCollectInvestment(userId);
    }

    @Override
    public void callPhoneNum(String phoneNum) {
        this.phoneNumber = phoneNum;
        dialPhone();
    }

    private void dialPhone() {
        // An empty number shows a toast, and no intent is sent.
        if (StringUtils.isEmpty(phoneNumber)) {
            ToastUtils.showToast("电话号码不能为空.");
            return;
        }
        // ACTION_DIAL only opens the dialer with the number filled in, so no call is placed
        // without the user.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + phoneNumber));
        startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        // Both cancel ids only close the dialog. Any other id set on the dialog, such as the
        // content area, falls through and does nothing.
        switch (view.getId()) {
            case R.id.bt_cancel:
            case R.id.bt_cancelbt:
                dialogBuilder.dismiss();
                break;

            case R.id.bt_confirm:
                // Sends the collectId and position stored by the last long press. The row itself
                // is removed later, in cancleCollectEnd.
                mPresenter.cancleCollect(collectId, position);
                dialogBuilder.dismiss();
                break;
        }
    }

    @Override
    public void scrollChanged() {
        maskHelper.dismissMaskLayout();
    }

    @Override
    public void cancelCollect() {
        // The dialog is configured only once, so its title, message and listeners stay as set by
        // the first call. Later calls only show it again.
        if (dialogBuilder == null) {
            dialogBuilder = NiftyDialogBuilder.getInstance(mContext);
            dialogBuilder
                    .setTitle("温馨提示")
                    .setLLContentListener(this)
                    .setCancleBtListener(this)
                    .setBtCancleBtListener(this)
                    .setBtConfirm(this)
                    .setNoteImg(R.drawable.icon_collect_note)
                    .setNoteMsg("您确定要取消收藏吗?")
                    .isCancelableOnTouchOutside(true)
                    .withEffect(effectType)
                    .show();
        } else {
            dialogBuilder.show();
        }

    }

    @Override
    public void findSame() {

    }
}
