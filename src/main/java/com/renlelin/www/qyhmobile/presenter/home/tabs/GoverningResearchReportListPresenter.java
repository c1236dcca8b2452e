/*
 * Drives a paged research-report list. It loads report categories, the first page and later pages,
 * sends consume and gold-change requests, and opens the details screen when an item is clicked.
 * page and loading are shared between the two list loaders. getReport resets page to 1, both
 * loaders advance page after a response, and loading keeps getMoreReport to one request at a time.
 * Every subscription is registered with rxManager, and each callback returns early if the view is
 * gone.
 */
package com.renlelin.www.qyhmobile.presenter.home.tabs;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.contract.home.tabs.GoverningResearchReportListContract;
import com.renlelin.www.qyhmobile.entity.GoverningReportBean;
import com.renlelin.www.qyhmobile.entity.GoverningReportClassBean;
import com.renlelin.www.qyhmobile.entity.GoverningReportItemBean;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.model.home.tabs.GoverningResearchReportListModel;
import com.renlelin.www.qyhmobile.ui.activity.home.tabs.GoverningResearchReportDetailsActivity;

import io.reactivex.functions.Consumer;

/**
 * description: *          政研报告列表presenter
 */
public class GoverningResearchReportListPresenter extends GoverningResearchReportListContract.GoverningResearchReportListPresenter {
    /**
     * The next page number to request; getReport resets it to 1, and it is raised only after a
     * response arrives. After the first page loads it is 2, so the next getMoreReport asks for
     * page 2.
     */
    private int                             page     = 1;                                                                     //  当前页
    /**
     * Also the end-of-data threshold: a first page with fewer results than this makes getReport
     * show no-more-data.
     */
    private int                             pageSize = 10;                                                                    //  每页条数
    /**
     * True from the moment getMoreReport sends a request until either of its callbacks runs; while
     * true, further getMoreReport calls do nothing.
     */
    private boolean                         loading;

    @Override
    protected Object createModel() {
        return createReportModel();
    }

    @NonNull
    public static GoverningResearchReportListPresenter newInstance(){
        return new GoverningResearchReportListPresenter();
    }

    protected GoverningResearchReportListContract.IGoverningResearchReportListModel createReportModel(){
        return GoverningResearchReportListModel.newInstance();
    }

    /**
     * Passes categories to the view only when the list is non-null and non-empty; an empty list
     * leaves the view unchanged.
     */
    @Override
    public void getReportClass() {
        if (model == null || view == null){
            return;
        }

        rxManager.register(model.getReportClass().subscribe(new Consumer<GoverningReportClassBean>() {
            @Override
            public void accept(GoverningReportClassBean reports) throws Exception {
                if (view == null){
                    return;
                }

                if (reports.getReportType() != null && reports.getReportType().size() > 0)
                    view.setReportClass(reports.getReportType());
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (view == null){
                    return;
                }

                view.showNetworkError();
            }
        }));
    }

