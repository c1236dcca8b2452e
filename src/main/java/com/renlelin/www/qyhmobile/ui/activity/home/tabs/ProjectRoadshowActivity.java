/*
 * Lists roadshow videos under an optional banner header, with pull-to-refresh and paged load-more.
 * The presenter does the fetching and reports back through the view callbacks. The refreshing flag
 * and the adapter's current data decide whether incoming items replace the list or extend it. The
 * loading, empty and error views take turns covering the list. A tapped list item goes to the
 * presenter with its image, and a tapped banner opens ProjectRoadshowPlayerActivity with that
 * video's id.
 */
package com.renlelin.www.qyhmobile.ui.activity.home.tabs;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.adapter.home.tabs.ProjectRoadshowAdapter;
import com.renlelin.www.qyhmobile.base.activity.BaseMVPCompatActivity;
import com.renlelin.www.qyhmobile.contract.home.tabs.ProjectRoadshowContract;
import com.renlelin.www.qyhmobile.entity.ProjectRoadshowBean;
import com.renlelin.www.qyhmobile.entity.ProjectRoadshowItemBean;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;
import com.renlelin.www.qyhmobile.presenter.home.tabs.ProjectRoadshowPresenter;
import com.renlelin.www.qyhmobile.utils.DisplayUtils;
import com.renlelin.www.qyhmobile.utils.ResourcesUtils;
import com.renlelin.www.qyhmobile.utils.SpUtils;
import com.renlelin.www.qyhmobile.utils.StatusBarUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stx.xhb.xbanner.XBanner;

import java.util.List;

/**
 * 路演专区: 轮播视频与路演视频列表
 */
