package com.renlelin.www.qyhmobile.presenter.person.tabs;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.contract.person.tabs.AuctionSuccessContract;
import com.renlelin.www.qyhmobile.entity.AuctionSuccessItemBean;
import com.renlelin.www.qyhmobile.model.person.tabs.AuctionSuccessModel;
import com.renlelin.www.qyhmobile.ui.activity.auction.AuctionDetailActivity;

/**
 * 投资人个人中心，竞价成功列表
 */
public class AuctionSuccessPresenter extends AuctionSuccessContract.AuctionSuccessPresenter {

    /**
     * pageIndex is the 1-based page the next request asks for; a page shorter than pageSize is
     * the last one.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    private boolean isLoadingMore;
    private int loadGeneration;

    @NonNull
    public static AuctionSuccessPresenter newInstance() {
        return new AuctionSuccessPresenter();
    }

    @Override
    protected Object createModel() {
        return AuctionSuccessModel.newInstance();
    }

    @Override
    public void onStart() {

    }

    /**
     * The activity passes the user id as the first argument. The model hands its arguments to
     * Person.loadAuctionSuccess(pageNo, pageSize, userId, projectName) in that order, so they are
     * passed here as page, page size, user id and keyword.
     */
    @Override
    public void loadAuctionSuccess(int userId, String searchKey) {
        if (model == null || view == null) {
            return;
        }
        pageIndex = 1;
        loadGeneration++;
        isLoadingMore = false;
        final int generation = loadGeneration;
        rxManager.register(model.loadAuctionSuccess(pageIndex, pageSize, userId, searchKey).subscribe(auctionSuccessBean -> {
            // A reply overtaken by a newer search is dropped, so it neither joins its list nor moves
            // its page on.
            if (view == null || generation != loadGeneration) {
                return;
            }
            pageIndex++;
            if (auctionSuccessBean == null || auctionSuccessBean.getPageResults() == null
                    || auctionSuccessBean.getPageResults().getResults() == null
                    || auctionSuccessBean.getPageResults().getResults().size() <= 0) {
                view.showNoData();
                return;
            }
            view.updateContentList(auctionSuccessBean.getPageResults().getResults());
            if (auctionSuccessBean.getPageResults().getResults().size() < pageSize) {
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
    public void loadMoreAuctionSuccess(int userId, String searchKey) {
        if (model == null || view == null || isLoadingMore) {
            return;
        }
        isLoadingMore = true;
        final int generation = loadGeneration;
        rxManager.register(model.loadAuctionSuccess(pageIndex, pageSize, userId, searchKey).subscribe(auctionSuccessBean -> {
            if (generation != loadGeneration) {
                return;
            }
            isLoadingMore = false;
            if (view == null) {
                return;
            }
            if (auctionSuccessBean == null || auctionSuccessBean.getPageResults() == null
                    || auctionSuccessBean.getPageResults().getResults() == null
                    || auctionSuccessBean.getPageResults().getResults().size() <= 0) {
                view.showNoMoreData();
                return;
            }
            pageIndex++;
            view.updateContentList(auctionSuccessBean.getPageResults().getResults());
            if (auctionSuccessBean.getPageResults().getResults().size() < pageSize) {
                view.showNoMoreData();
            }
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

    @Override
    public void onItemClick(int position, AuctionSuccessItemBean item, ImageView imageView) {
        if (view == null || item == null) {
            return;
        }
        Bundle bundle = new Bundle();
        // The auction id is passed under the key "projectId", as in the joined-auction list.
        bundle.putInt("projectId", item.getId());
        view.startNewActivity(AuctionDetailActivity.class, bundle);
    }
}
