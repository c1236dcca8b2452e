/*
 * Declares the app's client-side contract with its HTTP backend as a Retrofit service interface.
 * Each abstract method ties one endpoint path and HTTP verb to a request shape and a typed
 * response bean. The code here runs nothing itself: Retrofit builds a proxy implementation, and
 * each call returns an RxJava Observable. With Retrofit's RxJava call adapter, that Observable
 * sends the request when it is subscribed to, so callers choose the threads and handle errors at
 * subscription. Arguments are encoded as form fields, query parameters or multipart parts
 * according to the annotations, and the response comes back converted into the declared bean. The
 * interface keeps no state apart from one host constant.
 */
package com.renlelin.www.qyhmobile.api;

import com.renlelin.www.qyhmobile.entity.AddressAreaBean;
import com.renlelin.www.qyhmobile.entity.ApplyMemberInfoBean;
import com.renlelin.www.qyhmobile.entity.ApprovalCertificateBean;
import com.renlelin.www.qyhmobile.entity.ApprovalCertificateTypeBean;
import com.renlelin.www.qyhmobile.entity.BidInformationBean;
import com.renlelin.www.qyhmobile.entity.BidsNoticeBean;
import com.renlelin.www.qyhmobile.entity.BrowserHistorySearchBean;
import com.renlelin.www.qyhmobile.entity.CentralOrganizationBean;
import com.renlelin.www.qyhmobile.entity.ClassicCaseBean;
import com.renlelin.www.qyhmobile.entity.ConditionsSelectBean;
import com.renlelin.www.qyhmobile.entity.ConferenceActBean;
import com.renlelin.www.qyhmobile.entity.ConferenceActDetailsBean;
import com.renlelin.www.qyhmobile.entity.ConferenceActDetailsExpertBean;
import com.renlelin.www.qyhmobile.entity.CorporationZoneBean;
import com.renlelin.www.qyhmobile.entity.CorporationZoneDetailsBean;
import com.renlelin.www.qyhmobile.entity.CreateStateOwnedBean;
import com.renlelin.www.qyhmobile.entity.EnterpriseBean;
import com.renlelin.www.qyhmobile.entity.EnterpriseDataBean;
import com.renlelin.www.qyhmobile.entity.EnterpriseDoneProductBean;
import com.renlelin.www.qyhmobile.entity.ExpertAllBean;
import com.renlelin.www.qyhmobile.entity.ExpertBean;
import com.renlelin.www.qyhmobile.entity.ExpertDetailsBean;
import com.renlelin.www.qyhmobile.entity.ExpertLibraryBean;
import com.renlelin.www.qyhmobile.entity.GoverningExpertBean;
import com.renlelin.www.qyhmobile.entity.GoverningReportBean;
import com.renlelin.www.qyhmobile.entity.GoverningReportClassBean;
import com.renlelin.www.qyhmobile.entity.GoverningReportDetailsBean;
import com.renlelin.www.qyhmobile.entity.GoverningResearchSlideshowBean;
import com.renlelin.www.qyhmobile.entity.HomeRecommendBean;
import com.renlelin.www.qyhmobile.entity.MoreFiltrateChildBean;
import com.renlelin.www.qyhmobile.entity.MyPropertyAskRentalBean;
import com.renlelin.www.qyhmobile.entity.MyPropertyRentalBean;
import com.renlelin.www.qyhmobile.entity.MyPropertyRentalDetailsChildBean;
import com.renlelin.www.qyhmobile.entity.MyPropertyRentalDetailsMainBean;
import com.renlelin.www.qyhmobile.entity.NewCaseBean;
import com.renlelin.www.qyhmobile.entity.NewHomeBean;
import com.renlelin.www.qyhmobile.entity.NewNeedBean;
import com.renlelin.www.qyhmobile.entity.NonPerformingBean;
import com.renlelin.www.qyhmobile.entity.PartnerCollectNeedBean;
import com.renlelin.www.qyhmobile.entity.PartnerCollectProjectBean;
import com.renlelin.www.qyhmobile.entity.PartnerExclusiveNeedBean;
import com.renlelin.www.qyhmobile.entity.PartnerExclusiveProjectBean;
import com.renlelin.www.qyhmobile.entity.PartnerIndexBean;
import com.renlelin.www.qyhmobile.entity.PartnerPersonCenterBean;
import com.renlelin.www.qyhmobile.entity.PolicyScreenBean;
import com.renlelin.www.qyhmobile.entity.PopUpdateNoteBean;
import com.renlelin.www.qyhmobile.entity.ProductRecommendListBean;
import com.renlelin.www.qyhmobile.entity.ProjectRoadshowBean;
import com.renlelin.www.qyhmobile.entity.ProjectRoadshowPlayerBean;
import com.renlelin.www.qyhmobile.entity.ProjectRoadshowPlayerLikeBean;
import com.renlelin.www.qyhmobile.entity.PropertyAskInformationBean;
import com.renlelin.www.qyhmobile.entity.PropertyAttributeBean;
import com.renlelin.www.qyhmobile.entity.PropertyAttributeQuestionBean;
import com.renlelin.www.qyhmobile.entity.PropertyCaseBean;
import com.renlelin.www.qyhmobile.entity.PropertyLeasingClassBean;
import com.renlelin.www.qyhmobile.entity.PropertyLeasingProjectBean;
import com.renlelin.www.qyhmobile.entity.PropertyNewNumberBean;
import com.renlelin.www.qyhmobile.entity.PropertyQuestionBean;
import com.renlelin.www.qyhmobile.entity.PropertyRentalSendBean;
import com.renlelin.www.qyhmobile.entity.PropertySearchHistoryBean;
import com.renlelin.www.qyhmobile.entity.PropertyUploadFileBean;
import com.renlelin.www.qyhmobile.entity.QYExpressBean;
import com.renlelin.www.qyhmobile.entity.ReformColumnBean;
import com.renlelin.www.qyhmobile.entity.ReformColumnOtherBean;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.entity.ResultCodeQuestionBean;
import com.renlelin.www.qyhmobile.entity.RightsEncyclopediaBean;
import com.renlelin.www.qyhmobile.entity.SearchHistoryBean;
import com.renlelin.www.qyhmobile.entity.StateOwnedBean;
import com.renlelin.www.qyhmobile.entity.StateOwnedBrowserBean;
import com.renlelin.www.qyhmobile.entity.StateOwnedBrowserCatalogExpertBean;
import com.renlelin.www.qyhmobile.entity.StateOwnedBrowserCatalogResultBean;
import com.renlelin.www.qyhmobile.entity.StateOwnedBrowserClauseBean;
import com.renlelin.www.qyhmobile.entity.StateOwnedBrowserDetailsBean;
import com.renlelin.www.qyhmobile.entity.StateOwnedBrowserHotWordsAndHotClass;
import com.renlelin.www.qyhmobile.entity.StateOwnedChatRoomMessageBean;
import com.renlelin.www.qyhmobile.entity.StateOwnedClientBean;
import com.renlelin.www.qyhmobile.entity.StateOwnedEnterNewBean;
import com.renlelin.www.qyhmobile.entity.StateOwnedFileBean;
import com.renlelin.www.qyhmobile.entity.StateOwnedMsgBean;
import com.renlelin.www.qyhmobile.entity.StateOwnedNeedDetailsBean;
import com.renlelin.www.qyhmobile.entity.StateOwnedNewBean;
import com.renlelin.www.qyhmobile.entity.StateOwnedNewsBean;
import com.renlelin.www.qyhmobile.entity.StateOwnedPersonBean;
import com.renlelin.www.qyhmobile.entity.StateOwnedPingReqBean;
import com.renlelin.www.qyhmobile.entity.StateOwnedPrefectureBean;
import com.renlelin.www.qyhmobile.entity.StateOwnedProjectDetailsBean;
import com.renlelin.www.qyhmobile.entity.StateOwnedQuestionBean;
import com.renlelin.www.qyhmobile.entity.SupplierBaseBean;
import com.renlelin.www.qyhmobile.entity.SupplierDetailsBean;
import com.renlelin.www.qyhmobile.entity.SurveyTableClassBean;
import com.renlelin.www.qyhmobile.entity.TenderingBean;
import com.renlelin.www.qyhmobile.entity.TenderingNewNumberBean;
import com.renlelin.www.qyhmobile.entity.TenderingScreeningBean;
import com.renlelin.www.qyhmobile.entity.TenderingSubscriptionBean;
import com.renlelin.www.qyhmobile.entity.TenderingSubscriptionManagerBean;
import com.renlelin.www.qyhmobile.entity.UnReadMsgNumBean;
import com.renlelin.www.qyhmobile.entity.UpLoadHeadBean;
import com.renlelin.www.qyhmobile.entity.UploadFileBean;
import com.renlelin.www.qyhmobile.entity.VideoConferencePlayerBean;
import com.renlelin.www.qyhmobile.entity.VideoListBean;
import com.renlelin.www.qyhmobile.entity.VideoPlayerBean;
import com.renlelin.www.qyhmobile.entity.WatchfulNeedBean;
import com.renlelin.www.qyhmobile.entity.WatchfulProductBean;
import com.renlelin.www.qyhmobile.entity.WatchfulSelectDataBean;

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
import retrofit2.http.Query;

