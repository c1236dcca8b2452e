/*
 * Declares the MVP contract for search keyword history from two sources, local and server, each
 * delivered as a DistorySearchBean to its own view callback.
 */
package com.renlelin.www.qyhmobile.contract;

import com.renlelin.www.qyhmobile.base.IBaseActivity;
import com.renlelin.www.qyhmobile.entity.DistorySearchBean;
import com.renlelin.www.qyhmobile.model.IBaseModel;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;

import io.reactivex.Observable;

public interface SearchContract {

    abstract class SearchPresenter extends BasePresenter<ISearchModel, ISearchView> {

        /**
         * 获取本地的关键字
         */
        public abstract void getLocationDistorySearch();

        /**
         * 获取服务器的关键字
         */
        public abstract void getServiceDistorySearch(int userId,int searchType);



    }

    interface ISearchModel extends IBaseModel{

        /**
         * Returns the bean directly rather than an Observable, so this local lookup is
         * synchronous, unlike the server variant below.
         */
        DistorySearchBean getLocationDistorySearch();

        Observable<DistorySearchBean> getServiceDistorySearch(int userId,int searchType);


    }


    interface ISearchView extends IBaseActivity{

        void getLocationDistorySearchEnd(DistorySearchBean data);

        void getServiceDistorySearchEnd(DistorySearchBean data);
    }
}
