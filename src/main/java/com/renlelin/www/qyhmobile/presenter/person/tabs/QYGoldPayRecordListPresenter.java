/*
 * Loads a user's gold payment records through the model's loadQYGoldPayRecordList and pushes each
 * page to the view. loadQYGoldPayRecordList restarts at the first page and chooses between an
 * empty state, a short last page and a full page. loadMoreQYGoldPayRecordList asks for the page
 * pageIndex holds and moves pageIndex on only when rows come back. Each subscription is registered
 * with rxManager, and each callback checks view for null before touching it.
 */
package com.renlelin.www.qyhmobile.presenter.person.tabs;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.contract.person.tabs.QYGoldPayRecordListContract;
import com.renlelin.www.qyhmobile.entity.QYGoldPayRecordListBean;
import com.renlelin.www.qyhmobile.model.person.tabs.QYGoldPayRecordListModel;

import io.reactivex.functions.Consumer;

/**
 * Pages through gold payment records of one user, pageSize rows at a time. pageIndex always names
 * the next page to request, and loadingMore lets only one load-more request run at a time.
 */
public class QYGoldPayRecordListPresenter extends QYGoldPayRecordListContract.QYGoldPayRecordListPresenter {
   private int pageIndex = 1;
   private int pageSize = 10;
   private boolean loadingMore;

    @Override
    protected Object createModel() {
        return createTypedModel();
    }

    @Override
    public void onStart() {

    }

    @NonNull
    public static QYGoldPayRecordListPresenter newInstance() {
        return new QYGoldPayRecordListPresenter();
    }

    protected QYGoldPayRecordListContract.IQYGoldPayRecordListModel createTypedModel() {
        return QYGoldPayRecordListModel.newInstance();
    }

    @Override
    public void loadQYGoldPayRecordList(int userId) {
        if (model == null || view == null) {
            return;
        }
        // Resetting to page 1 makes a refresh start over, however far earlier load-more calls had
        // advanced.
        pageIndex = 1;
        rxManager.register(model.loadQYGoldPayRecordList(userId, pageIndex, pageSize)
                .subscribe(new Consumer<QYGoldPayRecordListBean>() {
                    @Override
                    public void accept(QYGoldPayRecordListBean qyGoldPayRecordListBean) throws Exception {
                        if (view == null) {
                            return;
                        }
                        // Incremented even when the page is empty, so after the first page
                        // pageIndex is 2 and the next load-more asks for page 2.
                        pageIndex++;
                        if (qyGoldPayRecordListBean.getTransactionRecords() != null && qyGoldPayRecordListBean.getTransactionRecords().size() > 0) {
                            view.updateContentList(qyGoldPayRecordListBean.getTransactionRecords());
                            // A page shorter than pageSize is treated as the last one: 7 rows
                            // against a pageSize of 10 shows no-more at once. A final page of
                            // exactly 10 rows needs one more load-more that comes back empty.
                            if (qyGoldPayRecordListBean.getTransactionRecords().size() < pageSize) {
                                view.showNoMoreData();
                            }
                        } else {
                            // A null or empty first page shows the empty state rather than the
                            // no-more footer.
                            view.showNoData();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (view == null) {
                            return;
                        }
                        throwable.printStackTrace();
                        view.showToast("网络异常.请稍后重试...");
                        view.showNetworkError();
                    }
                }));
    }

    @Override
    public void loadMoreQYGoldPayRecordList(int userId) {
        // While one load-more is in flight, further calls return at once, so two requests never
        // fetch the same pageIndex.
        if (loadingMore) {
            return;
        } else {
            loadingMore = true;
        }
        rxManager.register(model.loadQYGoldPayRecordList(userId, pageIndex, pageSize)
                .subscribe(new Consumer<QYGoldPayRecordListBean>() {
                    @Override
                    public void accept(QYGoldPayRecordListBean qyGoldPayRecordListBean) throws Exception {
                        // The flag is cleared before the view check, so a load-more that lands
                        // after the view is gone does not block later ones.
                        loadingMore = false;
                        if (view == null) {
                            return;
                        }
                        if (qyGoldPayRecordListBean != null && qyGoldPayRecordListBean.getTransactionRecords() != null && qyGoldPayRecordListBean.getTransactionRecords().size() > 0) {
                            // Advancing only on a non-empty page means an empty reply leaves
                            // pageIndex where it was.
                            pageIndex++;
                            view.updateContentList(qyGoldPayRecordListBean.getTransactionRecords());
                        } else {
                            // A null bean, a null list or an empty list all end paging with the
                            // no-more footer.
                            view.showNoMoreData();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Clearing the flag on failure allows a retry, and since pageIndex was not
                        // advanced the retry asks for the same page.
                        loadingMore = false;
                        if (view != null) {
                            view.showLoadMoreError();
                        }
                    }
                }));
    }
}
