/*
 * Drives the paged project lists and the point-spending requests for one company's results screen,
 * fetching through the model with RxJava and pushing each outcome to the view. Each list type
 * pairs a first-load method, which resets the page counter to 1, with a load-more method that asks
 * for the current counter, so a load-more must follow a first load of the same type and filters.
 * All list types share pageIndex, loadingMore and projectLoadGeneration: a new first load makes
 * any reply still in flight stale, and only one load-more runs at a time across all types. Item
 * clicks open the project's page in WebViewChildActivity, and consumeResult and goldChange wrap a
 * request in a wait dialog.
 */
package com.renlelin.www.qyhmobile.presenter;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.contract.ResultsSecondContract;
import com.renlelin.www.qyhmobile.entity.EnterpriseDealProjectBean;
import com.renlelin.www.qyhmobile.entity.EnterpriseProjectBean;
import com.renlelin.www.qyhmobile.entity.EnterpriseProjectItemBean;
import com.renlelin.www.qyhmobile.entity.HangOutProjectBean;
import com.renlelin.www.qyhmobile.entity.HangOutProjectItemBean;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.model.ResultsSecondModel;
import com.renlelin.www.qyhmobile.ui.activity.WebViewChildActivity;

import io.reactivex.functions.Consumer;

public class ResultsSecondPresenter extends ResultsSecondContract.ResultsSecondPresenter{

    /**
     * 页码索引
     */
    private int pageIndex = 1;
    /**
     * Sent with every request and also used as the last-page test: a first page with fewer items
     * than this, e.g. 7 of 10, switches the list to no-more-data right away.
     */
    private int pageSize = 10;

    /**
     * True while a load-more reply is outstanding. Every load-more method checks and sets it, so a
     * repeated scroll-end trigger for any list type is dropped until the pending reply or error
     * clears it.
     */
    private boolean loadingMore;

    /**
     * Bumped by each first load, so a first-load or load-more reply started before it is ignored.
     */
    private int projectLoadGeneration;

    /**
     * Delegates to createResultsSecondModel, which is protected so a subclass can supply a
     * different model.
     */
    @Override
    protected ResultsSecondContract.IResultsSecondModel createModel() {
        return createResultsSecondModel();
    }

    @Override
    public void onStart() {
    }

    @NonNull
    public static ResultsSecondPresenter newInstance() {
        return new ResultsSecondPresenter();
    }

    protected ResultsSecondContract.IResultsSecondModel createResultsSecondModel(){
        return ResultsSecondModel.newInstance();
    }

