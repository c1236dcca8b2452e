/*
 * Loads the policy filter options for the search screen and hands them to the view. Each year and
 * post shop name is wrapped in a selectable bean that starts unselected. A null reply or a failed
 * request shows a toast and the network-error state.
 */
package com.renlelin.www.qyhmobile.presenter.home.tabs;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.contract.home.tabs.StateOwnedBrowserSearchContract;
import com.renlelin.www.qyhmobile.entity.PolicyReleaseDateBean;
import com.renlelin.www.qyhmobile.entity.PolicyReleaseNumberBean;
import com.renlelin.www.qyhmobile.entity.PolicyScreenBean;
import com.renlelin.www.qyhmobile.model.home.tabs.StateOwnedBrowserSearchModel;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class StateOwnedBrowserSearchPresenter extends StateOwnedBrowserSearchContract.StateOwnedBrowserSearchPresenter{

  @Override
  protected Object createModel() {
    return createStateOwnedBrowserSearchModel();
  }

  @NonNull
  public static StateOwnedBrowserSearchPresenter newInstance() {
    return new StateOwnedBrowserSearchPresenter();
  }

  @Override
  public void onStart() {

  }

  /**
   * Factory for the model returned by createModel; a subclass can override it to supply a
   * different model.
   */
  protected StateOwnedBrowserSearchContract.IStateOwnedBrowserSearchModel createStateOwnedBrowserSearchModel() {
    return StateOwnedBrowserSearchModel.newInstance();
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
        // The reply may arrive after the view has detached, so nothing is shown then.
        if (view == null)
          return;
        // A null body gets the same toast and error state as a failed request.
        if (policyScreen == null){
          view.showToast("网络异常.请稍后重试...");
          view.showNetworkError();
        }else {
          // Years become PolicyReleaseDateBean entries in their original order, all with selected
          // false; an absent or empty list leaves the selected list unset.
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
          // Post shop names are wrapped the same way in PolicyReleaseNumberBean entries.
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
          // The same PolicyScreenBean is passed on, carrying both the raw lists and the wrapped
          // ones.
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
}
