/*
 * Contract for a fragment list keyed by a type string. The presenter's load and load-more methods
 * take only the type, but the model also needs page and pageSize, so the paging state lives in the
 * presenter. Results arrive as a QYExpressBean and reach the view as a list of QYExpressItemBean.
 * The view has separate callbacks for network failure, load-more failure, end of data and an empty
 * result.
 */
package com.renlelin.www.qyhmobile.contract.home.tabs;

import android.widget.ImageView;

import com.renlelin.www.qyhmobile.base.IBaseFragment;
import com.renlelin.www.qyhmobile.entity.QYExpressBean;
import com.renlelin.www.qyhmobile.entity.QYExpressItemBean;
import com.renlelin.www.qyhmobile.model.IBaseModel;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;

import io.reactivex.Observable;

import java.util.List;

public interface QYExpressListContract {
    // View
    interface IQYExpressListView extends IBaseFragment {
        void updateContentList(List<QYExpressItemBean> data);

        void showNetworkError();

        void showLoadMoreError();

        void showNoMoreData();

        void showNoData();
    }

    // Model
    interface IQYExpressListModel extends IBaseModel {
        Observable<QYExpressBean> loadQYExpress(String type, int page, int pageSize);
    }

    // Presenter
    abstract class QYExpressListPresenter extends BasePresenter<IQYExpressListModel, IQYExpressListView> {
        abstract public void loadQYExpress(String type);

        abstract public void loadMoreQYExpress(String type);

        /**
         * The tab title is passed with the click alongside the item data.
         */
        abstract public void onItemClick(int position, QYExpressItemBean data, ImageView animIcon, String title);
    }
}
