/*
 * Declares the contract for a paged, filterable list of a partner's exclusive projects. It mirrors
 * the needs list, but filters on a project label instead of a project kind. The presenter's loads
 * take a user, a type, the label, a sort order and a multi-value position filter. The model also
 * takes a page number and size. The view gets each page as project item beans and a signal for
 * each of the empty, load-more-failure, network-failure and last-page cases.
 */
package com.renlelin.www.qyhmobile.contract.home.tabs;

import android.widget.ImageView;

import com.renlelin.www.qyhmobile.base.IBaseFragment;
import com.renlelin.www.qyhmobile.entity.PartnerExclusiveProjectBean;
import com.renlelin.www.qyhmobile.entity.PartnerProjectItemBean;
import com.renlelin.www.qyhmobile.model.IBaseModel;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface PartnerExclusiveProjectListContract {

    /**
     * The model also takes pageNo and pageSize. The presenter loads do not, so the presenter
     * supplies them.
     */
    interface IPartnerExclusiveProjectListModel extends IBaseModel {

        //加载专属项目
        Observable<PartnerExclusiveProjectBean> loadPartnerExclusiveProject(int userId, int pageNo, int pageSize, int type, String projectLabel, String orderBy, Map<String, List<String>> posFilter);
    }

    interface IPartnerExclusiveProjectListView extends IBaseFragment {

        //更新内容列表
        void updateContentList(List<PartnerProjectItemBean> datas);


        void showNoData();

        void showLoadMoreError();

        void showNetworkError();

        void showNoMoreData();


    }

    /**
     * The filters are not stored in this contract, so both loads carry them each time.
     */
    abstract class PartnerExclusiveProjectListPresenter extends BasePresenter<IPartnerExclusiveProjectListModel, IPartnerExclusiveProjectListView> {

        /**
         * 加载专属项目 首页
         * @param userId
         */
        public abstract void loadPartnerExclusiveProject(int userId, int type, String projectLabel, String orderBy, Map<String, List<String>> posFilter);

        /**
         * 加载专属项目 加载更多
         * @param userId
         */
        public abstract void loadMorePartnerExclusiveProject(int userId, int type, String projectLabel, String orderBy, Map<String, List<String>> posFilter);

        /**
         * The ImageView is passed together with the row's position and bean.
         */
        public abstract void onItemClick(int position, PartnerProjectItemBean bean, ImageView view);
    }

}
