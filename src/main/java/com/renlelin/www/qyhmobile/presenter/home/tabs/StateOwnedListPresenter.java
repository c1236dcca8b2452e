/*
 * Loads a paged list of state-owned enterprise projects or demands, chosen by typeFlag: 1 selects
 * projects and any other value selects demands. It also opens the details screen for a tapped
 * item. Refresh and load-more share the page cursor, the fixed pageSize and the loading flag.
 * Refresh resets page to 1 and advances it on any success, while load-more asks for the current
 * page and advances only when results come back. Rows come from the results of getOwnedProjectList
 * or getStateOwnedDemandList and go to updateContentList. onItemClick packs the item's fields into
 * a Bundle for StateOwnedDetailsActivity and tells the view to mark the row as read.
 */
package com.renlelin.www.qyhmobile.presenter.home.tabs;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.contract.home.tabs.StateOwnedListContract;
import com.renlelin.www.qyhmobile.entity.StateOwnedBean;
import com.renlelin.www.qyhmobile.entity.StateOwnedItemBean;
import com.renlelin.www.qyhmobile.model.home.tabs.StateOwnedListModel;
import com.renlelin.www.qyhmobile.ui.activity.home.tabs.StateOwnedDetailsActivity;
import com.renlelin.www.qyhmobile.utils.DateUtils;

import io.reactivex.functions.Consumer;

/**
 * @usage 国企列表presenter
 */
public class StateOwnedListPresenter extends StateOwnedListContract.StateOwnedListPresenter{
    /**
     * Next page number to request; refresh sets it back to 1.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * True while a load-more request is outstanding; both of its callbacks clear it.
     */
    private boolean loading;

    @Override
    protected Object createModel() {
        return buildModel();
    }

    @NonNull
    public static StateOwnedListPresenter newInstance(){
        return new StateOwnedListPresenter();
    }

    protected StateOwnedListContract.IStateOwnedListModel buildModel(){
    	return StateOwnedListModel.newInstance();
    }

    @Override
    public void loadStateOwned(int typeFlag, int userId, String keyword, int kind) {
        if (model == null || view == null){
            return;
        }
        // A refresh restarts paging from the first page for the given filters.
        page = 1;
        rxManager.register(model.loadStateOwned(typeFlag, userId, keyword, kind, page, pageSize).subscribe(new Consumer<StateOwnedBean>() {
            @Override
            public void accept(StateOwnedBean bean) throws Exception {
                if (view == null){
                    return;
                }
                // The cursor advances even for an empty result, so after any successful refresh
                // page is 2.
                page ++;
                if (typeFlag == 1){//获取项目
                    // A non-empty first page is shown. If it holds fewer than pageSize rows, for
                    // example 4 of 10, the end of the list is also marked.
                    if (bean.getOwnedProjectList().getResults() != null && bean.getOwnedProjectList().getResults().size()>0){
                        view.updateContentList(bean.getOwnedProjectList().getResults());
                        if (bean.getOwnedProjectList().getResults().size()<pageSize){
                            view.showNoMoreData();
                        }
                    }else {
                        view.showNoData();
                    }
                }else {//获取需求
                    // Any typeFlag other than 1, for example 2, reads the demand list instead of
                    // the project list.
                    if (bean.getStateOwnedDemandList().getResults() != null && bean.getStateOwnedDemandList().getResults().size()>0){
                        view.updateContentList(bean.getStateOwnedDemandList().getResults());
                        if (bean.getStateOwnedDemandList().getResults().size()<pageSize){
                            view.showNoMoreData();
                        }
                    }else {
                        view.showNoData();
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (view == null){
                    return;
                }
                // On failure the view shows a toast and the network error state, and page stays at
                // 1.
                view.showToast("网络异常.请稍后重试...");
                view.showNetworkError();
            }
        }));
    }

    @Override
    public void loadMoreStateOwned(int typeFlag, int userId, String keyword, int kind) {
        // Calls made while a load-more is running are ignored, so only one request is in flight at
        // a time.
        if (loading){
            return;
        }
        loading = true;
        rxManager.register(model.loadStateOwned(typeFlag, userId, keyword, kind, page, pageSize).subscribe(new Consumer<StateOwnedBean>() {
            @Override
            public void accept(StateOwnedBean bean) throws Exception {
                // The flag is cleared before the view check, so a detached view cannot block later
                // load-more calls.
                loading = false;
                if (view == null){
                    return;
                }
                if (typeFlag == 1){//获取项目
                    if (bean != null && bean.getOwnedProjectList().getResults() != null && bean.getOwnedProjectList().getResults().size()>0){
                        // Only a page that has results moves the cursor. An empty or missing page
                        // keeps the cursor and shows that there is no more data.
                        page ++;
                        view.updateContentList(bean.getOwnedProjectList().getResults());
                    }else {
                        view.showNoMoreData();
                    }
                }else {//获取需求
                    if (bean != null && bean.getStateOwnedDemandList().getResults() != null && bean.getStateOwnedDemandList().getResults().size()>0){
                        page ++;
                        view.updateContentList(bean.getStateOwnedDemandList().getResults());
                    }else {
                        view.showNoMoreData();
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // A failure leaves page unchanged, so the next load-more requests the same page
                // again.
                loading = false;
                if (view != null){
                    view.showLoadMoreError();
                }
            }
        }));
    }

    @Override
    public void onItemClick(int position, StateOwnedItemBean bean, ImageView icon, int type) {
		Bundle bundle = new Bundle();
        // type decides below which code and title fields are sent, and it is also passed to the
        // details screen.
        bundle.putInt("type", type);
        // The item's creation time is formatted with the pattern yyyy-MM-dd before it is sent.
        bundle.putString("date", DateUtils.getDateToString(bean.getCreateDate().getTime(), "yyyy-MM-dd"));
		bundle.putInt("id", bean.getId());
		bundle.putString("releaseName", bean.getCreateUserName());
        // A viewStatus of 0 adds readNew as true. Any other value leaves the key out of the
        // Bundle.
        if (bean.getViewStatus() == 0){
            bundle.putBoolean("readNew", true);
        }
		// Type 1 sends the project number and name, and type 2 sends the demand number and name.
		// Any other type sends neither code nor title.
		switch (type){
			case 1:
                bundle.putString("code", bean.getProjectNo());
                bundle.putString("title", bean.getProjectName());
				break;
			case 2:
                bundle.putString("code", bean.getDemandNo());
                bundle.putString("title", bean.getDemandName());
				break;
        }
        // The details screen is started first, and then the row at position is marked as read in
        // the list.
        view.startNewActivity(StateOwnedDetailsActivity.class, bundle);
        view.updateReadNew(position);
	}

    @Override
	public void onStart() {
    }
}
