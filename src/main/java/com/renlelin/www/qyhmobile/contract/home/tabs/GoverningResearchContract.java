package com.renlelin.www.qyhmobile.contract.home.tabs;

import com.renlelin.www.qyhmobile.base.IBaseActivity;
import com.renlelin.www.qyhmobile.entity.ExpertItemBean;
import com.renlelin.www.qyhmobile.entity.GoverningExpertBean;
import com.renlelin.www.qyhmobile.entity.GoverningReportBean;
import com.renlelin.www.qyhmobile.entity.GoverningReportItemBean;
import com.renlelin.www.qyhmobile.entity.GoverningResearchSlideshowBean;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.model.IBaseModel;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;

import io.reactivex.Observable;

import java.util.List;

/**
 * Screen with a report carousel, a report list, an expert list and a paid-access flow built from
 * menuAccess, goldChange and consumeResult.
 */
public interface GoverningResearchContract {

    interface IGoverningResearchModel extends IBaseModel{
        Observable<GoverningResearchSlideshowBean> loadReportCarousel();

        /**
         * page is an int while limit is a String.
         */
        Observable<GoverningReportBean> loadReport(int resultType,int page,String limit,String keyword);

        Observable<GoverningExpertBean> loadExpertList();

        /**
         * No view callback exists for this result.
         */
        Observable<ResultCodeBean> menuAccess(int id,int financeMenuId);

        /**
         * Takes the same eight ints, in the same order, as consumeResult.
         */
        Observable<ResultCodeBean> goldChange(int menuId,int companyId,int userId,int resultType,int businessType,int source,int financeMenuId,int menuAccessId);

        Observable<ResultCodeBean> consumeResult(int menuId,int companyId,int userId,int resultType,int businessType,int source,int financeMenuId,int menuAccessId);
    }

    interface IGoverningResearchView extends IBaseActivity{
        void setSlideshow(GoverningResearchSlideshowBean governingResearchSlideshowBean);

        void setReport(List<GoverningReportItemBean> reportListBeans);

        void setExperts(List<ExpertItemBean> expertListBeans);

        void consumeResultEnd(ResultCodeBean resultCodeBean,int position);

        void goldChangeEnd(ResultCodeBean resultCodeBean,int position);

        void showNetworkError();

        void showNoData();
    }

    abstract class GoverningResearchPresenter extends BasePresenter<IGoverningResearchModel, IGoverningResearchView>{
        public abstract void loadReportCarousel();

        /**
         * Takes no arguments, although the model needs resultType, page, limit and keyword, so the
         * presenter supplies them.
         */
        public abstract void loadReport();

        public abstract void loadExpertList();

        /**
         * The presenter takes financeMenuId and userId, but the model takes id and financeMenuId.
         * Argument order and meaning differ between the two.
         */
        public abstract void menuAccess(int financeMenuId,int userId);

        /**
         * position is never sent to the model. It only travels back through consumeResultEnd or
         * goldChangeEnd, so the view knows which row to update.
         */
        public abstract void consumeResult(int menuId, int companyId, int userId, int resultType, int businessType, int source, int financeMenuId,int menuAccessId,int position);

        public abstract void goldChange(int menuId, int companyId, int userId, int resultType, int businessType, int source, int financeMenuId,int menuAccessId,int position);
    }
}
