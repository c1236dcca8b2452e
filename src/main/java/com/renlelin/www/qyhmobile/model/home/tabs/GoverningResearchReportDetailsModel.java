/*
 * Loads one governing research report's details and adds it to or removes it from a user's
 * collection. Each call goes through a Home API client from RetrofitCreateHelper, with
 * RxHelper.rxSchedulerHelper() composed onto the returned Observable.
 */
package com.renlelin.www.qyhmobile.model.home.tabs;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.api.Home;
import com.renlelin.www.qyhmobile.base.BaseModel;
import com.renlelin.www.qyhmobile.contract.home.tabs.GoverningResearchReportDetailsContract;
import com.renlelin.www.qyhmobile.entity.GoverningReportDetailsBean;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.helper.RetrofitCreateHelper;
import com.renlelin.www.qyhmobile.helper.RxHelper;

import io.reactivex.Observable;

/**
 * @describe：model层
 */

public class GoverningResearchReportDetailsModel extends BaseModel implements GoverningResearchReportDetailsContract.IGoverningResearchReportDetailsModel {

    @NonNull
    public static GoverningResearchReportDetailsModel newInstance() {
        return new GoverningResearchReportDetailsModel();
    }

    public GoverningResearchReportDetailsModel() {
    }

    @Override
    public Observable<GoverningReportDetailsBean> getReportDetails(int reportId, int userId) {
        // The third argument is fixed at 0 for this request, and userId is passed on even when it
        // is 0.
        return RetrofitCreateHelper
                .createApi(Home.class,"http://api.example")
                .getGoverningReportDeotails(reportId,userId,0)
                .compose(RxHelper.rxSchedulerHelper());

    }

    @Override
    public Observable<ResultCodeBean> collectReport(int reportId, int userId) {
        // Here the fixed third argument is 1, where the details request passes 0.
        return RetrofitCreateHelper
                .createApi(Home.class,"http://api.example")
                .collectReport(reportId,userId,1)
                .compose(RxHelper.rxSchedulerHelper());
    }

    /**
     * Takes only collectId, so no user id goes with a cancel.
     */
    @Override
    public Observable<ResultCodeBean> cancelCollectReport(int collectId) {
        // Nothing is looked up here, so the caller must already hold the collectId.
        return RetrofitCreateHelper
                .createApi(Home.class,"http://api.example")
                .cancelCollectReport(collectId)
                .compose(RxHelper.rxSchedulerHelper());
    }
}
