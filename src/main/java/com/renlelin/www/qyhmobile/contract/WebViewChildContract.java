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
        public abstract void promote(int informationId, int userId);

        /**
         * 推广资金池
         *
         * @param informationId
         * @param userId
         */
        public abstract void promoteCapital(int informationId, int userId);

        /**
         * 收藏机构资金池
         *
         * @param capitalId
         */
        public abstract void collectCapital(int capitalId);

        /**
         * 收藏合伙人
         *
         * @param informationId
         */
        public abstract void collectPartner(int informationId, int userId);

        /**
         * 收藏合伙人资金池
         *
         * @param informationId
         */
        public abstract void collectPartnerCapital(int informationId, int userId);


        /**
         * 收藏机构
         *
         * @param projectId
         */
        public abstract void collect(int projectId);

        /**
         * 點贊是否
         *
         * @param userId
         * @param informationId
         * @param informationCategory       1=合伙人 2=项目 3=日常外拓
         */
        public abstract void favourWhether(int userId, int informationId, int informationCategory);

        /**
         * 产生结果页之消耗结果
         *
         * @param userId
         * @param changeType
         * @param businessType
         * @param changeNumber
         * @param informationId
         * @param source
         * @param oneCompanyId
         * @param consumeType
         */
        public abstract void consumeResult(int userId, int changeType, int businessType, int changeNumber, int informationId, int source, int oneCompanyId, int consumeType);

        /**
         * 产生结果页之产生结果
         *
         * @param userId
         * @param changeType
         * @param businessType
         * @param changeNumber
         * @param informationId
         * @param source
         * @param oneCompanyId
         * @param consumeType
         */
        public abstract void goldChange(int userId, int changeType, int businessType, int changeNumber, int informationId, int source, int oneCompanyId, int consumeType);


        /**
         * 推广代理判断
         *
         * @param informationId
         * @param userId
         */
        public abstract void getAgencyStatus(int informationId, int userId);

        /**
         * 申成成为合伙人
         *
         * @param userId
         */
        public abstract void applyPartner(int userId);

        /**
         * 获取合伙人分享海报
         *
         * @param projectId
         */
        public abstract void getPosterParams(int projectId);
    }


    interface IWebViewChildModel extends IBaseModel {
        Observable<ResultCodeBean> sessionSync(int userId);

        Observable<ResultCodeBean> promote(int informationId, int userId);

        Observable<ResultCodeBean> promoteCapital(int informationId, int userId);

        Observable<ResultCodeBean> collectCapital(int capitalId);

        Observable<ResultCodeBean> collectPartner(int informationId, int userId);

        Observable<ResultCodeBean> collectPartnerCapital(int informationId, int userId);

        Observable<ResultCodeBean> collect(int projectId);

        Observable<ResultCodeBean> favourWhether(int userId, int informationId, int informationCategory);

        /**
         * Unlike the presenter's consumeResult and goldChange, these model calls take no
         * consumeType.
         */
        Observable<ResultCodeBean> consumeResult(int userId, int changeType, int businessType, int changeNumber, int informationId, int source, int oneCompanyId);

        Observable<ResultCodeBean> goldChange(int userId, int changeType, int businessType, int changeNumber, int informationId, int source, int oneCompanyId);

        //代理情况
        Observable<AgencyStatusBean> getAgencyStatus(int informationId, int userId);

        Observable<ResultCodeBean> applyPartner(int userId);

        Observable<PosterParamsBean> getPosterParams(int projectId);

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
         * These callbacks receive back the consumeType the presenter call was given.
         */
        void consumeResultEnd(ResultCodeBean data,int consumeType);

        void goldChangeEnd(ResultCodeBean data,int consumeType);

        void getAgencyStatus(AgencyStatusBean data);

        void getPosterParamsEnd(PosterParamsBean data);
    }
}
