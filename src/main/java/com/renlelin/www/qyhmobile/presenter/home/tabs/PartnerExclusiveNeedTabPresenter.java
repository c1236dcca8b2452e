/*
 * Presenter that loads filter data for the partner-exclusive tab: the available filter conditions,
 * and the extra filter options for one tag class. Both requests follow the same shape. Each is
 * skipped when model or view is missing, registers its subscription with rxManager, and re-checks
 * view on reply. A success is handed to the view unchanged. A failure shows a network-error toast
 * and the view's network-error state, and no wait dialog is used.
 */
package com.renlelin.www.qyhmobile.presenter.home.tabs;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.contract.home.tabs.PartnerExclusiveNeedTabContract;
import com.renlelin.www.qyhmobile.entity.ConditionsSelectBean;
import com.renlelin.www.qyhmobile.entity.MoreFiltrateChildBean;
import com.renlelin.www.qyhmobile.model.home.tabs.PartnerExclusiveNeedTabModel;

import io.reactivex.functions.Consumer;

/**
 * 合作伙伴专享|MVP的P层
 */

public class PartnerExclusiveNeedTabPresenter extends PartnerExclusiveNeedTabContract.PartnerExclusiveNeedTabPresenter {
    /**
     * Delegates to newModel() so a subclass can swap the model by overriding that one typed
     * method.
     */
    @Override
    protected Object createModel() {
        return newModel();
    }

    @NonNull
    public static PartnerExclusiveNeedTabPresenter newInstance() {
        return new PartnerExclusiveNeedTabPresenter();
    }

    protected PartnerExclusiveNeedTabContract.IPartnerExclusiveNeedTabModel newModel() {
        return PartnerExclusiveNeedTabModel.newInstance();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void loadConditions() {
        if(null == model || null == view)
            return;
        rxManager.register(model.loadConditions().subscribe(new Consumer<ConditionsSelectBean>() {
            @Override
            public void accept(ConditionsSelectBean conditionsSelectBean) throws Exception {
                if(null == view)
                    return;
                view.showConditionsInfo(conditionsSelectBean);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if(null == view)
                    return;
                view.showToast("网络异常.请稍后重试...");
                // The toast is followed by the network-error state, so the screen can show a retry
                // layout rather than stay blank.
                view.showNetworkError();
            }
        }));
    }

    @Override
    public void loadMoreFiltrateByTagClassId(String tagClassId, int tagId) {
        if(null == model || null == view)
            return;
        // tagClassId and tagId go to the model as given, and the returned MoreFiltrateChildBean
        // reaches loadMoreFiltrateEnd without filtering.
        rxManager.register(model.loadMoreFiltrateByTagClassId(tagClassId, tagId).subscribe(new Consumer<MoreFiltrateChildBean>() {
            @Override
            public void accept(MoreFiltrateChildBean moreFiltrateChildBean) throws Exception {
                if(null == view)
                    return;
                view.loadMoreFiltrateEnd(moreFiltrateChildBean);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if(null == view)
                    return;
                view.showToast("网络异常.请稍后重试...");
                // A failure here uses the same network-error state as a failed conditions load, so
                // the view cannot tell the two apart.
                view.showNetworkError();
            }
        }));
    }
}
