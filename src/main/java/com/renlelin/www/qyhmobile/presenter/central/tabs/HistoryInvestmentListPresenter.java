/*
 * Keeps the paging cursor in currentPage. A first load resets it to 1, a successful first load
 * moves it to 2, and each non-empty load-more moves it one further. loadGeneration ties every
 * reply to the load that was current when its request started. isLoadingMore lets only one
 * load-more run at a time. consumeResult and goldChange share one pattern: show a wait dialog,
 * call the model, then pass the result to the view and hide the dialog.
 */
package com.renlelin.www.qyhmobile.presenter.central.tabs;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.contract.central.tabs.HistoryInvestmentListContract;
import com.renlelin.www.qyhmobile.entity.HistoryInvestmentBean;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.model.central.tabs.HistoryInvestmentListModel;

import io.reactivex.functions.Consumer;

/**
 * Pages the user's investment history, five items a page, and submits consume and gold change
 * requests. The consumeType given to each request is handed back with its result.
 */
public class HistoryInvestmentListPresenter extends HistoryInvestmentListContract.HistoryInvestmentListPresenter {
    /**
     * This is the page the next load-more requests. It is 2 after a successful first load, even
     * when that load returned no items.
     */
    private int currentPage = 1; // 当前页码
    /**
     * Also the end-of-data threshold: a first page with fewer items than this shows no-more-data
     * straight away.
     */
    private int pageSize = 5;  // 每页展示的数量
    private boolean isLoadingMore = false; // 是否正在加载更多
    private int loadGeneration; // bumped by each reload, so an older reply, first page or load-more, is ignored

    //region >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>  创建实例对象

    @NonNull
    public static HistoryInvestmentListPresenter newInstance() {
        return new HistoryInvestmentListPresenter();
    }

    //endregion >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>

    //region >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>  创建模型

    @Override
    protected Object createModel() {
        return createHistoryInvestmentListModel();
    }

    protected HistoryInvestmentListContract.IHistoryInvestmentListModel createHistoryInvestmentListModel() {
        return HistoryInvestmentListModel.newInstance();
    }

    @Override
    public void onStart() {

    }

    //endregion >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>

