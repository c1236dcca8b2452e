/*
 * Loads a paged list of clauses for one catalog with search filters, and runs the visit, voucher
 * and gold-coin calls for that list's view. A fresh load resets paging to page 1 and bumps
 * loadGeneration. Load-more reuses the current page and filters, and loadingMore lets only one
 * load-more run at a time. Both load paths share page, loadingMore and loadGeneration. Each reply
 * compares the generation it captured with the current one, so replies from an earlier load are
 * dropped. The voucher and gold calls wrap their request in a wait dialog and hand the reply back
 * with the row position.
 */
package com.renlelin.www.qyhmobile.presenter.home.tabs;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.contract.home.tabs.StateOwnedBrowserClauseListContract;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.entity.StateOwnedBrowserClauseBean;
import com.renlelin.www.qyhmobile.entity.StateOwnedBrowserClauseItemBean;
import com.renlelin.www.qyhmobile.model.home.tabs.StateOwnedBrowserClauseListModel;
import com.renlelin.www.qyhmobile.utils.ToastUtils;

import io.reactivex.functions.Consumer;

public class StateOwnedBrowserClauseListPresenter extends StateOwnedBrowserClauseListContract.StateOwnedBrowserClauseListPresenter {

    /**
     * page is the next page to request. pageSize 10 is also the threshold for deciding that a
     * first page was the last one.
     */
    private int page = 1, pageSize = 10; // 页码,页数
    /**
     * True while a load-more request is in flight. It blocks further load-more calls until that
     * request's reply or error arrives, or until a fresh load clears it.
     */
    private boolean loadingMore; // 加载更多
    private int loadGeneration; // bumped by each fresh load, so an older load's reply is ignored


    @Override
    protected Object createModel() {
        // Delegates to createClauseListModel, so a subclass can supply another model by overriding
        // that hook.
        return createClauseListModel();
    }

    @NonNull
    public static StateOwnedBrowserClauseListPresenter newInstance() {
        return new StateOwnedBrowserClauseListPresenter();
    }

    protected StateOwnedBrowserClauseListContract.IStateOwnedBrowserClauseListModel createClauseListModel() {
        return StateOwnedBrowserClauseListModel.newInstance();
    }

    @Override
    public void onStart() {

    }

    /**
     * 获取条文列表
     *
     * @param showClause     栏目ID
     * @param keyword       关键字
     * @param lawsYears    地区
     * @param postDictionaryIds   政策级别
     * @param postShopNames 排序条件
     */
    @Override
    public void loadStateOwnedBrowserClause(int showClause, String keyword, String lawsYears, String postDictionaryIds, String postShopNames) {
        // If the model or the view is missing, nothing is sent and the paging state is left as it
        // was.
        if (model != null && view != null) {
            // Resetting page and clearing loadingMore lets a fresh load supersede a pending
            // load-more. The old reply sees a newer generation and is ignored, and load-more is
            // allowed again at once.
            page = 1;
            loadGeneration++;
            loadingMore = false;
            // Captured as a final local so the callbacks can compare it with the current
            // loadGeneration when they run.
            final int generation = loadGeneration;
            rxManager.register(
                    (model).loadStateOwnedBrowserClause(showClause, keyword, lawsYears, postDictionaryIds, postShopNames, page, pageSize).subscribe(
                            new Consumer<StateOwnedBrowserClauseBean>() {
                                @Override
                                public void accept(StateOwnedBrowserClauseBean stateOwnedBrowserClauseBean) throws Exception {
                                    if (view == null || generation != loadGeneration) {
                                        return;
                                    }

                                    // page advances on any accepted reply, even an empty one, so
                                    // after a first load the next load-more asks for page 2.
                                    page++;
                                    if (stateOwnedBrowserClauseBean.getPageResults().getResults() != null && stateOwnedBrowserClauseBean.getPageResults().getResults().size() > 0) {
                                        // showClause 1 goes to updateContentList. Every other
                                        // value goes to updateContentListBrowser.
                                        if (showClause == 1) {
                                            view.updateContentList(stateOwnedBrowserClauseBean.getPageResults().getResults());
                                        } else {
                                            view.updateContentListBrowser(stateOwnedBrowserClauseBean.getPageResults().getResults());
                                        }
                                        // A short first page means there are no further pages.
                                        // With pageSize 10, a reply of 7 items shows the
                                        // no-more-data state at once, while exactly 10 items leave
                                        // load-more open.
                                        if (stateOwnedBrowserClauseBean.getPageResults().getResults().size() < pageSize) {
                                            view.showNoMoreData();
                                        }
                                    } else {
                                        // A null or empty first page shows the no-data state
                                        // rather than the no-more-data state.
                                        view.showNoData();
                                    }
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    if (view == null || generation != loadGeneration) {
                                        return;
                                    }
                                    throwable.printStackTrace();
                                    view.showToast("\u7f51\u7edc\u5f02\u5e38.\u8bf7\u7a0d\u540e\u91cd\u8bd5...");
                                    view.showNetworkError();
                                }
                            }
                    ));
        }
    }

