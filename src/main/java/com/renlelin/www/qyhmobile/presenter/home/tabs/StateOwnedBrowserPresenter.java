/*
 * Drives the state-owned browser home tab. It loads hot classes and recent cases, a paged policy
 * list with a total count, and the filter choices for years and post shop names. It also sends
 * consume and gold-change requests behind a wait dialog. getAllPolicy resets page to 1, and
 * getAllPolicyMore continues from it. loadingMore keeps load-more requests to one at a time. Each
 * callback checks view first, because a reply can arrive after the view has detached.
 */
package com.renlelin.www.qyhmobile.presenter.home.tabs;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.contract.home.tabs.StateOwnedBrowserContract;
import com.renlelin.www.qyhmobile.entity.PolicyReleaseDateBean;
import com.renlelin.www.qyhmobile.entity.PolicyReleaseNumberBean;
import com.renlelin.www.qyhmobile.entity.PolicyScreenBean;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.entity.StateOwnedBrowserBean;
import com.renlelin.www.qyhmobile.entity.StateOwnedBrowserHotWordsAndHotClass;
import com.renlelin.www.qyhmobile.entity.StateOwnedBrowserItemBean;
import com.renlelin.www.qyhmobile.entity.StateOwnedBrowserNewCaseItemBean;
import com.renlelin.www.qyhmobile.model.home.tabs.StateOwnedBrowserModel;
import com.renlelin.www.qyhmobile.ui.activity.home.tabs.StateOwnedBrowserCatalogActivity;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class StateOwnedBrowserPresenter extends StateOwnedBrowserContract.StateOwnedBrowserPresenter{

  /**
   * Next page to request; set to 1 by getAllPolicy and advanced after each applied reply.
   */
  private int page = 1;
  /**
   * Page size sent with every request and used to detect a short, final first page.
   */
  private int pageSize = 10;
  /**
   * Set while a getAllPolicyMore request is pending; cleared by both of its callbacks.
   */
  private boolean loadingMore;

  @Override
  protected Object createModel() {
    return createStateOwnedBrowserModel();
  }

  @NonNull
  public static StateOwnedBrowserPresenter newInstance() {
    return new StateOwnedBrowserPresenter();
  }

  @Override
  public void onStart() {

  }

  protected StateOwnedBrowserContract.IStateOwnedBrowserModel createStateOwnedBrowserModel() {
    return StateOwnedBrowserModel.newInstance();
  }

  @Override
  public void getStateOwnedBrowserHotWordsAndHotClass() {
    if (model == null || view == null)
      return;
    rxManager.register(model
    .getStateOwnedBrowserHotWordsAndHotClass().subscribe(new Consumer<StateOwnedBrowserHotWordsAndHotClass>() {
      @Override
      public void accept(StateOwnedBrowserHotWordsAndHotClass hotWordsAndClasses) throws Exception {
        if (view == null)
          return;
        // Hot classes are set unconditionally, while recent cases are passed on only when
        // non-empty and are regrouped two per row.
        view.setStateOwnedHotClass(hotWordsAndClasses.getClassifyLabels());
        if (hotWordsAndClasses.getCaseList() != null && hotWordsAndClasses.getCaseList().size() > 0){
          view.setStateOwnedNewCase(getHandleNewCase(hotWordsAndClasses.getCaseList()));
        }
      }
    }, new Consumer<Throwable>() {
      @Override
      public void accept(Throwable throwable) throws Exception {
        if (view == null)
          return;
        view.showNetworkError();
      }
    }));
  }

  @Override
  public void getAllPolicy(final int classifyLabel, final String lawsYears, final String postDictionaryIds) {
    if (model == null || view == null)
      return;
    // A new classifyLabel, lawsYears or postDictionaryIds restarts paging at page 1.
    page = 1;
    rxManager.register(model
    .getAllPolicy(classifyLabel,lawsYears,postDictionaryIds,page,pageSize)
    .subscribe(new Consumer<StateOwnedBrowserBean>() {
      @Override
      public void accept(StateOwnedBrowserBean browserBean) throws Exception {
        if (view == null)
          return;
        // Advanced before the emptiness check, so an empty first page still moves page to 2.
        page=page+1;
        if (browserBean == null || (browserBean.getPageResults() == null || browserBean.getPageResults().getResults() == null || browserBean.getPageResults().getResults().size() == 0)){
          view.showVTEmpty();
          // Without pageResults there is no total count to read, so the method stops after showing
          // the empty state.
          if (browserBean == null || browserBean.getPageResults() == null)
            return;
        }else {
          view.updateContentList(browserBean.getPageResults().getResults());
        }
        // Reported whenever pageResults exists, even if its result list is empty or null.
        view.setCountPolicy(browserBean.getPageResults().getTotalCount());
        if (browserBean.getPageResults().getResults() != null){
          // For example, a first page of 4 items with a total count of 4 shows the count and then
          // marks the list complete.
          if (browserBean.getPageResults().getResults().size() < pageSize){
            view.showNoMoreData();
          }
        }
      }
    }, new Consumer<Throwable>() {
      @Override
      public void accept(Throwable throwable) throws Exception {
        if (view == null)
          return;
        throwable.printStackTrace();
        view.showToast("网络异常.请稍后重试...");
        view.showVtNetworkError();
      }
    }));
  }

  @Override
  public void getAllPolicyMore(int classifyLabel, String lawsYears, String postDictionaryIds) {
    // A call made while another load-more is pending returns without doing anything.
    if (!loadingMore) {
      loadingMore = true;
      rxManager.register(model
              .getAllPolicy(classifyLabel,lawsYears,postDictionaryIds,page,pageSize)
              .subscribe(new Consumer<StateOwnedBrowserBean>() {
                @Override
                public void accept(StateOwnedBrowserBean browserBean) throws Exception {
                  // Cleared before the view check so a detached view cannot leave load-more
                  // blocked for this presenter.
                  loadingMore = false;
                  if (view == null) {
                    return;
                  }
                  // An empty or missing page ends paging without advancing page, so a retry asks
                  // for the same page.
                  if (browserBean == null || (browserBean.getPageResults() == null || browserBean.getPageResults().getResults() == null || browserBean.getPageResults().getResults().size() <= 0)) {
                    view.showNoMoreData();
                  } else {
                    page=page+1;
                    view.updateContentList(browserBean.getPageResults().getResults());
                  }
                }
              }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                  loadingMore = false;
                  if (view != null) {
                    view.showLoadMoreError();
                  }
                }
              }));
    }
  }

  @Override
  public void loadPolicyScreen() {
    if (model == null || view == null)
      return;
    rxManager.register(model
    .loadPolicyScreen()
    .subscribe(new Consumer<PolicyScreenBean>() {
      @Override
      public void accept(PolicyScreenBean policyScreen) throws Exception {
        if (view == null)
          return;
        // A null body is handled like a failed request.
        if (policyScreen == null){
          view.showToast("网络异常.请稍后重试...");
          view.showNetworkError();
        }else {
          // Each raw year is wrapped in a bean with selected false, so the filter opens with
          // nothing chosen; an absent or empty list leaves the selected list unset.
          if (policyScreen.getLawsYears() != null && policyScreen.getLawsYears().size() > 0){
            List<PolicyReleaseDateBean> policyReleaseDateBeans = new ArrayList<>();
            for (int i = 0; i < policyScreen.getLawsYears().size(); i++) {
              PolicyReleaseDateBean dateBean = new PolicyReleaseDateBean();
              dateBean.setDate(policyScreen.getLawsYears().get(i));
              dateBean.setSelected(false);
              policyReleaseDateBeans.add(dateBean);
            }
            policyScreen.setLawsYearsSelected(policyReleaseDateBeans);
          }
          // Post shop names get the same unselected wrapping as the years.
          if (policyScreen.getPostShopNames() != null && policyScreen.getPostShopNames().size() > 0){
            List<PolicyReleaseNumberBean> policyReleaseNumberBeans = new ArrayList<>();
            for (int i = 0; i < policyScreen.getPostShopNames().size(); i++) {
              PolicyReleaseNumberBean policyReleaseNumberBean = new PolicyReleaseNumberBean();
              policyReleaseNumberBean.setName(policyScreen.getPostShopNames().get(i));
              policyReleaseNumberBean.setSelected(false);
              policyReleaseNumberBeans.add(policyReleaseNumberBean);
            }
            policyScreen.setPostShopNamesSelected(policyReleaseNumberBeans);
          }

          view.setPolicyScreen(policyScreen);
        }
      }
    }, new Consumer<Throwable>() {
      @Override
      public void accept(Throwable throwable) throws Exception {
        if (view == null)
          return;
        throwable.printStackTrace();
        view.showToast("网络异常.请稍后重试...");
        view.showNetworkError();
      }
    }));
  }

  //处理最新案例数据
  public List<List<StateOwnedBrowserNewCaseItemBean>> getHandleNewCase(List<StateOwnedBrowserNewCaseItemBean> caseList) {

    // Splits the cases into rows of two in order, e.g. five cases a to e give [[a,b],[c,d],[e]];
    // an empty input gives an empty list.
    List<List<StateOwnedBrowserNewCaseItemBean>> data = new ArrayList<>();
    List<StateOwnedBrowserNewCaseItemBean> sublist = new ArrayList<>();
    for (int i = 0; i < caseList.size(); i++) {
      sublist.add(caseList.get(i));
      if (sublist.size() == 2) {
        data.add(sublist);
        sublist = new ArrayList<>();
      } else if (i == caseList.size() - 1) {
        data.add(sublist);
      }
    }
    return data;
  }

  @Override
  public void consumeResult(int userId, int changeType, int businessType, int changeNumber, int informationId, final int position) {
    if (model == null || view == null)
      return;
    // The dialog is shown before the request, and both callbacks hide it once the view is still
    // attached.
    view.showWaitDialog("");
    rxManager.register(model
            .consumeResult(userId,changeType,businessType,changeNumber,informationId)
            .subscribe(new Consumer<ResultCodeBean>() {
              @Override
              public void accept(ResultCodeBean resultCodeBean) throws Exception {
                if (view == null)
                  return;
                // position is returned unchanged so the view can update the row that started the
                // request.
                view.consumeResultEnd(resultCodeBean,position);
                view.hideWaitDialog();
              }
            }, new Consumer<Throwable>() {
              @Override
              public void accept(Throwable throwable) throws Exception {
                if (view == null)
                  return;
                throwable.printStackTrace();
                view.showToast("网络异常.请稍后重试...");
                view.hideWaitDialog();
              }
            }));
  }

  @Override
  public void goldChange(int userId, int changeType, int businessType, int changeNumber, int informationId, final int position) {
    if (model == null || view == null)
      return;
    // Same flow as consumeResult, against the model's goldChange request.
    view.showWaitDialog("");
    rxManager.register(model
            .goldChange(userId,changeType,businessType,changeNumber,informationId)
            .subscribe(new Consumer<ResultCodeBean>() {
              @Override
              public void accept(ResultCodeBean resultCodeBean) throws Exception {
                if (view == null)
                  return;
                // The result is passed on before the dialog is hidden, with the original position.
                view.goldChangeEnd(resultCodeBean,position);
                view.hideWaitDialog();
              }
            }, new Consumer<Throwable>() {
              @Override
              public void accept(Throwable throwable) throws Exception {
                if (view == null)
                  return;
                throwable.printStackTrace();
                view.showToast("网络异常.请稍后重试...");
                view.hideWaitDialog();
              }
            }));
  }

  @Override
  public void onItemClick(int position, StateOwnedBrowserItemBean bean, ImageView imageView) {
    Bundle bundle = new Bundle();
    // Only the item id is passed, under the key "id".
    bundle.putInt("id",bean.getId());
    view.startNewActivity(StateOwnedBrowserCatalogActivity.class,bundle);
  }
}
