/*
 * Pages through the tender notices for one subscription, identified by pushId and narrowed by
 * keyword. loadTenderingList resets pageNum, bumps loadGeneration and clears loadingMore before
 * asking for page 1. loadTenderingListMore requests the current page and moves it on only for a
 * current reply with items. Both loaders share those fields, and every list callback compares a
 * captured generation so replies from an earlier load are ignored. Subscription details and
 * industry options are fetched on their own, and an item click opens the tender's detail page in
 * WebViewChildActivity.
 */
package com.renlelin.www.qyhmobile.presenter.home.tabs;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.contract.home.tabs.TenderNoticeSubscriptionListContract;
import com.renlelin.www.qyhmobile.entity.TenderingBean;
import com.renlelin.www.qyhmobile.entity.TenderingItemBean;
import com.renlelin.www.qyhmobile.entity.TenderingScreeningBean;
import com.renlelin.www.qyhmobile.entity.TenderingSubscriptionBean;
import com.renlelin.www.qyhmobile.model.home.tabs.TenderNoticeSubscriptionListModel;
import com.renlelin.www.qyhmobile.ui.activity.WebViewChildActivity;

import io.reactivex.functions.Consumer;

public class TenderNoticeSubscriptionListPresenter
    extends TenderNoticeSubscriptionListContract.TenderNoticeSubscriptionListPresenter {

  /**
   * Next page for load-more. loadTenderingList resets it to 1; each accepted first-page reply
   * raises it once, and each load-more reply with items raises it once more.
   */
  private int pageNum = 1;
  /**
   * Also the end-of-data threshold on the first page: fewer than 10 items shows showNoMoreData.
   */
  private int pageSize = 10;
  // guards against overlapping load-more requests
  private boolean loadingMore;
  // bumped by every new load so a reply to a load started before it is ignored
  private int loadGeneration;

  @NonNull
  public static TenderNoticeSubscriptionListPresenter newInstance() {
    return new TenderNoticeSubscriptionListPresenter();
  }

  @Override
  protected TenderNoticeSubscriptionListContract.ITenderNoticeSubscriptionListModel createModel() {
    return TenderNoticeSubscriptionListModel.newInstance();
  }

  @Override
  public void loadTenderingList(int userId, int pushId, String keyword) {
    if (model == null || view == null) {
      return;
    }
    // Reset before subscribing so the captured generation belongs to this load. The flag is
    // cleared because a pending load-more from an earlier load will have its reply ignored and
    // could not clear it.
    pageNum = 1;
    loadGeneration++;
    loadingMore = false;
    final int generation = loadGeneration;
    rxManager.register(model.loadTenderingList(userId, pushId, keyword, pageNum, pageSize)
        .subscribe(new Consumer<TenderingBean>() {
          @Override
          public void accept(TenderingBean bean) throws Exception {
            // A reply from an earlier load is dropped entirely, leaving pageNum and the view
            // untouched.
            if (view == null || generation != loadGeneration) {return;}
            pageNum++;
            // A null bean counts as no data and shows the empty state, with pageNum already at 2
            // either way. With pageSize 10, a reply of 4 items is shown followed by
            // showNoMoreData.
            if (bean != null && bean.getPageResults().getResults().size() > 0) {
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
            if (view == null || generation != loadGeneration) {return;}
            // After a failed first load pageNum stays at 1, so a load-more would request page 1.
            throwable.printStackTrace();
            view.showToast("网络异常.请稍后重试...");
            view.showNetworkError();
          }
        }));
  }

  @Override
  public void loadTenderingListMore(int userId, int pushId, String keyword) {
    // Only one load-more runs at a time, and a call made while one is pending is ignored, not
    // queued.
    if (loadingMore) {
      return;
    }
    loadingMore = true;
    final int generation = loadGeneration;
    // Uses pushId and keyword as the caller passes them, with the page current at call time.
    rxManager.register(model.loadTenderingList(userId, pushId, keyword, pageNum, pageSize)
        .subscribe(new Consumer<TenderingBean>() {
          @Override
          public void accept(TenderingBean bean) throws Exception {
            // Stale replies return before touching the flag, since the newer load has already
            // reset it and may have started its own load-more.
            if (generation != loadGeneration) {return;}
            loadingMore = false;
            if (view == null) {return;}
            // The page advances only when items came back, so after an empty page the next
            // load-more asks for the same number.
            if (bean != null && bean.getPageResults() != null && bean.getPageResults().getResults().size() > 0) {
              pageNum ++;
              view.showTenderingList(bean.getPageResults().getResults());
            } else {
              view.showNoMoreData();
            }
          }
        }, new Consumer<Throwable>() {
          @Override
          public void accept(Throwable throwable) throws Exception {
            if (generation != loadGeneration) {return;}
            // Clearing the flag allows a retry of the same page, because pageNum was not moved.
            loadingMore = false;
            if (view != null) {
              view.showLoadMoreError();
            }
          }
        }));
  }

  @Override
  public void loadSubscriptionInfo(int pushId) {
    if (model == null || view == null) {
      return;
    }
    // Fetches the subscription's own details for pushId, separate from the list's paging. A
    // failure only shows a toast.
    rxManager.register(model.loadSubscriptionInfo(pushId)
        .subscribe(new Consumer<TenderingSubscriptionBean>() {
          @Override
          public void accept(TenderingSubscriptionBean bean) throws Exception {
            if (view == null) {return;}
            view.loadSubscriptionInfoEnd(bean);
          }
        }, new Consumer<Throwable>() {
          @Override
          public void accept(Throwable throwable) throws Exception {
            if (view == null) {return;}
            view.showToast("网络异常.请稍后重试...");
          }
        }));
  }

  @Override
  public void loadInduustry() {
    if (model == null || view == null) {
      return;
    }
    // Unlike the details request, a failure here also switches the view to its network-error
    // state.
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
  public void onItemClick(int position, TenderingItemBean bean, ImageView view) {
    Bundle bundle = new Bundle();
    // The page address embeds the clicked item's id. this.view names the presenter's view because
    // the ImageView parameter hides the field.
    bundle.putString("url",
        "http://app.tendering.example/app/tendering/tenderingLook.htm?id=" + bean.getId() + "&visitSoucre=android");
    this.view.startNewActivity(WebViewChildActivity.class, bundle);
  }

  @Override
  public void onStart() {

  }
}
