package com.renlelin.www.qyhmobile.contract.home.tabs;

import android.widget.ImageView;

import com.renlelin.www.qyhmobile.base.IBaseFragment;
import com.renlelin.www.qyhmobile.entity.MyPropertyAskRentalBean;
import com.renlelin.www.qyhmobile.entity.MyPropertyAskRentalItemBean;
import com.renlelin.www.qyhmobile.model.IBaseModel;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;

import io.reactivex.Observable;

import java.util.List;

/**
 * Contract for the paged rental-request list, with first-page and load-more entry points.
 */
public interface MyPropertyAskRentalListContract {

    /**
     * The model also needs pageNo and pageSize. The presenter loads do not take them, so the
     * presenter supplies both.
     */
    interface IMyPropertyAskRentalListModel extends IBaseModel {

        //加载租售
        Observable<MyPropertyAskRentalBean> loadProjectPropertyLeasingData(int userId, int informationWay, int businessStatus, int pageNo, int pageSize);
    }

    interface IMyPropertyAskRentalListView extends IBaseFragment {

        //更新内容列表
        void updateContentList(List<MyPropertyAskRentalItemBean> datas);


        void showNoData();

        void showLoadMoreError();

        void showNetworkError();

        void showNoMoreData();


    }

    /**
     * Both loads take userId, informationWay and businessStatus from the caller; the presenter
     * tracks the page.
     */
    abstract class MyPropertyAskRentalListPresenter extends BasePresenter<IMyPropertyAskRentalListModel, IMyPropertyAskRentalListView> {

        /**
         * 加载租售 首页
         * @param userId
         */
        public abstract void loadProjectPropertyLeasingData(int userId, int informationWay, int businessStatus);

        /**
         * 加载租售 加载更多
         * @param userId
         */
        public abstract void loadMoreProjectPropertyLeasingData(int userId, int informationWay, int businessStatus);

        public abstract void onItemClick(int position, MyPropertyAskRentalItemBean bean, ImageView view, int fromInfo);
    }

}
