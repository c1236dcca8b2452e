/*
 * Groups the contract types for an enterprise screen that fills its sections with separate network
 * calls. Only loadMyEnterprise, loadEnterpriseData and subscriptionAdd take a userId; every other
 * load is keyed by companyId alone. Each presenter method has the same name and parameters as a
 * model method, and each model result type has a matching view method, except where noted.
 */
package com.renlelin.www.qyhmobile.contract.home.tabs;

import com.renlelin.www.qyhmobile.base.IBaseActivity;
import com.renlelin.www.qyhmobile.entity.CentralPersonalBean;
import com.renlelin.www.qyhmobile.entity.CentralProductBean;
import com.renlelin.www.qyhmobile.entity.EnterpriseBean;
import com.renlelin.www.qyhmobile.entity.EnterpriseDataBean;
import com.renlelin.www.qyhmobile.entity.HangOutClassesBean;
import com.renlelin.www.qyhmobile.entity.HistoryInvestmentBean;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.entity.SubordinateProportionBean;
import com.renlelin.www.qyhmobile.model.IBaseModel;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;

import io.reactivex.Observable;

import java.util.List;

public interface MyEnterpriseContract {

    /**
     * Three loads (current, history, organization) emit the same CentralProductBean type, so a
     * result can't be routed by its type. Each has its own view method instead.
     */
    interface IMyEnterpriseModel extends IBaseModel {

        //获取我的企业信息
        Observable<EnterpriseBean> loadMyEnterprise(int userId);

        //加载企业数据
        Observable<EnterpriseDataBean> loadEnterpriseData(int userId, int companyId);

        //加载驻地班车
        Observable<HangOutClassesBean> getHangOutClassesData(int companyId);

        //加载历史投资
        Observable<HistoryInvestmentBean> getHistoryInvestmentList(int companyId);

        //加载下属业绩收益比例
        Observable<SubordinateProportionBean> subordinateProportion(int companyId);

        //加载已认购/认投产品列表
        Observable<CentralProductBean> loadCurrProduct(int companyId);

        //加载历史认购/认投产品列表
        Observable<CentralProductBean> loadHistoryProduct(int companyId);

        //加载所属部门产品列表
        Observable<CentralProductBean> loadOrganization(int companyId);

        //加载识豆
        Observable<CentralPersonalBean> centralPersonal(int companyId);

        //立即订购/认投
        Observable<ResultCodeBean> subscriptionAdd(int userId, int companyId, String subscribe);
    }

    interface IMyEnterpriseView extends IBaseActivity {

        //显示我的企业信息
        void showMyEnterprise(EnterpriseBean data);

        //显示企业数据
        void showEnterpriseData(EnterpriseDataBean data);

        //立即认购 订购
        void subscriptionAddEnd();

        //获取识豆
        void getCentralPersonal(CentralPersonalBean data);

        //显示已认购认投产品
        void showCurrProduct(CentralProductBean data);

        //显示历史认购/认投产品列表
        void showHistoryProduct(CentralProductBean data);

        //显示所属部门产品列表
        void showOrganization(CentralProductBean data);

        //显示下属业绩收益比例
        void showSubordinateProportion(SubordinateProportionBean data);

        //显示历史投资列表
        void showHistoryInvestmentList(List<HistoryInvestmentBean.DealProjectBean.InvestmentCompanysBean> data);

        //显示驻地班车
        void showHangOutClasses(HangOutClassesBean data);

        void showNetworkError();

        /**
         * Takes no data. Its only role in the contract is to signal an empty result.
         */
        void showNoData();

    }

    abstract class MyEnterprisePresenter extends BasePresenter<IMyEnterpriseModel, IMyEnterpriseView> {


        public abstract void loadMyEnterprise(int userId);

        public abstract void loadEnterpriseData(int userId, int companyId);

        public abstract void getHangOutClassesData(int companyId);

        public abstract void getHistoryInvestmentList(int companyId);

        public abstract void subordinateProportion(int companyId);

        public abstract void loadCurrProduct(int companyId);

        public abstract void loadHistoryProduct(int companyId);

        public abstract void loadOrganization(int companyId);

        public abstract void centralPersonal(int companyId);

        /**
         * Same parameters as the model's subscriptionAdd.
         */
        public abstract void subscriptionAdd(int userId, int companyId, String subscribe);

    }

}