    /**
     * Starts a fresh search for keyword and reportType. It replaces the list contents or shows the
     * empty state, then sets the total count.
     */
    @Override
    public void getReport(int userId, String keyword , String reportType) {
        if (model == null || view == null){
            return;
        }

        // Reset before the request so that a new keyword or type always starts from the first
        // page, not from wherever paging had reached.
        page = 1;
        rxManager.register(model.getReport(userId,keyword,reportType,page,pageSize).subscribe(new Consumer<GoverningReportBean>() {
            @Override
            public void accept(GoverningReportBean policys) throws Exception {
                if (view == null){
                    return;
                }
                // Raised even when the page is empty. With 3 results, page becomes 2 and the
                // no-more-data footer is shown below.
                page ++;

                if (policys == null || policys.getReports() == null || policys.getReports().getResults() == null ||
                        policys.getReports().getResults().size() == 0){
                    view.showVTEmpty();
                }else {
                    //  设置新数据
                    view.updateContentList(policys.getReports().getResults());
                }
                // Without a reports object there is no total count to show, so the count and
                // end-of-data checks are skipped.
                if (policys == null || policys.getReports() == null){
                    return;
                }
                view.setCountPolicy(policys.getReports().getTotalCount());

                // With pageSize 10, 7 results show no-more-data. Exactly 10 results leave loading
                // more enabled, and a later empty getMoreReport response then shows no-more-data.
                if (policys.getReports().getResults() !=null &&
                        policys.getReports().getResults().size() < pageSize){
                    view.showNoMoreData();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (view == null){
                    return;
                }

                throwable.printStackTrace();
                view.showToast("网络异常.请稍后重试...");
                view.showVtNetworkError();
            }
        }));
    }

    /**
     * Requests the current page without resetting it, using the same filters the caller passed to
     * getReport; calls made while a request is in flight are ignored.
     */
    @Override
    public void getMoreReport(int userId, String keyword, String reportType) {
        if (!loading){
            loading = true;
            rxManager.register(model.getReport(userId, keyword, reportType, page, pageSize).subscribe(new Consumer<GoverningReportBean>() {
                @Override
                public void accept(GoverningReportBean policys) throws Exception {
                    // Cleared before the view check, so a detached view cannot leave the flag
                    // stuck and block all later loads.
                    loading = false;
                    if (view == null){
                        return;
                    }

                    // An empty or missing page leaves page unchanged, so a later call asks for the
                    // same page again.
                    if (policys == null || policys.getReports() == null || policys.getReports().getResults() == null ||  policys.getReports().getResults().size() <= 0){
                        view.showNoMoreData();
                        return;
                    }

                    //  增加新的数据
                    page ++;
                    view.updateContentList(policys.getReports().getResults());
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    loading = false;
                    if (view == null)
                        return;

                    view.showLoadMoreError();
                }
            }));
        }
    }

    /**
     * consumeType is not sent to the model. It is final so the callback can hand it back to
     * view.consumeResultEnd, telling the view which action the response belongs to.
     */
    @Override
    public void consumeResult(int userId, int changeType, int businessType, int changeNumber, int informationId
            , int source, int oneCompanyId, int investmentCompanyId, final int consumeType) {
        if (model == null || view == null){
            return;
        }

        view.showWaitDialog("");
        rxManager.register(model.consumeResult(userId,changeType,businessType,changeNumber,informationId
                ,source,oneCompanyId,investmentCompanyId).subscribe(new Consumer<ResultCodeBean>() {
            @Override
            public void accept(ResultCodeBean resultIntegerBean) throws Exception {
                if (view == null){
                    return;
                }

                view.consumeResultEnd(resultIntegerBean,consumeType);
                view.hideWaitDialog();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (view == null){
                    return;
                }

                throwable.printStackTrace();
                view.showToast("网络异常.请稍后重试...");
                view.hideWaitDialog();
            }
        }));
    }

    /**
     * Same flow as consumeResult, but it calls model.goldChange and reports through
     * view.goldChangeEnd.
     */
    @Override
    public void goldChange(int userId, int changeType, int businessType, int changeNumber, int informationId
            , int source, int oneCompanyId, int investmentCompanyId, final int consumeType) {
        if (model == null || view == null){
            return;
        }

        view.showWaitDialog("");
        rxManager.register(model.goldChange(userId,changeType,businessType,changeNumber,informationId
                ,source,oneCompanyId,investmentCompanyId).subscribe(new Consumer<ResultCodeBean>() {
            @Override
            public void accept(ResultCodeBean resultGoldBean) throws Exception {
                if (view == null){
                    return;
                }

                // Same pass-through as consumeResult: the caller's consumeType travels with the
                // response.
                view.goldChangeEnd(resultGoldBean,consumeType);
                view.hideWaitDialog();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (view == null){
                    return;
                }

                throwable.printStackTrace();
                view.showToast("网络异常.请稍后重试...");
                view.hideWaitDialog();
            }
        }));
    }

    /**
     * Only the clicked report's id goes into the bundle, under the key "id", for
     * GoverningResearchReportDetailsActivity.
     */
    @Override
    public void onItemClick(int position, GoverningReportItemBean reportItemBean, ImageView view) {
        Bundle bundle = new Bundle();
        //  int类型
        bundle.putInt("id",reportItemBean.getId());
        // this.view is required because the ImageView parameter named view hides the presenter's
        // view field.
        this.view.startNewActivity(GoverningResearchReportDetailsActivity.class,bundle);
    }

    @Override
    public void onStart() {

    }
}
