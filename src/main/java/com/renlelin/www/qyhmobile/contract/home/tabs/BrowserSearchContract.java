/*
 * Declares the search page's view, model and presenter. The model returns Observables for the hot
 * words and hot categories, a user's search history, and deletion of history entries by keywords.
 * The presenter mirrors the three as void methods. The view receives the hot-word list, the
 * history as plain strings, the delete result, or a network error.
 */
package com.renlelin.www.qyhmobile.contract.home.tabs;

import com.renlelin.www.qyhmobile.base.IBaseActivity;
import com.renlelin.www.qyhmobile.entity.BrowserHistorySearchBean;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.entity.StateOwnedBrowserHotWordsAndHotClass;
import com.renlelin.www.qyhmobile.entity.StateOwnedBrowserHotWordsItemBean;
import com.renlelin.www.qyhmobile.model.IBaseModel;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;

import io.reactivex.Observable;

import java.util.List;

public interface BrowserSearchContract {
    interface IBrowserSearchView extends IBaseActivity {

        /**
         * 网络错误
         */
        void showNetworkError();

        /**
         * 设置历史记录
         */
        void setHistorySearch(List<String> list);

        /**
         * 设置热搜,热门品类
         */
        void setStateOwnedHotWords(List<StateOwnedBrowserHotWordsItemBean> list);

        /**
         * 删除历史搜索记录结果
         */
        void deleteSearchHistory(ResultCodeBean resultCodeBean);


    }

    /**
     * getHistorySearch yields a BrowserHistorySearchBean while setHistorySearch takes
     * List<String>, so the strings have to be drawn out of the bean before the view sees them.
     * deleteHistorySearch names the entries with a single keywords string.
     */
    interface IBrowserSearchModel extends IBaseModel {

        /**
         * 获取热浏览热搜词和热门分类
         */
        Observable<StateOwnedBrowserHotWordsAndHotClass> getStateOwnedBrowserHotWordsAndHotClass();


        /**
         * 获取历史搜索记录
         */
        Observable<BrowserHistorySearchBean> getHistorySearch(int userId);

        /**
         * 删除历史搜索记录
         */
        Observable<ResultCodeBean> deleteHistorySearch(int userId, String keywords);


    }

    abstract class BrowserSearchPresenter extends BasePresenter<IBrowserSearchModel, IBrowserSearchView> {

        /**
         * 获取热浏览热搜词和热门分类
         */
        public abstract void getStateOwnedBrowserHotWordsAndHotClass();


        /**
         * 获取历史搜索记录
         */
        public abstract void getHistorySearch(int userId);

        /**
         * 删除历史搜索记录
         */
        public abstract void deleteHistorySearch(int userId, String keywords);


    }


}
