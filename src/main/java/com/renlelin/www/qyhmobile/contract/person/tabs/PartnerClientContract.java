/*
 * Sets out a paged, keyword-filtered client list with add and cancel actions. The presenter loads
 * a first page or the next one for a user id and keyword. The view receives item lists along with
 * separate no-data, no-more-data, network error and load-more error signals. Adds and cancels go
 * through model Observables of ResultCodeBean. Cancels are reported by list position, and adds by
 * success or by a failure message.
 */
package com.renlelin.www.qyhmobile.contract.person.tabs;

import android.widget.ImageView;

import com.renlelin.www.qyhmobile.base.IBaseActivity;
import com.renlelin.www.qyhmobile.entity.PartnerClientBean;
import com.renlelin.www.qyhmobile.entity.PartnerClientItemBean;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.model.IBaseModel;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;

import io.reactivex.Observable;

import java.util.List;

public interface PartnerClientContract {

    interface IPartnerClientView extends IBaseActivity {

        void updateContentList(List<PartnerClientItemBean> partnerClientBean);

        void showNetworkError();

        void showNoData();

        void showNoMoreData();

        void showLoadMoreError();

        void cancelPartnerClientEnd(int position);

        void addPartnerClientEnd();

        void failAddPartnerClientEnd(String msg);
    }

    interface IPartnerClientModel extends IBaseModel {

        /**
         * The presenter passes only userId and keyword. pageNo and pageSize come from the
         * implementation.
         */
        Observable<PartnerClientBean> loadPartnerClient(
                int pageNo,
                int pageSize,
                int userId,
                String keyword);

        Observable<ResultCodeBean> addPartnerClient(
                int userId,
                String mobilePhone);

        /**
         * Has no place for a list position, so the position the presenter's cancelPartnerClient
         * takes is what cancelPartnerClientEnd receives, not something sent here.
         */
        Observable<ResultCodeBean> cancelPartnerClient(
                int id,
                String mobilePhone);
    }

    abstract class PartnerClientPresenter extends BasePresenter<IPartnerClientModel, IPartnerClientView> {

        public abstract void loadPartnerClient(int userId, String keyword);

        public abstract void loadMorePartnerClient(int userId, String keyword);

        public abstract void cancelPartnerClient(int position, int userId, String mobilePhone);

        public abstract void onItemClick(final int position, final PartnerClientItemBean itemBean, ImageView view);

        public abstract void addPartnerClient(int userId, String mobilePhone);
    }
}
