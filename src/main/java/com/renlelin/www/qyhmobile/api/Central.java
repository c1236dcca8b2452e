package com.renlelin.www.qyhmobile.api;

import com.renlelin.www.qyhmobile.entity.AllOneCompanyBean;
import com.renlelin.www.qyhmobile.entity.BargainCountTopThreeBean;
import com.renlelin.www.qyhmobile.entity.CentralBean;
import com.renlelin.www.qyhmobile.entity.CentralEnterpriseBean;
import com.renlelin.www.qyhmobile.entity.CentralEnterpriseJoinBean;
import com.renlelin.www.qyhmobile.entity.CentralHotBean;
import com.renlelin.www.qyhmobile.entity.CentralPersonalBean;
import com.renlelin.www.qyhmobile.entity.CentralProductBean;
import com.renlelin.www.qyhmobile.entity.HangOutClassesBean;
import com.renlelin.www.qyhmobile.entity.HistoryInvestmentBean;
import com.renlelin.www.qyhmobile.entity.InvestmentNexusListBean;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.entity.SelectHistoryInvestmentProductBean;
import com.renlelin.www.qyhmobile.entity.SubordinateProportionBean;
import com.renlelin.www.qyhmobile.entity.TradingTrendsBean;
import com.renlelin.www.qyhmobile.entity.TransactionAmountBean;
import com.renlelin.www.qyhmobile.entity.UpLoadAuthBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * 描述： 中心 相关的 网络接口
 */

public interface Central {

    /**
     * HOST
     */
    String HOST = "https://app.service.example";

    /**
     * 更多中心 搜索
     * @param companyName 搜索内容
     * @param pageNo 页码
     * @param pageSize 每页条数
     */
    @FormUrlEncoded
    @POST("/app/company/searchCompanyByName.htm")
    Observable<CentralBean> loadCentralSearch(@Field("companyName") String companyName, @Field("pageNo") int pageNo, @Field("pageSize") int pageSize);

    /**
     * 热门中心 接口
     */
    @GET("/app/company/hotCompanys.htm")
    Observable<CentralHotBean> loadHotCentral();

    /**
     * 更多中心 接口
     * @param companyMolds 模块选择
     * @param searchCompanyName 模块公司名称
     */
    @FormUrlEncoded
    @POST("/app/company/centralCompanyList.htm")
    Observable<CentralBean> loadCentral(@Field("companyMolds") String companyMolds, @Field("searchCompanyName") String searchCompanyName);

    /**
     * 交易 均值 接口
     * @param companyMolds 选择模块Id
     * @param nian 年份
     */
    @FormUrlEncoded
    @POST("/app/company/companyTransactionAmount.htm")
    Observable<TransactionAmountBean> loadCompanyTransactionAmount(@Field("nian") String nian, @Field("companyMolds") String companyMolds);

    /**
     * 撮合 成交量
     * @param companyMolds 板块ID
     * @param nian 年份
     */
    @FormUrlEncoded
    @POST("/app/company/companyChengjiaoCount.htm")
    Observable<BargainCountTopThreeBean> loadBargainCountTopThree(@Field("nian") String nian, @Field("companyMolds") String companyMolds);

    /**
     * 撮合 交易 趋势
     * @param companyMolds 板块ID
     * @param nian 年份
     */
    @FormUrlEncoded
    @POST("/app/company/companyTradingTrends.htm")
    Observable<TradingTrendsBean> loadCompanyTradingTrends(@Field("nian") String nian, @Field("companyMolds") String companyMolds);

    /**
     * 中心 子公司 股权穿透图
     * @param id 中心ID
     */
    @FormUrlEncoded
    @POST("/app/company/dataStatisticsBingGuanPai.htm")
    Observable<HangOutClassesBean> getHangOutClasses(@Field("id") int id);

