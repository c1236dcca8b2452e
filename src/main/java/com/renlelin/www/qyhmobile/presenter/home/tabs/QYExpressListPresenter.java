/*
 * Loads the news flash list in pages for a given type and opens a tapped item in a web page.
 * loadQYExpress starts over at page 1 and bumps loadGeneration. loadMoreQYExpress asks for the
 * current pageIndex, lets only one request run at a time, and drops replies from before the latest
 * fresh load. Empty results differ by path: a fresh load shows the no-data state, while a
 * load-more shows no-more-data.
 */
package com.renlelin.www.qyhmobile.presenter.home.tabs;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.contract.home.tabs.QYExpressListContract;
import com.renlelin.www.qyhmobile.entity.QYExpressBean;
import com.renlelin.www.qyhmobile.entity.QYExpressItemBean;
import com.renlelin.www.qyhmobile.model.home.tabs.QYExpressListModel;
import com.renlelin.www.qyhmobile.ui.activity.WebViewChildActivity;

import io.reactivex.functions.Consumer;

/**
 * 描述：快讯列表 presenter
 **/
public class QYExpressListPresenter extends QYExpressListContract.QYExpressListPresenter {

    /**
     * Next page to request. It is reset to 1 by a fresh load, advanced after each fresh-load
     * reply, and advanced after each non-empty load-more reply.
     */
    private int pageIndex=1;
    private int pageSize=10;
    /**
     * Set while a load-more is in flight; a fresh load clears it so load-more can be used again at
     * once.
     */
    private boolean loadingMore=false;
    /**
     * Bumped by each fresh load, so a load-more reply that was started before it is ignored.
     */
    private int loadGeneration;

    @Override
    protected Object createModel() {
        return newModel();
    }

    @NonNull
    public static QYExpressListPresenter newInstance(){
        return new QYExpressListPresenter();
    }

    protected QYExpressListContract.IQYExpressListModel newModel(){
        return QYExpressListModel.newInstance();
    }

    @Override
    public void onStart() {

    }


    /**
     * 获取快讯
     */
    @Override
    public void loadQYExpress(String type) {
        if(model==null||view==null){
            return;
        }

        // Bumping the generation here makes any in-flight load-more reply fail its check and be
        // ignored.
        pageIndex=1;
        loadGeneration++;
        loadingMore=false;
        rxManager.register(model.loadQYExpress(type,pageIndex,pageSize).subscribe(new Consumer<QYExpressBean>() {
            @Override
            public void accept(QYExpressBean qyExpressBean) throws Exception {
                if(view==null){
                    return;
                }
                // pageIndex advances even when the page turns out empty, before the view is
                // updated.
                pageIndex++;

                // Example with pageSize 10: 10 rows are shown and load-more stays on; 3 rows are
                // shown and no-more is signalled; missing or empty page results show the no-data
                // state.
                if(qyExpressBean.getPageResults()!=null&&qyExpressBean.getPageResults().getResults().size()>0){
                    view.updateContentList(qyExpressBean.getPageResults().getResults());
                    if(qyExpressBean.getPageResults().getResults().size()<pageSize){
                        view.showNoMoreData();
                    }
                }else{
                    view.showNoData();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if(view==null){
                    return;
                }
                view.showToast("网络异常.请稍后重试...");
                view.showNetworkError();
            }
        }));
    }

    /**
     * 获取更多快讯
     */
    @Override
    public void loadMoreQYExpress(String type) {
        if(loadingMore){
            return;
        }
        loadingMore=true;
        final int generation=loadGeneration;

        rxManager.register(model.loadQYExpress(type,pageIndex,pageSize).subscribe(new Consumer<QYExpressBean>() {
            @Override
            public void accept(QYExpressBean qyExpressBean) throws Exception {
                // A stale reply leaves loadingMore alone, since the fresh load has already reset
                // it.
                if(generation!=loadGeneration){
                    return;
                }
                loadingMore=false;

                if(view==null){
                    return;
                }

                // A short non-empty page does not trigger no-more here; the end is reached only
                // when a later page comes back empty. Example: page 2 returns 3 rows, which are
                // appended and pageIndex becomes 3; the next load-more returns empty and shows
                // no-more.
                if(qyExpressBean!=null&&qyExpressBean.getPageResults()!=null&&qyExpressBean.getPageResults().getResults().size()>0){
                    pageIndex++;
                    view.updateContentList(qyExpressBean.getPageResults().getResults());
                }else{
                    view.showNoMoreData();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if(generation!=loadGeneration){
                    return;
                }
                // On failure pageIndex is kept, so a retry asks for the same page.
                loadingMore=false;
                if(view!=null){
                    view.showLoadMoreError();
                }

            }
        }));
    }

    /**
     * item点击事件
     */
    @Override
    public void onItemClick(int position, QYExpressItemBean expressItem, ImageView sharedImage, String title) {
        // The title picks the page. "announcement" and "newsInformation" each build an article
        // address from the item id and open WebViewChildActivity, and only the announcement adds a
        // fromSource extra. Any other title opens nothing.
        Bundle bundle;
        switch (title){
            case "announcement":
                bundle=new Bundle();
                bundle.putString("url","http://app.portal.example/app/articlelook.htm?id="+expressItem.getId()+"&type=newsInformation");
                bundle.putString("fromSource","announcement");
                view.startNewActivity(WebViewChildActivity.class,bundle);
                break;

            case "newsInformation":
                bundle=new Bundle();
                bundle.putString("url","http://app.portal.example/app/articlelook.htm?id="+expressItem.getId()+"&type=projectColumn");
                view.startNewActivity(WebViewChildActivity.class,bundle);
                break;
        }
    }
}
