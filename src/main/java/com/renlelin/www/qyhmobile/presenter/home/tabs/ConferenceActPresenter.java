/*
 * Presents a paged list of conference activities and sends item clicks to a detail screen or a web
 * page. loadConferenceAct restarts the list at page 1, and loadMoreConferenceAct continues from
 * pageIndex. The loadingMore flag limits load-more to one request at a time. loadGeneration ties
 * each load-more response to the refresh it followed. A response that arrives after a newer
 * refresh is dropped without touching paging state or the view.
 */
package com.renlelin.www.qyhmobile.presenter.home.tabs;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.contract.home.tabs.ConferenceActContract;
import com.renlelin.www.qyhmobile.entity.ConferenceActBean;
import com.renlelin.www.qyhmobile.entity.ConferenceActItemBean;
import com.renlelin.www.qyhmobile.model.home.tabs.ConferenceActModel;
import com.renlelin.www.qyhmobile.ui.activity.WebViewChildActivity;
import com.renlelin.www.qyhmobile.ui.activity.home.tabs.ConferenceActDetailsActivity;
import com.renlelin.www.qyhmobile.utils.StringUtils;

import io.reactivex.functions.Consumer;

public class ConferenceActPresenter extends ConferenceActContract.ConferenceActPresenter {

    private int pageIndex = 1;
    private int pageSize = 10;
    private boolean loadingMore; //是否正在加载更多数据
    /**
     * Counts refreshes. Each load-more records the current value and compares it when its response
     * returns.
     */
    private int loadGeneration;

    @NonNull
    public static ConferenceActPresenter newInstance() {
        return new ConferenceActPresenter();
    }

    @Override
    protected ConferenceActContract.IConferenceActModel createModel() {
        return ConferenceActModel.newInstance();
    }

    @Override
    public void onStart() {

    }

    /**
     * 获取会议活动
     */
    @Override
    public void loadConferenceAct() {
        if(model == null || view == null) return;

        pageIndex = 1;
        // Raising the generation makes any pending load-more stale. Clearing loadingMore lets a
        // new load-more start at once instead of waiting for the stale one.
        loadGeneration++;
        loadingMore = false;
        rxManager.register(model.loadConferenceAct(pageIndex, pageSize).subscribe(new Consumer<ConferenceActBean>() {
            @Override
            public void accept(ConferenceActBean conferenceActBean) throws Exception {
                if(view == null) return;
                // Moves on even when the first page is empty, so the next load-more would request
                // page 2.
                pageIndex++;
                if (conferenceActBean.getPageResults().getResults() != null && conferenceActBean.getPageResults().getResults().size() > 0) {
                    view.updateContentList(conferenceActBean.getPageResults().getResults());
                    // A first page shorter than pageSize, for example 4 of 10, means the list is
                    // complete.
                    if(conferenceActBean.getPageResults().getResults().size() < pageSize) {
                        view.showNoMoreData();
                    }
                } else {
                    view.showNoData();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if(view == null) return;
                view.showToast("网络异常.请稍后重试...");
                view.showNetworkError();
            }
        }));
    }

    /**
     * 获取更多会议活动
     */
    @Override
    public void loadMoreConferenceAct() {
        if(loadingMore) return;
        loadingMore = true;
        // Recorded so the callbacks can tell whether a refresh happened meanwhile. For example, a
        // load-more started at generation 2 that returns after a refresh raised it to 3 is
        // ignored.
        final int generation = loadGeneration;

        rxManager.register(model.loadConferenceAct(pageIndex, pageSize).subscribe(new Consumer<ConferenceActBean>() {
            @Override
            public void accept(ConferenceActBean conferenceActBean) throws Exception {
                // A stale response leaves loadingMore alone, because the refresh already reset it
                // and a newer load-more may now own it.
                if(generation != loadGeneration) return;
                loadingMore = false;
                if(view == null) return;
                if (conferenceActBean != null) {
                    if(conferenceActBean.getPageResults().getResults() != null && conferenceActBean.getPageResults().getResults().size() > 0) {
                        // Moves to the next page only when results arrived. Empty results and a
                        // null bean both show the end marker.
                        pageIndex++;
                        view.updateContentList(conferenceActBean.getPageResults().getResults());
                    } else {
                        view.showNoMoreData();
                    }
                } else {
                    view.showNoMoreData();
                }

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if(generation != loadGeneration) return;
                loadingMore = false;
                if(view == null) return;
                // A load-more failure shows only the load-more error, with no toast.
                view.showLoadMoreError();
            }
        }));
    }

    @Override
    public void onItemClick(int position, ConferenceActItemBean bean, ImageView iv) {
        // Items with an empty retrospect path open the detail screen, with the meeting mapping id
        // under "actId". Items with a path open it as "url" in the web view screen.
        if(StringUtils.isEmpty(bean.getActivityRetrospectPath())) {
            Bundle bundle = new Bundle();
            bundle.putInt("actId", bean.getMeetingMappingId());
            view.startNewActivity(ConferenceActDetailsActivity.class, bundle);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("url", bean.getActivityRetrospectPath());
            view.startNewActivity(WebViewChildActivity.class, bundle);
        }
    }
}
