/*
 * Presenter for a search screen that fetches hot words, fetches a user's search history, and
 * deletes one history keyword, then pushes each result to the view. Each request subscribes to an
 * observable from the model and registers the subscription with rxManager. Every public method
 * returns early while model or view is unset. Each callback checks view again because it runs
 * later, when the view may already be gone. A failure in any of the three calls ends in
 * view.showNetworkError.
 */
package com.renlelin.www.qyhmobile.presenter.home.tabs;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.contract.home.tabs.BrowserSearchContract;
import com.renlelin.www.qyhmobile.entity.BrowserHistorySearchBean;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.entity.StateOwnedBrowserHotWordsAndHotClass;
import com.renlelin.www.qyhmobile.model.home.tabs.BrowserSearchModel;

import io.reactivex.functions.Consumer;

public class BrowserSearchPresenter extends BrowserSearchContract.BrowserSearchPresenter {

    /**
     * Each call builds a separate presenter, so instances share no state.
     */
    @NonNull
    public static BrowserSearchPresenter newInstance() {
        return new BrowserSearchPresenter();
    }

    /**
     * Nothing is fetched on start; the view has to call the request methods itself.
     */
    @Override
    public void onStart() {

    }

    /**
     * Supplies the model the requests below read through the inherited model field; until it is
     * set they return without doing anything.
     */
    @Override
    protected BrowserSearchContract.IBrowserSearchModel createModel() {
        return BrowserSearchModel.newInstance();
    }

    /**
     * Only the clause labels of the reply reach the view; the rest of the response object is
     * dropped here.
     */
    @Override
    public void getStateOwnedBrowserHotWordsAndHotClass() {
        if (null == model || null == view) return;

        rxManager.register(
                model
                        .getStateOwnedBrowserHotWordsAndHotClass()
                        .subscribe(new Consumer<StateOwnedBrowserHotWordsAndHotClass>() {
                            @Override
                            public void accept(StateOwnedBrowserHotWordsAndHotClass stateOwnedBrowserHotWordsAndHotClass) throws Exception {
                                // The view can be detached between subscribe and the reply, so the
                                // guard at the top is not enough and the check is repeated.
                                if (null == view) return;
                                view.setStateOwnedHotWords(stateOwnedBrowserHotWordsAndHotClass.getClauseLabels());
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                if (null == view) return;
                                // A failure leaves the hot-word list as it was and shows only the
                                // generic network error.
                                view.showNetworkError();
                            }
                        })
        );

    }

    /**
     * Fetches the stored keywords for userId; only the search history list of the reply is passed
     * on.
     */
    @Override
    public void getHistorySearch(int userId) {
        if (null == model || null == view) return;

        rxManager.register(
                model
                        .getHistorySearch(userId)
                        .subscribe(new Consumer<BrowserHistorySearchBean>() {
                            @Override
                            public void accept(BrowserHistorySearchBean browserHistorySearchBean) throws Exception {
                                if (null == view) return;
                                view.setHistorySearch(browserHistorySearchBean.getSearchHistory());
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                if (null == view) return;
                                view.showNetworkError();
                            }
                        })
        );

    }

    @Override
    public void deleteHistorySearch(int userId, String keywords) {
        if (null == model || null == view) return;
        // The dialog is shown before subscribing so that either callback can close it; each
        // callback updates the view first and hides the dialog last.
        view.showWaitDialog("请稍后...");

        rxManager.register(
                model
                        .deleteHistorySearch(userId, keywords)
                        .subscribe(new Consumer<ResultCodeBean>() {
                            @Override
                            public void accept(ResultCodeBean resultCodeBean) throws Exception {
                                if (null == view) return;
                                // The whole result bean goes to the view, which decides from its
                                // code whether the keyword was removed.
                                view.deleteSearchHistory(resultCodeBean);
                                view.hideWaitDialog();
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                if (null == view) return;
                                // On failure the history is not reloaded; the error is shown and
                                // the dialog closed.
                                view.showNetworkError();
                                view.hideWaitDialog();
                            }
                        })
        );

    }
}
