/*
 * Declares the MVP pieces of a screen that lists policy items. The presenter is typed on the model
 * and view interfaces through BasePresenter, the model's calls return RxJava Observables, and the
 * view receives the results. The presenter takes filter values and user actions with no paging
 * arguments or callbacks, while the model also needs page and pageSize and returns whole beans, so
 * an implementation holds the page state and unpacks each bean into view calls. consumeResult and
 * goldChange carry a list position that the model never sees; it comes back in the matching view
 * callback.
 */
package com.renlelin.www.qyhmobile.contract.home.tabs;

import android.app.Activity;
import android.widget.ImageView;

import com.renlelin.www.qyhmobile.base.IBaseActivity;
import com.renlelin.www.qyhmobile.entity.PolicyScreenBean;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.entity.StateOwnedBrowserBean;
import com.renlelin.www.qyhmobile.entity.StateOwnedBrowserHotClassItemBean;
import com.renlelin.www.qyhmobile.entity.StateOwnedBrowserHotWordsAndHotClass;
import com.renlelin.www.qyhmobile.entity.StateOwnedBrowserItemBean;
import com.renlelin.www.qyhmobile.entity.StateOwnedBrowserNewCaseItemBean;
import com.renlelin.www.qyhmobile.model.IBaseModel;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;

import io.reactivex.Observable;

import java.util.List;

/**
 * 涉改宝-版权库
 */
public interface StateOwnedBrowserContract {

    abstract class StateOwnedBrowserPresenter extends BasePresenter<IStateOwnedBrowserModel, IStateOwnedBrowserView> {

        public abstract void onItemClick(int position, StateOwnedBrowserItemBean stateOwnedBrowserItemBean
                , ImageView ivHeader);

        public abstract void getStateOwnedBrowserHotWordsAndHotClass();

        /**
         * Paging is not in this signature, but the model call needs page and pageSize, so the
         * presenter supplies them. getAllPolicyMore must get the same classifyLabel, lawsYears and
         * postDictionaryIds to page the same result set.
         */
        public abstract void getAllPolicy(int classifyLabel, String lawsYears, String postDictionaryIds);

        public abstract void getAllPolicyMore(int classifyLabel, String lawsYears, String postDictionaryIds);

        public abstract void loadPolicyScreen();

        /**
         * position is not passed to the model; consumeResultEnd receives it back alongside the
         * ResultCodeBean.
         */
        public abstract void consumeResult(int userId, int changeType, int businessType, int changeNumber, int informationId, int position);

        /**
         * Takes the same arguments as consumeResult, but position is echoed to goldChangeEnd
         * instead.
         */
        public abstract void goldChange(int userId, int changeType, int businessType, int changeNumber, int informationId, int position);

    }

    interface IStateOwnedBrowserModel extends IBaseModel {

        Observable<StateOwnedBrowserHotWordsAndHotClass> getStateOwnedBrowserHotWordsAndHotClass();

        Observable<StateOwnedBrowserBean> getAllPolicy(int classifyLabel, String lawsYears, String postDictionaryIds, int page, int pageSize);

        Observable<PolicyScreenBean> loadPolicyScreen();

        Observable<ResultCodeBean> consumeResult(int userId, int changeType, int businessType, int changeNumber, int informationId);

        Observable<ResultCodeBean> goldChange(int userId, int changeType, int businessType, int changeNumber, int informationId);

    }

    interface IStateOwnedBrowserView extends IBaseActivity {
        /**
         * Lets the presenter reach the hosting Activity through the view.
         */
        Activity getActivity();

        void updateContentList(List<StateOwnedBrowserItemBean> stateOwnedBrowserItemBeans);

        void setStateOwnedHotClass(List<StateOwnedBrowserHotClassItemBean> stateOwnedBrowserHotClassItemBeans);

        /**
         * Items arrive as a list of lists, so any grouping is done before this call.
         */
        void setStateOwnedNewCase(List<List<StateOwnedBrowserNewCaseItemBean>> rollCaseItems);

        void consumeResultEnd(ResultCodeBean resultCodeBean, int position);

        void goldChangeEnd(ResultCodeBean resultCodeBean, int position);

        void setPolicyScreen(PolicyScreenBean policyScreenBean);

        /**
         * Besides showNetworkError, the view has separate empty and network-error hooks, so an
         * implementation must choose which one a failed or empty load reports.
         */
        void showVTEmpty();

        void showVtNetworkError();

        void showNoMoreData();

        void showLoadMoreError();

        void showNetworkError();

        void setCountPolicy(int countPolicy);
    }
}
