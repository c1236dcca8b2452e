/*
 * Sets the contract for a fragment that lists need items filtered by keyword, projectKind, an
 * order value and a map of extra filter codes. Both presenter load methods take the same four
 * filters and no page arguments, so the presenter has to track the page number and size. The view
 * splits outcomes into a new item list, a page count, no data, no more data, a load-more failure
 * and a network error.
 */
package com.renlelin.www.qyhmobile.contract.need.tabs;

import android.widget.ImageView;

import com.renlelin.www.qyhmobile.base.IBaseFragment;
import com.renlelin.www.qyhmobile.entity.NewNeedBean;
import com.renlelin.www.qyhmobile.entity.NewNeedItemBean;
import com.renlelin.www.qyhmobile.model.IBaseModel;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface NewNeedListContract {

    interface INewNeedListView extends IBaseFragment{

        void updateContentList(List<NewNeedItemBean> newNeedItemBeans);

        void showLoadMoreError();

        void showNoMoreData();

        void showNetworkError();

        void showNoData();

        void setPageCount(int pageCount);
    }

    interface INewNeedListModel extends IBaseModel{

        /**
         * moreCode maps each filter key to a list of selected codes; it is sent together with
         * keyword, projectKind and order on every page request.
         */
        Observable<NewNeedBean> loadNeedData(String keyword, String projectKind, String order, Map<String,List<String>> moreCode, int pageNo, int pageSize);
    }

    abstract class NewNeedListPresenter extends BasePresenter<INewNeedListModel,INewNeedListView>{

        public abstract void loadNeedData(String keyword, String projectKind, String order, Map<String,List<String>> moreCode);

        public abstract void loadMoreNeedData(String keyword, String projectKind, String order, Map<String,List<String>> moreCode);

        public abstract void onItemClick(int position, NewNeedItemBean newNeedItemBean, ImageView imageView);
    }
}
