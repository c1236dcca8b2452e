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
     * Presenter methods never take pageSize, and most take no pageIndex or companyId. The model
     * calls need all of these, so a presenter implementation must supply them itself.
     */
    abstract class ResultsSecondPresenter extends BasePresenter<IResultsSecondModel, IResultsSecondView> {


        /**
         * 返回我的项目（企业）
         *
         * @param userId
         * @param createTime 时间
         * @param pageIndex  页码
         */
        public abstract void loadProjectData(int userId, String createTime, int pageIndex);

        /**
         * 返回我的项目（成交项目）
         *
         * @param userId
         * @param createTime 时间
         */
        public abstract void loadOrganizationProjectData(int userId, String createTime);


        /**
         * 返回日常外拓
         *
         * @param userId
         * @param companyId
         * @param createTime 时间
         */
        public abstract void loadHangOutProjectData(int userId, int companyId, String createTime);

        /**
         * 返回 项目柱状图（企业）
         *
         * @param userId
         * @param companyId
         * @param type
         * @param createTime 时间
         */
        public abstract void loadChartProjectData(int userId, int companyId, int type, String createTime);

        /**
         * 返回 项目圆形（组织）
         *
         * @param userId
         * @param companyId
         * @param createTime 时间
         */
        public abstract void loadChartCircleProjectData(int userId, int companyId, String createTime);

        /**
         * 加载更多我的项目（企业）
         *
         * @param userId
         * @param createTime
         * @param pageIndex
         */
        public abstract void loadMoreProjectData(int userId, String createTime, int pageIndex);

        /**
         * 加载更多我的项目（成交项目）
         *
         * @param userId
         * @param createTime
         */
        public abstract void loadMoreOrganizationProjectData(int userId, String createTime);

        /**
         * 加载更多日常外拓
         *
         * @param userId
         * @param companyId
         * @param createTime
         */
        public abstract void loadMoreHangOutProjectData(int userId, int companyId, String createTime);

        /**
         * 加载更多的柱状图
         *
         * @param userId
         * @param companyId
         * @param type
         * @param createTime
         */
        public abstract void loadMoreChartProjectData(int userId, int companyId, int type, String createTime);

        /**
         * 加载更多的圆形（组织）
         *
         * @param userId
         * @param companyId
         * @param createTime
         */
        public abstract void loadMoreChartCircleProjectData(int userId, int companyId, String createTime);


        /**
         * 产生结果页的详情点击数据
         *
         * @param pageIndex        当前页数量
         * @param dataBean         item实体
         * @param iv               图标
         */
        public abstract void onItemClick(int pageIndex, EnterpriseProjectBean.CompanyProjectBean.DataBean dataBean, ImageView iv);

        /**
         * 产生结果页(成交项目页)的详情点击数据
         *
         * @param pageIndex
         * @param dataBean
         * @param iv
         */
        public abstract void onItemClickDeal(int pageIndex, EnterpriseProjectItemBean dataBean, ImageView iv);

        /**
         * 返回日常外拓的详情也点击
         *
         * @param pageIndex
         * @param dataBean
         * @param iv
         */
        public abstract void onItemClickHangOut(int pageIndex, HangOutProjectItemBean dataBean, ImageView iv);

        /**
         * 产生结果第二页之消耗结果第二页
         *
         * @param userId
         * @param companyId
         * @param type         ”2=项目， 3=日常外拓
         * @param data         未知
         * @param dateType     存100
         * @param date         比如传“2019”
         * @param requestType
         * @param pageIndex
         * @param currentCount 当前页面条数
         */
        public abstract void consumeResult(int userId, int companyId, int type, int data, int dateType, int date, int requestType, int pageIndex, int currentCount);

        /**
         * 产生结果第二页之产生结果第二页
         *
         * @param userId
         * @param companyId
         * @param type         ”2=项目， 3=日常外拓
         * @param data         未知
         * @param dateType     存100
         * @param date         比如传“2019”
         * @param requestType
         * @param pageIndex
         * @param currentCount 当前页面条数
         */
        public abstract void goldChange(int userId, int companyId, int type, int data, int dateType, int date, int requestType, int pageIndex, int currentCount);


    }

    interface IResultsSecondModel extends IBaseModel {

        /**
         * The model needs a companyId that the presenter's loadProjectData does not receive. The
         * view exposes it through getCompanyId.
         */
        Observable<EnterpriseProjectBean> loadProjectData(int userId, String createTime, int companyId, int pageIndex, int pageSize);

        /**
         * The organization, hang-out and chart presenter methods receive no pageIndex, including
         * their loadMore variants. The page index sent here has to be kept by the presenter.
         */
        Observable<EnterpriseDealProjectBean> loadOrganizationProjectData(int userId, String createTime, int pageIndex, int pageSize);

        Observable<EnterpriseDealProjectBean> loadDealProjectData(int userId, String createTime, int pageIndex, int pageSize);


        Observable<HangOutProjectBean> loadHangOutProjectData(int userId, int companyId, String createTime, int pageIndex, int pageSize);

        /**
         * Chart and circle results use the same EnterpriseDealProjectBean type as the organization
         * list.
         */
        Observable<EnterpriseDealProjectBean> loadChartProjectData(int userId, int companyId, int type, String createTime, int pageIndex, int pageSize);

        Observable<EnterpriseDealProjectBean> loadChartCircleProjectData(int userId, int companyId, String createTime, int pageIndex, int pageSize);

        /**
         * The presenter's consumeResult and goldChange take a currentCount that this request does
         * not include. The view callbacks receive a totalCount instead.
         */
        Observable<ResultCodeBean> consumeResult(int userId, int companyId, int type, int data, int dateType, int date, int requestType, int pageIndex);

        Observable<ResultCodeBean> goldChange(int userId, int companyId, int type, int data, int dateType, int date, int requestType, int pageIndex);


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
        void consumeResultEnd(ResultCodeBean data, int totalCount);

        //产生的
        void goldChangeEnd(ResultCodeBean data, int totalCount);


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
