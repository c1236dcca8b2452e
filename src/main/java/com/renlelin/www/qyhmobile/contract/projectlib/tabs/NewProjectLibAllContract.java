/*
 * Defines the view, presenter and model roles for a paged project list filtered by keyword,
 * industry class, sort field and a map of extra parameters. The presenter's first-load and
 * load-more calls take no paging values, while the model query needs pageNo and pageSize. The
 * concrete presenter therefore has to supply the page itself, for example by keeping a counter
 * between calls. The view receives new list data, a page count, and empty, no-more and error
 * states.
 */
package com.renlelin.www.qyhmobile.contract.projectlib.tabs;

import android.widget.ImageView;

import com.renlelin.www.qyhmobile.base.IBaseFragment;
import com.renlelin.www.qyhmobile.entity.ProductAllItemBean;
import com.renlelin.www.qyhmobile.entity.ProductAllListBean;
import com.renlelin.www.qyhmobile.model.IBaseModel;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface NewProjectLibAllContract {

    interface INewProjectLibAllView extends IBaseFragment {

        void showNetworkError();

        void updateContentList(List<ProductAllItemBean> list);

        void showNoData();

        void setPageCount(int pageCount);

        void showNoMoreData();

        void showLoadMoreError();
    }

    abstract class NewProjectLibAllPresenter extends BasePresenter<INewProjectLibAllModel, INewProjectLibAllView> {

        public abstract void loadProjectLibData(String keyword, String industryClass, String orderByField, Map<String, List<String>> params);

        public abstract void loadMoreProjectLibData(String keyword, String industryClass, String orderByField, Map<String, List<String>> params);

        public abstract void onItemClick(int position, ProductAllItemBean itemBean, ImageView thumbnailPath);
    }

    interface INewProjectLibAllModel extends IBaseModel {

        Observable<ProductAllListBean> loadProjectLibData(String keyword, String industryClass, String orderByField, Map<String, List<String>> params, int pageNo, int pageSize);
    }
}
