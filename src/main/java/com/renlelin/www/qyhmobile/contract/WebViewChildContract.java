package com.renlelin.www.qyhmobile.contract;

import com.renlelin.www.qyhmobile.base.IBaseActivity;
import com.renlelin.www.qyhmobile.entity.AgencyStatusBean;
import com.renlelin.www.qyhmobile.entity.PosterParamsBean;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.model.IBaseModel;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;

import io.reactivex.Observable;

/**
 * Contract for the embedded web page's native actions: session sync, promotion, collecting, likes,
 * gold results, agency status, partner application and the share poster.
 */
public interface WebViewChildContract {

    abstract class WebViewChildPresenter extends BasePresenter<IWebViewChildModel, IWebViewChildView> {

        /**
         * 同步cookie
         */
        public abstract void sessionSync(int userId);


        /**
         * 合并推广
         */
        public abstract void promote(int userId, int partnerId);

        /**
         * 推广资金池
         *
         * @param partnerId
         * @param userId
         */
        public abstract void promoteCapital(int partnerId, int userId);

        /**
         * 收藏机构资金池
         *
         * @param userId
         */
        public abstract void collectCapital(int userId);

        /**
         * 收藏合伙人
         *
         * @param userId
         */
        public abstract void collectPartner(int userId, int partnerId);

        /**
         * 收藏合伙人资金池
         *
         * @param userId
         */
        public abstract void collectPartnerCapital(int userId, int partnerId);


        /**
         * 收藏机构
         *
         * @param userId
         */
        public abstract void collect(int userId);

        /**
         * 點贊是否
         *
         * @param id
         * @param userId
         * @param type       1=合伙人 2=项目 3=日常外拓
         */
        public abstract void favourWhether(int id, int userId, int type);

        /**
         * 产生结果页之消耗结果
         *
         * @param userId
         * @param companyId
         * @param type         ”2=项目， 3=日常外拓
         * @param data         未知
         * @param dateType     存100
         * @param date         比如传“2019”
         * @param requestType
         * @param pageIndex
         */
        public abstract void consumeResult(int userId, int companyId, int type, int data, int dateType, int date, int requestType, int pageIndex);

        /**
         * 产生结果页之产生结果
         *
         * @param userId
         * @param companyId
         * @param type         ”2=项目， 3=日常外拓
         * @param data         未知
         * @param dateType     存100
         * @param date         比如传“2019”
         * @param requestType
         * @param pageIndex
         */
        public abstract void goldChange(int userId, int companyId, int type, int data, int dateType, int date, int requestType, int pageIndex);


        /**
         * 推广代理判断
         *
         * @param userId
         * @param companyId
         */
        public abstract void getAgencyStatus(int userId, int companyId);

        /**
         * 申成成为合伙人
         *
         * @param userId
         */
        public abstract void applyPartner(int userId);

        /**
         * 获取合伙人分享海报
         *
         * @param userId
         */
        public abstract void getPosterParams(int userId);
    }


    interface IWebViewChildModel extends IBaseModel {
        Observable<ResultCodeBean> sessionSync(int userId);

        Observable<ResultCodeBean> promote(int userId, int partnerId);

        /**
         * The argument order matches the presenter's promoteCapital: partnerId, then userId.
         */
        Observable<ResultCodeBean> promoteCapital(int partnerId, int userId);

        Observable<ResultCodeBean> collectCapital(int userId);

        Observable<ResultCodeBean> collectPartner(int userId, int partnerId);

        Observable<ResultCodeBean> collectPartnerCapital(int userId, int partnerId);

        Observable<ResultCodeBean> collect(int userId);

        /**
         * Parameter positions differ from the presenter's favourWhether(id, userId, type), so
         * arguments must be mapped by meaning, not by position.
         */
        Observable<ResultCodeBean> favourWhether(int userId, int companyId, int type);

        /**
         * Unlike the presenter's consumeResult and goldChange, these model calls take no
         * pageIndex.
         */
        Observable<ResultCodeBean> consumeResult(int userId, int companyId, int type, int data, int dateType, int date, int requestType);

        Observable<ResultCodeBean> goldChange(int userId, int companyId, int type, int data, int dateType, int date, int requestType);

        //代理情况
        Observable<AgencyStatusBean> getAgencyStatus(int userId, int companyId);

        Observable<ResultCodeBean> applyPartner(int userId);

        Observable<PosterParamsBean> getPosterParams(int userId);

    }


    interface IWebViewChildView extends IBaseActivity {

        void syncEnd();

        void promoteEnd(ResultCodeBean data);

        void applyPartnerEnd();

        void collectEnd(ResultCodeBean data);

        /**
         * favourWhether and getAgencyStatus share names with presenter methods, but here they are
         * result callbacks.
         */
        void favourWhether(ResultCodeBean data);

        /**
         * These callbacks receive the type back, not a count as in ResultsSecondContract.
         */
        void consumeResultEnd(ResultCodeBean data,int type);

        void goldChangeEnd(ResultCodeBean data,int type);

        void getAgencyStatus(AgencyStatusBean data);

        void getPosterParamsEnd(PosterParamsBean data);
    }
}
