/*
 * Presenter for a paged video list whose state lives in three fields: pageIndex is the next page
 * to request, loadingMore lets only one load-more run at a time, and loadGeneration marks which
 * fresh load a reply belongs to. loadStateOwnedVideo restarts at page 1 and starts a new
 * generation. loadMoreStateOwnedVideo then asks for pageIndex and advances it only when rows come
 * back. Both pass their subscriptions to rxManager and send results to the view. Item clicks go to
 * the login screen or to the player, depending on a stored login flag.
 */
package com.renlelin.www.qyhmobile.presenter.home.tabs;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.contract.home.tabs.StateOwnedVideoContract;
import com.renlelin.www.qyhmobile.entity.VideoItemBean;
import com.renlelin.www.qyhmobile.entity.VideoListBean;
import com.renlelin.www.qyhmobile.model.home.tabs.StateOwnedVideoModel;
import com.renlelin.www.qyhmobile.ui.activity.OneKeyLoginActivity;
import com.renlelin.www.qyhmobile.ui.activity.home.tabs.ExpertVideoPlayerActivity;
import com.renlelin.www.qyhmobile.utils.SpUtils;

import io.reactivex.functions.Consumer;

/**
 * @describe 国字号视频界面逻辑层
 */
public class StateOwnedVideoPresenter extends StateOwnedVideoContract.StateOwnedVideoPresenter {
    //页码
    private int pageIndex = 1;
    //每页多少条数据
    private int pageSize = 10;
    //是否正在加载更多
    private boolean loadingMore;
    // Bumped by every fresh load, so a load-more reply started before it is ignored.
    private int loadGeneration;

    @Override
    protected Object createModel() {
        return createStateOwnedVideoModel();
    }

    @NonNull
    public static StateOwnedVideoPresenter newInstance() {
        return new StateOwnedVideoPresenter();
    }

    /**
     * 创建模块层
     */
    protected StateOwnedVideoContract.IStateOwnedVideoModel createStateOwnedVideoModel() {
        return StateOwnedVideoModel.newInstance();
    }

    @Override
    public void onStart() {

    }
    @Override
    public void loadStateOwnedVideo() {
        // A missing model or view skips the request, leaving pageIndex, loadGeneration and
        // loadingMore as they were.
        if (model == null || view == null) return;
        //从第一页开始加载
        pageIndex = 1;
        // Load-more callbacks already in flight hold the old value, so they return without
        // touching pageIndex or loadingMore.
        loadGeneration++;
        // Cleared here because a stale load-more reply now skips its own reset; without this,
        // loadingMore could stay true and block every later load-more.
        loadingMore = false;
        rxManager.register(model.loadStateOwnedVideo(pageIndex, pageSize)
                .subscribe(new Consumer<VideoListBean>() {
                    @Override
                    public void accept(VideoListBean homeTenderBean) throws Exception {
                        //防止异步请求数据完成后View层销毁引起的空指针
                        if (view == null) return;
                        //每次数据加载，页码+1
                        pageIndex++;
                        // A null or empty result list shows the empty state. For example, with
                        // pageSize 10, a first page of 7 rows is shown and, since 7 < 10, also
                        // marks the list complete; pageIndex is already 2 at that point.
                        if (homeTenderBean.getPageResults().getResults() != null && homeTenderBean.getPageResults().getResults().size() > 0) {
                            view.updateContentList(homeTenderBean.getPageResults().getResults());
                            if (homeTenderBean.getPageResults().getResults().size() < pageSize) {
                                view.showNoMoreData();
                            }
                        } else {
                            view.showNoData();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (view == null) return;
                        view.showToast("网络异常.请稍后重试...");
                        view.showNetworkError();
                    }
                })
        );
    }

    @Override
    public void loadMoreStateOwnedVideo() {
        // A second call while one request is pending is dropped instead of fetching the same
        // pageIndex twice.
        if (loadingMore) return;
        loadingMore = true;
        final int generation = loadGeneration;
        rxManager.register(model.loadStateOwnedVideo(pageIndex, pageSize)
                .subscribe(new Consumer<VideoListBean>() {
                    @Override
                    public void accept(VideoListBean homeTenderBean) throws Exception {
                        // Checked before loadingMore is reset, because after a fresh load the flag
                        // may belong to a newer load-more that must keep blocking duplicates.
                        if (generation != loadGeneration) return;
                        loadingMore = false;
                        //防止异步请求数据完成后View层销毁引起的空指针
                        if (view == null) return;
                        // A null bean or an empty page ends paging without advancing pageIndex, so
                        // a later load-more asks for the same page again.
                        if (homeTenderBean == null ||
                                homeTenderBean.getPageResults().getResults() == null ||
                                homeTenderBean.getPageResults().getResults().size() <= 0) {
                            view.showNoMoreData();
                            return;
                        }
                        //每次数据加载，页码+1
                        pageIndex++;
                        view.updateContentList(homeTenderBean.getPageResults().getResults());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (generation != loadGeneration) return;
                        loadingMore = false;
                        if (view == null) return;
                        // On failure pageIndex is not advanced, so a retry requests the same page.
                        view.showLoadMoreError();
                    }
                })
        );
    }

    @Override
    public void onItemClick(int position, VideoItemBean stateOwnedVideoItemBean, ImageView itemImage) {
        //判断是否已登录
        if (!SpUtils.getBoolean(view.getActivity(), "isLogin", false)) {
            view.startNewActivity(OneKeyLoginActivity.class);
        } else {
            Bundle bundle = new Bundle();
            // The player gets only the item id under the key "id"; position and itemImage are not
            // used.
            bundle.putInt("id", stateOwnedVideoItemBean.getId());
            view.startNewActivity(ExpertVideoPlayerActivity.class, bundle);
        }
    }
}
