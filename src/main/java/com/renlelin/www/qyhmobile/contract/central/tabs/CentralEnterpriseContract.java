/*
 * Declares the model, view and presenter roles for the central enterprise detail screen as nested
 * types of one interface. Each model method returns an RxJava Observable of a response bean, and
 * the view declares a callback for each bean type. The presenter is typed by the model and view
 * interfaces through BasePresenter, and it repeats the model's calls with the same parameters.
 * consumeResult and goldChange are the exceptions: each adds a trailing consumeType.
 */
package com.renlelin.www.qyhmobile.contract.central.tabs;

import com.renlelin.www.qyhmobile.base.IBaseActivity;
import com.renlelin.www.qyhmobile.entity.CentralEnterpriseBean;
import com.renlelin.www.qyhmobile.entity.CentralPersonalBean;
import com.renlelin.www.qyhmobile.entity.CentralProductBean;
import com.renlelin.www.qyhmobile.entity.EnterpriseDataBean;
import com.renlelin.www.qyhmobile.entity.HangOutClassesBean;
import com.renlelin.www.qyhmobile.entity.HistoryInvestmentBean;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.entity.SelUserInfoBean;
import com.renlelin.www.qyhmobile.entity.SubordinateProportionBean;
import com.renlelin.www.qyhmobile.model.IBaseModel;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;

import io.reactivex.Observable;

import java.util.List;

public interface CentralEnterpriseContract {

    interface ICentralEnterpriseModel extends IBaseModel {

        /**
         * companyId comes before userId here, the reverse of loadEnterpriseData just below. Both
         * are plain ints, so a swapped call still compiles and sends the ids in the wrong order.
         */
        Observable<CentralEnterpriseBean> loadEnterpriseDetails(int companyId, int userId);

        Observable<EnterpriseDataBean> loadEnterpriseData(int userId, int companyId);

        Observable<CentralPersonalBean> centralPersonal(int companyId);

        Observable<SelUserInfoBean> getUserInfoByUserId(int userId);

        /**
         * consumeResult and goldChange share an identical list of eight int parameters. With every
         * argument an int, the compiler cannot catch a misordered call such as oneCompanyId and
         * investmentCompanyId exchanged.
         */
        Observable<ResultCodeBean> consumeResult(int userId, int changeType, int businessType, int changeNumber, int informationId,int source,int oneCompanyId,int investmentCompanyId);

        Observable<HangOutClassesBean> getHangOutClassesData(int companyId);

        /**
         * loadCurrProduct, loadHistoryProduct and loadOrganization all return CentralProductBean,
         * so the bean type alone does not show which request produced a result. The view keeps
         * them apart with separate callbacks: showCurrProduct, showHistoryProduct and
         * showOrganization.
         */
        Observable<CentralProductBean> loadCurrProduct(int companyId);

        Observable<CentralProductBean> loadHistoryProduct(int companyId);

        Observable<CentralProductBean> loadOrganization(int companyId);

        /**
         * subscriptionAdd yields a ResultCodeBean, but the view's subscriptionAddEnd takes no
         * argument, so nothing from that result reaches the view through this contract.
         */
        Observable<ResultCodeBean> subscriptionAdd(int userId, int companyId, String subscribe);

        Observable<ResultCodeBean> goldChange(int userId, int changeType, int businessType, int changeNumber, int informationId, int source, int oneCompanyId, int investmentCompanyId);

        Observable<SubordinateProportionBean> subordinateProportion(int companyId);

        /**
         * The model returns the whole HistoryInvestmentBean, while showHistoryInvestmentList takes
         * only the nested List of HistoryInvestmentBean.DealProjectBean.InvestmentCompanysBean.
         * The presenter has to extract that list before calling the view.
         */
        Observable<HistoryInvestmentBean> getHistoryInvestmentList(int companyId);
    }

    interface ICentralEnterpriseView extends IBaseActivity {

        /**
         * showNetworkError takes no argument and is the only failure callback declared in this
         * view, so the view cannot tell from it which request failed.
         */
        void showNetworkError();

        void showEnterprise(CentralEnterpriseBean centralEnterpriseBeans);

        void showEnterpriseData(EnterpriseDataBean enterpriseDataBean);

        /**
         * Despite its get prefix, getCentralPersonal is a view callback. It takes the
         * CentralPersonalBean type, which only centralPersonal returns.
         */
        void getCentralPersonal(CentralPersonalBean centralPersonalBean);

        void getUserInfoEnd(SelUserInfoBean selUserInfoBean);

        void consumeResultEnd(ResultCodeBean resultBean, int consumeType);

        void showHangOutClasses(HangOutClassesBean hangOutClassesBean);

        void showCurrProduct(CentralProductBean centralProductBean);

        void showHistoryProduct(CentralProductBean centralProductBean);

        void showOrganization(CentralProductBean centralProductBean);

        void subscriptionAddEnd();

        void goldChangeEnd(ResultCodeBean resultBean, int consumeType);

        void showSubordinateProportion(SubordinateProportionBean subordinateProportionBean);

        void showHistoryInvestmentList(List<HistoryInvestmentBean.DealProjectBean.InvestmentCompanysBean> investmentCompanysBeans);
    }

    abstract class CentralEnterprisePresenter extends BasePresenter<ICentralEnterpriseModel, ICentralEnterpriseView> {

        public abstract void loadEnterpriseDetails(int companyId, int userId);

        public abstract void loadEnterpriseData(int userId, int companyId);

        public abstract void centralPersonal(int companyId);

        public abstract void getUserInfoByUserId(int userId);

        /**
         * Same arguments as the model call plus consumeType, which the model never receives and
         * consumeResultEnd gets back.
         */
        public abstract void consumeResult(int userId, int changeType, int businessType, int changeNumber, int informationId,int source,int oneCompanyId,int investmentCompanyId, int consumeType);

        public abstract void getHangOutClassesData(int companyId);

        public abstract void loadCurrProduct(int companyId);

        public abstract void loadHistoryProduct(int companyId);

        public abstract void loadOrganization(int companyId);

        public abstract void subscriptionAdd(int userId, int companyId, String subscribe);

        /**
         * consumeType is again a presenter-only argument. The model's goldChange has eight ints,
         * and goldChangeEnd reports consumeType.
         */
        public abstract void goldChange(int userId, int changeType, int businessType, int changeNumber, int informationId, int source, int oneCompanyId, int investmentCompanyId, int consumeType);

        public abstract void subordinateProportion(int companyId);

        public abstract void getHistoryInvestmentList(int companyId);
    }
}
