/*
 * Backs the tender search screen with independent requests for search history, industry options
 * and the user's subscriptions. Each result goes straight to a matching view callback, and
 * failures show a toast. delSubscription wraps the delete in a wait dialog and, on success, hands
 * the caller's list position back to the view. No paging or shared state is kept; every
 * subscription is registered with rxManager.
 */
package com.renlelin.www.qyhmobile.presenter.home.tabs;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.contract.home.tabs.TenderNoticeSearchContract;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.entity.SearchHistoryBean;
import com.renlelin.www.qyhmobile.entity.TenderingScreeningBean;
import com.renlelin.www.qyhmobile.entity.TenderingSubscriptionManagerBean;
import com.renlelin.www.qyhmobile.model.home.tabs.TenderNoticeSearchModel;

import io.reactivex.functions.Consumer;

public class TenderNoticeSearchPresenter extends TenderNoticeSearchContract.TenderNoticeSearchPresenter {

  @NonNull
  public static TenderNoticeSearchPresenter newInstance() {
    return new TenderNoticeSearchPresenter();
  }

  @Override
  protected TenderNoticeSearchContract.ITenderNoticeSearchModel createModel() {
    return TenderNoticeSearchModel.newInstance();
  }

  @Override
  public void getSearchHistory(int userId) {
    // Nothing is requested unless both model and view are set, and the same guard opens every
    // loader here.
    if (model == null || view == null) {
      return;
    }
    rxManager.register(model.getSearchHistory(userId)
        .subscribe(new Consumer<SearchHistoryBean>() {
          @Override
          public void accept(SearchHistoryBean bean) throws Exception {
            // The view can be gone by the time a reply arrives, so each callback checks it again
            // before use.
            if (view == null) {
              return;
            }
            view.setSearchHistory(bean);
          }
        }, new Consumer<Throwable>() {
          @Override
          public void accept(Throwable throwable) throws Exception {
            if (view == null) {
              return;
            }
            // History failures only show a toast; there is no network-error state to switch to.
            view.showToast("网络异常.请稍后重试...");
          }
        }));
  }

  @Override
  public void loadInduustry() {
    if (model == null || view == null) {
      return;
    }
    rxManager.register(model.loadIndustry()
        .subscribe(new Consumer<TenderingScreeningBean>() {
          @Override
          public void accept(TenderingScreeningBean bean) throws Exception {
            if (view == null) {
              return;
            }
            // Results go to loadIndustryEnd here, not to setIndustry as on the list screens.
            view.loadIndustryEnd(bean);
          }
        }, new Consumer<Throwable>() {
          @Override
          public void accept(Throwable throwable) throws Exception {
            if (view == null) {
              return;
            }
            view.showToast("网络异常.请稍后重试...");
          }
        }));
  }

  @Override
  public void loadTenderingSubscriptionManager(int userId) {
    if (model == null || view == null) {
      return;
    }
    rxManager.register(model.loadTenderingSubscriptionManager(userId)
        .subscribe(new Consumer<TenderingSubscriptionManagerBean>() {
          @Override
          public void accept(TenderingSubscriptionManagerBean bean) throws Exception {
            if (view == null) {
              return;
            }
            view.showTenderingSubscriptionList(bean);
          }
        }, new Consumer<Throwable>() {
          @Override
          public void accept(Throwable throwable) throws Exception {
            if (view == null) {
              return;
            }
            // The stack trace is printed before the toast. The subscription list itself is passed
            // to the view whole, with no paging.
            throwable.printStackTrace();
            view.showToast("网络异常.请稍后重试...");
          }
        }));
  }

  @Override
  public void delSubscription(int subscriptionId, final int position) {
    if (model == null || view == null) {
      return;
    }
    // Shown before the request and hidden in both callbacks, whatever code comes back.
    view.showWaitDialog("请稍后...");
    rxManager.register(model.delSubscription(subscriptionId)
        .subscribe(new Consumer<ResultCodeBean>() {
          @Override
          public void accept(ResultCodeBean bean) throws Exception {
            if (view == null) {return;}
            // Only code "2" counts as deleted. Comparing from the constant side means a null code
            // falls through to the toast instead of throwing.
            if ("2".equals(bean.getCode())) {
              view.delSubscriptionEnd(position);
            } else {
              view.showToast("网络异常.请稍后重试...");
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
  public void onStart() {

  }
}