public interface Home {
    /**
     * Holds only a scheme and host, with no path and no trailing slash. Every endpoint path below
     * begins with "/", so Retrofit resolves each one from the root of the base URL. Any path
     * segment appended to a base URL is therefore replaced, not prefixed: "/app/articleList.htm"
     * always lands directly under the host. Changing the host here leaves every relative path
     * unchanged. The GET paths that embed a fixed query string, such as the leasing label
     * screening one, keep that query after resolution.
     */
    String HOST = "https://app.portal.example";

    //首页
    //获取首页推荐信息
    @FormUrlEncoded
    @POST("/app/getAllHomeItem.htm")
    Observable<HomeRecommendBean> loadHomeRecommend(@FieldMap Map<String, Integer> params);

    //未读消息数量
    @FormUrlEncoded
    @POST("/app/unreadMessageCount.htm")
    Observable<UnReadMsgNumBean> getUnReadMsgNum(@Field("userId") int userId);

    //菜单访问记录
    @FormUrlEncoded
    @POST("/app/visit/VisitMenu.htm")
    Observable<ResultCodeBean> menuAccess(@FieldMap Map<String, Integer> params);

    //首页问题-提交答案
    @FormUrlEncoded
    @POST("/app/homePageInformation/saveAnswer.htm")
    Observable<ResultCodeQuestionBean> commitQuestion(@Field("userId") int userId, @Field("questionId") int questionId, @Field("answer") String answer);

    //完善信息-保存业务简介
    @FormUrlEncoded
    @POST("/app/login/perfectInformation.htm")
    Observable<ResultCodeBean> saveBusiness(@Field("id") int id, @Field("synopsis") String synopsis);

    //企业圈
    //我的企业
    @FormUrlEncoded
    @POST("/app/company/myCompany.htm")
    Observable<EnterpriseBean> loadMyEnterprise(@Field("userId") int userId);

    //企业数据统计
    @FormUrlEncoded
    @POST("/app/company/dataStatistics.htm")
    Observable<EnterpriseDataBean> loadEnterpriseData(@FieldMap Map<String, Integer> params);

    //企业已成交项目
    @FormUrlEncoded
    @POST("/app/company/companyDealProject.htm")
    Observable<EnterpriseDoneProductBean> loadDoneProduct(@Field("companyId") int companyId, @Field("pageNo") int pageNo, @Field("pageSize") int pageSize);

    //经典案例
    @FormUrlEncoded
    @POST("/app/company/classicCase.htm")
    Observable<ClassicCaseBean> loadClassicCase(@Field("pageNo") int pageNo, @Field("pageSize") int pageSize);

    //央企机构列表
    @FormUrlEncoded
    @POST("/app/company/organizationNumberList.htm")
    Observable<CentralOrganizationBean> loadCentralOrganization(@FieldMap Map<String, Integer> params);

    //关注企业
    @FormUrlEncoded
    @POST("/app/company/addSubscribe.htm")
    Observable<ResultCodeBean> watchfulCentral(@Field("userId") int userId, @Field("companyId") int companyId, @Field("subscribe") String subscribe);

    //订阅招标分类
    @FormUrlEncoded
    @POST("/app/company/addTendringClassificationSubscribe.htm")
    Observable<ResultCodeBean> addBidsSubscriptionClass(@Field("userId") int userId, @Field("subscribe") String subscribe);

    //企业合作专区
    @GET("/app/companyCorporation/corporationList.htm")
    Observable<CorporationZoneBean> loadCorporationZone();

    //企业合作专区详情
    @FormUrlEncoded
    @POST("/app/companyCorporation/corporationDetails.htm")
    Observable<CorporationZoneDetailsBean> loadCorporationZoneDetails(@Field("id") int id);

    //提交企业合作申请
    @FormUrlEncoded
    @POST("/app/companyCorporation/corporationApply.htm")
    Observable<ResultCodeBean> commitCorporation(@Field("corporationId") int corporationId, @Field("companyName") String companyName, @Field("phone") String phone, @Field("userId") int userId);