    //region >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>  网络请求
    // 第一次加载投资列表
    @Override
    public void loadHistroyInvestmentList(int companyId, String keyword) {
        // The first load does not show a wait dialog. It reports through the list states (no data,
        // no more data, network error).
        if (model == null || view == null) {
            return;
        }

        // 加载第一页
        currentPage = 1;
        // Bumping the generation before the request makes every reply already in flight stale. For
        // example, a load-more started at generation 3 and answered after this call sets 4 is
        // ignored.
        loadGeneration++;
        // A pending load-more is dropped rather than waited for, so a new load-more can start at
        // once. The stale reply cannot clear the flag later, because it returns before reaching
        // that step.
        isLoadingMore = false;
        final int generation = loadGeneration;

        rxManager.register(model.loadHistoryInvestmentList(companyId, currentPage, pageSize, keyword)
                .subscribe(new Consumer<HistoryInvestmentBean>() {
                    @Override
                    public void accept(HistoryInvestmentBean response) throws Exception {
                        if (view == null || generation != loadGeneration) {
                            return;
                        }

                        // The cursor advances before the item check, so an empty first page still
                        // leaves currentPage at 2.
                        currentPage++; // 请求成功后则加载到了第二页
                        if (response.getDealProject().getInvestmentCompanys() != null
                                && response.getDealProject().getInvestmentCompanys().size() > 0) { // 有结果返回
                            view.updateContentList(response.getDealProject().getInvestmentCompanys());

                            // A full first page, e.g. 5 of 5, leaves load-more open; 3 of 5 shows
                            // no-more-data at once.
                            if (response.getDealProject().getInvestmentCompanys().size() < pageSize) {
                                view.showNoMoreData();
                            }
                        } else {
                            view.showNoData(); // 无结果返回
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (view == null || generation != loadGeneration) {
                            return;
                        }

                        throwable.printStackTrace();
                        view.showToast("网络异常.请稍后重试...");
                        view.showNetworkError();
                    }
                }));
    }

    // 上拉加载更多的投资列表
    @Override
    public void loadMoreHistroyInvestmentList(int companyId, String keyword) {
        // While one load-more is pending, further calls are dropped. The flag is cleared only by a
        // reply of the same generation or by a new first load.
        if (isLoadingMore) return;

        isLoadingMore = true;
        // Captures the generation of the list being extended; a load-more never bumps it.
        final int generation = loadGeneration;

        rxManager.register(model.loadHistoryInvestmentList(companyId, currentPage, pageSize, keyword)
                .subscribe(new Consumer<HistoryInvestmentBean>() {
                    @Override
                    public void accept(HistoryInvestmentBean response) throws Exception {
                        // A stale reply must not clear isLoadingMore, because a newer load-more
                        // may now hold it.
                        if (generation != loadGeneration) {
                            return;
                        }
                        // Cleared before the view check, so a reply that arrives after the view is
                        // gone still frees the next load-more.
                        isLoadingMore = false;

                        if (view == null) {
                            return;
                        }

                        if (response != null && response.getDealProject().getInvestmentCompanys() != null
                                && response.getDealProject().getInvestmentCompanys().size() > 0) { // 有结果返回
                            // Only a non-empty page advances the cursor, so after an empty reply
                            // the next load-more would ask for the same page again.
                            currentPage++;

                            view.updateContentList(response.getDealProject().getInvestmentCompanys());
                        } else {
                            view.showNoMoreData();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The same generation rule as the success path, so a stale failure leaves
                        // the flag to the newer load.
                        if (generation != loadGeneration) {
                            return;
                        }
                        isLoadingMore = false;
                        if (view == null) {
                            return;
                        }

                        // On failure currentPage is unchanged, so a retry asks for the same page.
                        view.showLoadMoreError();
                    }
                }));
    }

    // 提交消费结果
    @Override
    public void consumeResult(final int userId, int changeType, int businessType, int changeNumber, int informationId, int source, int oneCompanyId, int investmentCompanyId, final int consumeType) {
        if (model == null || view == null) return;

        view.showWaitDialog("");

        // consumeType is not sent to the model. Its final modifier lets the callback capture it
        // for consumeResultEnd.
        rxManager.register(model.consumeResult(userId, changeType, businessType, changeNumber, informationId, source, oneCompanyId, investmentCompanyId)
                .subscribe(new Consumer<ResultCodeBean>() {
                    @Override
                    public void accept(ResultCodeBean response) throws Exception {
                        if (view == null) {
                            return;
                        }

                        // The response is passed to consumeResultEnd before the dialog is hidden,
                        // and it is not checked here.
                        view.consumeResultEnd(response, consumeType);

                        view.hideWaitDialog();

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (view == null) {
                            return;
                        }

                        throwable.printStackTrace();
                        view.showToast("网络异常.请稍后重试...");
                        view.hideWaitDialog();
                    }
                }));
    }

    // 金币变更接口
    @Override
    public void goldChange(int userId, int changeType, int businessType, int changeNumber, int informationId, int source, int oneCompanyId, int investmentCompanyId, final int consumeType) {
        if (model == null || view == null) return;

        view.showWaitDialog("");

        // Same flow as consumeResult, through model.goldChange and goldChangeEnd, with consumeType
        // again captured by the callback.
        rxManager.register(model.goldChange(userId, changeType, businessType, changeNumber, informationId, source, oneCompanyId, investmentCompanyId)
                .subscribe(new Consumer<ResultCodeBean>() {
                    @Override
                    public void accept(ResultCodeBean response) throws Exception {
                        if (view == null) {
                            return;
                        }

                        view.goldChangeEnd(response, consumeType);

                        view.hideWaitDialog();

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (view == null) {
                            return;
                        }

                        throwable.printStackTrace();
                        // A failure shows the retry toast and hides the dialog; goldChangeEnd is
                        // not called.
                        view.showToast("网络异常.请稍后重试...");
                        view.hideWaitDialog();
                    }
                }));
    }
    //endregion >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>
}
