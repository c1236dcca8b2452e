/*
 * Defines the view, presenter and model roles for a paged list of projects tied to a label. Both
 * first load and load-more take a projectLabel, and the model adds pageNo and pageSize, so the
 * concrete presenter supplies the page. Like the preferred list, the view is activity-based and
 * lacks setPageCount.
 */
package com.renlelin.www.qyhmobile.contract.projectlib.tabs;

import android.widget.ImageView;

import com.renlelin.www.qyhmobile.base.IBaseActivity;
import com.renlelin.www.qyhmobile.entity.SimilarProjectBean;
import com.renlelin.www.qyhmobile.entity.SimilarProjectItemBean;
import com.renlelin.www.qyhmobile.model.IBaseModel;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;

import io.reactivex.Observable;

import java.util.List;

public interface SimilarProjectContract {

    interface ISimilarProjectView extends IBaseActivity {

        void showNetworkError();

        void updateContentList(List<SimilarProjectItemBean> list);

        void showNoData();

        void showNoMoreData();

        void showLoadMoreError();
    }

    abstract class SimilarProjectPresenter extends BasePresenter<ISimilarProjectModel, ISimilarProjectView> {

        public abstract void loadSimilarProject(String projectLabel);

        public abstract void loadMoreSimilarProject(String projectLabel);

        public abstract void onItemClick(int position, SimilarProjectItemBean itemBean, ImageView thumbnailPath);
    }

    interface ISimilarProjectModel extends IBaseModel {

        Observable<SimilarProjectBean> loadSimilarProject(String projectLabel, int pageNo, int pageSize);
    }

}
