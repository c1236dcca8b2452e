/*
 * Declares a paged list of investment items for one user. The presenter's load and load-more calls
 * take only userId, while the model also takes pageNo and pageSize and returns a
 * SendInvestmentBean Observable. The view gets item lists through updateContentList and has
 * separate states for a failed first load, an empty list, the end of the data and a failed extra
 * page.
 */
package com.renlelin.www.qyhmobile.contract.person.tabs;

import android.widget.ImageView;

import com.renlelin.www.qyhmobile.base.IBaseActivity;
import com.renlelin.www.qyhmobile.entity.SendInvestmentBean;
import com.renlelin.www.qyhmobile.entity.SendInvestmentItemBean;
import com.renlelin.www.qyhmobile.model.IBaseModel;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;

import io.reactivex.Observable;

import java.util.List;

public interface SendInvestmentContract {

    interface ISendInvestmentModel extends IBaseModel {

        /**
         * pageNo and pageSize come from the presenter, which tracks paging itself.
         */
        Observable<SendInvestmentBean> loadSendInvest(final int userId, final int pageNo, final int pageSize);

    }

    interface ISendInvestmentView extends IBaseActivity {

        void updateContentList(final List<SendInvestmentItemBean> contentList);

        void showNetworkError();

        void showNoData();

        void showNoMoreData();

        void showLoadMoreError();

    }

    abstract class SendInvestmentPresenter extends BasePresenter<ISendInvestmentModel, ISendInvestmentView> {

        public abstract void loadSendInvest(final int userId);

        /**
         * userId reaches the model each time, so use the same one as the last load.
         */
        public abstract void loadMoreSendInvest(final int userId);

        /**
         * Passes the tapped ImageView along with the item and its position, so the presenter can
         * work with that view.
         */
        public abstract void onItemClick(final int position, final SendInvestmentItemBean item, final ImageView view);

    }
}
