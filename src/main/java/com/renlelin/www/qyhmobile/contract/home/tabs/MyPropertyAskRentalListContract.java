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
     * The model also needs pageSize and dataFrom. The presenter loads do not take them, so the
     * presenter supplies both.
     */
    interface IMyPropertyAskRentalListModel extends IBaseModel {

        //加载租售
        Observable<MyPropertyAskRentalBean> loadProjectPropertyLeasingData(int userId, int type, int page, int pageSize, int dataFrom);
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
     * Both loads take page from the caller rather than tracking it.
     */
    abstract class MyPropertyAskRentalListPresenter extends BasePresenter<IMyPropertyAskRentalListModel, IMyPropertyAskRentalListView> {

        /**
         * 加载租售 首页
         * @param userId
         */
        public abstract void loadProjectPropertyLeasingData(int userId, int type, int page);

        /**
         * 加载租售 加载更多
         * @param userId
         */
        public abstract void loadMoreProjectPropertyLeasingData(int userId, int type, int page);

        /**
         * The last parameter is type here, while MyPropertyRentalListContract's onItemClick takes
         * dataFrom in that position.
         */
        public abstract void onItemClick(int userId, MyPropertyAskRentalItemBean bean, ImageView view, int type);
    }

}
