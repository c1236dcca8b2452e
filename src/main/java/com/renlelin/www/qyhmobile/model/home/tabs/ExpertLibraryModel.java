/*
 * Supplies the expert library screen with the library listing and with the experts under a label,
 * each as an Observable from the Home API. Every method calls RetrofitCreateHelper.createApi on
 * each request and keeps no fields of its own.
 */
package com.renlelin.www.qyhmobile.model.home.tabs;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.api.Home;
import com.renlelin.www.qyhmobile.base.BaseModel;
import com.renlelin.www.qyhmobile.contract.home.tabs.ExpertLibraryContract;
import com.renlelin.www.qyhmobile.entity.ExpertAllBean;
import com.renlelin.www.qyhmobile.entity.ExpertLibraryBean;
import com.renlelin.www.qyhmobile.helper.RetrofitCreateHelper;
import com.renlelin.www.qyhmobile.helper.RxHelper;

import io.reactivex.Observable;

/**
 * @describe：model层
 */

public class ExpertLibraryModel extends BaseModel implements ExpertLibraryContract.IExpertLibraryModel {

    @NonNull
    public static ExpertLibraryModel newInstance() {
        // Returns a new instance on every call; no instance is reused here.
        return new ExpertLibraryModel();
    }

    public ExpertLibraryModel() {

    }

    @Override
    public Observable<ExpertLibraryBean> getExpertLibrary() {
        // The request Observable is passed through compose with the transformer from
        // RxHelper.rxSchedulerHelper() and is returned without being subscribed, so the caller
        // must subscribe to run it.
        return RetrofitCreateHelper.
                createApi(Home.class, "http://api.example")
                .loadExpertLibrary().compose(RxHelper.rxSchedulerHelper());

    }

    /**
     * The labelId string is passed through unchanged, with no check here for null or empty.
     */
    @Override
    public Observable<ExpertAllBean> getAllExpert(String labelId) {
        // Works the same way as getExpertLibrary, and the label id goes straight into
        // loadAllExpert.
        return RetrofitCreateHelper.
                createApi(Home.class, "http://api.example")
                .loadAllExpert(labelId).compose(RxHelper.rxSchedulerHelper());
    }
}
