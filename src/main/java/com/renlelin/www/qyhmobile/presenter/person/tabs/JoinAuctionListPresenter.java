/*
 * Loads the user's joined auctions page by page, filtered by type and keyword. loadJoinAuction
 * starts again from page 1 and bumps loadGeneration. loadMoreJoinAuction asks for the current
 * pageIndex, and isLoadingMore lets only one such request run at a time. Each reply compares the
 * generation it captured with the current one and is dropped once a newer fresh load has started.
 * pageIndex always names the next page to fetch.
 */
package com.renlelin.www.qyhmobile.presenter.person.tabs;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.contract.person.tabs.JoinAuctionListContract;
import com.renlelin.www.qyhmobile.entity.JoinAuctionItemBean;
import com.renlelin.www.qyhmobile.model.person.tabs.JoinAuctionListModel;
import com.renlelin.www.qyhmobile.ui.activity.auction.AuctionDetailActivity;

public class JoinAuctionListPresenter extends JoinAuctionListContract.JoinAuctionListPresenter {

    /**
     * 1-based, and reset to 1 by each fresh load.
     */
    private int pageIndex = 1;
    /**
     * A fresh page shorter than this tells the view the list has ended.
     */
    private int pageSize = 10;
    /**
     * True while a load-more request is in flight, so a second request cannot start.
     */
    private boolean isLoadingMore;
    /**
     * Bumped by every fresh load, which also clears isLoadingMore, so a load-more reply started
     * before it is ignored.
     */
    private int loadGeneration;

    @NonNull
    public static JoinAuctionListPresenter newInstance() {
        return new JoinAuctionListPresenter();
    }

    @Override
    protected Object createModel() {
        return createJoinAuctionListModel();
    }

    protected JoinAuctionListContract.IJoinAuctionListModel createJoinAuctionListModel() {
        return JoinAuctionListModel.newInstance();
    }

    @Override
    public void onStart() {

    }


    @Override
    public void loadJoinAuction(int userId, int type, String keyWord) {
        if (model == null || view == null) {
            return;
        }
        pageIndex = 1;
        loadGeneration++;
        isLoadingMore = false;
        // Captured so both callbacks can tell whether a newer search has replaced this one.
        final int generation = loadGeneration;
        rxManager.register(model.loadJoinAuction(userId, pageIndex, pageSize, type, keyWord).subscribe(joinAuctionBean -> {
            // A reply overtaken by a newer search is dropped, so it neither joins its list nor moves
            // its page on.
            if (view == null || generation != loadGeneration) {
                return;
            }
            // Advanced before the empty check, so after a fresh load pageIndex is 2 even when page
            // 1 came back empty.
            pageIndex++;
            if (joinAuctionBean.getPageResults().getResults() == null
                    || joinAuctionBean.getPageResults().getResults().size() <= 0) {
                view.showNoData();
                return;
            }

            view.updateContentList(joinAuctionBean.getPageResults().getResults());

            // With pageSize 10, a first page of 7 items shows no-more-data right away.
            if (joinAuctionBean.getPageResults().getResults().size() < pageSize) {
                view.showNoMoreData();
            }
        }, throwable -> {
            if (view == null || generation != loadGeneration) {
                return;
            }
            throwable.printStackTrace();
            view.showToast("网络异常.请稍后重试...");
            view.showNetworkError();
        }));
    }

    @Override
    public void loadMoreJoinAuction(int userId, int type, String keyWord) {
        // If a load-more is already running, the new call is ignored, not queued.
        if (isLoadingMore) {
            return;
        }
        isLoadingMore = true;
        final int generation = loadGeneration;
        rxManager.register(model.loadJoinAuction(userId, pageIndex, pageSize, type, keyWord).subscribe(joinAuctionBean -> {
            // A stale reply returns before it resets isLoadingMore, because the fresh load that
            // changed the generation has already cleared it.
            if (generation != loadGeneration) {
                return;
            }
            // Cleared before the view check, so a reply that arrives after detach still frees the
            // guard.
            isLoadingMore = false;
            if (view == null) {
                return;
            }

            // An empty page ends the list and leaves pageIndex unchanged, so a retry asks for the
            // same page.
            if (joinAuctionBean == null || joinAuctionBean.getPageResults().getResults() == null
                    || joinAuctionBean.getPageResults().getResults().size() <= 0) {
                view.showNoMoreData();
                return;
            }
            // After page 2 arrives, pageIndex becomes 3 for the next call.
            pageIndex++;
            view.updateContentList(joinAuctionBean.getPageResults().getResults());
        }, throwable -> {
            if (generation != loadGeneration) {
                return;
            }
            isLoadingMore = false;
            if (view == null) {
                return;
            }
            view.showLoadMoreError();
        }));
    }

    /**
     * Opens the auction detail screen and passes the item's id under the key "projectId". position
     * and shareView are not used.
     */
    @Override
    public void onItemClick(int position, JoinAuctionItemBean item, ImageView shareView) {
        Bundle bundle = new Bundle();
        bundle.putInt("projectId", item.getId());
        view.startNewActivity(AuctionDetailActivity.class, bundle);
    }
}
