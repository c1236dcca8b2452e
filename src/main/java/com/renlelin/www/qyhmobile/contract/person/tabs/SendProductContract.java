/*
 * Declares a paged list of product items for one user. The presenter's load and load-more calls
 * take only userId, while the model also takes pageNo and pageSize and returns a SendProductBean
 * Observable. The view gets item lists through updateContentList and has separate states for a
 * failed first load, an empty list, the end of the data and a failed extra page.
 */
package com.renlelin.www.qyhmobile.contract.person.tabs;

import android.widget.ImageView;

import com.renlelin.www.qyhmobile.base.IBaseActivity;
import com.renlelin.www.qyhmobile.entity.SendProductBean;
import com.renlelin.www.qyhmobile.entity.SendProductItemBean;
import com.renlelin.www.qyhmobile.model.IBaseModel;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;

import io.reactivex.Observable;

import java.util.List;

public interface SendProductContract {

    interface ISendProductModel extends IBaseModel {

        /**
         * pageNo and pageSize come from the presenter, which tracks paging itself.
         */
        Observable<SendProductBean> loadSendProduct(final int userId, final int pageNo, final int pageSize);

    }

    interface ISendProductView extends IBaseActivity {

        void updateContentList(final List<SendProductItemBean> contentList);

        void showNetworkError();

        void showNoData();

        void showNoMoreData();

        void showLoadMoreError();

    }

    abstract class SendProductPresenter extends BasePresenter<ISendProductModel, ISendProductView> {

        public abstract void loadSendProduct(final int userId);

        /**
         * userId reaches the model each time, so use the same one as the last load.
         */
        public abstract void loadMoreSendProduct(final int userId);

        /**
         * As in the investment list, the click handler gets the row's ImageView together with the
         * SendProductItemBean.
         */
        public abstract void onItemClick(final int position, final SendProductItemBean item, final ImageView view);

    }
}
