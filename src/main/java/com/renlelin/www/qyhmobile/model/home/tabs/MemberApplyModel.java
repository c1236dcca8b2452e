/*
 * Supports the member application flow: it fetches the application info, uploads voucher images as
 * multipart parts, and submits the application form. All three go to the Home API through
 * RetrofitCreateHelper, with RxHelper.rxSchedulerHelper() composed. The fileId for
 * commitApplyMember comes from the caller; this class does not take it from uploadImg's result.
 */
package com.renlelin.www.qyhmobile.model.home.tabs;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.api.Home;
import com.renlelin.www.qyhmobile.base.BaseModel;
import com.renlelin.www.qyhmobile.contract.home.tabs.MemberApplyContract;
import com.renlelin.www.qyhmobile.entity.ApplyMemberInfoBean;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.entity.UpLoadHeadBean;
import com.renlelin.www.qyhmobile.helper.RetrofitCreateHelper;
import com.renlelin.www.qyhmobile.helper.RxHelper;
import com.renlelin.www.qyhmobile.utils.StringUtils;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

/**
 * @describe：model层
 */

public class MemberApplyModel extends BaseModel implements MemberApplyContract.IMemberApplyModel {

    @NonNull
    public static MemberApplyModel newInstance() {
        return new MemberApplyModel();
    }

    public MemberApplyModel() {

    }

    @Override
    public Observable<ApplyMemberInfoBean> getApplyMemberInfo() {
        // The info request sends no parameters.
        return RetrofitCreateHelper.
                createApi(Home.class,"http://api.example")
                .getMemberInfo().compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<ResultCodeBean> commitApplyMember(int applyUserId, int fileId, String invoiceTitle, String unitIdNumber, String address, String tel, String userName) {
        // Both ids are sent as strings on every call, even when 0. For applyUserId 15 and fileId 3
        // the map starts with applyUserId="15" and fileId="3".
        Map<String,String> map = new HashMap<>();
        map.put("applyUserId",applyUserId+"");
        map.put("fileId",fileId+"");
        // Local names differ from the server keys: address goes as mailingAddress and tel as
        // phone.
        if(!StringUtils.isEmpty(invoiceTitle)){
            map.put("invoiceTitle",invoiceTitle);
        }
        if(!StringUtils.isEmpty(unitIdNumber)){
            map.put("unitIdNumber",unitIdNumber);
        }
        if(!StringUtils.isEmpty(address)){
            map.put("mailingAddress",address);
        }
        if(!StringUtils.isEmpty(tel)){
            map.put("phone",tel);
        }
        // userName keeps its own name as the key. Any optional field that StringUtils.isEmpty
        // finds empty is dropped, so a form with only tel filled sends the two ids plus phone.
        if(!StringUtils.isEmpty(userName)){
            map.put("userName",userName);
        }
        return RetrofitCreateHelper.
                createApi(Home.class,"http://api.example")
                .commitApplyMember(map)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<UpLoadHeadBean> uploadImg(List<MultipartBody.Part> parts) {
        // The parts list is forwarded to uploadVoucher as the caller built it, with no check for
        // an empty list.
        return RetrofitCreateHelper.createApi(Home.class,"http://api.example")
                .uploadVoucher(parts)
                .compose(RxHelper.rxSchedulerHelper());
    }
}
