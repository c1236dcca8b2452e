/*
 * Holds two Retrofit form POSTs used at startup. sessionSync binds the server session to a user
 * id, and onekeyLogin exchanges a one-click login token and login type for user info. Both start
 * only when subscribed.
 */
package com.renlelin.www.qyhmobile.api;

import com.renlelin.www.qyhmobile.entity.OneKeyUserInfoBean;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface Startapp {

    //同步session(绑定登录用户)
    @FormUrlEncoded
    @POST("/app/sessionSync.htm")
    Observable<ResultCodeBean> sessionSync(@Field("userId") int userId);

    //一键登录
    @FormUrlEncoded
    @POST("/app/login/oneKeyLogin.htm")
    Observable<OneKeyUserInfoBean> onekeyLogin(@Field("token") String token, @Field("loginType") int loginType);
}
