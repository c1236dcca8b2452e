/*
 * Loads one supplier's detail record from Home by two ids and returns it composed with the
 * RxHelper scheduler transformer.
 */
package com.renlelin.www.qyhmobile.model.home.tabs;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.api.Home;
import com.renlelin.www.qyhmobile.base.BaseModel;
import com.renlelin.www.qyhmobile.contract.home.tabs.SupplierDetailsContract;
import com.renlelin.www.qyhmobile.entity.SupplierDetailsBean;
import com.renlelin.www.qyhmobile.helper.RetrofitCreateHelper;
import com.renlelin.www.qyhmobile.helper.RxHelper;

import io.reactivex.Observable;

public class SupplierDetailsModel extends BaseModel implements SupplierDetailsContract.ISupplierDetailsModel {

    @NonNull
    public static SupplierDetailsModel newInstance() {
        return new SupplierDetailsModel();
    }

    @Override
    public Observable<SupplierDetailsBean> loadSupplierDetails(int supplierId, int id) {
        // Both supplierId and id are forwarded unchanged, and the same endpoint also serves
        // SupplierEntryModel.loadSupplierInfo.
        return RetrofitCreateHelper.createApi(Home.class, "http://app.company.example").loadSupplierDetails(supplierId, id)
                .compose(RxHelper.rxSchedulerHelper());
    }
}
