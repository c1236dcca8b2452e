/*
 * Runs a tender-notice list screen with paging. loadTenderingList resets pageNum to 1, bumps
 * searchGeneration and clears loadingMore, then shows the first page. loadTenderingListMore asks
 * for the current pageNum and advances it only when the reply is current and has items. Both
 * loaders share those three fields, and each callback checks a captured generation so replies from
 * an earlier search are dropped. Industry options and subscription-group creation are single
 * requests whose results go straight to the view. An item click opens the tender's detail page in
 * WebViewChildActivity.
 */
package com.renlelin.www.qyhmobile.presenter.home.tabs;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.contract.home.tabs.TenderNoticeListContract;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.entity.TenderingBean;
import com.renlelin.www.qyhmobile.entity.TenderingItemBean;
import com.renlelin.www.qyhmobile.entity.TenderingScreeningBean;
import com.renlelin.www.qyhmobile.model.home.tabs.TenderNoticeListModel;
import com.renlelin.www.qyhmobile.ui.activity.WebViewChildActivity;

import io.reactivex.functions.Consumer;

public class TenderNoticeListPresenter extends TenderNoticeListContract.TenderNoticeListPresenter {

  /**
   * Next page to request. Each first-page reply raises it once, so a first page of 10 followed by
   * one full load-more leaves it at 3.
   */
  private int pageNum = 1;
  /**
   * Sent with every request and used as the end-of-data threshold: a first page with fewer than 10
   * items means nothing follows.
   */
  private int pageSize = 10;
  // guards against overlapping load-more requests
  private boolean loadingMore;
  // bumped on every new search so replies to an earlier filter's loads are ignored
  private int searchGeneration;

  @NonNull
  public static TenderNoticeListPresenter newInstance() {
    return new TenderNoticeListPresenter();
  }

  @Override
  protected TenderNoticeListContract.ITenderNoticeListModel createModel() {
    return TenderNoticeListModel.newInstance();
  }

  @Override
  public void loadTenderingList(int userId, int enterpriseId, String keyword, String businessType) {
    // Without both model and view, no request is made and the paging state stays as it was.
    if (model == null || view == null) {
      return;
    }
    pageNum = 1;
    searchGeneration++;
    // Clearing the flag matters because a load-more still in flight for the old search will have
    // its reply dropped, so it could never clear the flag itself.
    loadingMore = false;
    // Captured copy that both callbacks compare with the field when the reply arrives.
    final int generation = searchGeneration;
    rxManager.register(model.loadTenderingList(userId, enterpriseId, keyword, businessType, pageNum, pageSize)
        .subscribe(new Consumer<TenderingBean>() {
          @Override
          public void accept(TenderingBean bean) throws Exception {
            // A reply overtaken by a newer search is dropped, so it neither joins its list nor moves
            // its page on.
            if (view == null || generation != searchGeneration) {
              return;
            }
            // The page advances before the results are checked, so even an empty first page leaves
            // pageNum at 2.
            pageNum++;
            // With pageSize 10, a reply of 7 items is shown followed by showNoMoreData, and a
            // reply of exactly 10 shows no end marker, so more can be loaded. A reply with no
            // items shows the empty state instead.
            if (bean.getPageResults().getResults() != null
                && bean.getPageResults().getResults().size() > 0) {
              view.showTenderingList(bean.getPageResults().getResults());
              if (bean.getPageResults().getResults().size() < pageSize) {
                view.showNoMoreData();
              }
            } else {
              view.showNoData();
            }
          }
        }, new Consumer<Throwable>() {
          @Override
          public void accept(Throwable throwable) throws Exception {
            if (view == null || generation != searchGeneration) {
              return;
            }
            // A failed first load leaves pageNum at 1, so a later load-more asks for page 1 again.
            throwable.printStackTrace();
            view.showToast("网络异常.请稍后重试...");
            view.showNetworkError();
          }
        }));
  }