    //我的关注
    //我的关注最新动态数量统计
    @FormUrlEncoded
    @POST("/app/company/guanZhuNewest.htm")
    Observable<BidsNoticeBean> loadBidsNotice(@Field("userId") int userId);

    //获取我的关注-招标通知列表
    @FormUrlEncoded
    @POST("/app/follow/searchAllTendering.htm")
    Observable<TenderingBean> loadWatchfulBidsSubscription(@Field("userId") int userId, @Field("pageNo") int pageNo, @Field("pageSize") int pageSize, @Field("noticeName") String noticeName, @Field("classifyTendering") int classifyTendering, @Field("conpanyTendering") int conpanyTendering, @Field("subscribeTendering") int subscribeTendering);

    //获取首页咨询列表
    @FormUrlEncoded
    @POST("/app/articleList.htm")
    Observable<ReformColumnOtherBean> loadReformColumnOther(@Field("type") String type, @Field("labelId") int labelId, @Field("pageNo") int pageNo, @Field("pageSize") int pageSize);

    /**
     * Uses the same endpoint and the same four form fields as loadReformColumnOther above. Only
     * the declared result type differs, so Retrofit's converter parses the same kind of response
     * into ReformColumnBean instead of ReformColumnOtherBean. Both bean types must match what the
     * server returns for these parameters. A null type string is omitted from the body. The int
     * labelId is always sent, even when it is 0: loadReformColumn(t, 0, 1, 10) yields
     * type=t&labelId=0&pageNo=1&pageSize=10.
     */
    @FormUrlEncoded
    @POST("/app/articleList.htm")
    Observable<ReformColumnBean> loadReformColumn(@Field("type") String type, @Field("labelId") int labelId, @Field("pageNo") int pageNo, @Field("pageSize") int pageSize);

    /**
     * A third method on the same article-list endpoint. It has no labelId parameter, so that key
     * is absent from the body rather than sent with a default value such as 0. For example,
     * loadQYExpress(t, 1, 10) sends only type=t&pageNo=1&pageSize=10, and the response is read as
     * QYExpressBean.
     */
    @FormUrlEncoded
    @POST("/app/articleList.htm")
    Observable<QYExpressBean> loadQYExpress(@Field("type") String type, @Field("pageNo") int pageNo, @Field("pageSize") int pageSize);

    //物业租售
    //获取项目标签
    @GET("/app/project/getMoreScreening.htm?projectLabel=4&queryType=find&projectKind=TENANCY")
    Observable<PropertyLeasingClassBean> loadPropertyLeasingClass();

    /**
     * Pages through property questions, with an optional name filter. A null questionName is
     * dropped from the form body entirely. The int onclick is always sent, even as 0, because a
     * primitive cannot be null. Example: loadPropertyQuestion(null, 1, 20, 0) sends
     * pageNo=1&pageSize=20&onclick=0, with no questionName key at all. Passing an empty string
     * instead of null would send questionName= with an empty value.
     */
    @FormUrlEncoded
    @POST("/app/propertyLeasing/questionsAndAnswers.htm")
    Observable<PropertyQuestionBean> loadPropertyQuestion(@Field("questionName") String questionName, @Field("pageNo") int pageNo, @Field("pageSize") int pageSize, @Field("onclick") int onclick);

    /**
     * Follows the same paging pattern for property cases. caseName is an optional filter: when it
     * is null, the key is omitted. pageNo and pageSize are always present. Example:
     * loadPropertyCase("x", 2, 10) sends caseName=x&pageNo=2&pageSize=10.
     */
    @FormUrlEncoded
    @POST("/app/propertyLeasing/caseList.htm")
    Observable<PropertyCaseBean> loadPropertyCase(@Field("caseName") String caseName, @Field("pageNo") int pageNo, @Field("pageSize") int pageSize);

    /**
     * Builds one form body from nine parameters in declaration order. First come every entry of
     * the first map, then labelOrName, projectLabel, orderBy and projectKind, then every entry of
     * the second map, then pageNo, pageSize and facilityType. Entries within a map follow that
     * map's own iteration order. Map entries are not merged with the single fields, so a key in
     * both places appears twice. For example, a second map holding labelOrName=a together with the
     * field labelOrName "b" yields labelOrName=b, followed later by labelOrName=a. Null string
     * fields are omitted, but either map being null, or holding a null value, throws before
     * sending.
     */
    @FormUrlEncoded
    @POST("/app/project/getTenancyProject.htm")
    Observable<PropertyLeasingProjectBean> loadProjectPropertyLeasingData(@FieldMap Map<String, String> assetCategoryTop, @Field("labelOrName") String labelOrName, @Field("projectLabel") String projectLabel, @Field("orderBy") String orderBy, @Field("projectKind") String projectKind, @FieldMap Map<String, String> LabelOrName, @Field("pageNo") int pageNo, @Field("pageSize") int pageSize, @Field("facilityType") int facilityType);

    //物业属性一级分类
    @POST("/app/lease/getOneLevel.htm")
    Observable<PropertyAttributeBean> loadAttributeRoot();

    //根据选项id获取问题
    @FormUrlEncoded
    @POST("/app/lease/getQestionByOptionId.htm")
    Observable<PropertyAttributeQuestionBean> getQuestionByOptionId(@Field("optionId") int optionId, @Field("informationWay") int informationWay);

    //提交物业租售项目
    @FormUrlEncoded
    @POST("/app/propertyLeasing/submitPropertyLeasingData.htm")
    Observable<ResultCodeBean> sendRentalData(@FieldMap Map<String, String> bean);

    //修改物业租售项目
    @FormUrlEncoded
    @POST("/app/propertyLeasing/updatePropertyLeasingData.htm")
    Observable<ResultCodeBean> sendUpdateRentalData(@FieldMap Map<String, String> bean);

    //取消出租
    @FormUrlEncoded
    @POST("/app/propertyLeasing/cancelRent.htm")
    Observable<ResultCodeBean> cancelPropertyRental(@Field("userId") int userId, @Field("id") int id);

    //我还想找什么入口提交数据
    @FormUrlEncoded
    @POST("/app/propertyLeasing/submitSolicitingBuyData.htm")
    Observable<ResultCodeBean> askRentalData(@FieldMap Map<String, String> bean);

    //修改我还想找什么数据
    @FormUrlEncoded
    @POST("/app/propertyLeasing/updateSolicitingBuyData.htm")
    Observable<ResultCodeBean> askUpdateRentalData(@FieldMap Map<String, String> bean);

