package com.renlelin.www.qyhmobile.model.projectlib;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.api.Projectlib;
import com.renlelin.www.qyhmobile.base.BaseModel;
import com.renlelin.www.qyhmobile.contract.projectlib.NewProjectLibContract;
import com.renlelin.www.qyhmobile.entity.ConditionsSelectBean;
import com.renlelin.www.qyhmobile.entity.MoreFiltrateChildBean;
import com.renlelin.www.qyhmobile.helper.RetrofitCreateHelper;
import com.renlelin.www.qyhmobile.helper.RxHelper;

import io.reactivex.Observable;

/**
 * describe: 项目库模块——Model层实现类
 *
 */
public class NewProjectLibModel extends BaseModel implements NewProjectLibContract.INewProjectLibModel {

    /**
     * 获得 NewProjectLibModel实例，并返回。
     *
     * @return NewProjectLibModel的实例
     */
    @NonNull
    public static NewProjectLibModel newInstance() {
        return new NewProjectLibModel();
    }

    /**
     * Loads the filter conditions for a single query type. queryType is passed on unchanged, and
     * the request runs through RxHelper's scheduler transform.
     */
    @Override
    public Observable<ConditionsSelectBean> loadConditions(String queryType) {
        return RetrofitCreateHelper.createApi(Projectlib.class, "http://app.example")
                .loadConditions(queryType).compose(RxHelper.rxSchedulerHelper());
    }

    /**
     * tagId is an int here, while tagClassId and queryType stay strings. All three reach the API
     * as given, with no trimming and no null check.
     */
    @Override
    public Observable<MoreFiltrateChildBean> loadMoreFiltrateByTagClassId(String tagClassId, int tagId, String queryType) {
        return RetrofitCreateHelper.createApi(Projectlib.class, "http://app.example")
                .loadMoreFiltrateByTagClassId(tagClassId, tagId, queryType).compose(RxHelper.rxSchedulerHelper());
    }
}
