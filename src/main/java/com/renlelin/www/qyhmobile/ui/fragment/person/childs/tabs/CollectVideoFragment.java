/*
 * Displays the user's collected videos as a paged list with pull-to-refresh, a long-press mask per
 * row and a dialog that confirms cancelling a collection. Presenter answers arrive through the
 * view callbacks, which toggle the loading, empty and network-error views. The refreshing flag
 * chooses between replacing the rows and appending to them. Each result that meets an adapter
 * holding no rows causes a fresh adapter with click, long-press and load-more listeners to be
 * built. The collection id and position saved by a long press are what the dialog's confirm button
 * later hands to the presenter.
 */
package com.renlelin.www.qyhmobile.ui.fragment.person.childs.tabs;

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
import com.renlelin.www.qyhmobile.adapter.person.CollectVideoAdapter;
import com.renlelin.www.qyhmobile.base.fragment.BaseMVPCompatFragment;
import com.renlelin.www.qyhmobile.contract.person.tabs.CollectVideoContract;
import com.renlelin.www.qyhmobile.entity.CollectVideoItemBean;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;
import com.renlelin.www.qyhmobile.presenter.person.tabs.CollectVideoPresenter;
import com.renlelin.www.qyhmobile.ui.widgets.dialoganim.Effectstype;
import com.renlelin.www.qyhmobile.ui.widgets.dialoganim.NiftyDialogBuilder;
import com.renlelin.www.qyhmobile.ui.widgets.itemlongclick.ScrollCallbackRecyclerView;
import com.renlelin.www.qyhmobile.utils.ItemLongClickMaskHelper;
import com.renlelin.www.qyhmobile.utils.ResourcesUtils;
import com.renlelin.www.qyhmobile.utils.SpUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class CollectVideoFragment
        extends BaseMVPCompatFragment<CollectVideoContract.CollectVideoPresenter>
        implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener,
        CollectVideoContract.ICollectVideoView, ScrollCallbackRecyclerView.ScrollCallbackListener,
        ItemLongClickMaskHelper.ItemMaskClickListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.swipe_container)
    SwipeRefreshLayout mSwipeLayout;
    @BindView(R.id.rv_collect_video)
    ScrollCallbackRecyclerView rvCollectVideo;
    @BindView(R.id.v_loading)
    View vLoading;
    @BindView(R.id.v_empty)
    View vEmpty;
    @BindView(R.id.v_network_error)
    View vNetworkError;

    private CollectVideoAdapter adapter;

    /**
     * Loaded in initData and sent with every load, reload and load-more request.
     */
    private int userId;

    /**
     * Raised only when a pull starts a load, and lowered by the next result, empty state or error;
     * it makes that result replace the rows instead of adding to them.
     */
    private boolean refreshing = false;

    // 遮罩上下文
    private ItemLongClickMaskHelper maskHelper;
    // 收藏id和位置
    private int collectId;
    /**
     * Set alongside collectId by each long press; the confirm button reads both, so a newer long
     * press changes which collection is cancelled.
     */
    private int itemPosition;
    //展现dialog
    private NiftyDialogBuilder dialog;
    private Effectstype dialogEffect;

    /**
     * 页面加载时没有网络或者没有数据时
     */
    @OnClick({R.id.v_empty, R.id.v_network_error})
    public void reloadVideoCollect() {
        // Bound to the empty and network-error views. With the loading view visible, onRefresh
        // discards pulls until the answer arrives. Since refreshing remains false, the answer goes
        // down the append branch of updateContentList, where an empty list leads to a rebuilt
        // adapter.
        vLoading.setVisibility(View.VISIBLE);
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
        mPresenter.loadCollectVideo(userId);
    }

    public CollectVideoFragment() {
    }

    public static CollectVideoFragment newInstance() {
        Bundle args = new Bundle();
        CollectVideoFragment fragment = new CollectVideoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    @NonNull
    public BasePresenter initPresenter() {
        return CollectVideoPresenter.newInstance();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_collect_video;
    }

    @Override
    public void initData() {
        super.initData();
        // Defaults to 0 when no id has been stored.
        userId = SpUtils.getInt("userId", 0);
        dialogEffect = Effectstype.SlideBottom;
    }

    @Override
    public void initUI(View view, @Nullable Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            bundle.getString("key_collect_video");
        }
        initRecyclerView();

        mSwipeLayout.setOnRefreshListener(this);
        mSwipeLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light, android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        // 屏幕下滑多少像素触发刷新
        mSwipeLayout.setDistanceToTriggerSync(400);
        mSwipeLayout.setSize(SwipeRefreshLayout.DEFAULT);
        maskHelper = new ItemLongClickMaskHelper(activity, false,
                ResourcesUtils.getString(R.string.cancel_collect));
        maskHelper.setMaskItemListener(this);
        // Put up before the request, so the loading view shows and pulls are ignored until the
        // first answer.
        showLoadingState();
        mPresenter.loadCollectVideo(userId);
    }

    private void initRecyclerView() {
        // The adapter created here has no listeners; the first result replaces it through
        // initAdapter.
        adapter = new CollectVideoAdapter(R.layout.adapter_collect_video);
        rvCollectVideo.setAdapter(adapter);
        rvCollectVideo.setLayoutManager(new LinearLayoutManager(context));
        rvCollectVideo.setScrollCallbackListener(this);
    }

    protected void showLoadingState() {
        vLoading.setVisibility(View.VISIBLE);
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
    }

    @Override
    public void onRefresh() {
        // A second pull is ignored while a refresh is pending, so this path runs one load at a
        // time. A pull while the first load or a reload is pending is dropped too, so its page is
        // not appended a second time.
        if (vLoading.getVisibility() == View.VISIBLE) {
            // Only the spinner is stopped; refreshing stays false, so the pending answer is
            // appended.
            mSwipeLayout.setRefreshing(false);
        } else if (!refreshing) {
            refreshing = true;
            mPresenter.loadCollectVideo(userId);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        adapter.loadMoreComplete();
        mPresenter.loadMoreCollectVideo(userId);
    }

    @Override
    public void updateContentList(List<CollectVideoItemBean> beans) {
        vLoading.setVisibility(View.GONE);
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
        // Example: with 10 rows on screen, a pulled page of 8 leaves 8 rows, whereas a load-more
        // page of 8 makes 18.
        if (refreshing) {
            refreshing = false;
            // An empty adapter is either the first one or one cleared by an error or empty state,
            // so beans go into a newly built adapter with all its listeners.
            if (adapter.getData().size() == 0) {
                initAdapter(beans);
            } else {
                adapter.setNewData(beans);
            }
            mSwipeLayout.setRefreshing(false);
        } else {
            if (adapter.getData().size() == 0) {
                initAdapter(beans);
            } else {
                adapter.addData(beans);
            }
        }
    }

    private void initAdapter(List<CollectVideoItemBean> beans) {
        // Overwrites the field, so load-more, clearing and removal calls reach this adapter from
        // now on.
        adapter = new CollectVideoAdapter(R.layout.adapter_collect_video, beans);
        // Load more is wired only here, so paging starts after the first result.
        adapter.setOnLoadMoreListener(this, rvCollectVideo);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                maskHelper.dismissMaskLayout();
                mPresenter.onItemClick(position, (CollectVideoItemBean) adapter.getItem(position),
                        null);
            }
        });
        adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                collectId =
                        ((CollectVideoItemBean) adapter.getItem(position)).getCollectId();
                itemPosition = position;
                // Each row layout's root must be a FrameLayout for this cast to hold.
                maskHelper.setRootFrameLayout((FrameLayout) view);
                return true;
            }
        });
        rvCollectVideo.setAdapter(adapter);
    }

    @Override
    public void showNetworkError() {
        vLoading.setVisibility(View.GONE);
        vEmpty.setVisibility(View.GONE);
        mSwipeLayout.setRefreshing(false);
        // With the rows cleared, the next result is routed to initAdapter; resetting refreshing
        // allows a fresh pull to load again.
        adapter.setNewData(null);
        refreshing = false;
        vNetworkError.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoadMoreError() {
        // Puts the adapter's load-more footer into its failed state.
        adapter.loadMoreFail();
    }

    @Override
    public void showNoMoreData() {
        // The false argument leaves the end-of-list footer visible.
        adapter.loadMoreEnd(false);
    }

    @Override
    public void showNoData() {
        vLoading.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
        mSwipeLayout.setRefreshing(false);
        // Same reset as the network-error case: the rows are emptied and refreshing is cleared
        // before the empty view shows.
        adapter.setNewData(null);
        refreshing = false;
        vEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public void cancleCollectEnd(int itemPosition) {
        // The position comes from the presenter and hides the field of the same name; once the
        // last row is gone, the empty view appears.
        adapter.remove(itemPosition);
        if (adapter.getItemCount() <= 0) {
            vEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
        // These ids come from the dialog built in cancelCollect, which registered this fragment,
        // so dialog is set by then.
        switch (view.getId()) {
            case R.id.bt_cancel:
            case R.id.bt_cancelbt:
                dialog.dismiss();
                break;
            case R.id.bt_confirm:
                // Sends the id and position stored by the most recent long press.
                mPresenter.cancleCollect(collectId, itemPosition);
                dialog.dismiss();
                break;
        }
    }

    @Override
    public void scrollChanged() {
        // A scroll dismisses the open mask so it does not linger over a moved row.
        maskHelper.dismissMaskLayout();
    }

    @Override
    public void cancelCollect() {
        // Triggered by the mask's cancel action. The dialog is built on the first call and shown
        // again on later ones; the mask is dismissed in either branch.
        if (dialog == null) {
            dialog = NiftyDialogBuilder.getInstance(context);
            dialog.setTitle("\u6e29\u99a8\u63d0\u793a")
                    .setLLContentListener(this)             //点击取消
                    .setCancleBtListener(this)               //叉叉
                    .setBtCancleBtListener(this)            //取消收藏取消
                    .setBtConfirm(this)                     //确认
                    .setNoteImg(R.drawable.icon_collect_note)
                    .setNoteMsg("\u60a8\u786e\u5b9a\u8981\u53d6\u6d88\u6536\u85cf\u5417?")
                    .isCancelableOnTouchOutside(true)        //外界点击是否有效
                    .withEffect(dialogEffect)               //dialog特效(弹出方式)
                    .show();
        } else {
            dialog.show();
        }
        maskHelper.dismissMaskLayout();
    }

    @Override
    public void findSame() {

    }

}
