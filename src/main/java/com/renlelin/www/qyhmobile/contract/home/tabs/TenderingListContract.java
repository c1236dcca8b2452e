/*
 * Declares the contract for a paged tender notice list with a click-source filter, plus the user's
 * info, the screening options and a count of new notices. The presenter passes the filters and its
 * own page and row count to the model. It hands the view the list, the options, the user bean and
 * the count.
 */
package com.renlelin.www.qyhmobile.contract.home.tabs;

import android.widget.ImageView;

import com.renlelin.www.qyhmobile.base.IBaseActivity;
import com.renlelin.www.qyhmobile.entity.SelUserInfoBean;
import com.renlelin.www.qyhmobile.entity.TenderingBean;
import com.renlelin.www.qyhmobile.entity.TenderingItemBean;
import com.renlelin.www.qyhmobile.entity.TenderingNewNumberBean;
import com.renlelin.www.qyhmobile.entity.TenderingScreeningBean;
import com.renlelin.www.qyhmobile.model.IBaseModel;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;

import io.reactivex.Observable;

import java.util.List;

public interface TenderingListContract {

    /**
     * Declares no showNoData, unlike the tender notice list view, so an empty first page has no
     * callback of its own.
     */
    interface ITenderingListView extends IBaseActivity {

        //没有往期数据
        void showNoMoreData();

        //加载更多失败
        void showLoadMoreError();

        //网络异常
        void showNetworkError();

        //展示中标公告信息
        void showTenderingList(List<TenderingItemBean> result);

        void setIndustry(TenderingScreeningBean result);

        void getUserInfoEnd(SelUserInfoBean result);

        /**
         * Takes a plain int, while the model's loadTenderingNewNumber yields a
         * TenderingNewNumberBean, so the presenter has to extract the count.
         */
        void setNewNumber(int result);

    }

    interface ITenderingListModel extends IBaseModel {

        /**
         * clickSource is the last filter and is passed as given. page and rows come from the
         * presenter, whose methods take neither.
         */
        Observable<TenderingBean> loadTenderingList(int userId, int enterpriseLevelId, String keyword, String businessType, int page, int rows, String clickSource);

        Observable<SelUserInfoBean> getUserInfoByUserId(int userId);

        Observable<TenderingScreeningBean> loadIndustry();//加载筛选项

        Observable<TenderingNewNumberBean> loadTenderingNewNumber();

    }


    abstract class TenderingListPresenter extends BasePresenter<ITenderingListModel, ITenderingListView> {

        /**
         * clickSource is the fifth argument here but sits after page and rows in the model call,
         * so the presenter has to place it last.
         */
        public abstract void loadTenderingList(int userId, int enterpriseLevelId, String keyword, String businessType, String clickSource);//加载中标公告信息

        public abstract void loadTenderingListMore(int userId, int enterpriseLevelId, String keyword, String businessType, String clickSource);//加载往期中标公告信息

        public abstract void loadInduustry();

        public abstract void getUserInfoByUserId(int userId);

        public abstract void onItemClick(int position, TenderingItemBean data, ImageView imageView);

        public abstract void loadTenderingNewNumber();
    }
}
