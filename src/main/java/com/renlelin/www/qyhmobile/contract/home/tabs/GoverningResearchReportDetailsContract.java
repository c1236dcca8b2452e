/*
 * Declares the contract for a report details screen that shows a report and collects it.
 * getReportDetails loads a GoverningReportDetailsBean from a report id and a second int id.
 * collectReport and cancelCollectReport each return a ResultCodeBean to their own view callback.
 * Cancelling is keyed by a collect id, not the report id, so the caller needs that id to undo a
 * collect.
 */
package com.renlelin.www.qyhmobile.contract.home.tabs;

import android.app.Activity;

import com.renlelin.www.qyhmobile.base.IBaseActivity;
import com.renlelin.www.qyhmobile.entity.GoverningReportDetailsBean;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.model.IBaseModel;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;

import io.reactivex.Observable;

public interface GoverningResearchReportDetailsContract {
    interface IGoverningResearchReportDetailsModel extends IBaseModel{
        /**
         * Two int ids are sent; the presenter's getReportDetails has the same pair, so they pass
         * through in order.
         */
        Observable<GoverningReportDetailsBean> getReportDetails(int reportId,int id);

        /**
         * Collecting needs the report id and userId.
         */
        Observable<ResultCodeBean> collectReport(int reportId,int userId);

        /**
         * Cancelling takes only the collect id; no user id is passed.
         */
        Observable<ResultCodeBean> cancelCollectReport(int collectId);
    }

    interface IGoverningResearchReportDetailsView extends IBaseActivity{
        Activity getActivity();

        void showReportDetails(GoverningReportDetailsBean governingReportDetailsBean);

        void collectReportEnd(ResultCodeBean resultCodeBean);

        void showNetworkError();

        void cancelCollectReportEnd(ResultCodeBean resultCodeBean);
    }

    abstract class GoverningResearchReportDetailsPresenter extends BasePresenter<IGoverningResearchReportDetailsModel, IGoverningResearchReportDetailsView>{
        public abstract void getReportDetails(int reportId,int id);

        /**
         * Same parameters as the model's collectReport, with the result reaching collectReportEnd.
         */
        public abstract void collectReport(int reportId,int userId);

        /**
         * Its result goes to cancelCollectReportEnd, separate from the collect callback.
         */
        public abstract void cancelCollectReport(int collectId);
    }
}
