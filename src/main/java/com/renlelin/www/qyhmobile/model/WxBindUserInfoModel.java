/*
 * Handles binding a phone number to a WeChat account through the Person API. getRandomNum and
 * sendSMSCode take a user name, and sendSMSCode also needs a randomNum. bindingPhone then needs an
 * SMS code and the WeChat profile values. The model keeps no state and enforces no order, so any
 * value a later call needs must be carried by the caller. Each method builds its own API instance
 * and returns an Observable passed through RxHelper.rxSchedulerHelper().
 */
package com.renlelin.www.qyhmobile.model;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.api.Person;
import com.renlelin.www.qyhmobile.base.BaseModel;
import com.renlelin.www.qyhmobile.contract.WxBindUserInfoContract;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.entity.SlidingRandomCodeBean;
import com.renlelin.www.qyhmobile.entity.UserInfoBean;
import com.renlelin.www.qyhmobile.helper.RetrofitCreateHelper;
import com.renlelin.www.qyhmobile.helper.RxHelper;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class WxBindUserInfoModel extends BaseModel implements WxBindUserInfoContract.IWxBindUserInfoModel {

    @NonNull
    public static WxBindUserInfoModel newInstance() {
        // Static factory returning a new model on each call.
        return new WxBindUserInfoModel();
    }


    @Override
    public Observable<SlidingRandomCodeBean> getRandomNum(String userName) {
        // userName is forwarded unchanged, and the reply is a SlidingRandomCodeBean.
        return RetrofitCreateHelper.createApi(Person.class, "https://api.example").getRandomNum(userName)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<ResultCodeBean> sendSMSCode(String userName, String randomNum) {
        // Both strings are passed positionally to sendWxBindSMSCode, with no check for null or
        // empty values.
        return RetrofitCreateHelper.createApi(Person.class, "https://api.example").sendWxBindSMSCode(userName, randomNum)
                .compose(RxHelper.rxSchedulerHelper());
    }

    /**
     * Local names differ from the request keys: phone goes out as mobilePhone, nickname as
     * userName, headImg as avatarPath, and unionId as unionid.
     */
    @Override
    public Observable<UserInfoBean> bindingPhone(String phone, String facilityNumber, String code, String unionId, String headImg, String nickname) {
        // All eight entries are always put, null values included. systemType "007" and
        // facilityType "1" are the same constants LoginModel.login sends.
        Map<String, String> map = new HashMap<>();
        map.put("mobilePhone", phone);
        map.put("code", code);
        map.put("systemType", "007");
        map.put("unionid", unionId);
        map.put("facilityNumber", facilityNumber);
        map.put("userName", nickname);
        map.put("avatarPath", headImg);
        map.put("facilityType", "1");
        return RetrofitCreateHelper.createApi(Person.class, "https://api.example").bindingMobilePhone(map)
                .compose(RxHelper.rxSchedulerHelper());
    }
}
