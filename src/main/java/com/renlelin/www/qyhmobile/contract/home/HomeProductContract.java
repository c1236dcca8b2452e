/*
 * Declares the product-recommendation fragment's view, model and presenter. The model fetches one
 * page of ProductRecommendListBean for a projectLabel as an Observable. The presenter, typed on
 * both through BasePresenter, offers a first load and a load-more that take only the label. It
 * reports back through view calls for a filled list, no data, no more data, a load-more error or a
 * network error.
 */
package com.renlelin.www.qyhmobile.contract.home;

import android.widget.ImageView;

import com.renlelin.www.qyhmobile.base.IBaseFragment;
import com.renlelin.www.qyhmobile.entity.ProductRecommendItemBean;
import com.renlelin.www.qyhmobile.entity.ProductRecommendListBean;
import com.renlelin.www.qyhmobile.model.IBaseModel;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;

import io.reactivex.Observable;

import java.util.List;

public interface HomeProductContract {

    interface IHomeProductView extends IBaseFragment {

        /**
         * 网络错误
         */
        void showNetworkError();

        void updateContentList(List<ProductRecommendItemBean> list);

        /**
         * 没有数据
         */
        void showNoData();


        /**
         * 没有更多数据了
         */
        void showNoMoreData();

        /**
         * 刷新页面失败
         */
        void showLoadMoreError();

    }

    interface IHomeProductModel extends IBaseModel {

        /**
         * 请求产品推荐
         *
         * @param projectLabel 产品名称
         */
        Observable<ProductRecommendListBean> loadProduct(String projectLabel, int pageNo, int pageSize);

    }

    /**
     * Neither load method takes pageNo or pageSize, so the presenter implementation has to hold
     * the paging position between loadProduct and loadMoreProduct.
     */
    abstract class HomeProductPresenter extends BasePresenter<IHomeProductModel, IHomeProductView> {

        /**
         * 产品推荐
         */
        public abstract void loadProduct(String projectLabel);


        /**
         * 产品推荐
         */
        public abstract void loadMoreProduct(String projectLabel);


        /**
         * item点击监听
         */
        public abstract void onItemClick(int pos,ProductRecommendItemBean item, ImageView imageView);



    }


}
