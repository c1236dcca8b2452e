/*
 * Runs a paged enterprise search through the Central API's loadCentralSearch and returns the
 * Observable after RxHelper's transformer.
 */
package com.renlelin.www.qyhmobile.model.central;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.api.Central;
import com.renlelin.www.qyhmobile.base.BaseModel;
import com.renlelin.www.qyhmobile.contract.central.CentralSearchResultContract;
import com.renlelin.www.qyhmobile.entity.CentralBean;
import com.renlelin.www.qyhmobile.helper.RetrofitCreateHelper;
import com.renlelin.www.qyhmobile.helper.RxHelper;

import io.reactivex.Observable;

public class CentralSearchResultModel extends BaseModel implements CentralSearchResultContract.ICentralSearchResultModel {

    @NonNull
    public static CentralSearchResultModel newInstance(){
        return new CentralSearchResultModel();
    }

    @Override
    public Observable<CentralBean> loadCentralEnterprises(String searchKey, int page, int num) {
        // searchKey, page and num are forwarded unchanged. The model keeps no paging state, so the
        // caller must track which page to request next.
        return RetrofitCreateHelper.createApi(Central.class, "http://app.mobile.example").loadCentralSearch(searchKey, page, num).compose(RxHelper.<CentralBean>rxSchedulerHelper());
    }
}
