/*
 * Declares the model, view and presenter roles for the investment relationship list of one
 * company, loaded in a single unpaged call. The model returns an InvestmentNexusListBean for a
 * companyId, while the view's updateContentList takes a List of InvestmentNexusItemBean, so the
 * presenter converts from one to the other. showNetworkError and showNoData take no arguments.
 */
package com.renlelin.www.qyhmobile.contract.central.tabs;

import com.renlelin.www.qyhmobile.base.IBaseActivity;
import com.renlelin.www.qyhmobile.entity.InvestmentNexusItemBean;
import com.renlelin.www.qyhmobile.entity.InvestmentNexusListBean;
import com.renlelin.www.qyhmobile.model.IBaseModel;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;

import io.reactivex.Observable;

import java.util.List;

public interface InvestmentNexusListContract {

    interface IInvestmentNexusListModel extends IBaseModel {
        //投资关系列表
        Observable<InvestmentNexusListBean> loadInvestmentNexusList(int companyId);
    }

    interface IInvestmentNexusListView extends IBaseActivity {

        void showNetworkError();

        void showNoData();

        void updateContentList(List<InvestmentNexusItemBean> itemBeanList);

    }

    abstract class InvestmentNexusListPresenter extends BasePresenter<IInvestmentNexusListModel, IInvestmentNexusListView> {

        public abstract void loadInvestmentNexusList(int companyId);
    }

}