public class ProjectRoadshowActivity extends BaseMVPCompatActivity<ProjectRoadshowContract.ProjectRoadshowPresenter>
        implements SwipeRefreshLayout.OnRefreshListener, ProjectRoadshowContract.IProjectRoadshowView,
        BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.swipe_container)
    SwipeRefreshLayout mSwipeLayout;
    @BindView(R.id.rv_roadshow)
    RecyclerView rvRoadshow;
    @BindView(R.id.v_loading)
    View vLoading;
    @BindView(R.id.v_empty)
    View vEmpty;
    @BindView(R.id.v_network_error)
    View vNetworkError;

    /**
     * Holds the banner header plus the list rows. Its data size tells updateContentList whether a
     * first page has arrived yet.
     */
    private ProjectRoadshowAdapter adapter;
    private View bannerHeader;
    private XBanner banner;

    /**
     * 下拉刷新中: 结果替换列表而不是追加
     */
    private boolean refreshing = false;

    /**
     * Bound to taps on both the empty view and the network-error view. The swipe layout stays
     * hidden until updateContentList shows it again.
     */
    @OnClick({R.id.v_empty, R.id.v_network_error})
    public void reloadRoadshow() {
        showLoading();
        mPresenter.loadProjectRoadshow();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_project_roadshow;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setSwipeBackEnable(true);
        StatusBarUtils.setColor(this, getResources().getColor(R.color.qyh_red));
        StatusBarUtils.setStatusBarTextColor(this, false);
        initToolbar(toolbar, "", true);

        bannerHeader = ResourcesUtils.inflate(R.layout.header_project_roadshow_banner);
        banner = bannerHeader.findViewById(R.id.banner);
        // When preferences flag "isBigScreen", the banner is set to 220 dp tall; otherwise it
        // keeps its layout height.
        if (SpUtils.getBoolean(mContext, "isBigScreen", false)) {
            ViewGroup.LayoutParams params = banner.getLayoutParams();
            params.height = DisplayUtils.dp2px(220);
            banner.setLayoutParams(params);
        }

        // Hidden until setBannerData receives at least one video.
        banner.setVisibility(View.GONE);

        adapter = new ProjectRoadshowAdapter(R.layout.adapter_project_roadshow_item);
        // The banner is the adapter's header, so it scrolls with the list.
        adapter.addHeaderView(bannerHeader);
        adapter.setOnLoadMoreListener(this, rvRoadshow);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Hands the tapped item and its iv_scale_img view to the presenter, which decides
                // what happens next.
                mPresenter.onItemClick(position, (ProjectRoadshowItemBean) adapter.getItem(position),
                        (ImageView) view.findViewById(R.id.iv_scale_img));
            }
        });
        rvRoadshow.setLayoutManager(new LinearLayoutManager(this));
        rvRoadshow.setAdapter(adapter);

        mSwipeLayout.setOnRefreshListener(this);
        mSwipeLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);

        // The first load shows the full-page loading view. onRefresh checks that view to tell the
        // first load apart from a pull.
        showLoading();
        mPresenter.loadProjectRoadshow();
    }

    @NonNull
    @Override
    public BasePresenter initPresenter() {
        return ProjectRoadshowPresenter.newInstance();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void onRefresh() {
        // A pull while the first load still shows the loading view is cancelled at once instead of
        // starting a second request. A pull while a refresh is already running is ignored.
        if (vLoading.getVisibility() == View.VISIBLE) {
            mSwipeLayout.setRefreshing(false);
        } else if (!refreshing) {
            refreshing = true;
            mPresenter.loadProjectRoadshow();
        }
    }

    @Override
    public void onLoadMoreRequested() {
        mPresenter.loadMoreProjectRoadshow();
    }

    @Override
    public void updateContentList(List<ProjectRoadshowItemBean> beans) {
        // Any result clears the loading, empty and error views and brings the list back.
        vLoading.setVisibility(View.GONE);
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
        mSwipeLayout.setVisibility(View.VISIBLE);
        // There are three cases. A pull-to-refresh replaces the list and stops the spinner. An
        // empty adapter takes the data as its first page. Anything else is a load-more page, which
        // is appended (10 items plus 10 more gives 20) and resets the load-more footer.
        if (refreshing) {
            refreshing = false;
            mSwipeLayout.setRefreshing(false);
            adapter.setNewData(beans);
        } else if (adapter.getData().size() == 0) {
            adapter.setNewData(beans);
        } else {
            adapter.addData(beans);
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void setBannerData(final List<ProjectRoadshowBean.ShufflingVideosBean> bannes) {
        // 无轮播视频时隐藏轮播图
        if (bannes == null || bannes.size() == 0) {
            banner.setVisibility(View.GONE);
            return;
        }
        banner.setVisibility(View.VISIBLE);
        // The banner gets its data before its adapter, which then loads each thumbnail by position
        // from this same list.
        banner.setData(bannes, null);
        banner.setmAdapter(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                // The thumbnail address is the media host's files path plus the item's thumbnail
                // name. It skips the memory cache and uses the error image both as placeholder and
                // on failure.
                Glide.with(ProjectRoadshowActivity.this)
                        .load("http://app.media-host.example/files/" + bannes.get(position).getThumbnail())
                        .skipMemoryCache(true)
                        .placeholder(R.drawable.error_img)
                        .error(R.drawable.error_img)
                        .into((ImageView) view);
            }
        });
        banner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, int position) {
                Intent intent = new Intent(ProjectRoadshowActivity.this, ProjectRoadshowPlayerActivity.class);
                // Passes the banner video's id under "id"; ProjectRoadshowPlayerActivity accepts
                // it either as a number or as a string.
                intent.putExtra("id", bannes.get(position).getId());
                startActivity(intent);
                overridePendingTransition(R.anim.activity_start_trans_in, R.anim.activity_start_trans_out);
            }
        });
    }

    /**
     * Leaves the swipe layout alone, so a list that is already shown stays beneath the loading
     * view.
     */
    protected void showLoading() {
        vLoading.setVisibility(View.VISIBLE);
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
    }

    @Override
    public void showNoData() {
        vLoading.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
        mSwipeLayout.setRefreshing(false);
        refreshing = false;
        // Clearing the data means the next updateContentList sees an empty adapter and takes its
        // result as a fresh first page.
        adapter.setNewData(null);
        mSwipeLayout.setVisibility(View.GONE);
        vEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public void showNetworkError() {
        vLoading.setVisibility(View.GONE);
        vEmpty.setVisibility(View.GONE);
        mSwipeLayout.setRefreshing(false);
        refreshing = false;
        adapter.setNewData(null);
        mSwipeLayout.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.VISIBLE);
    }

    @Override
    public void showNoMoreData() {
        // Passing false keeps the end-of-list footer visible instead of hiding it.
        adapter.loadMoreEnd(false);
    }

    @Override
    public void showLoadMoreError() {
        // Switches the load-more footer to its failed state, while the rows already loaded stay in
        // place.
        adapter.loadMoreFail();
    }
}
