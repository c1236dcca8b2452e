/*
 * Declares the contract for a paged, filterable list of a partner's exclusive needs. The
 * presenter's two loads take a user, a type, a project kind, a sort order and a position filter
 * that maps each key to a list of values. The model takes those plus a page number and size. The
 * view gets each page as a list of item beans and one signal per outcome.
 */
package com.renlelin.www.qyhmobile.contract.home.tabs;

import android.widget.ImageView;

import com.renlelin.www.qyhmobile.base.IBaseFragment;
import com.renlelin.www.qyhmobile.entity.PartnerExclusiveNeedBean;
import com.renlelin.www.qyhmobile.entity.PartnerNeedItemBean;
import com.renlelin.www.qyhmobile.model.IBaseModel;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface PartnerExclusiveNeedListContract {

    /**
     * The model also takes pageNo and pageSize. The presenter loads do not, so the presenter
     * supplies them.
     */
    interface IPartnerExclusiveNeedListModel extends IBaseModel {

        //加载专属需求
        Observable<PartnerExclusiveNeedBean> loadPartnerExclusiveNeed(int userId, int pageNo, int pageSize, int type, String projectKind, String orderBy, Map<String, List<String>> posFilter);
    }

    interface IPartnerExclusiveNeedListView extends IBaseFragment {

        //更新内容列表
        void updateContentList(List<PartnerNeedItemBean> datas);


        /**
         * The four signals split the outcomes: an empty first page, a failed later page, a failed
         * request, and no further pages.
         */
        void showNoData();

        void showLoadMoreError();

        void showNetworkError();

        void showNoMoreData();


    }

    /**
     * No filter state is kept in this contract, so both loads must be passed the full filter each
     * time.
     */
    abstract class PartnerExclusiveNeedListPresenter extends BasePresenter<IPartnerExclusiveNeedListModel, IPartnerExclusiveNeedListView> {

        /**
         * 加载专属需求 首页
         * @param userId
         */
        public abstract void loadPartnerExclusiveNeed(int userId, int type, String projectKind, String orderBy, Map<String, List<String>> posFilter);

        /**
         * 加载专属需求 加载更多
         * @param userId
         */
        public abstract void loadMorePartnerExclusiveNeed(int userId, int type, String projectKind, String orderBy, Map<String, List<String>> posFilter);

        /**
         * The ImageView is passed along with the row's position and bean.
         */
        public abstract void onItemClick(int position, PartnerNeedItemBean bean, ImageView view);
    }

}