    //取消求租
    @FormUrlEncoded
    @POST("/app/propertyLeasing/cancelAskRent.htm")
    Observable<ResultCodeBean> cancelAskPropertyRental(@Field("userId") int userId, @Field("id") int id);

    //批文证书列表
    @FormUrlEncoded
    @POST("/app/propertyLeasing/approvalCertificateList.htm")
    Observable<ApprovalCertificateBean> loadApprovalCertificateList(@Field("userId") int userId, @Field("pageNo") int pageNo, @Field("pageSize") int pageSize);

    //批文证书类型
    @FormUrlEncoded
    @POST("/app/propertyLeasing/approvalCertificateType.htm")
    Observable<ApprovalCertificateTypeBean> loadApprovalCertificateType(@FieldMap Map<String, Integer> params);

    //提交批文证书
    @FormUrlEncoded
    @POST("/app/propertyLeasing/submitApprovalCertificateData.htm")
    Observable<ResultCodeBean> submitApprovalCertificate(@FieldMap Map<String, String> params);

    //修改批文证书
    @FormUrlEncoded
    @POST("/app/propertyLeasing/updateApprovalCertificateData.htm")
    Observable<ResultCodeBean> updateApprovalCertificate(@FieldMap Map<String, String> params);

    //上传物业附件文件
    @Multipart
    @POST("/app/propertyLeasing/uploAttachmentFile.htm")
    Observable<PropertyUploadFileBean> propertyOneKeyUploadSignFiles(@Part List<MultipartBody.Part> parts, @Query("userId") int userId);

    //上传物业项目文件
    @Multipart
    @POST("/app/propertyLeasing/uploAdattachmentFile.htm")
    Observable<PropertyUploadFileBean> propertyUploadSignFiles(@Part List<MultipartBody.Part> parts, @Query("userId") int userId);

    //上传投资分析报告文件
    @Multipart
    @POST("/app/propertyLeasing/uploinvestmentAnalysisReportFile.htm")
    Observable<PropertyUploadFileBean> uploadInvestmentReport(@Part List<MultipartBody.Part> parts, @Query("userId") int userId);

    //上传缩略图
    @Multipart
    @POST("/app/propertyLeasing/uplothumbnailFile.htm")
    Observable<UpLoadHeadBean> upoloadScaleImg(@Part List<MultipartBody.Part> parts);

    //我的租售信息列表
    @FormUrlEncoded
    @POST("/app/propertyLeasing/cancelledAndReviewingList.htm")
    Observable<MyPropertyRentalBean> loadMyPropertyRentalData(@Field("userId") int userId, @Field("informationWay") int informationWay, @Field("businessStatus") int businessStatus, @Field("pageNo") int pageNo, @Field("pageSize") int pageSize);

    //我的求租求购信息列表
    @FormUrlEncoded
    @POST("/app/propertyLeasing/solicitingBuyList.htm")
    Observable<MyPropertyAskRentalBean> loadMyPropertyAskRentalData(@Field("userId") int userId, @Field("informationWay") int informationWay, @Field("businessStatus") int businessStatus, @Field("pageNo") int pageNo, @Field("pageSize") int pageSize);

    //我的租售信息详情-从我的上架进入求租求购
    @FormUrlEncoded
    @POST("/app/propertyLeasing/solicitingBuyConditions.htm")
    Observable<PropertyAskInformationBean> getAskRental(@Field("id") int id);

    //我的租售信息详情
    @FormUrlEncoded
    @POST("/app/lease/getLeaseInvestigationById.htm")
    Observable<MyPropertyRentalDetailsMainBean> getPropertyRentalMain(@Field("id") int id);

    //我的租售详情 - 问题答案
    @FormUrlEncoded
    @POST("/app/lease/getAllQestionByAnswers.htm")
    Observable<MyPropertyRentalDetailsChildBean> getPropertyRentalChild(@Field("mainId") int mainId);

    //点击我要出租或者我要求租、进入页面时是否提交过这两个页面的证明
    @FormUrlEncoded
    @POST("/app/propertyLeasing/whetherWrite.htm")
    Observable<PropertyRentalSendBean> loadPropertyRentalSend(@Field("userId") int userId);

    /**
     * 查询该用户查询历史
     */
    @FormUrlEncoded
    @POST("/app/lease/searchHistory.htm")
    Observable<PropertySearchHistoryBean> propertySearch(@Field("userId") int userId);

    //获取物业今日更新数量
    @GET("/app/lease/getNumberOfUpdateToday.htm")
    Observable<PropertyNewNumberBean> loadPropertyNewNumber();

    //物业租售查询封装tag
    @GET("/app/project/getMoreScreening.htm")
    Observable<MoreFiltrateChildBean> loadMoreFiltrateByTagClassId(@Query("projectKind") String projectKind, @Query("projectLabel") int projectLabel, @Query("queryType") String queryType);


    //产品库
    //产品库推荐列表
    @FormUrlEncoded
    @POST("/app/project/findProject.htm")
    Observable<ProductRecommendListBean> loadProjectLibRecommendData(@Field("projectLabel") String projectLabel, @Field("pageNo") int pageNo, @Field("pageSize") int pageSize);

    //不良资产项目
    @FormUrlEncoded
    @POST("/app/badnessProjects.htm")
    Observable<NonPerformingBean> loadNonPerforming(@Field("pageNo") int pageNo, @Field("pageSize") int pageSize);

    //我的关注
    //我的关注产品列表
    @FormUrlEncoded
    @POST("/app/follow/searchAllProject.htm")
    Observable<WatchfulProductBean> loadHomeWatchfulProduct(@FieldMap Map<String, String> loadHomeWatchfulProduct);

    //我的关注购需列表
    @FormUrlEncoded
    @POST("/app/follow/searchCapital.htm")
    Observable<WatchfulNeedBean> loadHomeWatchfulNeed(@FieldMap Map<String, String> loadHomeWatchfulNeed);

    //我的关注购需问卷调查列表
    @FormUrlEncoded
    @POST("/app/follow/getAllDemand.htm")
    Observable<SurveyTableClassBean> loadSurveyTableClass(@FieldMap Map<String, Integer> loadSurveyTableClass);

    //我的关注购需问卷调查--根据分类id加载问题答案
    @FormUrlEncoded
    @POST("/app/follow/getUserQuestion.htm")
    Observable<WatchfulSelectDataBean> loadWatchfulSelect(@Field("userId") int userId, @Field("demandMainId") int demandMainId);

    //我的关注购需问卷调查--提交问卷调查
    @FormUrlEncoded
    @POST("/app/follow/saveQuestionAnswer.htm")
    Observable<ResultCodeBean> commitWatchfulSelect(@Field("demandAnswerVO") String demandAnswerVO);