  @Override
  public void loadTenderingListMore(int userId, int enterpriseId, String keyword, String businessType) {
    // A call made while a load-more is pending returns at once, so overlapping calls don't both
    // request the same pageNum.
    if (loadingMore) {
      return;
    }
    loadingMore = true;
    // Ties this request to the current search. pageNum is read at call time, so it is the page
    // after the last one accepted.
    final int generation = searchGeneration;
    rxManager.register(model.loadTenderingList(userId, enterpriseId, keyword, businessType, pageNum, pageSize)
        .subscribe(new Consumer<TenderingBean>() {
          @Override
          public void accept(TenderingBean bean) throws Exception {
            // The flag is cleared only for a current reply, because a newer search has already
            // reset it and a load-more started since may have set it again.
            if (generation != searchGeneration) {
              return;
            }
            loadingMore = false;
            if (view == null) {
              return;
            }
            // pageNum moves on only when this page had items. An empty or missing page shows the
            // end marker and leaves pageNum as it is, so the same number is requested next time.
            if (bean != null && bean.getPageResults() != null && bean.getPageResults().getResults()
                .size() > 0) {
              pageNum++;
              view.showTenderingList(bean.getPageResults().getResults());
            } else {
              view.showNoMoreData();
            }
          }
        }, new Consumer<Throwable>() {
          @Override
          public void accept(Throwable throwable) throws Exception {
            if (generation != searchGeneration) {
              return;
            }
            // Clearing the flag lets the user retry, and since pageNum is untouched the retry asks
            // for the same page.
            loadingMore = false;
            if (view != null) {
              view.showLoadMoreError();
            }
          }
        }));
  }

  @Override
  public void loadInduustry() {
    if (model == null || view == null) {
      return;
    }
    // Independent of paging and generations: the reply goes to setIndustry whenever it arrives.
    rxManager.register(model.loadIndustry()
        .subscribe(new Consumer<TenderingScreeningBean>() {
          @Override
          public void accept(TenderingScreeningBean bean) throws Exception {
            if (view == null) {
              return;
            }
            view.setIndustry(bean);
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
  public void addSubscriptionGroup(int userId, String screeningRecords) {
    if (model == null || view == null) {
      return;
    }
    // The wait dialog is hidden in both callbacks, after any result code, including codes the
    // switch does not list.
    view.showWaitDialog("请稍后...");
    rxManager.register(model.addSubscriptionGroup(userId, screeningRecords)
        .subscribe(new Consumer<ResultCodeBean>() {
          @Override
          public void accept(ResultCodeBean bean) throws Exception {
            if (view == null) {return;}
            // Code "2" calls addSubscriptionGroupEnd, while "1" and "3" only show a toast. Any
            // other code shows nothing before the dialog is hidden.
            switch (bean.getCode()) {
              case "1":
                view.showToast("网络异常.请稍后重试...");
                break;
              case "2":
                view.addSubscriptionGroupEnd();
                break;
              case "3":
                view.showToast("请勿重复订阅.");
                break;
            }
            view.hideWaitDialog();
          }
        }, new Consumer<Throwable>() {
          @Override
          public void accept(Throwable throwable) throws Exception {
            if (view == null) {
              return;
            }
            view.showToast("网络异常.请稍后重试...");
            view.hideWaitDialog();
          }
        }));
  }

  @Override
  public void onItemClick(int position, TenderingItemBean bean, ImageView view) {
    Bundle bundle = new Bundle();
    // The "url" entry holds the detail page address built from the clicked item's id. this.view
    // names the presenter's view because the ImageView parameter hides the field.
    bundle.putString("url",
        "http://app.tendering.example/app/tendering/tenderingLook.htm?id=" + bean.getId() + "&visitSoucre=android");
    this.view.startNewActivity(WebViewChildActivity.class, bundle);
  }

  @Override
  public void onStart() {

  }
}
