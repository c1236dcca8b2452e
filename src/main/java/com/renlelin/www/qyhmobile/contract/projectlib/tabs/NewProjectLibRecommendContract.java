/*
 * Defines the view, presenter and model roles for a paged project list filtered by keywords, area,
 * sort order, project nature and a map of extra parameters. Presenter load calls carry no page
 * values, yet the model needs pageNo and pageSize, so the concrete presenter supplies the page
 * itself. Results reach the view as new list data, a page count, or empty, no-more and error
 * states.
 */
package com.renlelin.www.qyhmobile.contract.projectlib.tabs;

import android.widget.ImageView;

import com.renlelin.www.qyhmobile.base.IBaseFragment;
import com.renlelin.www.qyhmobile.entity.ProductRecommendItemBean;
import com.renlelin.www.qyhmobile.entity.ProductRecommendListBean;
import com.renlelin.www.qyhmobile.model.IBaseModel;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface NewProjectLibRecommendContract {

    interface INewProjectLibRecommendView extends IBaseFragment {

        void showNetworkError();

        void updateContentList(List<ProductRecommendItemBean> list);

        void showNoData();

        void setPageCount(int pageCount);

        void showNoMoreData();

        void showLoadMoreError();
    }

    abstract class NewProjectLibRecommendPresenter extends BasePresenter<INewProjectLibRecommendModel, INewProjectLibRecommendView> {

        public abstract void loadProjectLibData(String keywords, String area, String orderBy, String projectNature, Map<String, List<String>> params);

        public abstract void loadMoreProjectLibData(String keywords, String area, String orderBy, String projectNature, Map<String, List<String>> params);

        /**
         * The tapped row's ImageView comes with its bean, so the presenter has the thumbnail view
         * in hand when it handles the click.
         */
        public abstract void onItemClick(int position, ProductRecommendItemBean itemBean, ImageView thumbnailPath);
    }

    interface INewProjectLibRecommendModel extends IBaseModel {

        Observable<ProductRecommendListBean> loadProjectLibData(String keywords, String area, String orderBy, String projectNature, Map<String, List<String>> params, int pageNo, int pageSize);
    }
}