    //我的关注购需问卷调查--删除
    @FormUrlEncoded
    @POST("/app/follow/deleteDemand.htm")
    Observable<ResultCodeBean> delWatchful(@Field("userId") int userId, @Field("demandId") int demandId);

    //需求库
    //需求库推荐列表
    @FormUrlEncoded
    @POST("/app/project/findCapital.htm")
    Observable<NewNeedBean> loadProjectPropertyNeedata(@FieldMap Map<String, String> params, @Field("labelOrName") String labelOrName, @Field("projectLabel") int projectLabel, @FieldMap Map<String, String> LabelOrName, @Field("pageNo") int pageNo, @Field("pageSize") int pageSize, @Field("facilityType") int facilityType);

    //国资资讯
    @FormUrlEncoded
    @POST("/app/follow/getAssetsNewsList.htm")
    Observable<StateOwnedNewBean> loadStateOwnedNew(@Field("isPaging") int isPaging);

    //国资资讯列表(分页)
    @FormUrlEncoded
    @POST("/app/follow/getAssetsNewsList.htm")
    Observable<StateOwnedNewsBean> loadStateOwnedNews(@Field("isPaging") int isPaging, @Field("pageNo") int pageNo, @Field("pageSize") int pageSize);

    //我的关注独家视频
    @FormUrlEncoded
    @POST("/app/follow/getAllVideo.htm")
    Observable<VideoListBean> loadStateOwnedVideo(@Field("pageNo") int pageNo, @Field("pageSize") int pageSize);

    //用户操作行为记录保存
    @FormUrlEncoded
    @POST("/app/tendering/saveUserOperationVisitLog.htm")
    Observable<ResultCodeBean> behaviorRecord(@Field("textDescribe") String textDescribe, @Field("menuType") int menuType, @Field("terminalType") int terminalType);

    //国资绿色通道
    //绿色通道（产品）产品列表
    @FormUrlEncoded
    @POST("/app/recommend/searchPartnerProject.htm")
    Observable<PartnerExclusiveProjectBean> loadPartnerExclusiveProject(@Field("userId") int userId, @Field("type") int type, @Field("projectLabel") String projectLabel, @Field("orderBy") String orderBy, @FieldMap Map<String, String> id, @Field("pageNo") int pageNo, @Field("pageSize") int pageSize);

    //绿色通道（需求）需求列表
    @FormUrlEncoded
    @POST("/app/recommend/searchPartnerCapital.htm")
    Observable<PartnerExclusiveNeedBean> loadPartnerExclusiveNeed(@Field("userId") int userId, @Field("type") int type, @Field("projectKind") String projectKind, @Field("orderBy") String orderBy, @FieldMap Map<String, String> id, @Field("pageNo") int pageNo, @Field("pageSize") int pageSize);

    //绿色通道获取绿色通道入口 绿色通道是否开通
    @FormUrlEncoded
    @POST("/app/recommend/partnerIndex.htm")
    Observable<PartnerIndexBean> loadPartnerNew(@Field("userId") int userId);

    //绿色通道获取设施类型
    @GET("/app/project/getProjectConditions.htm")
    Observable<ConditionsSelectBean> loadConditions(@Query("queryType") String queryType);

    //绿色通道获取需求类型
    @GET("/app/project/getCapitalConditions.htm")
    Observable<ConditionsSelectBean> loadNeedConditions();

    //绿色通道获取更多标签
    @GET("/app/project/getMoreScreening.htm")
    Observable<MoreFiltrateChildBean> loadNeedMoreFiltrateByTagClassId(@Query("projectKind") String projectKind, @Query("projectLabel") int projectLabel);

    //绿色通道个人中心获取项目列表
    @FormUrlEncoded
    @POST("/app/recommend/partnerCollectList.htm")
    Observable<PartnerCollectProjectBean> loadPartnerCollectProject(@FieldMap Map<String, Integer> userId);

    //绿色通道个人中心获取需求列表
    @FormUrlEncoded
    @POST("/app/recommend/partnerCollectList.htm")
    Observable<PartnerCollectNeedBean> loadPartnerCollectNeed(@FieldMap Map<String, Integer> userId);

    //绿色通道个人中心取消合作过的项目
    @FormUrlEncoded
    @POST("/app/recommend/cancelPartnerPromote.htm")
    Observable<ResultCodeBean> cancelPromote(@Field("id") int id);

    //绿色通道个人中心获取项目列表
    @FormUrlEncoded
    @POST("/app/recommend/partnerPromoteList.htm")
    Observable<PartnerExclusiveProjectBean> loadPartnerPersonCenterProject(@FieldMap Map<String, Integer> userId);

    //绿色通道个人中心获取需求列表
    @FormUrlEncoded
    @POST("/app/recommend/partnerPromoteList.htm")
    Observable<PartnerExclusiveNeedBean> loadPartnerPersonCenterNeed(@FieldMap Map<String, Integer> userId);

    //绿色通道个人中心 获取用户信息
    @FormUrlEncoded
    @POST("/app/recommend/partnerPersonal.htm")
    Observable<PartnerPersonCenterBean> loadPartnerPersonInfo(@Field("userId") int userId);

    //绿色通道 申请合作
    @FormUrlEncoded
    @POST("/app/partners/addPartnerApply.htm")
    Observable<ResultCodeBean> applyPartner(@Field("userId") int userId, @Field("facilityType") int type);

    //合作伙伴问卷提交状态
    @FormUrlEncoded
    @POST("/app/partners/findByUserId.htm")
    Observable<ResultCodeBean> getPartnerQuestionnaireStatus(@Field("userId") int userId);

    //提交合作伙伴问卷
    @FormUrlEncoded
    @POST("/app/partners/addStatisticalData.htm")
    Observable<ResultCodeBean> setPartnerQuestionnaire(@FieldMap Map<String, String> params);

    //绿色通道 取消收藏
    @FormUrlEncoded
    @POST("/app/recommend/cancelPartnerCollect.htm")
    Observable<ResultCodeBean> cancleCollect(@Field("id") int id);

    //信息推送
    //获取招标更新条数
    @GET("/app/tendering/tenderingAddNumber.htm")
    Observable<TenderingNewNumberBean> loadTenderingNewNumber();

    //首页-大首页-获取公司名称的筛选条件
    @GET("/app/tendering/getCompanyNameScreening.htm")
    Observable<TenderingScreeningBean> loadTenderingScreening();

