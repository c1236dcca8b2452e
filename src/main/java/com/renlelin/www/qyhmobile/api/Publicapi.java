/*
 * Declares the Retrofit endpoints for actions shared across screens: collecting, partner collect
 * and promote, likes, poster parameters, agency status and search history. Each call is a
 * form-encoded POST whose @Field names are the parameter names the server reads. Each returns an
 * RxJava Observable that makes the request when subscribed and emits the parsed body. collect and
 * collectCapital send no user id, so their result depends on which user the server session holds,
 * the one that Startapp.sessionSync binds.
 */
package com.renlelin.www.qyhmobile.api;

import com.renlelin.www.qyhmobile.entity.AgencyStatusBean;
import com.renlelin.www.qyhmobile.entity.DistorySearchBean;
import com.renlelin.www.qyhmobile.entity.PosterParamsBean;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Every path starts with a slash, so Retrofit resolves it from the host root and drops any path
 * segment in the base URL. All ids and type codes are sent as form integers.
 */
public interface Publicapi {

    //收藏项目(用户取自session)
    @FormUrlEncoded
    @POST("/app/collect/collectProject.htm")
    Observable<ResultCodeBean> collect(@Field("projectId") int projectId);

    //收藏资金(用户取自session)
    @FormUrlEncoded
    @POST("/app/collect/collectCapital.htm")
    Observable<ResultCodeBean> collectCapital(@Field("capitalId") int capitalId);

    //合伙人收藏 informationType 1项目 2资金
    @FormUrlEncoded
    @POST("/app/recommend/partnerCollect.htm")
    Observable<ResultCodeBean> collectPartner(@Field("informationId") int informationId, @Field("userId") int userId,
                                              @Field("informationType") int informationType);

    //合伙人推广 informationType 1项目 2资金
    @FormUrlEncoded
    @POST("/app/recommend/promote.htm")
    Observable<ResultCodeBean> promote(@Field("informationId") int informationId, @Field("userId") int userId,
                                       @Field("informationType") int informationType);

    //点赞 informationCategory 1项目 2资金 5项目池, 央企项目为其项目类型
    @FormUrlEncoded
    @POST("/app/favour/favourWhether.htm")
    Observable<ResultCodeBean> favourWhether(@Field("userId") int userId, @Field("informationId") int informationId,
                                             @Field("informationCategory") int informationCategory, @Field("status") int status);

    //海报参数
    @FormUrlEncoded
    @POST("/app/poster/getPosterParams.htm")
    Observable<PosterParamsBean> getPosterParams(@Field("id") int id);

    //代理状态
    @FormUrlEncoded
    @POST("/app/userAgentProject/agentStatus.htm")
    Observable<AgencyStatusBean> getAgencyStatus(@Field("informationId") int informationId, @Field("userId") int userId);

    //搜索历史 searchType 1资金 2项目 3服务 4关注 5央企
    @FormUrlEncoded
    @POST("/app/search/hotSearch.htm")
    Observable<DistorySearchBean> getDistorySearch(@Field("userId") int userId, @Field("searchType") int searchType);
}
