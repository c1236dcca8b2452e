/*
 * Declares the project-library and company project-listing endpoints as a Retrofit service
 * returning RxJava Observables. The three library lists (all, recommended, warehouse) take the
 * same inputs: a keyword, a label and a sort field, a filter map from the caller, then paging and
 * device type. The recommended list also takes a project kind. loadConditions and
 * loadMoreFiltrateByTagClassId are GETs with query parameters that return filter labels and filter
 * options. The company lists page by pageNo and pageSize and narrow results by searchField
 * together with a company id or a chart key such as year and month or labelId.
 */
package com.renlelin.www.qyhmobile.api;

import com.renlelin.www.qyhmobile.entity.ConditionsSelectBean;
import com.renlelin.www.qyhmobile.entity.EnterpriseDealProjectBean;
import com.renlelin.www.qyhmobile.entity.EnterpriseProjectBean;
import com.renlelin.www.qyhmobile.entity.HangOutProjectBean;
import com.renlelin.www.qyhmobile.entity.MoreFiltrateChildBean;
import com.renlelin.www.qyhmobile.entity.PreferredProjectBean;
import com.renlelin.www.qyhmobile.entity.ProductAllListBean;
import com.renlelin.www.qyhmobile.entity.ProductRecommendListBean;
import com.renlelin.www.qyhmobile.entity.ProductWarehouseListBean;
import com.renlelin.www.qyhmobile.entity.SimilarProjectBean;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface Projectlib {

    //正式环境
    public static final String HOST = "https://app.mobile.example";

    /**
     * 获取项目库全部信息列表
     */
    @FormUrlEncoded
    @POST("/app/project/findAllProject.htm")
    Observable<ProductAllListBean> loadProjectLibAllData(@Field("labelOrName") String labelOrName, @Field("projectLabel") String projectLabel,
                                                        @Field("orderBy") String orderBy,@FieldMap Map<String, String> map, @Field("pageNo") int pageNo,
                                                        @Field("pageSize") int pageSize, @Field("facilityType") int facilityType);

    /**
     * 获取推荐库全部信息列表
     */
    @FormUrlEncoded
    @POST("/app/project/findProject.htm")
    Observable<ProductRecommendListBean> loadProjectLibRecommendData(@Field("labelOrName") String labelOrName, @Field("projectLabel") String projectLabel,
                                                                     @Field("orderBy") String orderBy, @Field("projectKind") String projectKind,@FieldMap Map<String, String> map, @Field("pageNo") int pageNo,
                                                                    @Field("pageSize") int pageSize, @Field("facilityType") int facilityType);

    /**
     * 获取库存库全部信息列表
     */
    @FormUrlEncoded
    @POST("/app/project/findWarehouseProject.htm")
    Observable<ProductWarehouseListBean> loadProjectLibWarehouseData(@Field("labelOrName") String labelOrName, @Field("projectLabel") String projectLabel,
                                                                           @Field("orderBy") String orderBy,@FieldMap Map<String, String> map, @Field("pageNo") int pageNo,
                                                                           @Field("pageSize") int pageSize, @Field("facilityType") int facilityType);


    /**
     * 获取项目库筛选列表信息
     */
    @GET("/app/project/getMoreScreening.htm")
    Observable<MoreFiltrateChildBean> loadMoreFiltrateByTagClassId(@Query("projectKind") String projectKind,
                                                                   @Query("projectLabel") int projectLabelId,@Query("queryType") String queryType);

    /**
     * 获取项目库筛选列表标签
     */
    @GET("/app/project/getProjectConditions.htm")
    Observable<ConditionsSelectBean> loadConditions(@Query("queryType") String queryType);

    /**
     * 获取每日优选列表
     */
    @FormUrlEncoded
    @POST("/app/project/everydayPreferredProject.htm")
    Observable<PreferredProjectBean> loadPreferredProject(@Field("pageNo") int pageNo,@Field("pageSize") int pageSize);

    /**
     * 获取相似项目列表
     */
    @FormUrlEncoded
    @POST("/app/project/findProject.htm")
    Observable<SimilarProjectBean> loadSimilarProject(@Field("projectLabel") String projectLabel,
                                                      @Field("pageNo") int pageNo,@Field("pageSize") int pageSize,
                                                      @Field("facilityType") int facilityType);

    /**
     * 获取挂牌楼盘更多信息列表
     */
    @FormUrlEncoded
    @POST("/app/company/clickDataStatisticsBingGuanPai.htm")
    Observable<HangOutProjectBean> loadHangOutProjectData(@Field("id") int enterpriseId,@Field("labelId") int labelId,
                                                          @Field("searchField") String searchField, @Field("pageNo") int pageNo,
                                                          @Field("pageSize") int pageSize);

    /**
     * 获取挂牌基本信息
     */
    @FormUrlEncoded
    @POST("/app/company/companyProjectList.htm")
    Observable<EnterpriseProjectBean> loadProjectData(@Field("companyId") int companyId,
                                                      @Field("labelOrName") String labelOrName,
                                                      @Field("pageNo") int pageNo,@Field("pageSize") int pageSize,
                                                      @Field("whetherOverdue") int whetherOverdue);

    /**
     * 成交项目更多信息列表
     */
    @FormUrlEncoded
    @POST("/app/company/companyDealProject.htm")
    Observable<EnterpriseDealProjectBean> loadDealProjectData(@Field("companyId") int companyId,
                                                             @Field("searchField") String searchField,
                                                             @Field("pageNo") int pageNo,@Field("pageSize") int pageSize);

    /**
     * 公司楼盘图表更多信息列表
     */
    @FormUrlEncoded
    @POST("/app/company/histogramClick.htm")
    Observable<EnterpriseDealProjectBean> loadChartProjectData(@Field("companyId") int companyId, @Field("year") int year,
                                                              @Field("month") int month,
                                                              @Field("searchField") String searchField, @Field("pageNo") int pageNo,
                                                              @Field("pageSize") int pageSize);

    /**
     * 公司楼盘圆形图表更多信息列表
     */
    @FormUrlEncoded
    @POST("/app/company/chartClick.htm")
    Observable<EnterpriseDealProjectBean> loadChartCircleProjectData(@Field("companyId") int companyId, @Field("labelId") int labelId,
                                                               @Field("searchField") String searchField, @Field("pageNo") int pageNo,
                                                               @Field("pageSize") int pageSize);

    /**
     * 公司楼盘推荐过的所有楼盘列表
     */
    @FormUrlEncoded
    @POST("/app/company/organizationClick.htm")
    Observable<EnterpriseDealProjectBean> loadOrganizationProjectData(@Field("companyId") int companyId,
                                                                @Field("searchField") String searchField,
                                                                @Field("pageNo") int pageNo,@Field("pageSize") int pageSize);


}
