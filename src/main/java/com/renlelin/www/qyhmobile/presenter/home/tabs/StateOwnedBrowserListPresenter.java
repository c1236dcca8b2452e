/*
 * Loads a paged list of state-owned browser items through the model and pushes each page to the
 * view. A fresh load restarts at page 1 and bumps a generation counter. Load-more requests the
 * current page and captures that counter, so replies from an earlier generation are dropped. The
 * page and loadingMore fields are shared by both paths. They only advance or clear when a reply
 * for the current generation arrives.
 */
package com.renlelin.www.qyhmobile.presenter.home.tabs;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.contract.home.tabs.StateOwnedBrowserListContract;
import com.renlelin.www.qyhmobile.entity.StateOwnedBrowserBean;
import com.renlelin.www.qyhmobile.entity.StateOwnedBrowserItemBean;
import com.renlelin.www.qyhmobile.model.home.tabs.StateOwnedBrowserListModel;
import com.renlelin.www.qyhmobile.ui.activity.home.tabs.StateOwnedBrowserCatalogActivity;

import io.reactivex.functions.Consumer;

public class StateOwnedBrowserListPresenter extends StateOwnedBrowserListContract.StateOwnedBrowserListPresenter{

  /**
   * Next page number to request; starts at 1 and is reset by each fresh load.
   */
  private int page = 1;
  /**
   * Fixed page size; a first page shorter than this is treated as the last page.
   */
  private int pageSize = 10;
  /**
   * True while a load-more request is in flight, so repeated triggers send only one request.
   */
  private boolean loadingMore;
  /**
   * Incremented by every fresh load; callbacks compare it with the value captured when their
   * request was sent.
   */
  private int loadGeneration;

  @Override
  protected Object createModel() {
    return createStateOwnedBrowserModel();
  }

  @NonNull
  public static StateOwnedBrowserListPresenter newInstance() {
    return new StateOwnedBrowserListPresenter();
  }

  @Override
  public void onStart() {

  }

  /**
   * Factory for the model returned by createModel; a subclass can override it to supply another
   * model.
   */
  protected StateOwnedBrowserListContract.IStateOwnedBrowserListModel createStateOwnedBrowserModel() {
    return StateOwnedBrowserListModel.newInstance();
  }

  @Override
  public void loadStateOwnedBrowser(final String classifyLabel, final String clauseLabel, final String labelOrName) {
    if (model == null || view == null)
      return;
    // A new classifyLabel, clauseLabel or labelOrName restarts paging from the first page.
    page = 1;
    loadGeneration++;
    // Cleared here because a pending load-more from the previous generation returns early without
    // resetting the flag, which would otherwise block all later load-mores.
    loadingMore = false;
    final int generation = loadGeneration;
    rxManager.register(model
    .loadStateOwnedBrowser(classifyLabel,clauseLabel,labelOrName,page,pageSize)
    .subscribe(new Consumer<StateOwnedBrowserBean>() {
      @Override
      public void accept(StateOwnedBrowserBean browserBean) throws Exception {
        // The response can arrive after the view has detached, so every callback checks view
        // before using it. A reply overtaken by a newer load is dropped too.
        if (view == null || generation != loadGeneration)
          return;
        // Advances even when the first page is empty, so after page 1 the next load-more asks for
        // page 2.
        page=page+1;
        if (browserBean.getPageResults().getResults() == null || browserBean.getPageResults().getResults().size() <= 0){
          view.showNoData();
        }else {
          view.updateContentList(browserBean.getPageResults().getResults());
          // For example, 7 results against a pageSize of 10 means nothing follows, so the view is
          // told right away.
          if (browserBean.getPageResults().getResults().size() < pageSize){
            view.showNoMoreData();
          }
        }
      }
    }, new Consumer<Throwable>() {
      @Override
      public void accept(Throwable throwable) throws Exception {
        if (view == null || generation != loadGeneration)
          return;
        view.showToast("网络异常.请稍后重试...");
        view.showNetworkError();
      }
    }));
  }

  @Override
  public void loadMoreStateOwnedBrowser(String classifyLabel,String clauseLabel,String labelOrName) {
    // Calls made while a request is pending are ignored, not queued.
    if (!loadingMore) {
      loadingMore = true;
      final int generation = loadGeneration;
      rxManager.register(model
              .loadStateOwnedBrowser(classifyLabel,clauseLabel,labelOrName,page,pageSize)
              .subscribe(new Consumer<StateOwnedBrowserBean>() {
                @Override
                public void accept(StateOwnedBrowserBean browserBean) throws Exception {
                  // A stale reply leaves loadingMore alone, since the fresh load already reset it.
                  if (generation != loadGeneration) {
                    return;
                  }
                  loadingMore = false;
                  if (view == null) {
                    return;
                  }
                  // On an empty or null page, page is not advanced, so a later load-more asks for
                  // the same page again.
                  if (browserBean == null || (browserBean.getPageResults().getResults() == null || browserBean.getPageResults().getResults().size() <= 0)) {
                    view.showNoMoreData();
                  } else {
                    // For example, page 2 returning 10 items moves page to 3 and appends those
                    // items to the list.
                    page=page+1;
                    view.updateContentList(browserBean.getPageResults().getResults());
                  }
                }
              }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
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
  }

  @Override
  public void onItemClick(int position, StateOwnedBrowserItemBean bean, ImageView imageView) {
    Bundle bundle = new Bundle();
    // Only the item id is passed on, under the key "id", for the catalog screen to load.
    bundle.putInt("id",bean.getId());
    view.startNewActivity(StateOwnedBrowserCatalogActivity.class,bundle);
  }
}
