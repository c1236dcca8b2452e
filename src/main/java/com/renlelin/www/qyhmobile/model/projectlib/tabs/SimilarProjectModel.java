package com.renlelin.www.qyhmobile.model.projectlib.tabs;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.api.Projectlib;
import com.renlelin.www.qyhmobile.base.BaseModel;
import com.renlelin.www.qyhmobile.contract.projectlib.tabs.SimilarProjectContract;
import com.renlelin.www.qyhmobile.entity.SimilarProjectBean;
import com.renlelin.www.qyhmobile.helper.RetrofitCreateHelper;
import com.renlelin.www.qyhmobile.helper.RxHelper;

import io.reactivex.Observable;

/**
 * describe: 项目库详情——相似项目Model层实现类
 *
 */

public class SimilarProjectModel extends BaseModel implements SimilarProjectContract.ISimilarProjectModel {

    /**
     * 获得 SimilarProjectModel实例，并返回。
     *
     * @return SimilarProjectModel的实例
     */
    @NonNull
    public static SimilarProjectModel newInstance() {
        return new SimilarProjectModel();
    }


    /**
     * projectLabel, page and size are passed on with no null or range check. The last argument is
     * fixed on every call, so only these three change from one request to the next.
     */
    @Override
    public Observable<SimilarProjectBean> loadSimilarProject(String projectLabel, int page, int size) {
        return RetrofitCreateHelper.createApi(Projectlib.class, "http://app.example")
                .loadSimilarProject(projectLabel, page, size, 0).compose(RxHelper.rxSchedulerHelper());
    }

}
