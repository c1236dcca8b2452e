/*
 * Sets the contract for a fragment that shows a banner and a set of hot companies. The model
 * offers two fetches without parameters, each returning an Observable. The view has one display
 * method per result type, plus showNetworkError for a failed load, and the presenter declares one
 * trigger per fetch.
 */
package com.renlelin.www.qyhmobile.contract.need;

import com.renlelin.www.qyhmobile.base.IBaseFragment;
import com.renlelin.www.qyhmobile.entity.InvestmentBannerBean;
import com.renlelin.www.qyhmobile.entity.InvestmentHotCompanyBean;
import com.renlelin.www.qyhmobile.model.IBaseModel;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;

import io.reactivex.Observable;

public interface LookingForInvestmentContract {

    interface ILookingForInvestmentView extends IBaseFragment{

        void showBanner(InvestmentBannerBean investmentBannerBean);

        void showHotCompany(InvestmentHotCompanyBean investmentHotCompanyBean);

        void showNetworkError();
    }

    interface ILookingForInvestmentModel extends IBaseModel{

        Observable<InvestmentBannerBean> loadBannerData();

        Observable<InvestmentHotCompanyBean> loadHotCompany();
    }

    abstract class LookingForInvestmentPresenter extends BasePresenter<ILookingForInvestmentModel,ILookingForInvestmentView>{

        public abstract void loadBannerData();

        public abstract void loadHotCompany();
    }
}
