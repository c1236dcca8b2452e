package com.renlelin.www.qyhmobile.contract;

import android.widget.ImageView;

import com.renlelin.www.qyhmobile.base.IBaseActivity;
import com.renlelin.www.qyhmobile.entity.EnterpriseDealProjectBean;
import com.renlelin.www.qyhmobile.entity.EnterpriseProjectBean;
import com.renlelin.www.qyhmobile.entity.EnterpriseProjectItemBean;
import com.renlelin.www.qyhmobile.entity.HangOutProjectBean;
import com.renlelin.www.qyhmobile.entity.HangOutProjectItemBean;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.model.IBaseModel;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;

import io.reactivex.Observable;

import java.util.List;

/**
 * Contract for the second results page. It covers project, deal, hang-out and chart lists, their
 * load-more variants, item clicks and the consume/produce gold queries.
 */
public interface ResultsSecondContract {

    /**
     * Presenter methods take neither pageIndex nor pageSize. The model calls need both, so a
     * presenter implementation must supply them itself.
     */
    abstract class ResultsSecondPresenter extends BasePresenter<IResultsSecondModel, IResultsSecondView> {


        /**
         * 返回我的项目（企业）
         *
         * @param companyId
         * @param keyword
         * @param whetherOverdue
         */
        public abstract void loadProjectData(int companyId, String keyword, int whetherOverdue);

        /**
         * 返回我的项目（成交项目）
         *
         * @param companyId
         * @param keyword
         */
        public abstract void loadOrganizationProjectData(int companyId, String keyword);


        /**
         * 返回日常外拓
         *
         * @param companyId
         * @param labelId
         * @param keyword
         */
        public abstract void loadHangOutProjectData(int companyId, int labelId, String keyword);

        /**
         * 返回 项目柱状图（企业）
         *
         * @param companyId
         * @param year
         * @param month
         * @param keyword
         */
        public abstract void loadChartProjectData(int companyId, int year, int month, String keyword);

        /**
         * 返回 项目圆形（组织）
         *
         * @param companyId
         * @param labelId
         * @param keyword
         */
        public abstract void loadChartCircleProjectData(int companyId, int labelId, String keyword);

        /**
         * 加载更多我的项目（企业）
         *
         * @param companyId
         * @param keyword
         * @param whetherOverdue
         */
        public abstract void loadMoreProjectData(int companyId, String keyword, int whetherOverdue);

        /**
         * 加载更多我的项目（成交项目）
         *
         * @param companyId
         * @param keyword
         */
        public abstract void loadMoreOrganizationProjectData(int companyId, String keyword);

        /**
         * 加载更多日常外拓
         *
         * @param companyId
         * @param labelId
         * @param keyword
         */
        public abstract void loadMoreHangOutProjectData(int companyId, int labelId, String keyword);

        /**
         * 加载更多的柱状图
         *
         * @param companyId
         * @param year
         * @param month
         * @param keyword
         */
        public abstract void loadMoreChartProjectData(int companyId, int year, int month, String keyword);

        /**
         * 加载更多的圆形（组织）
         *
         * @param companyId
         * @param labelId
         * @param keyword
         */
        public abstract void loadMoreChartCircleProjectData(int companyId, int labelId, String keyword);


        /**
         * 产生结果页的详情点击数据
         *
         * @param position
         * @param dataBean         item实体
         * @param iv               图标
         */
        public abstract void onItemClick(int position, EnterpriseProjectBean.CompanyProjectBean.DataBean dataBean, ImageView iv);

        /**
         * 产生结果页(成交项目页)的详情点击数据
         *
         * @param position
         * @param dataBean
         * @param iv
         */
        public abstract void onItemClickDeal(int position, EnterpriseProjectItemBean dataBean, ImageView iv);

        /**
         * 返回日常外拓的详情也点击
         *
         * @param position
         * @param dataBean
         * @param iv
         */
        public abstract void onItemClickHangOut(int position, HangOutProjectItemBean dataBean, ImageView iv);

        /**
         * 产生结果第二页之消耗结果第二页
         *
         * @param userId
         * @param changeType
         * @param businessType
         * @param changeNumber
         * @param informationId
         * @param source
         * @param oneCompanyId
         * @param investmentCompanyId
         * @param consumeType
         */
        public abstract void consumeResult(int userId, int changeType, int businessType, int changeNumber, int informationId, int source, int oneCompanyId, int investmentCompanyId, int consumeType);

        /**
         * 产生结果第二页之产生结果第二页
         *
         * @param userId
         * @param changeType
         * @param businessType
         * @param changeNumber
         * @param informationId
         * @param source
         * @param oneCompanyId
         * @param investmentCompanyId
         * @param consumeType
         */
        public abstract void goldChange(int userId, int changeType, int businessType, int changeNumber, int informationId, int source, int oneCompanyId, int investmentCompanyId, int consumeType);


    }

    interface IResultsSecondModel extends IBaseModel {

        Observable<EnterpriseProjectBean> loadProjectData(int companyId, String keyword, int pageNo, int pageSize, int whetherOverdue);

        /**
         * The organization, hang-out and chart presenter methods receive no pageIndex, including
         * their loadMore variants. The page index sent here has to be kept by the presenter.
         */
        Observable<EnterpriseDealProjectBean> loadOrganizationProjectData(int companyId, String keyword, int pageIndex, int pageSize);

        Observable<EnterpriseDealProjectBean> loadDealProjectData(int companyId, String keyword, int pageIndex, int pageSize);


        Observable<HangOutProjectBean> loadHangOutProjectData(int companyId, int labelId, String keyword, int pageIndex, int pageSize);

        /**
         * Chart and circle results use the same EnterpriseDealProjectBean type as the organization
         * list.
         */
        Observable<EnterpriseDealProjectBean> loadChartProjectData(int companyId, int year, int month, String keyword, int pageIndex, int pageSize);

        Observable<EnterpriseDealProjectBean> loadChartCircleProjectData(int companyId, int labelId, String keyword, int pageIndex, int pageSize);

        /**
         * The presenter's consumeResult and goldChange take a consumeType that this request does
         * not include. The view callbacks receive it back.
         */
        Observable<ResultCodeBean> consumeResult(int userId, int changeType, int businessType, int changeNumber, int informationId, int source, int oneCompanyId, int investmentCompanyId);

        Observable<ResultCodeBean> goldChange(int userId, int changeType, int businessType, int changeNumber, int informationId, int source, int oneCompanyId, int investmentCompanyId);


    }

    /**
     * Callbacks for the second results page.
     */
    interface IResultsSecondView extends IBaseActivity {

        //刷新list数据
        void updateContentList(EnterpriseProjectBean data);

        /**
         * Deal and hang-out updates receive bare item lists, while updateContentList receives the
         * whole EnterpriseProjectBean.
         */
        void updateContentListDeal(List<EnterpriseProjectItemBean> data);

        void updateContentHangOutList(List<HangOutProjectItemBean> data);

        //消耗的
        void consumeResultEnd(ResultCodeBean data, int consumeType);

        //产生的
        void goldChangeEnd(ResultCodeBean data, int consumeType);


        /**
         * This supplies the companyId that some model requests need but the matching presenter
         * method does not receive.
         */
        int getCompanyId();

        void showNoMoreData();

        void showLoadMoreError();

        void showNetworkError();

        void showNoData();
    }
}
