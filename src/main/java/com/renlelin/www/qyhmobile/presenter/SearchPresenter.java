/*
 * Supplies search history to the search screen from two sources: getServiceDistorySearch fetches
 * it from the server for a user and search type through RxJava, while getLocationDistorySearch
 * reads it directly from the model on the calling thread.
 */
package com.renlelin.www.qyhmobile.presenter;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.contract.SearchContract;
import com.renlelin.www.qyhmobile.entity.DistorySearchBean;
import com.renlelin.www.qyhmobile.model.SearchModel;

import io.reactivex.functions.Consumer;

public class SearchPresenter extends SearchContract.SearchPresenter{
    @Override
    protected SearchContract.ISearchModel createModel() {
        // Delegates to createSearchModel, which a subclass can override to supply another model.
        return createSearchModel();
    }

    @Override
    public void onStart() {
    }

    @NonNull
    public static SearchPresenter newInstance() {
        return new SearchPresenter();
    }

    protected SearchContract.ISearchModel createSearchModel(){
        return SearchModel.newInstance();
    }

    @Override
    public void getServiceDistorySearch(int userId, int searchType) {
        if(model == null || view == null){
            return;
        }

        // Both callbacks close the wait dialog, which this method never opens itself; a failure
        // also shows a toast and sends no result to the view.
        rxManager.register(model.getServiceDistorySearch(userId,searchType).subscribe(new Consumer<DistorySearchBean>() {
            @Override
            public void accept(DistorySearchBean result) throws Exception {
                if(view == null){
                    return;
                }

                view.getServiceDistorySearchEnd(result);
                view.hideWaitDialog();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                if(view == null){
                    return;
                }

                view.hideWaitDialog();
                view.showToast("网络异常,未获取到历史搜索记录...");
            }
        }));
    }

    @Override
    public void getLocationDistorySearch() {
        if(model == null || view == null){
            return;
        }

        // A synchronous call with no rxManager registration; the result goes straight to the view.
        DistorySearchBean result = model.getLocationDistorySearch();
        view.getLocationDistorySearchEnd(result);
    }
}
