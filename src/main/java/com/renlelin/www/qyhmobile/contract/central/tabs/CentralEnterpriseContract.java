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

/**
 * MVP contract for the central enterprise screen. The model returns RxJava Observables, the view
 * receives the results, and the presenter sits between them.
 */
public interface CentralEnterpriseContract {

    interface ICentralEnterpriseModel extends IBaseModel {

        Observable<CentralEnterpriseBean> loadEnterpriseDetails(int userId, int type);

        Observable<EnterpriseDataBean> loadEnterpriseData(int enterpriseId, int period);

        Observable<CentralPersonalBean> centralPersonal(int userId);

        Observable<SelUserInfoBean> getUserInfoByUserId(int userId);

        /**
         * Eight int parameters in a row. A swapped argument still compiles, so callers must keep
         * this exact order.
         */
        Observable<ResultCodeBean> consumeResult(int paymentMethod, int enterpriseId, int periods, int type, int money,int integralUse,int integralUseTotal,int userId);

        Observable<HangOutClassesBean> getHangOutClassesData(int userId);

        Observable<CentralProductBean> loadCurrProduct(int userId);

        Observable<CentralProductBean> loadHistoryProduct(int userId);

        Observable<CentralProductBean> loadOrganization(int userId);

        /**
         * subscriptionAddEnd on the view takes no argument, so the ResultCodeBean returned here
         * never reaches the view through that callback.
         */
        Observable<ResultCodeBean> subscriptionAdd(int commissionId, int Business, String Explain);

        /**
         * All eight parameters are ints, like consumeResult. A swapped pair compiles silently, so
         * order must match this declaration.
         */
        Observable<ResultCodeBean> goldChange(int type, int beneficiary, int eEnterpriseId, int beneficiaryType, int payMoney, int settlement, int goldIntegral, int goldFreezing);

        Observable<SubordinateProportionBean> subordinateProportion(int userId);

        Observable<HistoryInvestmentBean> getHistoryInvestmentList(int userId);
    }

    interface ICentralEnterpriseView extends IBaseActivity {

        void showNetworkError();

        void showEnterprise(CentralEnterpriseBean centralEnterpriseBeans);

        void showEnterpriseData(EnterpriseDataBean enterpriseDataBean);

        void getCentralPersonal(CentralPersonalBean centralPersonalBean);

        void getUserInfoEnd(SelUserInfoBean selUserInfoBean);

        void consumeResultEnd(ResultCodeBean resultBean, int paymentMethod);

        void showHangOutClasses(HangOutClassesBean hangOutClassesBean);

        void showCurrProduct(CentralProductBean centralProductBean);

        void showHistoryProduct(CentralProductBean centralProductBean);

        void showOrganization(CentralProductBean centralProductBean);

        void subscriptionAddEnd();

        void goldChangeEnd(ResultCodeBean resultBean, int paymentMethod);

        void showSubordinateProportion(SubordinateProportionBean subordinateProportionBean);

        /**
         * This takes the nested investment company list, not HistoryInvestmentBean. The presenter
         * has to pull that list out of the model's result before calling it.
         */
        void showHistoryInvestmentList(List<HistoryInvestmentBean.DealProjectBean.InvestmentCompanysBean> investmentCompanysBeans);
    }

    abstract class CentralEnterprisePresenter extends BasePresenter<ICentralEnterpriseModel, ICentralEnterpriseView> {

        public abstract void loadEnterpriseDetails(int userId, int type);

        /**
         * Here the parameters are named userId and type, but the model method of the same name
         * takes enterpriseId and period.
         */
        public abstract void loadEnterpriseData(int userId, int type);

        public abstract void centralPersonal(int userId);

        public abstract void getUserInfoByUserId(int userId);

        /**
         * Same arguments as the model call plus position, which the model never receives.
         * consumeResultEnd gets paymentMethod back, not position.
         */
        public abstract void consumeResult(int paymentMethod, int enterpriseId, int periods, int type, int money,int integralUse,int integralUseTotal,int userId, int position);

        public abstract void getHangOutClassesData(int userId);

        public abstract void loadCurrProduct(int userId);

        public abstract void loadHistoryProduct(int userId);

        public abstract void loadOrganization(int userId);

        public abstract void subscriptionAdd(int commissionId, int Business, String Explain);

        /**
         * position is again a presenter-only argument. The model's goldChange has eight ints, and
         * goldChangeEnd reports paymentMethod.
         */
        public abstract void goldChange(int type, int beneficiary, int eEnterpriseId, int beneficiaryType, int payMoney, int settlement, int goldIntegral, int goldFreezing, int position);

        public abstract void subordinateProportion(int userId);

        public abstract void getHistoryInvestmentList(int userId);
    }
}
