package com.renlelin.www.qyhmobile.model.home.tabs;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.api.Home;
import com.renlelin.www.qyhmobile.base.BaseModel;
import com.renlelin.www.qyhmobile.contract.home.tabs.CompanyTenderingListContract;
import com.renlelin.www.qyhmobile.entity.TenderingBean;
import com.renlelin.www.qyhmobile.helper.RetrofitCreateHelper;
import com.renlelin.www.qyhmobile.helper.RxHelper;
import com.renlelin.www.qyhmobile.utils.StringUtils;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * Model for a company's tendering notices, which can be filtered by noticeName.
 */
public class CompanyTenderingListModel extends BaseModel implements CompanyTenderingListContract.ICompanyTenderingListModel{

    @NonNull
    public static CompanyTenderingListModel newInstance(){
        return new CompanyTenderingListModel();
    }

    @Override
    public Observable<TenderingBean> loadTenderingList(int companyId,String noticeName,
                                                       int pageNo, int pageSize) {

        // As in the central organization model, the company id is sent as "companyId", but here it
        // is a string.
        Map<String,String> map=new HashMap<>();
        map.put("companyId",companyId+"");

        // An empty noticeName leaves "noticeName" out instead of sending an empty filter.
        if (!StringUtils.isEmpty(noticeName)){
            map.put("noticeName",noticeName);
        }
        map.put("pageNo",pageNo+"");
        map.put("pageSize",pageSize+"");

        return RetrofitCreateHelper.createApi(Home.class, "http://app.portal.example")
                .loadCompanyTendering(map).compose(RxHelper.rxSchedulerHelper());
    }
}
