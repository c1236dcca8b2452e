/*
 * Fetches one page of preferred projects from the Projectlib API, with RxHelper's scheduler
 * transform applied so the caller only subscribes to the returned Observable.
 */
package com.renlelin.www.qyhmobile.model.projectlib.tabs;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.api.Projectlib;
import com.renlelin.www.qyhmobile.base.BaseModel;
import com.renlelin.www.qyhmobile.contract.projectlib.tabs.PreferredProjectContract;
import com.renlelin.www.qyhmobile.entity.PreferredProjectBean;
import com.renlelin.www.qyhmobile.helper.RetrofitCreateHelper;
import com.renlelin.www.qyhmobile.helper.RxHelper;

import io.reactivex.Observable;

/**
 * describe: 项目库详情——优先项目Model实现层
 *
 */

public class PreferredProjectModel extends BaseModel implements PreferredProjectContract.IPreferredProjectModel {

    /**
     * 获得 PreferredProjectModel实例，并返回。
     *
     * @return PreferredProjectModel的实例
     */
    @NonNull
    public static PreferredProjectModel newInstance() {
        return new PreferredProjectModel();
    }

    @Override
    public Observable<PreferredProjectBean> loadPreferredProject(int page, int size) {
        // page and size are passed on unchanged with no range check. createApi is called again on
        // each request rather than kept in a field.
        return RetrofitCreateHelper.createApi(Projectlib.class, "http://app.example")
                .loadPreferredProject(page,size).compose(RxHelper.rxSchedulerHelper());
    }

}
