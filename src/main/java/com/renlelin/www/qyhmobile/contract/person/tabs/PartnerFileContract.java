/*
 * Declares a paged file list. Both presenter loads take an id and a type, the model returns a
 * PartnerFileBean per page, and the view gets PartnerFileItemBean lists plus empty, end-of-data,
 * network and load-more failure states.
 */
package com.renlelin.www.qyhmobile.contract.person.tabs;

import com.renlelin.www.qyhmobile.base.IBaseActivity;
import com.renlelin.www.qyhmobile.entity.PartnerFileBean;
import com.renlelin.www.qyhmobile.entity.PartnerFileItemBean;
import com.renlelin.www.qyhmobile.model.IBaseModel;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;

import io.reactivex.Observable;

import java.util.List;

public interface PartnerFileContract {

    interface IPartnerFileView extends IBaseActivity {

        void updateContentList(List<PartnerFileItemBean> partnerFileBean);

        void showNetworkError();

        void showNoData();

        void showNoMoreData();

        void showLoadMoreError();
    }

    interface IPartnerFileModel extends IBaseModel {

        /**
         * type and id are passed through from the presenter unchanged. pageIndex and pageSize are
         * supplied by the implementation.
         */
        Observable<PartnerFileBean> loadPartnerFile(
                int type,
                int id,
                int pageIndex,
                int pageSize);
    }

    abstract class PartnerFilePresenter extends BasePresenter<IPartnerFileModel, IPartnerFileView> {

        /**
         * Arguments arrive as id, type here but are type, id in the model call, so they must be
         * swapped when forwarded.
         */
        public abstract void loadPartnerFile(int id, int type);

        public abstract void loadMorePartnerFile(int id, int type);
    }
}
