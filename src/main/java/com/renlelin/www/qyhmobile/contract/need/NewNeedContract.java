/*
 * Sets the contract for a fragment that loads filter conditions and then, for each tag class, the
 * child entries of a further filter. loadConditions yields a ConditionsSelectBean, which
 * showConditionsInfo takes. The presenter repeats both model methods with the same parameters but
 * returns void, so results reach the view through its callbacks rather than through return values.
 */
package com.renlelin.www.qyhmobile.contract.need;

import com.renlelin.www.qyhmobile.base.IBaseFragment;
import com.renlelin.www.qyhmobile.entity.ConditionsSelectBean;
import com.renlelin.www.qyhmobile.entity.MoreFiltrateChildBean;
import com.renlelin.www.qyhmobile.model.IBaseModel;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;

import io.reactivex.Observable;

public interface NewNeedContract {

    interface INewNeedView extends IBaseFragment{

        void showConditionsInfo(ConditionsSelectBean conditionsSelectBean);

        void loadMoreFiltrateEnd(MoreFiltrateChildBean moreFiltrateChildBean);

        void showNetworkError();
    }

    interface INewNeedModel extends IBaseModel{
        Observable<ConditionsSelectBean> loadConditions();

        /**
         * tagClassId is a String while tagId is an int; the result goes to loadMoreFiltrateEnd.
         */
        Observable<MoreFiltrateChildBean> loadMoreFiltrateByTagClassId(String tagClassId,int tagId);
    }

    abstract class NewNeedPresenter extends BasePresenter<INewNeedModel,INewNeedView>{

        public abstract void loadConditions();

        public abstract void loadMoreFiltrateByTagClassId(String tagClassId,int tagId);
    }
}
