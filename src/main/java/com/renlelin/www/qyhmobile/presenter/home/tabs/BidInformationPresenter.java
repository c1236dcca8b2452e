/*
 * Loads bid rows page by page for the given userId, businessType and keyword, loads the industry
 * options separately, and opens a web page for a tapped bid. loadBidInformation resets the paging
 * and bumps queryGen. loadBidInformationMore requests currentPage and ignores replies whose
 * captured queryGen no longer matches, so a load-more answered after a new search cannot append
 * old rows. The presenter keeps no filter values, so callers must pass the same userId,
 * businessType and keyword to both methods.
 */
package com.renlelin.www.qyhmobile.presenter.home.tabs;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.contract.home.tabs.BidInformationContract;
import com.renlelin.www.qyhmobile.entity.BidInformationBean;
import com.renlelin.www.qyhmobile.entity.BidInformationItemBean;
import com.renlelin.www.qyhmobile.entity.TenderingScreeningBean;
import com.renlelin.www.qyhmobile.model.home.tabs.BidInformationModel;
import com.renlelin.www.qyhmobile.ui.activity.WebViewChildActivity;

import io.reactivex.functions.Consumer;

/**
 * Paged bid list filtered by userId, businessType and keyword, 10 rows per page. It also supplies
 * the industry list through setIndustry.
 */
public class BidInformationPresenter extends BidInformationContract.BidInformationPresenter {
    /**
     * Guards loadBidInformationMore so that only one request for the next page runs at a time.
     */
    private boolean isLoadingMore;
    private int currentPage = 1;
    private int pageSize = 10;
    /**
     * Search generation, bumped by each fresh load and compared by load-more replies.
     */
    private int queryGen;
    @Override
    protected Object createModel() {
        return newModel();
    }
    @NonNull
    public static BidInformationPresenter newInstance() {
        return new BidInformationPresenter();
    }

    protected BidInformationContract.IBidInformationModel newModel() {
        return BidInformationModel.newInstance();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void loadBidInformation(int userId, String businessType, String keyword) {
        if (model == null || view == null) return;
        currentPage = 1;
        queryGen++;
        // Clearing the flag lets the first load-more after a new search go ahead even if an older
        // one has not answered yet; that older reply is then dropped by the queryGen check.
        isLoadingMore = false;
        rxManager.register(model.loadBidInformation(userId, businessType,keyword,currentPage,pageSize).subscribe(new Consumer<BidInformationBean>() {
            @Override
            public void accept(BidInformationBean bean) throws Exception {
                if(view==null) return;
                // Advanced before the empty check, so page 1 moves currentPage to 2 even with no
                // rows. A page of fewer than 10 rows also ends paging through showNoMoreData; for
                // example, 4 rows are shown and then the no-more state follows.
                currentPage++;
                if (bean.getPageResults() == null || bean.getPageResults().getResults().size() <= 0) {
                    view.showNoData();
                    return;
                }
                view.showBidInformation(bean.getPageResults().getResults());
                if(bean.getPageResults().getResults().size()<pageSize)
                    view.showNoMoreData();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if(view==null) return;
                throwable.printStackTrace();
                view.showToast("网络异常.请稍后重试...");
                view.showNetworkError();
            }
        }));
    }

    @Override
    public void loadBidInformationMore(int userId, String businessType, String keyword) {
        if(isLoadingMore) return;
        isLoadingMore=true;
        final int gen = queryGen;
        rxManager.register(model.loadBidInformation(userId, businessType,keyword,currentPage,pageSize).subscribe(new Consumer<BidInformationBean>() {
            @Override
            public void accept(BidInformationBean bean) throws Exception {
                // A stale reply returns without touching isLoadingMore, since the newer search
                // reset it and a newer load-more may hold it.
                if(gen!=queryGen) return;
                isLoadingMore=false;
                if(view==null) return;
                if (bean==null||bean.getPageResults() == null || bean.getPageResults().getResults() == null || bean.getPageResults().getResults().size() <= 0) {
                    view.showNoMoreData();
                    return;
                }
                // Only a non-empty page advances currentPage; an empty reply or an error leaves it
                // unchanged, so the same page is requested next time.
                currentPage++;
                view.showBidInformation(bean.getPageResults().getResults());
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if(gen!=queryGen) return;
                isLoadingMore=false;
                if(view!=null)(view).showLoadMoreError();
            }
        }));
    }

    @Override
    public void loadInduustry() {
        if (model == null || view == null) return;
        rxManager.register(model.loadIndustry().subscribe(new Consumer<TenderingScreeningBean>() {
            @Override
            public void accept(TenderingScreeningBean bean) throws Exception {
                if (view == null) return;
                view.setIndustry(bean.getTenderingBusinessTypeVOs());
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (view == null) return;
                view.showToast("网络异常.请稍后重试...");
                view.showNetworkError();
            }
        }));
    }

    @Override
    public void onItemClick(int position, BidInformationItemBean bean, ImageView imageView) {
        Bundle bundle = new Bundle();
        // The bid id and a fixed source parameter are appended to a fixed page address, which
        // WebViewChildActivity receives under the key "url".
        bundle.putString("url", "http://app.tendering.example/app/tendering/tenderingLook.htm?id=" + bean.getId() + "&visitSoucre=android");
        view.startNewActivity(WebViewChildActivity.class, bundle);
    }
}
