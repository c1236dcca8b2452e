/*
 * Loads the filter definitions for the partner-exclusive need list and the tags under a chosen
 * filter, both through the Home interface with RxHelper.rxSchedulerHelper applied. Typically the
 * first call supplies the filter ids used in the second, but the code itself does not enforce any
 * order.
 */
package com.renlelin.www.qyhmobile.model.home.tabs;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.api.Home;
import com.renlelin.www.qyhmobile.base.BaseModel;
import com.renlelin.www.qyhmobile.contract.home.tabs.PartnerExclusiveNeedTabContract;
import com.renlelin.www.qyhmobile.entity.ConditionsSelectBean;
import com.renlelin.www.qyhmobile.entity.MoreFiltrateChildBean;
import com.renlelin.www.qyhmobile.helper.RetrofitCreateHelper;
import com.renlelin.www.qyhmobile.helper.RxHelper;

import io.reactivex.Observable;

public class PartnerExclusiveNeedTabModel extends BaseModel implements PartnerExclusiveNeedTabContract.IPartnerExclusiveNeedTabModel {
    @NonNull
    public static PartnerExclusiveNeedTabModel newInstance() {
        return new PartnerExclusiveNeedTabModel();
    }

    /**
     * 获取更多筛选器
     * @return
     */
    @Override
    public Observable<ConditionsSelectBean> loadConditions() {
        // Takes no arguments, so every caller gets the same filter set from loadNeedConditions.
        return RetrofitCreateHelper.createApi(Home.class, "http://app.portal.example")
                .loadNeedConditions()
                .compose(RxHelper.rxSchedulerHelper());
    }

    /**
     * 获取更多筛选器标签
     * @param tagClassId 筛选器tab id 主阶段进入 传0
     * @param tagId 1 标签 2 自定义标签 全部进入则传1
     * @return
     */
    @Override
    public Observable<MoreFiltrateChildBean> loadMoreFiltrateByTagClassId(String tagClassId, int tagId) {
        // tagClassId is a string and tagId an int; both are forwarded unchanged to
        // loadNeedMoreFiltrateByTagClassId, with no checks on the values described above.
        return RetrofitCreateHelper.createApi(Home.class,"http://app.portal.example")
                .loadNeedMoreFiltrateByTagClassId(tagClassId , tagId)
                .compose(RxHelper.rxSchedulerHelper());
    }
}