    @Override
    public void loadMoreStateOwnedBrowserClause(int showClause, String keyword, String lawsYears, String postDictionaryIds, String postShopNames) {
        // A call made while another load-more is pending is ignored. The filters must match the
        // last fresh load, because only page carries over between calls.
        if (!loadingMore) {
            loadingMore = true;
            // The current generation is captured without bumping it, so a later fresh load makes
            // this reply stale.
            final int generation = loadGeneration;
            rxManager.register(
                    (model).loadStateOwnedBrowserClause(showClause, keyword, lawsYears, postDictionaryIds, postShopNames, page, pageSize).subscribe(
                            new Consumer<StateOwnedBrowserClauseBean>() {
                                @Override
                                public void accept(StateOwnedBrowserClauseBean stateOwnedBrowserClauseBean) throws Exception {
                                    // A stale reply leaves loadingMore alone, because the fresh
                                    // load has already cleared it and a newer load-more may now
                                    // hold it.
                                    if (generation != loadGeneration) {
                                        return;
                                    }
                                    // Cleared before the view check, so load-more is unblocked
                                    // even when the view has detached.
                                    loadingMore = false;
                                    if (view == null) {
                                        return;
                                    }
                                    if (stateOwnedBrowserClauseBean != null && stateOwnedBrowserClauseBean.getPageResults().getResults() != null && stateOwnedBrowserClauseBean.getPageResults().getResults().size() > 0) {
                                        // page moves on only when the reply has items, so after an
                                        // empty page a later load-more asks for the same page
                                        // again. Example: a first load leaves page at 2. A reply
                                        // with items to page 2 moves it to 3, while an empty reply
                                        // keeps it at 2.
                                        page++;
                                        if (showClause == 1) {
                                            view.updateContentList(stateOwnedBrowserClauseBean.getPageResults().getResults());
                                        } else {
                                            view.updateContentListBrowser(stateOwnedBrowserClauseBean.getPageResults().getResults());
                                        }
                                    } else {
                                        // A null or empty result here means the list is exhausted;
                                        // later pages never show the no-data state.
                                        view.showNoMoreData();
                                    }
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    if (generation != loadGeneration) {
                                        return;
                                    }
                                    loadingMore = false;
                                    if (view == null) {
                                        return;
                                    }
                                    // A failure here shows the load-more error state instead of
                                    // the full network-error state used by a fresh load.
                                    view.showLoadMoreError();
                                }
                            }
                    ));
        }
    }

    /**
     * 添加浏览记录
     *
     * @param lawsId 栏目ID
     * @param userId    用户ID
     */
    @Override
    public void addVisit(int lawsId, int userId) {
        if (model != null && view != null) {
            // The arguments are passed in the order lawsId, userId. Success is ignored, and a
            // failure toasts even when the view is gone.
            rxManager.register(
                    (model).addVisit(lawsId, userId).subscribe(new Consumer<ResultCodeBean>() {
                        @Override
                        public void accept(ResultCodeBean resultCodeBean) throws Exception {

                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            ToastUtils.showToast("\u7f51\u7edc\u9519\u8bef,\u8bf7\u7a0d\u540e\u518d\u8bd5.");
                        }
                    })
            );
        }
    }

    /**
     * 消费券
     *
     * @param userId      用户ID
     * @param changeType    消费券ID
     * @param businessType   消费券数量
     * @param changeNumber       是否添加
     * @param informationId 内容类型
     */
    @Override
    public void consumeResult(int userId, int changeType, int businessType, int changeNumber, int informationId, final int position) {
        if (model != null && view != null) {
            // The wait dialog opens before the request, and both callbacks close it when the view
            // is still attached.
            view.showWaitDialog("");
            rxManager.register(
                    (model).consumeResult(userId, changeType, businessType, changeNumber, informationId).subscribe(new Consumer<ResultCodeBean>() {
                        @Override
                        public void accept(ResultCodeBean signInResultBean) throws Exception {
                            if (view == null) {
                                return;
                            }
                            // position is passed back unchanged so the view can update the row
                            // that started the call. The dialog is hidden after the view has the
                            // result.
                            view.consumeResultEnd(signInResultBean, position);
                            view.hideWaitDialog();
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            if (view == null) {
                                return;
                            }
                            // On failure the stack trace is printed, a fixed toast is shown
                            // through the view and the dialog closes; consumeResultEnd is not
                            // called.
                            throwable.printStackTrace();
                            view.showToast("\u7f51\u7edc\u5f02\u5e38.\u8bf7\u7a0d\u540e\u91cd\u8bd5...");
                            view.hideWaitDialog();
                        }
                    }));
        }
    }

    /**
     * 金币变动
     *
     * @param userId      用户ID
     * @param changeType     金币数量
     * @param businessType       是否添加
     * @param changeNumber 内容类型
     * @param informationId   消费项目ID
     */
    @Override
    public void goldChange(int userId, int changeType, int businessType, int changeNumber, int informationId, final int position) {
        if (model != null && view != null) {
            // Follows the same pattern as consumeResult, using the model's goldChange call and
            // goldChangeEnd as the result callback.
            view.showWaitDialog("");
            rxManager.register(
                    (model).goldChange(userId, changeType, businessType, changeNumber, informationId).subscribe(new Consumer<ResultCodeBean>() {
                        @Override
                        public void accept(ResultCodeBean signInResultBean) throws Exception {
                            if (view == null) {
                                return;
                            }
                            view.goldChangeEnd(signInResultBean, position);
                            view.hideWaitDialog();
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            if (view == null) {
                                return;
                            }
                            throwable.printStackTrace();
                            view.showToast("\u7f51\u7edc\u5f02\u5e38.\u8bf7\u7a0d\u540e\u91cd\u8bd5...");
                            view.hideWaitDialog();
                        }
                    }));
        }
    }

    /**
     * 当条目内容被点击
     *
     * @param position           条目位置
     * @param item               条目对象
     * @param imgIsShowClauseTag 是否显示栏目类型图标
     */
    @Override
    public void onItemClick(int position, StateOwnedBrowserClauseItemBean item, ImageView imgIsShowClauseTag) {
    }

}