    /**
     * 中心 历史 投资
     */
    @FormUrlEncoded
    @POST("/app/company/historicalInvestor.htm")
    Observable<HistoryInvestmentBean> getHistoryInvestmentList(@FieldMap Map<String, String> paramsMap);

    /**
     * 获得 全部一级
     */
    @GET("/app/company/getAllOneCompanyName.htm")
    Observable<AllOneCompanyBean> getAllOneCompany();

    /**
     * 中心 下属 资产占比 接口
     * @param id 中心ID
     */
    @FormUrlEncoded
    @POST("/app/company/dataStatisHangyezhanbi.htm")
    Observable<SubordinateProportionBean> subordinateProportion(@Field("id") int id);

    /**
     * 中心订阅添加接口
     * @param userId 用户ID
     * @param companyId 中心ID
     * @param subscribe 新增或取消
     */
    @FormUrlEncoded
    @POST("/app/company/addSubscribe.htm")
    Observable<ResultCodeBean> subscriptionAdd(@Field("userId") int userId, @Field("companyId") int companyId, @Field("subscribe") String subscribe);

    /**
     * 投资 路径 接口
     * @param companyId 中心ID
     */
    @FormUrlEncoded
    @POST("/app/company/companyInvestmentPath.htm")
    Observable<InvestmentNexusListBean> loadInvestmentNexusList(@Field("companyId") int companyId);

    /**
     * 中心下机构 接口
     * @param companyId 中心ID
     */
    @FormUrlEncoded
    @POST("/app/company/companyOrganization.htm")
    Observable<CentralProductBean> loadOrganization(@Field("companyId") int companyId);

    /**
     * 当前 项目 (产品)
     * @param companyId 中心ID
     */
    @FormUrlEncoded
    @POST("/app/company/companyCurrentProject.htm")
    Observable<CentralProductBean> loadCurrProduct(@Field("companyId") int companyId);

    /**
     * 历史 项目
     * @param companyId 中心ID
     */
    @FormUrlEncoded
    @POST("/app/company/companyHistoryProject.htm")
    Observable<CentralProductBean> loadHistoryProduct(@Field("companyId") int companyId);

    /**
     * 加入 企业 下拉框 二级列表
     * @param companyId 一级 ID
     * @return 实体
     */
    @FormUrlEncoded
    @POST("/app/company/getTwoLevelCompany.htm")
    Observable<CentralEnterpriseJoinBean> loadCentralEnterpriseJoin(@Field("companyId") int companyId);

    /**
     * 企业 详情
     * @param companyId 二级 ID
     * @param userId 用户ID
     * @param facilityType 设备 类型
     * @return 实体
     */
    @FormUrlEncoded
    @POST("/app/company/companyDetails.htm")
    Observable<CentralEnterpriseBean> loadEnterpriseDetails(@Field("companyId") int companyId, @Field("userId") int userId, @Field("facilityType") int facilityType);

    /**
     * 加入企业 接口
     * @param paramsMap 集合参数
     */
    @FormUrlEncoded
    @POST("/app/centralSose/joinCompanyApply.htm")
    Observable<ResultCodeBean> joinCompanyApply(@FieldMap Map<String, String> paramsMap);

    /**
     * 手动认证
     * @return 实体
     */
    @Multipart
    @POST("/app/centralSose/manualCertification.htm")
    Observable<UpLoadAuthBean> uploadCard(@Part List<MultipartBody.Part> imgs);

    /**
     * 获取 个人 接口
     * @param companyId 二级 ID
     * @return 实体
     */
    @FormUrlEncoded
    @POST("/app/company/experts.htm")
    Observable<CentralPersonalBean> centralPersonal(@Field("companyId") int companyId);

    /**
     * 历史 投资 接口
     * @param paramsMap 多参数
     * @return 实体
     */
    @FormUrlEncoded
    @POST("/app/company/historicalInvestorProject.htm")
    Observable<SelectHistoryInvestmentProductBean> loadProjectData(@FieldMap Map<String, String> paramsMap);
}
