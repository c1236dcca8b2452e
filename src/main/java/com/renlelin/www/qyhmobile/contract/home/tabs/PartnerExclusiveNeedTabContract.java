/*
 * Declares the contract for the filter tab above the exclusive-needs list. It loads the condition
 * list and then extra filter options for a chosen tag. The tag is given as a String class id and
 * an int tag id. The presenter methods match the model signatures one to one.
 */
package com.renlelin.www.qyhmobile.contract.home.tabs;

import com.renlelin.www.qyhmobile.base.IBaseFragment;
import com.renlelin.www.qyhmobile.entity.ConditionsSelectBean;
import com.renlelin.www.qyhmobile.entity.MoreFiltrateChildBean;
import com.renlelin.www.qyhmobile.model.IBaseModel;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;

import io.reactivex.Observable;

public interface PartnerExclusiveNeedTabContract {

    /**
     * loadConditions takes no arguments, so the same condition set is requested every time.
     */
    interface IPartnerExclusiveNeedTabModel extends IBaseModel {

        //加载条件
        Observable<ConditionsSelectBean> loadConditions();

        //加载更多筛选内容
        Observable<MoreFiltrateChildBean> loadMoreFiltrateByTagClassId(String tagClassId, int tagId);
    }

    interface IPartnerExclusiveNeedTabView extends IBaseFragment {

        //显示条件列表
        void showConditionsInfo(ConditionsSelectBean data);

        //显示加载更多筛选结果
        void loadMoreFiltrateEnd(MoreFiltrateChildBean data);

        void showNetworkError();

    }

    abstract class PartnerExclusiveNeedTabPresenter extends BasePresenter<IPartnerExclusiveNeedTabModel, IPartnerExclusiveNeedTabView> {

        //加载条件
        public abstract void loadConditions();

        //加载更多筛选内容
        public abstract void loadMoreFiltrateByTagClassId(String tagClassId, int tagId);
    }

}
