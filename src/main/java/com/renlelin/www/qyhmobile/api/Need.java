package com.renlelin.www.qyhmobile.api;

import com.renlelin.www.qyhmobile.entity.ConditionsSelectBean;
import com.renlelin.www.qyhmobile.entity.InvestmentBannerBean;
import com.renlelin.www.qyhmobile.entity.InvestmentEnterpriseDetailsBean;
import com.renlelin.www.qyhmobile.entity.InvestmentEnterpriseListBean;
import com.renlelin.www.qyhmobile.entity.InvestmentHotCompanyBean;
import com.renlelin.www.qyhmobile.entity.InvestmentHotWordBean;
import com.renlelin.www.qyhmobile.entity.MoreFiltrateChildBean;
import com.renlelin.www.qyhmobile.entity.NewNeedBean;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 描述： 需求 相关的 网络接口
 */

public interface Need {

    /**
     * HOST
     */
    String HOST = "https://app.service.example";

    /**
     * 加载 热 搜 列表
     */
    @GET("/app/companyInvestment/hotKeywords.htm")
    Observable<InvestmentHotWordBean> loadHotWords();

    /**
     * 加载 投融 资 轮播图
     */
    @GET("/app/companyInvestment/investmentCarousel.htm")
    Observable<InvestmentBannerBean> loadInvestmentBanner();

    /**
     * 投资 热门 公司
     */
    @GET("/app/companyInvestment/starCompany.htm")
    Observable<InvestmentHotCompanyBean> loadHotCompany();

    /**
     * 投资 企业 公司
     * @param paramsMap 参数
     * @return 实体类
     */
    @FormUrlEncoded
    @POST("/app/companyInvestment/companyList.htm")
    Observable<InvestmentEnterpriseListBean> loadInvestmentEntral(@FieldMap Map<String, String> paramsMap);

    /**
     * 投资 详情
     * @param userId 用户ID
     * @param companyInvestmentId 投资 企业 ID
     * @return 实体
     */
    @FormUrlEncoded
    @POST("/app/companyInvestment/companyDetails.htm")
    Observable<InvestmentEnterpriseDetailsBean> loadInvestmentEnterprise(@Field("userId") int userId, @Field("companyId") int companyInvestmentId, @Field("facilityType") int facilityType);

    /**
     * 需求 列表数据 接口
     * @param labelOrName 需求分类
     * @param projectKind 需求 金额
     * @param orderBy 排序规则
     */
    @FormUrlEncoded
    @POST("/app/project/findCapital.htm")
    Observable<NewNeedBean> loadNeedData(@Field("labelOrName") String labelOrName, @Field("projectKind") String projectKind, @Field("orderBy") String orderBy, @FieldMap Map<String, String> paramsMap, @Field("pageNo") int pageNo, @Field("pageSize") int pageSize, @Field("facilityType") int facilityType);

    /**
     * 投资 接口
     * @param requirementType 投资 金额
     * @param pageNo 页码
     * @param pageSize 每页条数
     * @param facilityType 设备 类型
     */
    @FormUrlEncoded
    @POST("/app/project/findCapital.htm")
    Observable<NewNeedBean> loadInvestmentData(@Field("projectKind") String requirementType, @Field("pageNo") int pageNo, @Field("pageSize") int pageSize, @Field("facilityType") int facilityType);

    /**
     * 一级筛选条件接口
     */
    @GET("/app/project/getCapitalConditions.htm")
    Observable<ConditionsSelectBean> loadConditions();

    /**
     * 更多筛选条件接口
     * @param classId 一级ID
     * @param tagId 二级ID
     */
    @GET("/app/project/getMoreScreening.htm")
    Observable<MoreFiltrateChildBean> loadMoreFiltrateByTagClassId(@Query("projectKind") String classId, @Query("projectLabel") int tagId);
}
