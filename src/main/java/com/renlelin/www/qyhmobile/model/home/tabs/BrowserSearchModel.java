/*
 * Backs a search screen with three Home api calls: hot words and hot classes, a user's search
 * history, and deleting history entries. Each method forwards its arguments as given and composes
 * the result with RxHelper.rxSchedulerHelper(). No state is kept, so the calls need no fixed
 * order.
 */
package com.renlelin.www.qyhmobile.model.home.tabs;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.api.Home;
import com.renlelin.www.qyhmobile.base.BaseModel;
import com.renlelin.www.qyhmobile.contract.home.tabs.BrowserSearchContract;
import com.renlelin.www.qyhmobile.entity.BrowserHistorySearchBean;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.entity.StateOwnedBrowserHotWordsAndHotClass;
import com.renlelin.www.qyhmobile.helper.RetrofitCreateHelper;
import com.renlelin.www.qyhmobile.helper.RxHelper;

import io.reactivex.Observable;

public class BrowserSearchModel extends BaseModel implements BrowserSearchContract.IBrowserSearchModel{

    @NonNull
    public static BrowserSearchModel newInstance(){
        return new BrowserSearchModel();
    }

    @Override
    public Observable<StateOwnedBrowserHotWordsAndHotClass> getStateOwnedBrowserHotWordsAndHotClass() {
        // The request carries no user id, so the same call serves every user.
        return RetrofitCreateHelper.createApi(Home.class,"http://app.portal.example")
                .loadStateOwnedHotWordsAndHotClass()
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<BrowserHistorySearchBean> getHistorySearch(int userId) {
        // userId selects whose history is returned. It is sent without any check for 0 or negative
        // values.
        return RetrofitCreateHelper.createApi(Home.class,"http://app.portal.example")
                .loadBrowserHistoryWords(userId)
                .compose(RxHelper.rxSchedulerHelper());
    }

    /**
     * keywords is passed through unchanged, with no splitting or trimming done here.
     */
    @Override
    public Observable<ResultCodeBean> deleteHistorySearch(int userId, String keywords) {
        return RetrofitCreateHelper.createApi(Home.class,"http://app.portal.example")
                .deleteSearchHistory(userId,keywords)
                .compose(RxHelper.rxSchedulerHelper());
    }
}
