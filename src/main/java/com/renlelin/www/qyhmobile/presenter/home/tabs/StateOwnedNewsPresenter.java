/*
 * Loads a paged list of state-owned enterprise news items and opens a tapped item as a web page.
 * loadStateOwnedNews and loadMoreStateOwnedNews share the page cursor, the fixed pageSize and the
 * loading flag, and both pass isPaging to the model unchanged. A refresh advances page after any
 * successful response. A load-more advances it only when the page has results; otherwise it shows
 * that there is no more data. Tapping an item opens WebViewChildActivity with an article address
 * built from the item id.
 */
package com.renlelin.www.qyhmobile.presenter.home.tabs;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.contract.home.tabs.StateOwnedNewsContract;
import com.renlelin.www.qyhmobile.entity.StateOwnedNewsBean;
import com.renlelin.www.qyhmobile.entity.StateOwnedNewsItemBean;
import com.renlelin.www.qyhmobile.model.home.tabs.StateOwnedNewsModel;
import com.renlelin.www.qyhmobile.ui.activity.WebViewChildActivity;

import io.reactivex.functions.Consumer;

/**
 * @usage 国企动态presenter
 */
public class StateOwnedNewsPresenter extends StateOwnedNewsContract.StateOwnedNewsPresenter{
    /**
     * Next page number to request; it starts at 1.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * True while a load-more request is outstanding.
     */
    private boolean loading;

    @Override
    protected Object createModel() {
        return buildModel();
    }

    @NonNull
    public static StateOwnedNewsPresenter newInstance(){
        return new StateOwnedNewsPresenter();
    }

    protected StateOwnedNewsContract.IStateOwnedNewsModel buildModel(){
    	return StateOwnedNewsModel.newInstance();
    }

    @Override
    public void loadStateOwnedNews(int isPaging) {
        if (model == null || view == null){
            return;
        }
        // A refresh restarts at page 1 for the given isPaging.
        page = 1;
        rxManager.register(model.loadStateOwnedNews(isPaging, page, pageSize).subscribe(new Consumer<StateOwnedNewsBean>() {
            @Override
            public void accept(StateOwnedNewsBean bean) throws Exception {
                if (view == null){
                    return;
                }
                // The cursor advances on every successful refresh, so the next load-more asks for
                // page 2 even when this page was empty.
                page ++;
                // A full page of 10 rows leaves room for more, while 3 rows also marks the end of
                // the list.
                if (bean.getPageResults().getResults() != null && bean.getPageResults().getResults().size()>0){
                    view.updateContentList(bean.getPageResults().getResults());
                    if (bean.getPageResults().getResults().size()<pageSize){
                        view.showNoMoreData();
                    }
                }else {
                    view.showNoData();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (view == null){
                    return;
                }
                // On failure the view shows a toast and the network error state, and page stays at
                // 1.
                view.showToast("网络异常.请稍后重试...");
                view.showNetworkError();
            }
        }));
    }

    @Override
    public void loadMoreStateOwnedNews(int isPaging) {
        // A call made while a load-more is running is ignored. isPaging should match the
        // last refresh.
        if (loading){
            return;
        }
        loading = true;
        rxManager.register(model.loadStateOwnedNews(isPaging, page, pageSize).subscribe(new Consumer<StateOwnedNewsBean>() {
            @Override
            public void accept(StateOwnedNewsBean bean) throws Exception {
                // The flag is cleared before the view check, so a detached view cannot block later
                // load-more calls.
                loading = false;
                if (view == null){
                    return;
                }
                // An empty results list counts as the end of the data, and only a page with rows
                // moves the cursor.
                if (bean != null && bean.getPageResults() != null && bean.getPageResults().getResults().size()>0){
                    page ++;
                    view.updateContentList(bean.getPageResults().getResults());
                }else {
                    view.showNoMoreData();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // A failure keeps the cursor, so the next load-more retries the same page.
                loading = false;
                if (view != null){
                    view.showLoadMoreError();
                }
            }
        }));
    }

    @Override
    public void onItemClick(int position, StateOwnedNewsItemBean bean, ImageView icon) {
        Bundle bundle = new Bundle();
        // The article address carries the item's id and a fixed type query value.
        bundle.putString("url", "http://app.example/app/articlelook.htm?id="+bean.getId()+"&type=projectColumn");
        view.startNewActivity(WebViewChildActivity.class, bundle);
    }

    @Override
	public void onStart() {
    }
}
