/*
 * Pages a user's sent investment items from the model's loadSendInvest into the view and opens an
 * item's detail page in a web view when it is clicked. Rows come from
 * getCapitalInformationPOs().getResults(). loadSendInvest restarts at page 1, and
 * loadMoreSendInvest fetches the page pageIndex names. The two share pageIndex, loadingMore and
 * loadGeneration. A refresh bumps loadGeneration, and each load-more callback ignores its result
 * if the generation has changed since it started. This stops a late page fetched before a refresh
 * from appending rows or moving pageIndex.
 */
package com.renlelin.www.qyhmobile.presenter.person.tabs;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.contract.person.tabs.SendInvestmentContract;
import com.renlelin.www.qyhmobile.entity.SendInvestmentBean;
import com.renlelin.www.qyhmobile.entity.SendInvestmentItemBean;
import com.renlelin.www.qyhmobile.model.person.tabs.SendInvestmentModel;
import com.renlelin.www.qyhmobile.ui.activity.WebViewChildActivity;

import io.reactivex.functions.Consumer;

public class SendInvestmentPresenter extends SendInvestmentContract.SendInvestmentPresenter {
    /**
     * The next page to request: 1 before any load and 2 once the first page has arrived.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    /**
     * True while a load-more request is pending, and it blocks a second one.
     */
    private boolean loadingMore;
    /**
     * Counts refreshes. Example: a load-more starts at generation 3, a refresh bumps it to 4, and
     * the load-more's reply is then ignored.
     */
    private int loadGeneration;

    @Override
    protected Object createModel() {
        return createTypedModel();
    }

    @Override
    public void onStart() {

    }

    @NonNull
    public static SendInvestmentPresenter newInstance() {
        return new SendInvestmentPresenter();
    }

    protected SendInvestmentContract.ISendInvestmentModel createTypedModel() {
        return SendInvestmentModel.newInstance();
    }

    @Override
    public void loadSendInvest(int userId) {
        if (model == null || view == null) {
            return;
        }
        pageIndex = 1;
        // Bumping the generation marks every pending load-more as stale. Clearing loadingMore lets
        // a new load-more start right away even if an old one is still in flight.
        loadGeneration++;
        loadingMore = false;
        rxManager.register(model.loadSendInvest(userId, pageIndex, pageSize)
                .subscribe(new Consumer<SendInvestmentBean>() {
                    @Override
                    public void accept(SendInvestmentBean sendInvestmentBean) throws Exception {
                        if (view == null) {
                            return;
                        }
                        // Incremented even for an empty page, so the first load-more after a
                        // refresh asks for page 2.
                        pageIndex++;
                        if (sendInvestmentBean.getCapitalInformationPOs().getResults() != null && sendInvestmentBean.getCapitalInformationPOs().getResults().size() > 0) {
                            view.updateContentList(sendInvestmentBean.getCapitalInformationPOs().getResults());
                            // A page shorter than pageSize ends paging. With a pageSize of 10, 4
                            // rows show no-more at once.
                            if (sendInvestmentBean.getCapitalInformationPOs().getResults().size() < pageSize) {
                                view.showNoMoreData();
                            }
                        } else {
                            // An empty or null first page shows the empty state instead.
                            view.showNoData();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (view == null) {
                            return;
                        }
                        view.showToast("网络异常.请稍后重试...");
                        view.showNetworkError();
                    }
                }));
    }

    @Override
    public void loadMoreSendInvest(int userId) {
        if (loadingMore) {
            return;
        } else {
            loadingMore = true;
        }
        // The generation is captured when the request starts so the callbacks can compare it with
        // the current one.
        final int generation = loadGeneration;
        rxManager.register(model.loadSendInvest(userId, pageIndex, pageSize)
                .subscribe(new Consumer<SendInvestmentBean>() {
                    @Override
                    public void accept(SendInvestmentBean sendInvestmentBean) throws Exception {
                        // The stale check comes before clearing the flag. A stale reply must not
                        // clear a flag that now belongs to a newer load-more, or a third request
                        // could overlap it.
                        if (generation != loadGeneration) {
                            return;
                        }
                        loadingMore = false;
                        if (view == null) {
                            return;
                        }
                        if (sendInvestmentBean != null && sendInvestmentBean.getCapitalInformationPOs().getResults() != null && sendInvestmentBean.getCapitalInformationPOs().getResults().size() > 0) {
                            // pageIndex moves on only for a non-empty page, so an empty reply is
                            // followed by the no-more footer instead.
                            pageIndex++;
                            view.updateContentList(sendInvestmentBean.getCapitalInformationPOs().getResults());
                        } else {
                            view.showNoMoreData();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A stale failure is ignored for the same reason, and a current one clears
                        // the flag so the user can retry the same page.
                        if (generation != loadGeneration) {
                            return;
                        }
                        loadingMore = false;
                        if (view != null) {
                            view.showLoadMoreError();
                        }
                    }
                }));
    }

    @Override
    public void onItemClick(int position, SendInvestmentItemBean itemBean, ImageView imageView) {
        Bundle bundle = new Bundle();
        // The detail address is a fixed page with the item's id added as the id query parameter.
        // It is passed under "url" for WebViewChildActivity to load.
        bundle.putString("url", "http://app.portal.example/app/capital/capitalDetails.htm?id=" + itemBean.getId());
        view.startNewActivity(WebViewChildActivity.class, bundle);
    }
}
