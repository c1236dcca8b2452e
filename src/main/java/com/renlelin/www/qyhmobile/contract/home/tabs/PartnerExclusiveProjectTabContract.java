package com.renlelin.www.qyhmobile.contract.home.tabs;

import com.renlelin.www.qyhmobile.base.IBaseFragment;
import com.renlelin.www.qyhmobile.entity.ConditionsSelectBean;
import com.renlelin.www.qyhmobile.entity.MoreFiltrateChildBean;
import com.renlelin.www.qyhmobile.model.IBaseModel;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;

import io.reactivex.Observable;

/**
 * Contract for the filter tab above the exclusive-projects list. Each call is scoped by queryType.
 */
public interface PartnerExclusiveProjectTabContract {

    interface IPartnerExclusiveProjectTabModel extends IBaseModel {

        //加载条件
        Observable<ConditionsSelectBean> loadConditions(String queryType);

        //加载更多筛选内容
        Observable<MoreFiltrateChildBean> loadMoreFiltrateByTagClassId(String tagClassId, int tagId, String queryType);
    }

    /**
     * showConditionsInfo receives the queryType along with the data, so the view knows which query
     * the conditions belong to.
     */
    interface IPartnerExclusiveProjectTabView extends IBaseFragment {

        //显示条件列表
        void showConditionsInfo(ConditionsSelectBean data, String queryType);

        //显示加载更多筛选结果
        void loadMoreFiltrateEnd(MoreFiltrateChildBean data);

        void showNetworkError();

    }

    abstract class PartnerExclusiveProjectTabPresenter extends BasePresenter<IPartnerExclusiveProjectTabModel, IPartnerExclusiveProjectTabView> {

        //加载条件
        public abstract void loadConditions(String queryType);

        //加载更多筛选内容
        public abstract void loadMoreFiltrateByTagClassId(String tagClassId, int tagId, String queryType);
    }

}