    //招标信息-招标信息查询
    @FormUrlEncoded
    @POST("/app/tendering/tenderingList.htm")
    Observable<BidInformationBean> loadBidInformation(@Field("userId") int userId, @Field("noticeType") int noticeType, @Field("businessType") String businessType, @Field("noticeName") String noticeName, @Field("pageNo") int pageNo, @Field("pageSize") int pageSize);

    //招标列表
    @FormUrlEncoded
    @POST("/app/tendering/tenderingList.htm")
    Observable<TenderingBean> loadTendering(@FieldMap Map<String, String> params);

    //证标结果中的企业列表
    @FormUrlEncoded
    @POST("/app/company/searchCompanyTendering.htm")
    Observable<TenderingBean> loadCompanyTendering(@FieldMap Map<String, String> params);

    //招标订阅-证标详情接口
    @FormUrlEncoded
    @POST("/app/tendering/copyreaderPage.htm")
    Observable<TenderingSubscriptionBean> loadSubscriptionInfo(@Field("pushId") int pushId);

    //招标订阅管理-列表接口
    @FormUrlEncoded
    @POST("/app/tendering/tenderingPushList.htm")
    Observable<TenderingSubscriptionManagerBean> loadTenderingSubscriptionManager(@Field("userId") int userId);

    //招标订阅管理-删除接口
    @FormUrlEncoded
    @POST("/app/tendering/deleteTenderingPush.htm")
    Observable<ResultCodeBean> delSubscription(@Field("pushIds") int pushIds);

    //招标订阅-条件地址接口
    @GET("/app/tendering/getAddress.htm")
    Observable<AddressAreaBean> loadAddressArea();

    //招标订阅-新增订阅或复制订阅接口
    @FormUrlEncoded
    @POST("/app/tendering/AddOrCopyreader.htm")
    Observable<ResultCodeBean> addSubscriptionGroup(@FieldMap Map<String, String> params);

    //招标指南-提交订阅
    @FormUrlEncoded
    @POST("/app/tendering/AddOrCopyreader.htm")
    Observable<ResultCodeBean> commitTenderingGuide(@FieldMap Map<String, String> params);

    //国企首页大首页
    //获取新版首页信息
    @GET("/app/goHomePageNew.htm")
    Observable<NewHomeBean> loadNewHomeInfo();

    //国资专区
    @GET("/app/stateOwnedPrefecture.htm")
    Observable<StateOwnedPrefectureBean> loadStateOwnedPrefecture();

    //国企首页-项目页面
    //项目列表
    @FormUrlEncoded
    @POST("/app/stateOwned/project/list.htm")
    Observable<StateOwnedBean> loadStateOwnedProject(@FieldMap Map<String, String> params);

    //项目详情
    @FormUrlEncoded
    @POST("/app/stateOwned/project/look.htm")
    Observable<StateOwnedProjectDetailsBean> loadStateOwnedProjectDetails(@Field("id") int id);

    //创建项目
    @FormUrlEncoded
    @POST("/app/stateOwned/project/add.htm")
    Observable<CreateStateOwnedBean> createStateOwnedProject(@FieldMap Map<String, String> params);

    //需求列表
    @FormUrlEncoded
    @POST("/app/stateOwned/demand/list.htm")
    Observable<StateOwnedBean> loadStateOwnedNeed(@FieldMap Map<String, String> params);

    //需求详情
    @FormUrlEncoded
    @POST("/app/stateOwned/demand/look.htm")
    Observable<StateOwnedNeedDetailsBean> loadStateOwnedNeedDetails(@Field("id") int id);

    //创建需求
    @FormUrlEncoded
    @POST("/app/stateOwned/demand/add.htm")
    Observable<CreateStateOwnedBean> createStateOwnedNeed(@FieldMap Map<String, String> params);

    //上传项目/需求文件
    @Multipart
    @POST("/web/uploadFile/stateOwnedUploadFile.htm")
    Observable<UploadFileBean> uploadFiles(@Part List<MultipartBody.Part> parts, @Query("userId") int userId, @Query("uploadType") String uploadType, @Query("dataId") int dataId);

    //项目文件/需求文件列表
    @FormUrlEncoded
    @POST("/app/stateOwned/project/getFile.htm")
    Observable<StateOwnedFileBean> loadStateOwnedProjectFile(@FieldMap Map<String, Integer> params);

    //项目文件/需求文件列表
    @FormUrlEncoded
    @POST("/app/stateOwned/demand/getFile.htm")
    Observable<StateOwnedFileBean> loadStateOwnedNeedFile(@FieldMap Map<String, Integer> params);

    //用户已阅读该项目
    @FormUrlEncoded
    @POST("/app/stateOwned/project/viewProject.htm")
    Observable<ResultCodeBean> readStateOwnedProject(@Field("id") int id, @Field("userId") int userId);

    //国资企业-项目红点数量
    @FormUrlEncoded
    @POST("/app/stateOwned/project/noViewProjectCount.htm")
    Observable<StateOwnedEnterNewBean> loadStateOwnedProjectNew(@Field("userId") int userId);

    //用户已阅读该需求
    @FormUrlEncoded
    @POST("/app/stateOwned/demand/viewDemand.htm")
    Observable<ResultCodeBean> readStateOwnedNeed(@Field("id") int id, @Field("userId") int userId);

    //国资企业-需求红点数量
    @FormUrlEncoded
    @POST("/app/stateOwned/demand/noViewDemandCount.htm")
    Observable<StateOwnedEnterNewBean> loadStateOwnedNeedNew(@Field("userId") int userId);

    //项目聊天室pingreq
    @FormUrlEncoded
    @POST("/app/stateOwned/project/pingreq.htm")
    Observable<StateOwnedPingReqBean> projectPingreq(@Field("userId") int userId, @Field("projectId") int projectId);

    //需求聊天室pingreq
    @FormUrlEncoded
    @POST("/app/stateOwned/demand/pingreq.htm")
    Observable<StateOwnedPingReqBean> needPingreq(@Field("userId") int userId, @Field("demandId") int demandId);

    //国资专属顾问列表
    @FormUrlEncoded
    @POST("/app/stateOwnedUserList.htm")
    Observable<StateOwnedPersonBean> loadStateOwnedPerson(@Field("pageNo") int pageNo, @Field("pageSize") int pageSize);

    //在线客服问题列表
    @FormUrlEncoded
    @POST("/appOnlineServiceQuestion/searchOnlineServiceQuestion.htm ")
    Observable<StateOwnedQuestionBean> loadQuestion(@Field("questionName") String questionName, @Field("pageNo") int pageNo, @Field("pageSize") int pageSize);

