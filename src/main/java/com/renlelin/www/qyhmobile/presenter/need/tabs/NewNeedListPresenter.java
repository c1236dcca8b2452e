/*
 * Drives a paged list of needs: a refresh asks the model for page one, and later load-more calls
 * ask for the next page. Each non-empty page goes to the view, which is also told when there are
 * no more pages or no data at all. The refresh and load-more paths share pageNo, loadingMore and
 * loadGeneration. Every refresh bumps the generation so replies to older requests are dropped, and
 * only one load-more request may be pending at a time. A click on an item opens a web page for
 * that item's id.
 */
package com.renlelin.www.qyhmobile.presenter.need.tabs;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.contract.need.tabs.NewNeedListContract;
import com.renlelin.www.qyhmobile.entity.NewNeedBean;
import com.renlelin.www.qyhmobile.entity.NewNeedItemBean;
import com.renlelin.www.qyhmobile.model.need.tabs.NewNeedListModel;
import com.renlelin.www.qyhmobile.ui.activity.WebViewChildActivity;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.Map;

public class NewNeedListPresenter extends NewNeedListContract.NewNeedListPresenter{

    /**
     * Number of the next page to request, starting at 1; it only advances after a reply arrives,
     * so a failed request retries the same page.
     */
    private int pageNo=1;
    /**
     * Sent with every request; a first page shorter than this means the list is already complete.
     */
    private int pageSize=10;
    /**
     * True while a load-more request is pending, so repeated calls send at most one.
     */
    private boolean loadingMore;
    /**
     * Counts refreshes; each callback compares it with the value captured when its request was
     * sent.
     */
    private int loadGeneration;


    @NonNull
    public static NewNeedListPresenter newInstance() {
        return new NewNeedListPresenter();
    }

    @Override
    protected Object createModel() {
        return createNeedListModel();
    }

    @Override
    public void onStart() {

    }

    protected NewNeedListContract.INewNeedListModel createNeedListModel() {
        return NewNeedListModel.newInstance();
    }

    @Override
    public void loadNeedData(String keyword, String projectKind, String order, Map<String, List<String>> screen) {
        if (model==null || view==null){
            return;
        }
        ///网络请求数据
        pageNo=1;
        // A new generation makes every reply still pending stale. Clearing loadingMore lets
        // load-more start again right after this refresh.
        loadGeneration++;
        loadingMore=false;
        final int generation=loadGeneration;
        rxManager.register(model.loadNeedData(keyword,projectKind,order,screen,pageNo,pageSize)
                .subscribe(new Consumer<NewNeedBean>() {
                    @Override
                    public void accept(NewNeedBean newNeedBean) throws Exception {
                        // Stale replies are dropped so an older, slower refresh cannot overwrite
                        // this list.
                        if (view==null || generation!=loadGeneration){
                            return;
                        }
                        // pageNo becomes 2 here even for an empty first page, so the next
                        // load-more asks for page 2.
                        pageNo++;
                        view.setPageCount(newNeedBean.getPageResults().getPageCount());
                        if (newNeedBean.getPageResults().getResults()!=null && newNeedBean.getPageResults().getResults().size()>0){//非空列表
                            view.updateContentList(newNeedBean.getPageResults().getResults());
                            // Example: with pageSize 10, a first page of 7 results is shown and
                            // the view is told at once that nothing more follows.
                            if (newNeedBean.getPageResults().getResults().size()<pageSize){
                                view.showNoMoreData();
                            }
                        }else{
                            view.showNoData();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (view==null || generation!=loadGeneration){
                            return;
                        }
                        view.showToast("网络异常.请稍后重试...");
                        view.showNetworkError();
                    }
                })
        );
    }

    @Override
    public void loadMoreNeedData(String keyword, String projectKind, String order, Map<String, List<String>> screen) {
        // Later calls are ignored until the pending reply or error clears the flag.
        if(loadingMore){
            return;
        }
        loadingMore=true;
        final int generation=loadGeneration;
        rxManager.register(model.loadNeedData(keyword,projectKind,order,screen,pageNo,pageSize)
                .subscribe(new Consumer<NewNeedBean>() {
                    @Override
                    public void accept(NewNeedBean newNeedBean) throws Exception {
                        // If a refresh ran since this request was sent, the reply belongs to an
                        // old list; that refresh already reset loadingMore, so the flag is left
                        // alone.
                        if (generation!=loadGeneration){
                            return;
                        }
                        // Cleared before the view check so later load-more calls are not blocked
                        // once the view has gone.
                        loadingMore=false;
                        if (view==null){
                            return;
                        }
                        if (null!=newNeedBean && newNeedBean.getPageResults().getResults()!=null && newNeedBean.getPageResults().getResults().size()>0){//非空列表
                            // Example: after a refresh pageNo is 2; a full page 2 moves it to 3,
                            // while an empty page leaves it at 2 and shows no more data.
                            pageNo++;
                            view.updateContentList(newNeedBean.getPageResults().getResults());
                        }else{
                            view.showNoMoreData();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (generation!=loadGeneration){
                            return;
                        }
                        loadingMore=false;
                        if (view==null){
                            return;
                        }
                        // pageNo is unchanged, so the next load-more asks for the same page again.
                        view.showLoadMoreError();
                    }
                })
        );
    }

    @Override
    public void onItemClick(int position, NewNeedItemBean newNeedItemBean, ImageView img) {
        ///跳转到详情页面...Activity
        Bundle bundle=new Bundle();
        // The bundle passes the detail address, built from the item's id and a fixed facility type
        // of 0, under the key url.
        bundle.putString("url",
                "http://app.portal.example/app/capital/capitalDetails.htm?id="+newNeedItemBean.getId()
                        +"&facilityType=0"
        );
        view.startNewActivity(WebViewChildActivity.class,bundle);
    }


}
