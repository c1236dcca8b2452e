/*
 * Declares one Retrofit GET call that fetches every online customer-service question as a
 * CustomerServiceBean, delivered through an RxJava Observable.
 */
package com.renlelin.www.qyhmobile.api;

import com.renlelin.www.qyhmobile.entity.CustomerServiceBean;

import io.reactivex.Observable;

import retrofit2.http.GET;

/**
 * The GET path starts with a slash, so Retrofit resolves it from the root of the client's base
 * URL.
 */
public interface CustomerService {

    /**
     * HOST
     */
    String HOST = "https://app.service.example";

    /**
     * 获取 所有 在线客服
     * @return 实体
     */
    @GET("/appOnlineServiceQuestion/getAllOnlineServiceQuestion.htm")
    Observable<CustomerServiceBean> loadCustomerService();
}
