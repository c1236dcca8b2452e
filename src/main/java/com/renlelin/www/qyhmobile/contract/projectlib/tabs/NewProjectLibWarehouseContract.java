/*
 * Defines the view, presenter and model roles for a paged warehouse project list, keyed by
 * keyword, industry class, sort field and a multi-valued parameter map. The model query adds
 * pageNo and pageSize, which the presenter's load calls lack, so the concrete presenter must
 * provide the current page. Its signatures match the all-projects contract except for the item and
 * list bean types.
 */
package com.renlelin.www.qyhmobile.contract.projectlib.tabs;

import android.widget.ImageView;

import com.renlelin.www.qyhmobile.base.IBaseFragment;
import com.renlelin.www.qyhmobile.entity.ProductWarehouseItemBean;
import com.renlelin.www.qyhmobile.entity.ProductWarehouseListBean;
import com.renlelin.www.qyhmobile.model.IBaseModel;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface NewProjectLibWarehouseContract {

    interface INewProjectLibWarehouseView extends IBaseFragment {

        void showNetworkError();

        void updateContentList(List<ProductWarehouseItemBean> list);

        void showNoData();

        void setPageCount(int pageCount);

        void showNoMoreData();

        void showLoadMoreError();
    }

    abstract class NewProjectLibWarehousePresenter extends BasePresenter<INewProjectLibWarehouseModel, INewProjectLibWarehouseView> {

        /**
         * Each key in params maps to a list, so one filter key can carry several selected values.
         */
        public abstract void loadProjectLibData(String keyword, String industryClass, String orderByField, Map<String, List<String>> params);

        public abstract void loadMoreProjectLibData(String keyword, String industryClass, String orderByField, Map<String, List<String>> params);

        public abstract void onItemClick(int position, ProductWarehouseItemBean itemBean, ImageView thumbnailPath);
    }

    interface INewProjectLibWarehouseModel extends IBaseModel {

        Observable<ProductWarehouseListBean> loadProjectLibData(String keyword, String industryClass, String orderByField, Map<String, List<String>> params, int pageNo, int pageSize);
    }
}
