/*
 * Presents a conference activity's details and a paged list of its experts. It calls the model's
 * reactive sources and passes the results to the view. getConferenceActDetails fills the details
 * and site photos from one response. getConferenceActDetailsExperts starts the expert list again
 * at page 1, and getMoreConferenceActDetailsExperts continues from pageIndex. The loadingMore flag
 * lets only one load-more request run at a time. Every subscription is registered with rxManager,
 * and each callback returns early once the view is null.
 */
package com.renlelin.www.qyhmobile.presenter.home.tabs;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.contract.home.tabs.ConferenceActDetailsContract;
import com.renlelin.www.qyhmobile.entity.ConferenceActDetailsBean;
import com.renlelin.www.qyhmobile.entity.ConferenceActDetailsExpertBean;
import com.renlelin.www.qyhmobile.entity.ConferenceActDetailsExpertItemBean;
import com.renlelin.www.qyhmobile.model.home.tabs.ConferenceActDetailsModel;

import io.reactivex.functions.Consumer;

public class ConferenceActDetailsPresenter extends ConferenceActDetailsContract.ConferenceActDetailsPresenter {


    /**
     * Next page to request. A refresh sets it to 1, and it moves on only in success callbacks, so
     * a failed request leaves the same page to be requested again.
     */
    private int pageIndex = 1;
    /**
     * Page size sent to the model. A first page with fewer experts than this is taken to be the
     * whole list.
     */
    private int pageSize = 10;
    private boolean loadingMore; //是否正在加载更多数据

    @NonNull
    public static ConferenceActDetailsPresenter newInstance() {
        return new ConferenceActDetailsPresenter();
    }

    @Override
    protected ConferenceActDetailsContract.IConferenceActDetailsModel createModel() {
        return ConferenceActDetailsModel.newInstance();
    }

    @Override
    public void onStart() {

    }

    /**
     * 获取会议活动详情
     * @param id
     */
    @Override
    public void getConferenceActDetails(int id) {
        // On success, the whole bean goes to the details view first and then its file list goes to
        // the photo view.
        rxManager.register(model.getConferenceActDetails(id).subscribe(new Consumer<ConferenceActDetailsBean>() {
            @Override
            public void accept(ConferenceActDetailsBean conferenceActDetailsBean) throws Exception {

                if(view == null) return;
                view.showConferenceActDetails(conferenceActDetailsBean);
                view.showSitePhotos(conferenceActDetailsBean.getFilePOs());
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if(view == null) return;
                // A failed details load shows a toast and the network error state, and prints the
                // stack trace.
                view.showToast("网络异常.请稍后重试...");
                view.showNetworkError();
                throwable.printStackTrace();
            }
        }));
    }

    /**
     * 获取会议活动专家
     * @param id
     */
    @Override
    public void getConferenceActDetailsExperts(int id) {
        if(model == null || view == null) return;
        // A refresh always restarts at page 1. For example, after two load-mores pageIndex is 3,
        // and it is reset here before the request.
        pageIndex = 1;
        rxManager.register(model.getConferenceActDetailsExperts(id, pageIndex, pageSize).subscribe(new Consumer<ConferenceActDetailsExpertBean>() {
            @Override
            public void accept(ConferenceActDetailsExpertBean conferenceActDetailsExpertBean) throws Exception {
                if(view == null) return;
                // This runs before the emptiness check, so even an empty first page moves
                // pageIndex to 2.
                pageIndex++;
                if(conferenceActDetailsExpertBean.getExpertsPOs() != null && conferenceActDetailsExpertBean.getExpertsPOs().size() > 0) {
                    view.showConferenceActDetailsExpert(conferenceActDetailsExpertBean.getExpertsPOs());
                    // A short first page, for example 7 experts with pageSize 10, is shown and
                    // then marked as having no more data.
                    if(conferenceActDetailsExpertBean.getExpertsPOs().size() < pageSize) {
                        view.showNoMoreData();
                    }
                } else {
                    // An empty or null first page shows the no-experts state instead of the
                    // end-of-list marker.
                    view.showNoExpertData();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if(view == null) return;
                view.showToast("网络异常.请稍后重试...");
                view.showNetworkError();
                throwable.printStackTrace();
            }
        }));

    }

    /**
     * 获取更多会议活动专家
     * @param id
     */
    @Override
    public void getMoreConferenceActDetailsExperts(int id) {

        // Drops the call while an earlier load-more is still pending. Both callbacks clear the
        // flag, so a failure does not block later load-mores.
        if(loadingMore) return;
        loadingMore = true;

        rxManager.register(model.getConferenceActDetailsExperts(id, pageIndex, pageSize).subscribe(new Consumer<ConferenceActDetailsExpertBean>() {
            @Override
            public void accept(ConferenceActDetailsExpertBean conferenceActDetailsExpertBean) throws Exception {
                // Cleared before the view check, so paging can resume even if the view is gone.
                loadingMore = false;
                if(view == null) return;
                if(conferenceActDetailsExpertBean != null
                        && conferenceActDetailsExpertBean.getExpertsPOs() != null
                        && conferenceActDetailsExpertBean.getExpertsPOs().size() > 0) {
                    // pageIndex moves on only when this page had experts. An empty, null or
                    // missing page shows the end marker and leaves pageIndex unchanged.
                    pageIndex++;
                    view.showConferenceActDetailsExpert(conferenceActDetailsExpertBean.getExpertsPOs());
                } else {
                    view.showNoMoreData();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                loadingMore = false;
                if(view == null) return;
                // A load-more failure shows only the load-more error, with no toast and no network
                // error state.
                view.showLoadMoreError();
            }
        }));
    }

    /**
     * Clicks on expert items are accepted but do nothing in this class.
     */
    @Override
    public void onItemClick(int position, ConferenceActDetailsExpertItemBean item, ImageView iv) {

    }
}
