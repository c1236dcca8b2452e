package com.renlelin.www.qyhmobile.contract.home.tabs;

import android.app.Activity;

import com.renlelin.www.qyhmobile.base.IBaseActivity;
import com.renlelin.www.qyhmobile.entity.GoverningReportDetailsBean;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.model.IBaseModel;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;

import io.reactivex.Observable;

/**
 * Details screen for a single report, with collect and cancel-collect actions.
 */
public interface GoverningResearchReportDetailsContract {
    interface IGoverningResearchReportDetailsModel extends IBaseModel{
        Observable<GoverningReportDetailsBean> getReportDetails(int financeMenuId,int id);

        /**
         * Collecting needs financeMenuId and userId.
         */
        Observable<ResultCodeBean> collectReport(int financeMenuId,int userId);

        /**
         * Cancelling takes only userId; no report id or financeMenuId is passed.
         */
        Observable<ResultCodeBean> cancelCollectReport(int userId);
    }

    interface IGoverningResearchReportDetailsView extends IBaseActivity{
        Activity getActivity();

        void showReportDetails(GoverningReportDetailsBean governingReportDetailsBean);

        void collectReportEnd(ResultCodeBean resultCodeBean);

        void showNetworkError();

        /**
         * Both collect results reach the view as raw ResultCodeBean.
         */
        void cancelCollectReportEnd(ResultCodeBean resultCodeBean);
    }

    abstract class GoverningResearchReportDetailsPresenter extends BasePresenter<IGoverningResearchReportDetailsModel, IGoverningResearchReportDetailsView>{
        public abstract void getReportDetails(int financeMenuId,int id);

        public abstract void collectReport(int financeMenuId,int userId);

        public abstract void cancelCollectReport(int userId);
    }
}
