/*
 * Loads a page of recommended projects for a label from the Home api's
 * loadProjectLibRecommendData. It passes projectLabel, pageNo and pageSize straight through, with
 * no map and no checks.
 */
package com.renlelin.www.qyhmobile.model.home;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.api.Home;
import com.renlelin.www.qyhmobile.base.BaseModel;
import com.renlelin.www.qyhmobile.contract.home.HomeProductContract;
import com.renlelin.www.qyhmobile.entity.ProductRecommendListBean;
import com.renlelin.www.qyhmobile.helper.RetrofitCreateHelper;
import com.renlelin.www.qyhmobile.helper.RxHelper;

import io.reactivex.Observable;

public class HomeProductModel extends BaseModel implements HomeProductContract.IHomeProductModel {

    @NonNull
    public static HomeProductModel newInstance() {
        return new HomeProductModel();
    }

    /**
     * Arguments are forwarded unchanged. Range checks on pageNo or pageSize, and handling of a
     * null projectLabel, are left to the caller and the api interface.
     */
    @Override
    public Observable<ProductRecommendListBean> loadProduct(String projectLabel, int pageNo, int pageSize) {
        return RetrofitCreateHelper.createApi(Home.class, "http://app.portal.example").loadProjectLibRecommendData(projectLabel, pageNo, pageSize)
                .compose(RxHelper.rxSchedulerHelper());
    }
}
