/*
 * Loads a paged list of state-owned enterprise files for an id and a type. A refresh restarts the
 * paging and a load-more continues it. Both share the page cursor, the fixed pageSize and the
 * loading flag. A refresh resets page to 1 and advances it after any successful response, while
 * load-more asks for the current page and advances it only when rows come back. The view receives
 * rows through updateContentList and learns the list state through showNoData, showNoMoreData or
 * an error call. Both type branches handle the result in the same way.
 */
package com.renlelin.www.qyhmobile.presenter.home.tabs;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.contract.home.tabs.StateOwnedFileContract;
import com.renlelin.www.qyhmobile.entity.StateOwnedFileBean;
import com.renlelin.www.qyhmobile.model.home.tabs.StateOwnedFileModel;

import io.reactivex.functions.Consumer;

/**
 * @usage 国企文件presenter
 */
public class StateOwnedFilePresenter extends StateOwnedFileContract.StateOwnedFilePresenter{
    /**
     * Next page number to request; it is 1 before any load and again after each refresh starts.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * True while a load-more request is outstanding, so further load-more calls are dropped until
     * it ends.
     */
    private boolean loading;
    @Override
    protected Object createModel() {
        return buildModel();
    }

    @NonNull
    public static StateOwnedFilePresenter newInstance(){
        return new StateOwnedFilePresenter();
    }

    protected StateOwnedFileContract.IStateOwnedFileModel buildModel(){
    	return StateOwnedFileModel.newInstance();
    }

    @Override
    public void loadStateOwnedFile(int id, int type) {
        if (model == null || view == null){
            return;
        }
        // A refresh always starts again from the first page and discards the earlier cursor.
        page = 1;
        // The model takes type before id, the reverse of this method's parameter order.
        rxManager.register(model.loadStateOwnedFile(type, id, page, pageSize).subscribe(new Consumer<StateOwnedFileBean>() {
            @Override
            public void accept(StateOwnedFileBean bean) throws Exception {
                if (view == null){
                    return;
                }
                // The cursor advances even when the list comes back empty, so after any successful
                // refresh page is 2.
                page ++;
                if (type == 1){
                    if (bean.getFileList() != null && bean.getFileList().size()>0){
                        view.updateContentList(bean.getFileList());
                        // A short page means there is nothing further. For example, 7 rows with a
                        // pageSize of 10 shows the rows and then marks that there is no more data.
                        if (bean.getFileList().size()<pageSize){
                            view.showNoMoreData();
                        }
                    }else {
                        view.showNoData();
                    }
                }else {
                    if (bean.getFileList() != null && bean.getFileList().size()>0){
                        view.updateContentList(bean.getFileList());
                        if (bean.getFileList().size()<pageSize){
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
                // On a network failure the view shows a toast and the error state, and page stays
                // at 1.
                view.showToast("网络异常.请稍后重试...");
                view.showNetworkError();
            }
        }));
    }

    @Override
    public void loadMoreStateOwnedFile(int id, int type) {
        // At most one load-more request is in flight, because both callbacks clear the flag.
        if (loading){
            return;
        }
        loading = true;
        rxManager.register(model.loadStateOwnedFile(type, id, page, pageSize).subscribe(new Consumer<StateOwnedFileBean>() {
            @Override
            public void accept(StateOwnedFileBean bean) throws Exception {
                // The flag is cleared before the view check, so a detached view cannot leave it
                // set and block later load-more calls.
                loading = false;
                if (view == null){
                    return;
                }
                if (type == 1){
                    if (bean != null && bean.getFileList() != null && bean.getFileList().size()>0){
                        // Only a non-empty page moves the cursor. For example, after a refresh set
                        // page to 2, a load-more that returns rows for page 2 sets it to 3. An
                        // empty page keeps it at 2 and shows that there is no more data.
                        page ++;
                        view.updateContentList(bean.getFileList());
                    }else {
                        view.showNoMoreData();
                    }
                }else {
                    if (bean != null && bean.getFileList() != null && bean.getFileList().size()>0){
                        page ++;
                        view.updateContentList(bean.getFileList());
                    }else {
                        view.showNoMoreData();
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // A failure leaves page unchanged, so the next load-more asks for the same page
                // again.
                loading = false;
                if (view != null){
                    view.showLoadMoreError();
                }
            }
        }));
    }

    @Override
	public void onStart() {
    }
}