    //国资-政法库
    //政策法规一级一级列表
    @FormUrlEncoded
    @POST("/app/laws/directoryList.htm")
    Observable<StateOwnedBrowserCatalogResultBean> loadStateOwnedBrowserCatalog(@Field("id") int id);

    //目录详情
    @FormUrlEncoded
    @POST("/app/laws/clauseLook.htm")
    Observable<StateOwnedBrowserDetailsBean> loadStateOwnedBrowserDetails(@Field("directoryId") int directoryId);

    //分类与类目页面
    @FormUrlEncoded
    @POST("/app/laws/regulationsList.htm")
    Observable<StateOwnedBrowserBean> loadStateOwnedBrowser(@Field("classifyLabel") String classifyLabel, @Field("clauseLabel") String clauseLabel, @Field("labelOrName") String labelOrName, @Field("pageNo") int pageNo, @Field("pageSize") int pageSize);

    //全部政策
    @FormUrlEncoded
    @POST("/app/laws/regulationsList.htm")
    Observable<StateOwnedBrowserBean> loadAllPolicy(@FieldMap Map<String, String> params);

    //热词与热门分类
    @GET("/app/laws/findLabels.htm")
    Observable<StateOwnedBrowserHotWordsAndHotClass> loadStateOwnedHotWordsAndHotClass();

    //法条查询
    @FormUrlEncoded
    @POST("/app/laws/clauseList.htm")
    Observable<StateOwnedBrowserClauseBean> loadStateOwnedBrowserClauseList(@Field("showClause") int showClause, @Field("labelOrName") String labelOrName, @Field("lawsYears") String lawsYears, @Field("postDictionaryIds") String postDictionaryIds, @Field("postShopNames") String postShopNames, @Field("pageNo") int pageNo, @Field("pageSize") int pageSize);

    //法条标签
    @GET("/app/laws/screening.htm")
    Observable<PolicyScreenBean> loadPolicyScreen();

    //政法库——>相关专家
    @FormUrlEncoded
    @POST("/app/laws/findExpertList.htm")
    Observable<StateOwnedBrowserCatalogExpertBean> loadStateOwnedBrowserCatalogExpert(@Field("id") int id);

    //政法库——>相关政策
    @FormUrlEncoded
    @POST("/app/laws/findCaseList.htm")
    Observable<NewCaseBean> loadStateOwnedBrowserCatalogPolicy(@Field("id") int id);

    //国资-热议聊天室
    //加载聊天室列表
    @FormUrlEncoded
    @POST("/app/stateOwned/project/chatRoomList.htm")
    Observable<StateOwnedChatRoomMessageBean> loadChatRoomMessage(@FieldMap Map<String, Integer> params);

    //需求/产品--留言和提问
    @FormUrlEncoded
    @POST("/app/stateOwned/project/chatRoom.htm")
    Observable<StateOwnedMsgBean> loadProjectMessage(@FieldMap Map<String, Integer> params);

    /**
     * The demand-side twin of loadProjectMessage: it takes the same Map<String, Integer> argument
     * but posts to the demand chat path. Each integer value is sent in its string form, so an
     * entry k -> 15 becomes k=15. An empty map produces an empty form body. A null map, or a null
     * key or value inside it, throws IllegalArgumentException before any request is made.
     */
    @FormUrlEncoded
    @POST("/app/stateOwned/demand/chatRoom.htm")
    Observable<StateOwnedMsgBean> loadNeedMessage(@FieldMap Map<String, Integer> params);

    //发送聊天室信息
    @FormUrlEncoded
    @POST("/app/stateOwned/project/sendMessage.htm")
    Observable<ResultCodeBean> sendProjectChatRoom(@Field("userId") int userId, @Field("projectId") int projectId, @Field("messageContent") String messageContent);

    //发送聊天室信息
    @FormUrlEncoded
    @POST("/app/stateOwned/demand/sendMessage.htm")
    Observable<ResultCodeBean> sendNeedChatRoom(@Field("userId") int userId, @Field("demandId") int demandId, @Field("messageContent") String messageContent);

    //国资-专家〈政策研究领域）
    @GET("/app/stateOwnedExpert.htm")
    Observable<GoverningExpertBean> getGoverningExpert();

    //国资-专家〈政策研究领域）搜索
    @FormUrlEncoded
    @POST("/app/stateOwned/research/reportList.htm")
    Observable<GoverningReportBean> getGoverningReport(@FieldMap Map<String, String> params);

    //国资-专家〈政策研究领域）报告详情
    @FormUrlEncoded
    @POST("/app/stateOwned/research/reportDetails.htm")
    Observable<GoverningReportDetailsBean> getGoverningReportDeotails(@Field("id") int id, @Field("userId") int userId, @Field("visitSource") int visitSource);


    //国资-专家〈政策研究领域---获取报告参数
    @GET("/app/stateOwned/research/reportParameter.htm")
    Observable<GoverningReportClassBean> getReportParameter();

    //国资-专家〈政策研究新版公告〉
    @GET("/app/stateOwned/research/reportCarousel.htm")
    Observable<GoverningResearchSlideshowBean> getReportCarousel();

    //国资-专家〈政策研究领域----收藏报告
    @FormUrlEncoded
    @POST("/app/stateOwned/research/collect.htm")
    Observable<ResultCodeBean> collectReport(@Field("id") int id, @Field("userId") int userId, @Field("informationType") int informationType);

    //国资-专家〈政策研究领域----取消收藏报告
    @FormUrlEncoded
    @POST("/app/stateOwned/research/deleteCollect.htm")
    Observable<ResultCodeBean> cancelCollectReport(@Field("id") int id);

    //国资-专家〈政策研究领域----免费注册
    @FormUrlEncoded
    @POST("/app/stateOwned/research/registeredMembers.htm")
    Observable<ResultCodeBean> registeredMembers(@FieldMap Map<String, String> params);

    //专家库
    @GET("/app/expertaDtabase.htm")
    Observable<ExpertLibraryBean> loadExpertLibrary();

    //根据标签获取全部专家
    @FormUrlEncoded
    @POST("/app/expertsMainByLableId.htm")
    Observable<ExpertAllBean> loadAllExpert(@Field("labelId") String labelId);

    //专家列表
    @FormUrlEncoded
    @POST("/app/expertsList.htm")
    Observable<ExpertBean> loadExpert(@Field("id") int id);

    //专家介绍
    @FormUrlEncoded
    @POST("/app/expertsIntroduce.htm")
    Observable<ExpertDetailsBean> loadExpertDetails(@Field("id") int id);

    //会议活动列表
    @FormUrlEncoded
    @POST("/app/mettingMappingList.htm")
    Observable<ConferenceActBean> loadConferenceAct(@Field("pageNo") int pageNo, @Field("pageSize") int pageSize);

