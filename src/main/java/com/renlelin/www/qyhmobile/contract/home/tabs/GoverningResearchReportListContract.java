/*
 * Declares the contract for a paged, filterable report list with report classes and charging.
 * getReportClass loads the class list for setReportClass. getReport pages reports by userId,
 * keyword and reportType, and the presenter supplies currentPage and pageSize because its
 * getReport and getMoreReport omit them. The view has separate states for an empty list, no more
 * pages and a failed extra page, plus setCountPolicy for a count. consumeResult and goldChange
 * mirror the model's eight ints and add consumeType for the callbacks.
 */
package com.renlelin.www.qyhmobile.contract.home.tabs;

import android.app.Activity;
import android.widget.ImageView;

import com.renlelin.www.qyhmobile.base.IBaseActivity;
import com.renlelin.www.qyhmobile.entity.GoverningReportBean;
import com.renlelin.www.qyhmobile.entity.GoverningReportClassBean;
import com.renlelin.www.qyhmobile.entity.GoverningReportClassItemBean;
import com.renlelin.www.qyhmobile.entity.GoverningReportItemBean;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.model.IBaseModel;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;

import io.reactivex.Observable;

import java.util.List;

public interface GoverningResearchReportListContract {

    interface IGoverningResearchReportListModel extends IBaseModel{

        Observable<GoverningReportClassBean> getReportClass();

        /**
         * Paging values come last, after userId and the two String filters.
         */
        Observable<GoverningReportBean> getReport(int userId,String keyword,String reportType,int currentPage,int pageSize);

        Observable<ResultCodeBean> consumeResult(int userId,int changeType,int businessType,int changeNumber,int informationId,int source,int oneCompanyId,int investmentCompanyId);

        Observable<ResultCodeBean> goldChange(int userId,int changeType,int businessType,int changeNumber,int informationId,int source,int oneCompanyId,int investmentCompanyId);
    }

    interface IGoverningResearchReportListView extends IBaseActivity{

        void setReportClass(List<GoverningReportClassItemBean> goverReportListBean);

        void updateContentList(List<GoverningReportItemBean> goverReportListBean);

        void showNetworkError();

        /**
         * A second network error state beside showNetworkError, paired with its own empty state
         * showVTEmpty.
         */
        void showVtNetworkError();

        void showVTEmpty();

        void showNoMoreData();

        /**
         * Takes a plain int count, unlike the other setters, which take lists.
         */
        void setCountPolicy(int count);

        Activity getActivity();

        void goldChangeEnd(ResultCodeBean resultCodeBean,int consumeType);

        void consumeResultEnd(ResultCodeBean resultCodeBean,int consumeType);

        void showLoadMoreError();
    }

    abstract class GoverningResearchReportListPresenter extends BasePresenter<IGoverningResearchReportListModel, IGoverningResearchReportListView>{
        public abstract void getReportClass();

        /**
         * Starts the query; later pages come from getMoreReport with the same arguments.
         */
        public abstract void getReport(int userId,String keyword,String reportType);

        /**
         * Pass the same userId, keyword and reportType as the preceding getReport call, or the
         * added page belongs to a different query.
         */
        public abstract void getMoreReport(int userId,String keyword,String reportType);

        /**
         * Takes the tapped position, its report item and an ImageView from that row.
         */
        public abstract void onItemClick(int position, GoverningReportItemBean governingReportListBean, ImageView image);

        /**
         * consumeType stays in the presenter and is returned through consumeResultEnd so the view
         * knows which flow the result belongs to.
         */
        public abstract void consumeResult(int userId, int changeType, int businessType, int changeNumber, int informationId, int source, int oneCompanyId, int investmentCompanyId,int consumeType);

        /**
         * Takes the same nine values as consumeResult; only the first eight reach the model, whose
         * goldChange has no consumeType.
         */
        public abstract void goldChange(int userId, int changeType, int businessType, int changeNumber, int informationId, int source, int oneCompanyId, int investmentCompanyId,int consumeType);
    }
}
