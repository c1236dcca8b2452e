package com.renlelin.www.qyhmobile.contract.home.tabs;

import android.widget.ImageView;

import com.renlelin.www.qyhmobile.base.IBaseFragment;
import com.renlelin.www.qyhmobile.entity.ReformColumnBannerBean;
import com.renlelin.www.qyhmobile.entity.ReformColumnBean;
import com.renlelin.www.qyhmobile.entity.ReformColumnItemBean;
import com.renlelin.www.qyhmobile.entity.ReformColumnOtherBean;
import com.renlelin.www.qyhmobile.entity.ReformColumnOtherItemBean;
import com.renlelin.www.qyhmobile.model.IBaseModel;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;

import io.reactivex.Observable;

import java.util.List;

/**
 * Two item shapes feed this tab, regular and "other". Each has its own update callback and click
 * handler.
 */
public interface ReformColumnListContract {
    // View
    interface IReformColumnListView extends IBaseFragment {
        void updateContentList(List<ReformColumnItemBean> data);

        void updateContentListOther(List<ReformColumnOtherItemBean> data);

        /**
         * The banner has its own show and hide calls, separate from the list content.
         */
        void showXBannerData(List<ReformColumnBannerBean> data);

        void showNetworkError();

        void showLoadMoreError();

        void hideBannerView();

        void showNoMoreData();

        void showNoData();
    }

    // Model
    interface IReformColumnListModel extends IBaseModel {
        /**
         * Both loaders take types, sort and count. The presenter methods take only sort, so types
         * and count come from the presenter.
         */
        Observable<ReformColumnBean> loadReformColumn(int types, int sort, int count);

        Observable<ReformColumnOtherBean> loadReformColumnOther(int types, int sort, int count);
    }

    // Presenter
    abstract class ReformColumnListPresenter extends BasePresenter<IReformColumnListModel, IReformColumnListView> {
        abstract public void loadReformColumn(int sort);

        abstract public void loadMoreReformColumn(int sort);

        /**
         * sort travels with the click, as it does for onOtherItemClick.
         */
        abstract public void onItemClick(int id, ReformColumnItemBean data, ImageView animIcon, int sort);

        abstract public void onOtherItemClick(int id, ReformColumnOtherItemBean data, ImageView animIcon, int sort);
    }
}