    //会议活动详情
    @FormUrlEncoded
    @POST("/app/meetingExperts/meetingDetails.htm")
    Observable<ConferenceActDetailsBean> loadConferenceActDetails(@Field("id") int id);

    //会议专家详情
    @FormUrlEncoded
    @POST("/app/meetingExperts/expertsDetails.htm")
    Observable<ConferenceActDetailsExpertBean> loadConferenceActExpertDetails(@Field("id") int id, @Field("pageNo") int pageNo, @Field("pageSize") int pageSize);

    //会议专家视频
    @FormUrlEncoded
    @POST("/app/meetingExperts/expertsVideoDetails.htm")
    Observable<VideoConferencePlayerBean> loadConferenceVideoPlayer(@Field("id") int id);

    //权益百科
    @GET("/app/encyclopedias/getWordExplain.htm")
    Observable<RightsEncyclopediaBean> loadRightsEncyclopedia();

    //国资客户推荐列表
    @FormUrlEncoded
    @POST("/app/myStateOwnedRecommend.htm")
    Observable<StateOwnedClientBean> loadStateOwnedClient(@Field("pageNo") int pageNo, @Field("pageSize") int pageSize, @Field("userId") int userId, @Field("userName") String userName);

    //取消和新增推荐
    @FormUrlEncoded
    @POST("/app/removeRecommendUser.htm")
    Observable<ResultCodeBean> cancelStateOwnedClient(@Field("userId") int userId, @Field("mobilePhone") String mobilePhone, @Field("shareType") int shareType);

    /**
     * Counterpart of cancelStateOwnedClient just above. It takes the identical fields userId,
     * mobilePhone and shareType but posts to the add endpoint. mobilePhone is sent as a string, so
     * leading zeros and a leading "+" are kept; form encoding turns "+" into %2B, and the server
     * receives the original character after decoding. A null mobilePhone drops that key from the
     * body, while userId and shareType are always sent.
     */
    @FormUrlEncoded
    @POST("/app/addRecommendUser.htm")
    Observable<ResultCodeBean> addStateOwnedClient(@Field("userId") int userId, @Field("mobilePhone") String mobilePhone, @Field("shareType") int shareType);

    // 获取用户的搜索记录
    @FormUrlEncoded
    @POST("/app/tendering/screeningRecordList.htm")
    Observable<SearchHistoryBean> tenderNoticeSearch(@Field("userId") int userId);

    //删除搜索记录
    @FormUrlEncoded
    @POST("/app/deleteSearchVisit.htm")
    Observable<ResultCodeBean> deleteSearchHistory(@Field("userId") int userId, @Field("searchContent") String searchContent);

    //查看全部供应商列表
    @FormUrlEncoded
    @POST("/app/tendering/getSuppliersList.htm")
    Observable<SupplierBaseBean> loadSupplierBase(@FieldMap Map<String, String> params);

    //供应商详情页整理
    @FormUrlEncoded
    @POST("/app/tendering/suppliersDetails.htm")
    Observable<SupplierDetailsBean> loadSupplierDetails(@Field("id") int id, @Field("userId") int userId);

    //各行业用户添加自子供应商
    @FormUrlEncoded
    @POST("/app/tendering/addSuppliers.htm")
    Observable<ResultCodeBean> supplierEntry(@FieldMap Map<String, String> params);

    //供应商入驻编辑自子供应商
    @FormUrlEncoded
    @POST("/app/tendering/updateSuppliers.htm")
    Observable<ResultCodeBean> supplierUpdate(@FieldMap Map<String, String> params);

    //视频播放界面
    @FormUrlEncoded
    @POST("/app/videoLook.htm")
    Observable<VideoPlayerBean> loadVideoPlayer(@FieldMap Map<String, Integer> params);

    //播放视频界面收藏
    @FormUrlEncoded
    @POST("/app/collectVideo.htm")
    Observable<ResultCodeBean> addCollectVideo(@Field("id") int id, @Field("userId") int userId);

    //项目路演视频列表
    @FormUrlEncoded
    @POST("/app/roadshow/roadshowVideList.htm")
    Observable<ProjectRoadshowBean> loadProjectRoadshow(@Field("pageNo") int pageNo, @Field("pageSize") int pageSize);

    //项目路演视频播放
    @FormUrlEncoded
    @POST("/app/roadshow/roadshowVideLook.htm")
    Observable<ProjectRoadshowPlayerBean> loadProjectRoadshowPlayer(@Field("id") int id, @Field("userId") int userId, @Field("facilityType") int facilityType);

    //项目路演猜你喜欢
    @FormUrlEncoded
    @POST("/app/roadshow/roadshowVideLabels.htm")
    Observable<ProjectRoadshowPlayerLikeBean> loadProjectRoadshowPlayerLike(@Field("id") int id, @Field("count") int count);

    //项目路演视频收藏
    @FormUrlEncoded
    @POST("/app/roadshow/collectVideo.htm")
    Observable<ResultCodeBean> collectProjectRoadshow(@Field("id") int id, @Field("userId") int userId);

    //会员套餐信息
    @GET("/app/userMembers/combo.htm")
    Observable<ApplyMemberInfoBean> getMemberInfo();

    //申请会员
    @FormUrlEncoded
    @POST("/app/userMembers/apply.htm")
    Observable<ResultCodeBean> commitApplyMember(@FieldMap Map<String, String> params);

    //上传会员凭证
    @Multipart
    @POST("/app/userMembers/appUploadMembersCredentials.htm")
    Observable<UpLoadHeadBean> uploadVoucher(@Part List<MultipartBody.Part> parts);

    //获取该用户政法库搜索记录
    @FormUrlEncoded
    @POST("/app/laws/getSearchVisit.htm")
    Observable<BrowserHistorySearchBean> loadBrowserHistoryWords(@Field("userId") int userId);

    //获取最新功能更新提示
    @POST("/app/getNewestFunctionUpdatePrompt.htm")
    Observable<PopUpdateNoteBean> getPopUpdateNote();

    //政法库添加浏览量
    @FormUrlEncoded
    @POST("/app/laws/addVisit.htm")
    Observable<ResultCodeBean> addVisit(@Field("lawsId") int lawsId, @Field("userId") int userId);

    //上传设备推送标识
    @FormUrlEncoded
    @POST("/app/updateFacilityNumber.htm")
    Observable<ResultCodeBean> sendDeviceToken(@Field("userId") int userId, @Field("facilityNumber") String facilityNumber, @Field("facilityType") String facilityType);
}