    /**
     * First page for a company. A whetherOverdue of -1 selects the deal-project endpoint, whose
     * response nests items under getDealProject(). Any other value uses the company-project
     * endpoint and passes the whole bean to the view.
     */
    @Override
    public void loadProjectData(int companyId, String keyword, int whetherOverdue) {
        // Without a model or an attached view nothing is requested, and pageIndex and the
        // generation keep their values.
        if(model == null || view == null){
            return;
        }

        // A first load always starts again from page 1, whatever page an earlier list of any type
        // had reached.
        pageIndex = 1;
        projectLoadGeneration++;
        // Captured as a final local so each callback can compare it with the field. For example, a
        // load gets generation 3 and the user searches again (4); the late reply for 3 is then
        // dropped instead of showing old rows and bumping pageIndex a second time.
        final int generation = projectLoadGeneration;

        // -1 picks the deal-project endpoint and its response shape; loadMoreProjectData must be
        // called with the same value so paging continues on the same endpoint.
        if(whetherOverdue==-1){
            rxManager.register(model.loadDealProjectData(companyId,keyword,pageIndex,pageSize).subscribe(new Consumer<EnterpriseDealProjectBean>() {
                @Override
                public void accept(EnterpriseDealProjectBean result) throws Exception {
                    if(view == null || generation != projectLoadGeneration){
                        return;
                    }
                    // Advanced before the empty check, so after any successful first page
                    // pageIndex is 2 and the next load-more asks for page 2. On failure it stays
                    // at 1.
                    pageIndex++;

                    // Null or empty data shows the empty state instead of an empty list.
                    if(result.getDealProject().getData() == null
                            || result.getDealProject().getData().size() <= 0){
                        view.showNoData();
                    }else{
                        view.updateContentListDeal(result.getDealProject().getData());
                        // A short first page, e.g. 4 items with pageSize 10, means there is no
                        // second page, so the footer shows no-more-data at once.
                        if(result.getDealProject().getData().size()<pageSize){
                            view.showNoMoreData();
                        }
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable e) throws Exception {
                    // A failure from a superseded load is ignored so it can't replace a newer list
                    // with the error state.
                    if(view == null || generation != projectLoadGeneration){
                        return;
                    }

                    e.printStackTrace();
                    view.showToast("网络异常.请稍后重试...");

                    // Prints the error, shows the network-error toast, then switches the screen to
                    // the network-error state; pageIndex is not touched.
                    view.showNetworkError();
                }
            }));
        }else{
            // Any other whetherOverdue value is passed to the company-project endpoint along with
            // the page.
            rxManager.register(model.loadProjectData(companyId,keyword,pageIndex,pageSize,whetherOverdue).subscribe(new Consumer<EnterpriseProjectBean>() {
                @Override
                public void accept(EnterpriseProjectBean result) throws Exception {
                    if(view == null || generation != projectLoadGeneration){
                        return;
                    }
                    pageIndex++;

                    // The empty and short-page checks read getCompanyProject().getData(), but the
                    // whole bean goes to updateContentList.
                    if(result.getCompanyProject().getData() == null
                            || result.getCompanyProject().getData().size() <= 0){
                        view.showNoData();
                    }else{
                        view.updateContentList(result);
                        if(result.getCompanyProject().getData().size()<pageSize){
                            view.showNoMoreData();
                        }
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable e) throws Exception {
                    // Same stale-reply rule as the deal branch.
                    if(view == null || generation != projectLoadGeneration){
                        return;
                    }

                    e.printStackTrace();
                    view.showToast("网络异常.请稍后重试...");

                    view.showNetworkError();
                }
            }));
        }
    }

    /**
     * Chart results filtered by year and month. Paging works as in loadProjectData,
     * with items under getData().getData().
     */
    @Override
    public void loadChartProjectData(int companyId, int year, int month, String keyword) {
        // Same precondition as loadProjectData: no model or view means no request.
        if(model == null || view == null){
            return;
        }

        // Page reset and generation bump work as in loadProjectData, so any older first load or
        // load-more reply is dropped.
        pageIndex = 1;
        projectLoadGeneration++;
        final int generation = projectLoadGeneration;

        // Year and month filter the chart results; loadMoreChartProjectData must be given the same
        // values so the pages line up.
        rxManager.register(model.loadChartProjectData(companyId,year,month,keyword,pageIndex,pageSize).subscribe(new Consumer<EnterpriseDealProjectBean>() {
            @Override
            public void accept(EnterpriseDealProjectBean result) throws Exception {
                if(view == null || generation != projectLoadGeneration){
                    return;
                }
                pageIndex++;

                // Chart replies nest the items under getData().getData(); empty shows the empty
                // state.
                if(result.getData().getData()== null
                        || result.getData().getData().size() <= 0){
                    view.showNoData();
                }else{
                    view.updateContentListDeal(result.getData().getData());
                    // Fewer than pageSize items marks the list as complete straight after the
                    // first page.
                    if(result.getData().getData().size()<pageSize){
                        view.showNoMoreData();
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                // Stale failures are skipped; a current one shows the toast and the network-error
                // state.
                if(view == null || generation != projectLoadGeneration){
                    return;
                }

                e.printStackTrace();
                view.showToast("网络异常.请稍后重试...");

                view.showNetworkError();
            }
        }));
    }

    @Override
    public void loadMoreChartProjectData(int companyId, int year, int month, String keyword) {
        // Drops the call while any load-more is pending, e.g. two scroll-end events in a row, so
        // the same page is never requested twice.
        if(loadingMore){
            return;
        }
        // Set before the request is made and cleared first thing in both callbacks.
        loadingMore = true;
        // Reads the generation without bumping it; a first load started before the reply arrives
        // makes this reply stale.
        final int generation = projectLoadGeneration;
        // Asks for pageIndex as left by the last successful page, with the caller's year, month
        // and keyword.
        rxManager.register(model.loadChartProjectData(companyId,year,month,keyword,pageIndex,pageSize).subscribe(new Consumer<EnterpriseDealProjectBean>() {

            @Override
            public void accept(EnterpriseDealProjectBean result) throws Exception {
                // Cleared before the stale check so a reply dropped because of a newer first load
                // still frees the flag; otherwise every later load-more would stay blocked.
                loadingMore = false;

                if(view == null || generation != projectLoadGeneration){
                    return;
                }
                // A null reply or an empty page ends paging without moving pageIndex.
                if(result == null
                        || result.getData().getData() == null
                        || result.getData().getData().size() <= 0){
                    view.showNoMoreData();
                }else{
                    // Only a non-empty page advances the counter, e.g. from 2 to 3 after page 2 is
                    // appended.
                    pageIndex++;
                    view.updateContentListDeal(result.getData().getData());
                }
            }
        }, new Consumer<Throwable>() {

            @Override
            public void accept(Throwable e) throws Exception {
                // A failure only clears the flag and reports a load-more error; pageIndex is
                // unchanged, so a retry asks for the same page.
                loadingMore = false;

                if(view != null){
                    view.showLoadMoreError();
                }
            }
        }));
    }

    /**
     * Like loadChartProjectData but filtered by labelId instead of year and month. It pairs with
     * loadMoreChartCircleProjectData.
     */
    @Override
    public void loadChartCircleProjectData(int companyId, int labelId, String keyword) {
        // Same precondition and reset pattern as the other first loads, with labelId in place of
        // year and month.
        if(model == null || view == null){
            return;
        }

        pageIndex = 1;
        projectLoadGeneration++;
        final int generation = projectLoadGeneration;

        // The labelId and keyword here must be reused by loadMoreChartCircleProjectData for its
        // pages to follow this list.
        rxManager.register(model.loadChartCircleProjectData(companyId,labelId,keyword,pageIndex,pageSize).subscribe(new Consumer<EnterpriseDealProjectBean>() {
            @Override
            public void accept(EnterpriseDealProjectBean result) throws Exception {
                if(view == null || generation != projectLoadGeneration){
                    return;
                }
                pageIndex++;

                // Items sit under getData().getData() as in the chart list; empty shows the empty
                // state, a short page ends paging.
                if(result.getData().getData()== null
                        || result.getData().getData().size() <= 0){
                    view.showNoData();
                }else{
                    view.updateContentListDeal(result.getData().getData());
                    if(result.getData().getData().size()<pageSize){
                        view.showNoMoreData();
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                // Stale failures are ignored; a current one shows the toast and the error state.
                if(view == null || generation != projectLoadGeneration){
                    return;
                }

                e.printStackTrace();
                view.showToast("网络异常.请稍后重试...");

                view.showNetworkError();
            }
        }));
    }

    @Override
    public void loadMoreChartCircleProjectData(int companyId, int labelId, String keyword) {
        // Shares the single loadingMore flag with every other list type.
        if(loadingMore){
            return;
        }
        loadingMore = true;
        // Generation snapshot taken without bumping, so a newer first load makes this reply stale.
        final int generation = projectLoadGeneration;
        rxManager.register(model.loadChartCircleProjectData(companyId,labelId,keyword,pageIndex,pageSize).subscribe(new Consumer<EnterpriseDealProjectBean>() {

            @Override
            public void accept(EnterpriseDealProjectBean result) throws Exception {
                // Cleared before the stale check so a dropped reply can't leave load-more blocked.
                loadingMore = false;
                if(view == null || generation != projectLoadGeneration){
                    return;
                }
                // Empty or null ends paging with pageIndex unchanged; a non-empty page advances it
                // and is appended.
                if(result == null
                        || result.getData().getData() == null
                        || result.getData().getData().size() <= 0){
                    view.showNoMoreData();
                }else{
                    pageIndex++;
                    view.updateContentListDeal(result.getData().getData());
                }
            }
        }, new Consumer<Throwable>() {

            @Override
            public void accept(Throwable e) throws Exception {
                // Failure frees the flag and reports a load-more error; the same page is requested
                // on retry.
                loadingMore = false;

                if(view != null){
                    view.showLoadMoreError();
                }
            }
        }));
    }

    @Override
    public void loadOrganizationProjectData(int companyId, String keyword) {
        // Same precondition as the other first loads.
        if(model == null || view == null){
            return;
        }

        pageIndex = 1;
        projectLoadGeneration++;
        final int generation = projectLoadGeneration;

        // Filters only by company and keyword; the reply is read the same way as the chart lists.
        rxManager.register(model.loadOrganizationProjectData(companyId,keyword,pageIndex,pageSize).subscribe(new Consumer<EnterpriseDealProjectBean>() {
            @Override
            public void accept(EnterpriseDealProjectBean result) throws Exception {
                if(view == null || generation != projectLoadGeneration){
                    return;
                }
                pageIndex++;

                // Empty data shows the empty state; otherwise the items are shown and a page
                // shorter than pageSize ends paging.
                if(result.getData().getData()== null
                        || result.getData().getData().size() <= 0){
                    view.showNoData();
                }else{
                    view.updateContentListDeal(result.getData().getData());
                    if(result.getData().getData().size()<pageSize){
                        view.showNoMoreData();
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                // A failure from a superseded load is ignored.
                if(view == null || generation != projectLoadGeneration){
                    return;
                }

                e.printStackTrace();
                view.showToast("网络异常.请稍后重试...");

                view.showNetworkError();
            }
        }));
    }

    /**
     * Load-more counterpart of loadOrganizationProjectData. The companyId and keyword must
     * match the first load.
     */
    @Override
    public void loadMoreOrganizationProjectData(int companyId, String keyword) {
        // Skipped while any load-more of any list type is pending.
        if(loadingMore){
            return;
        }
        loadingMore = true;
        final int generation = projectLoadGeneration;
        // Requests the page after the last one received, using the generation captured just above
        // to detect a newer first load.
        rxManager.register(model.loadOrganizationProjectData(companyId,keyword,pageIndex,pageSize).subscribe(new Consumer<EnterpriseDealProjectBean>() {

            @Override
            public void accept(EnterpriseDealProjectBean result) throws Exception {
                // Freed before the stale check, as in the other load-more methods.
                loadingMore = false;
                if(view == null || generation != projectLoadGeneration){
                    return;
                }
                // An empty page stops paging; a non-empty one moves pageIndex on by one and is
                // appended.
                if(result == null
                        || result.getData().getData() == null
                        || result.getData().getData().size() <= 0){
                    view.showNoMoreData();
                }else{
                    pageIndex++;
                    view.updateContentListDeal(result.getData().getData());
                }
            }
        }, new Consumer<Throwable>() {

            @Override
            public void accept(Throwable e) throws Exception {
                // Failure clears the flag and leaves pageIndex so the same page is retried.
                loadingMore = false;

                if(view != null){
                    view.showLoadMoreError();
                }
            }
        }));
    }

    /**
     * Load-more counterpart of loadProjectData. whetherOverdue must match the first load so the
     * same endpoint and response shape are used.
     */
    @Override
    public void loadMoreProjectData(int companyId, String keyword, int whetherOverdue) {
        // The shared flag also blocks this call while a chart, circle, organization or hang-out
        // load-more is pending.
        if(loadingMore){
            return;
        }
        loadingMore = true;
        // Snapshot only; a first load of any type made after this point turns the reply stale.
        final int generation = projectLoadGeneration;

        // Must match the whetherOverdue of the first load, or the next page comes from the other
        // endpoint.
        if(whetherOverdue==-1){
            rxManager.register(model.loadDealProjectData(companyId,keyword,pageIndex,pageSize).subscribe(new Consumer<EnterpriseDealProjectBean>() {

                @Override
                public void accept(EnterpriseDealProjectBean result) throws Exception {
                    loadingMore = false;
                    // The flag was cleared on the line above so that even a dropped reply frees
                    // load-more.
                    if(view == null || generation != projectLoadGeneration){
                        return;
                    }
                    // Read through getDealProject().getData(); empty or null ends paging with
                    // pageIndex unchanged.
                    if(result == null
                            || result.getDealProject().getData() == null
                            || result.getDealProject().getData().size() <= 0){
                        view.showNoMoreData();
                    }else{
                        pageIndex++;
                        view.updateContentListDeal(result.getDealProject().getData());
                    }
                }
            }, new Consumer<Throwable>() {

                @Override
                public void accept(Throwable e) throws Exception {
                    loadingMore = false;

                    if(view != null){
                        view.showLoadMoreError();
                    }
                }
            }));
        }else{
            // Company-project branch, passing whetherOverdue through to the model.
            rxManager.register(model.loadProjectData(companyId,keyword,pageIndex,pageSize,whetherOverdue).subscribe(new Consumer<EnterpriseProjectBean>() {

                @Override
                public void accept(EnterpriseProjectBean result) throws Exception {
                    loadingMore = false;
                    if(view == null || generation != projectLoadGeneration){
                        return;
                    }
                    if(result == null
                            || result.getCompanyProject().getData() == null
                            || result.getCompanyProject().getData().size() <= 0){
                        view.showNoMoreData();
                    }else{
                        pageIndex++;
                        // The whole bean is handed to the view as in the first load, after
                        // pageIndex moves on by one.
                        view.updateContentList(result);
                    }
                }
            }, new Consumer<Throwable>() {

                @Override
                public void accept(Throwable e) throws Exception {
                    // Failure clears the flag and reports a load-more error without touching
                    // pageIndex.
                    loadingMore = false;

                    if(view != null){
                        view.showLoadMoreError();
                    }
                }
            }));
        }
    }

    @Override
    public void loadHangOutProjectData(int companyId, int labelId, String keyword) {
        // Same precondition and page reset as the other first loads.
        if(model == null || view == null){
            return;
        }

        pageIndex = 1;
        projectLoadGeneration++;
        final int generation = projectLoadGeneration;

        // Hang-out projects have their own bean, with items under getProject().getData(), and
        // their own view update method.
        rxManager.register(model.loadHangOutProjectData(companyId,labelId,keyword,pageIndex,pageSize).subscribe(new Consumer<HangOutProjectBean>() {
            @Override
            public void accept(HangOutProjectBean result) throws Exception {
                if(view == null || generation != projectLoadGeneration){
                    return;
                }
                // Moved to 2 on any successful reply, as in the other first loads.
                pageIndex++;

                // Null or empty shows the empty state.
                if(result.getProject().getData() == null
                        || result.getProject().getData().size() <= 0){
                    view.showNoData();
                }else{
                    view.updateContentHangOutList(result.getProject().getData());
                    // A page shorter than pageSize means nothing further to load.
                    if(result.getProject().getData().size()<pageSize){
                        view.showNoMoreData();
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                // Ignores failures from a superseded load.
                if(view == null || generation != projectLoadGeneration){
                    return;
                }

                e.printStackTrace();
                view.showToast("网络异常.请稍后重试...");

                view.showNetworkError();
            }
        }));
    }

    @Override
    public void loadMoreHangOutProjectData(int companyId, int labelId, String keyword) {
        // Skipped while any load-more is pending.
        if(loadingMore){
            return;
        }
        loadingMore = true;
        final int generation = projectLoadGeneration;

        // Uses the current pageIndex with the same labelId and keyword as the first hang-out load.
        rxManager.register(model.loadHangOutProjectData(companyId,labelId,keyword,pageIndex,pageSize).subscribe(new Consumer<HangOutProjectBean>() {

            @Override
            public void accept(HangOutProjectBean result) throws Exception {
                // Freed before the stale check so later load-mores are not blocked.
                loadingMore = false;
                if(view == null || generation != projectLoadGeneration){
                    return;
                }
                // Empty or null ends paging; otherwise pageIndex advances and the rows are
                // appended.
                if(result == null
                        || result.getProject().getData() == null
                        || result.getProject().getData().size() <= 0){
                    view.showNoMoreData();
                }else{
                    pageIndex++;
                    view.updateContentHangOutList(result.getProject().getData());
                }
            }
        }, new Consumer<Throwable>() {

            @Override
            public void accept(Throwable e) throws Exception {
                // Failure frees the flag and reports a load-more error; the page is retried
                // unchanged.
                loadingMore = false;

                if(view != null){
                    view.showLoadMoreError();
                }
            }
        }));
    }

    @Override
    public void onItemClick(int position, EnterpriseProjectBean.CompanyProjectBean.DataBean item, ImageView view) {
        // The detail page address is passed to WebViewChildActivity in a Bundle under the "url"
        // key.
        Bundle bundle = new Bundle();
        StringBuilder stringBuilder = new StringBuilder();

        // Built from the item's id and order source, the company id from the view, and fixed
        // client flag parameters.
        stringBuilder.append("http://app.portal.example/app/company/project/findById.htm?id="+item.getId())
                .append("&oneCompanyId=")
                .append(this.view.getCompanyId())
                .append("&orderSource=")
                .append(item.getOrderSource())
                .append("&flowSource=android&facilityType=0&visitSoucre=android");
        bundle.putString("url",stringBuilder.toString());

        // this.view is needed because the ImageView parameter named view shadows the presenter's
        // view field.
        this.view.startNewActivity(WebViewChildActivity.class, bundle);
    }

    @Override
    public void onItemClickDeal(int position, EnterpriseProjectItemBean item, ImageView view) {
        // Same address and launch as onItemClick, with the id and order source taken from a deal
        // item.
        Bundle bundle = new Bundle();
        StringBuilder stringBuilder = new StringBuilder();

        stringBuilder.append("http://app.portal.example/app/company/project/findById.htm?id="+item.getId())
                .append("&oneCompanyId=")
                .append(this.view.getCompanyId())
                .append("&orderSource=")
                .append(item.getOrderSource())
                .append("&flowSource=android&facilityType=0&visitSoucre=android");
        bundle.putString("url",stringBuilder.toString());

        this.view.startNewActivity(WebViewChildActivity.class, bundle);
    }

    @Override
    public void onItemClickHangOut(int position, HangOutProjectItemBean item, ImageView view) {
        // Same address and launch as onItemClick, with the id and order source taken from a
        // hang-out item.
        Bundle bundle = new Bundle();
        StringBuilder stringBuilder = new StringBuilder();

        stringBuilder.append("http://app.portal.example/app/company/project/findById.htm?id="+item.getId())
                .append("&oneCompanyId=")
                .append(this.view.getCompanyId())
                .append("&orderSource=")
                .append(item.getOrderSource())
                .append("&flowSource=android&facilityType=0&visitSoucre=android");
        bundle.putString("url",stringBuilder.toString());

        this.view.startNewActivity(WebViewChildActivity.class, bundle);
    }

    /**
     * Sends a consumption request with a wait dialog shown until it ends. consumeType is handed
     * back so the view can tell which flow started the request.
     */
    @Override
    public void consumeResult(int userId, int changeType, int businessType, int changeNumber, int informationId, int source, int oneCompanyId, int investmentCompanyId, int consumeType) {
        // With no model or view, no dialog is shown and no request is sent.
        if(model == null || view == null){
            return;
        }
        // The wait dialog is closed in both callbacks; if the view has detached by then, nothing
        // is touched.
        view.showWaitDialog("");
        // consumeType is not sent to the model; it is only captured so the callback can hand it
        // back.
        rxManager.register(model.consumeResult(userId,changeType,businessType,changeNumber,informationId,source,oneCompanyId,investmentCompanyId).subscribe(new Consumer<ResultCodeBean>() {
            @Override
            public void accept(ResultCodeBean result) throws Exception {
                if(view == null){
                    return;
                }

                // The result and consumeType reach the view before the dialog closes.
                view.consumeResultEnd(result,consumeType);
                view.hideWaitDialog();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                if(view == null){
                    return;
                }

                e.printStackTrace();
                // A failure shows the network toast and closes the dialog; consumeResultEnd is not
                // called.
                view.showToast("网络异常.请稍后重试...");

                view.hideWaitDialog();
            }
        }));
    }

    /**
     * Same pattern as consumeResult for a gold change. goldChangeEnd receives the result and the
     * originating consumeType, and is skipped on failure.
     */
    @Override
    public void goldChange(int userId, int changeType, int businessType, int changeNumber, int informationId, int source, int oneCompanyId, int investmentCompanyId, int consumeType) {
        // Same precondition as consumeResult.
        if(model == null || view == null){
            return;
        }
        view.showWaitDialog("");
        // Sends the same eight values as consumeResult to the gold-change endpoint; consumeType
        // stays local for the callback.
        rxManager.register(model.goldChange(userId,changeType,businessType,changeNumber,informationId,source,oneCompanyId,investmentCompanyId).subscribe(new Consumer<ResultCodeBean>() {
            @Override
            public void accept(ResultCodeBean result) throws Exception {
                if(view == null){
                    return;
                }

                // The view gets the result and the originating consumeType, then the dialog
                // closes.
                view.goldChangeEnd(result,consumeType);
                view.hideWaitDialog();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                if(view == null){
                    return;
                }

                e.printStackTrace();
                view.showToast("网络异常.请稍后重试...");

                // After the toast the dialog is closed; goldChangeEnd is not called.
                view.hideWaitDialog();
            }
        }));
    }
}
