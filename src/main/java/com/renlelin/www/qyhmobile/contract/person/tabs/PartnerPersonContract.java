/*
 * Declares a paged partner-person list whose presenter calls take no arguments at all. The model
 * returns one PartnerPersonBean per page. The view takes PartnerPersonItemBean lists plus empty,
 * end-of-data, network and load-more failure states.
 */
package com.renlelin.www.qyhmobile.contract.person.tabs;

import android.widget.ImageView;

import com.renlelin.www.qyhmobile.base.IBaseActivity;
import com.renlelin.www.qyhmobile.entity.PartnerPersonBean;
import com.renlelin.www.qyhmobile.entity.PartnerPersonItemBean;
import com.renlelin.www.qyhmobile.model.IBaseModel;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;

import io.reactivex.Observable;

import java.util.List;

public interface PartnerPersonContract {

    interface IPartnerPersonView extends IBaseActivity {

        void updateContentList(List<PartnerPersonItemBean> partnerPersonItemBeanList);

        void showNetworkError();

        void showNoData();

        void showNoMoreData();

        void showLoadMoreError();
    }

    interface IPartnerPersonModel extends IBaseModel {

        /**
         * Needs pageNo and pageSize, but the presenter methods below take no arguments. The
         * implementation therefore holds both, including the current page.
         */
        Observable<PartnerPersonBean> loadPartnerPerson(
                int pageNo,
                int pageSize);

    }

    abstract class PartnerPersonPresenter extends BasePresenter<IPartnerPersonModel, IPartnerPersonView> {

        public abstract void loadPartnerPerson();

        public abstract void loadMorePartnerPerson();

        /**
         * Receives the clicked position, its bean and an ImageView. The bean type is the same one
         * updateContentList delivers, so the position indexes that list.
         */
        public abstract void onItemClick(final int position, final PartnerPersonItemBean itemBean, ImageView view);
    }

}
