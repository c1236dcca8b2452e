package com.renlelin.www.qyhmobile.contract.home.tabs;

import com.renlelin.www.qyhmobile.base.IBaseFragment;
import com.renlelin.www.qyhmobile.entity.ConditionsSelectBean;
import com.renlelin.www.qyhmobile.entity.MoreFiltrateChildBean;
import com.renlelin.www.qyhmobile.model.IBaseModel;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;

import io.reactivex.Observable;

/**
 * Contract for the filter tab above the exclusive-projects list. Each call is scoped by typeId.
 */
public interface PartnerExclusiveProjectTabContract {

    /**
     * tagClassId is a String here but an int in PartnerExclusiveProjectListContract, so convert it
     * when passing it between them.
     */
    interface IPartnerExclusiveProjectTabModel extends IBaseModel {

        //加载条件
        Observable<ConditionsSelectBean> loadConditions(String typeId);

        //加载更多筛选内容
        Observable<MoreFiltrateChildBean> loadMoreFiltrateByTagClassId(String tagClassId, int type, String typeId);
    }

    /**
     * showConditionsInfo receives the typeId along with the data, so the view knows which type the
     * conditions belong to.
     */
    interface IPartnerExclusiveProjectTabView extends IBaseFragment {

        //显示条件列表
        void showConditionsInfo(ConditionsSelectBean data, String typeId);

        //显示加载更多筛选结果
        void loadMoreFiltrateEnd(MoreFiltrateChildBean data);

        void showNetworkError();

    }

    abstract class PartnerExclusiveProjectTabPresenter extends BasePresenter<IPartnerExclusiveProjectTabModel, IPartnerExclusiveProjectTabView> {

        //加载条件
        public abstract void loadConditions(String typeId);

        //加载更多筛选内容
        public abstract void loadMoreFiltrateByTagClassId(String tagClassId, int type, String typeId);
    }

}
