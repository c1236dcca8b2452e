/*
 * Defines the view, presenter and model roles for a paged preferred-project list that needs no
 * filter input. The presenter loads a first or next page and handles item taps. The model turns a
 * page number and size into an Observable of PreferredProjectBean, so the presenter has to supply
 * the page.
 */
package com.renlelin.www.qyhmobile.contract.projectlib.tabs;

import android.widget.ImageView;

import com.renlelin.www.qyhmobile.base.IBaseActivity;
import com.renlelin.www.qyhmobile.entity.PreferredProjectBean;
import com.renlelin.www.qyhmobile.entity.PreferredProjectItemBean;
import com.renlelin.www.qyhmobile.model.IBaseModel;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;

import io.reactivex.Observable;

import java.util.List;

public interface PreferredProjectContract {

    /**
     * Extends IBaseActivity, not IBaseFragment, and has no setPageCount callback.
     */
    interface IPreferredProjectView extends IBaseActivity {

        void showNetworkError();

        void updateContentList(List<PreferredProjectItemBean> list);

        void showNoData();

        void showNoMoreData();

        void showLoadMoreError();
    }

    abstract class PreferredProjectPresenter extends BasePresenter<IPreferredProjectModel, IPreferredProjectView> {


        public abstract void loadPreferredProject();

        public abstract void loadMorePreferredProject();

        public abstract void onItemClick(int position, PreferredProjectItemBean itemBean, ImageView thumbnailPath);
    }

    interface IPreferredProjectModel extends IBaseModel {

        /**
         * Takes page and pageSize, and the presenter loads take no arguments at all.
         */
        Observable<PreferredProjectBean> loadPreferredProject(int page, int pageSize);
    }
}
