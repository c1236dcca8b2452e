/*
 * Declares the contract for a research landing screen that loads a carousel, a report list and an
 * expert list, and runs access and gold change requests. The presenter's loadReport takes no
 * arguments, but the model needs pageNo, pageSize, reportName and reportType, so the presenter has
 * to supply them. consumeResult and goldChange share eight ints with the model and add
 * consumeType, which comes back with each result. menuAccess also yields a ResultCodeBean.
 */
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

public interface GoverningResearchContract {

    interface IGoverningResearchModel extends IBaseModel{
        Observable<GoverningResearchSlideshowBean> loadReportCarousel();

        /**
         * pageNo and pageSize are ints while reportName and reportType are Strings.
         */
        Observable<GoverningReportBean> loadReport(int pageNo,int pageSize,String reportName,String reportType);

        Observable<GoverningExpertBean> loadExpertList();

        /**
         * The presenter names the first argument userId while the model calls it id; both are ints
         * in the same position.
         */
        Observable<ResultCodeBean> menuAccess(int id,int informationId);

        /**
         * goldChange and consumeResult take the same eight int parameters in the same order; only
         * the method called differs.
         */
        Observable<ResultCodeBean> goldChange(int userId,int changeType,int businessType,int changeNumber,int informationId,int source,int oneCompanyId,int investmentCompanyId);

        Observable<ResultCodeBean> consumeResult(int userId,int changeType,int businessType,int changeNumber,int informationId,int source,int oneCompanyId,int investmentCompanyId);
    }

    interface IGoverningResearchView extends IBaseActivity{
        void setSlideshow(GoverningResearchSlideshowBean governingResearchSlideshowBean);

        void setReport(List<GoverningReportItemBean> reportListBeans);

        void setExperts(List<ExpertItemBean> expertListBeans);

        void consumeResultEnd(ResultCodeBean resultCodeBean,int consumeType);

        void goldChangeEnd(ResultCodeBean resultCodeBean,int consumeType);

        void showNetworkError();

        void showNoData();
    }

    abstract class GoverningResearchPresenter extends BasePresenter<IGoverningResearchModel, IGoverningResearchView>{
        public abstract void loadReportCarousel();

        /**
         * With no arguments here, the page and filter values the model needs come from the
         * presenter itself.
         */
        public abstract void loadReport();

        public abstract void loadExpertList();

        /**
         * Maps to the model's menuAccess by position: userId goes in as id, then informationId.
         */
        public abstract void menuAccess(int userId,int informationId);

        /**
         * consumeType is never sent to the model. It only travels back through consumeResultEnd
         * or goldChangeEnd, so the view knows which flow the result belongs to.
         */
        public abstract void consumeResult(int userId, int changeType, int businessType, int changeNumber, int informationId, int source, int oneCompanyId,int investmentCompanyId,int consumeType);

        /**
         * Same nine parameters as consumeResult; only the first eight reach the model's
         * goldChange.
         */
        public abstract void goldChange(int userId, int changeType, int businessType, int changeNumber, int informationId, int source, int oneCompanyId,int investmentCompanyId,int consumeType);
    }
}
