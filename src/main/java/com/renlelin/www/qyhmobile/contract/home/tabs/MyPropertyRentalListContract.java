package com.renlelin.www.qyhmobile.contract.home.tabs;

import android.widget.ImageView;

import com.renlelin.www.qyhmobile.base.IBaseFragment;
import com.renlelin.www.qyhmobile.entity.MyPropertyRentalBean;
import com.renlelin.www.qyhmobile.entity.MyPropertyRentalItemBean;
import com.renlelin.www.qyhmobile.model.IBaseModel;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;

import io.reactivex.Observable;

import java.util.List;

/**
 * Contract for the paged rental listing, with first-page and load-more entry points.
 */
public interface MyPropertyRentalListContract {

    /**
     * The model also needs pageNo and pageSize. The presenter loads do not take them, so the
     * presenter supplies both.
     */
    interface IMyPropertyRentalListModel extends IBaseModel {

        //加载租售
        Observable<MyPropertyRentalBean> loadProjectPropertyLeasingData(int userId, int informationWay, int businessStatus, int pageNo, int pageSize);
    }

    interface IMyPropertyRentalListView extends IBaseFragment {

        //更新内容列表
        void updateContentList(List<MyPropertyRentalItemBean> datas);


        void showNoData();

        void showLoadMoreError();

        void showNetworkError();

        void showNoMoreData();


    }

    /**
     * Both loads take userId, informationWay and businessStatus from the caller; the presenter
     * tracks the page.
     */
    abstract class MyPropertyRentalListPresenter extends BasePresenter<IMyPropertyRentalListModel, IMyPropertyRentalListView> {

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

        public abstract void onItemClick(int position, MyPropertyRentalItemBean bean, ImageView view, int fromInfo);
    }

}
