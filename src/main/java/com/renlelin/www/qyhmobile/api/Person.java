/*
 * Declares the app's account, wallet, favourites, messaging, partner and upload endpoints as a
 * Retrofit service. Each method becomes one HTTP request whose response body is converted into the
 * named bean and delivered through an RxJava Observable. Most calls are form-encoded POSTs built
 * from @Field arguments or from a map the caller fills in; uploads are multipart, with the file
 * parts in a list and ids in the query string; logout is a GET. The two chat rooms follow the same
 * pattern: load the message list, send with sendNeedChatRoom or sendProjectChatRoom, then call the
 * matching pingreq endpoint with the same user and item ids to fetch received messages.
 */
package com.renlelin.www.qyhmobile.api;

import com.renlelin.www.qyhmobile.entity.AgencyProductBean;
import com.renlelin.www.qyhmobile.entity.AuctionSuccessBean;
import com.renlelin.www.qyhmobile.entity.ChatRoomMessageBean;
import com.renlelin.www.qyhmobile.entity.CollectInvestmentBean;
import com.renlelin.www.qyhmobile.entity.CollectNameCardBean;
import com.renlelin.www.qyhmobile.entity.CollectProductBean;
import com.renlelin.www.qyhmobile.entity.CollectReportBean;
import com.renlelin.www.qyhmobile.entity.CollectVideoBean;
import com.renlelin.www.qyhmobile.entity.CreatePartnerBean;
import com.renlelin.www.qyhmobile.entity.JoinAuctionBean;
import com.renlelin.www.qyhmobile.entity.MyWalletAmountBean;
import com.renlelin.www.qyhmobile.entity.PartnerBean;
import com.renlelin.www.qyhmobile.entity.PartnerClientBean;
import com.renlelin.www.qyhmobile.entity.PartnerFileBean;
import com.renlelin.www.qyhmobile.entity.PartnerMsgBean;
import com.renlelin.www.qyhmobile.entity.PartnerNeedDetailsBean;
import com.renlelin.www.qyhmobile.entity.PartnerNewBean;
import com.renlelin.www.qyhmobile.entity.PartnerPersonBean;
import com.renlelin.www.qyhmobile.entity.PartnerProjectDetailsBean;
import com.renlelin.www.qyhmobile.entity.PartnerSignFileBean;
import com.renlelin.www.qyhmobile.entity.PingReqBean;
import com.renlelin.www.qyhmobile.entity.PushMessageBean;
import com.renlelin.www.qyhmobile.entity.QYGoldMissionBean;
import com.renlelin.www.qyhmobile.entity.QYGoldNumberBean;
import com.renlelin.www.qyhmobile.entity.QYGoldPayRecordListBean;
import com.renlelin.www.qyhmobile.entity.QYGoldSignBean;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.entity.SelUserInfoBean;
import com.renlelin.www.qyhmobile.entity.SendInvestmentBean;
import com.renlelin.www.qyhmobile.entity.SendProductBean;
import com.renlelin.www.qyhmobile.entity.SlidingRandomCodeBean;
import com.renlelin.www.qyhmobile.entity.SystemMessageBean;
import com.renlelin.www.qyhmobile.entity.UpLoadAuthBean;
import com.renlelin.www.qyhmobile.entity.UpLoadHeadBean;
import com.renlelin.www.qyhmobile.entity.UpLoadImgBean;
import com.renlelin.www.qyhmobile.entity.UpLoadRechargeBean;
import com.renlelin.www.qyhmobile.entity.UploadFileBean;
import com.renlelin.www.qyhmobile.entity.UploadSignFileBean;
import com.renlelin.www.qyhmobile.entity.UserInfoBean;
import com.renlelin.www.qyhmobile.entity.WalletApplyDetailsBean;
import com.renlelin.www.qyhmobile.entity.WalletDetailsBean;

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

/**
 * Retrofit builds the implementation from these annotations, so the Retrofit instance needs an
 * RxJava call adapter for the Observable return type and a converter for the beans. HOST holds the
 * production address a client can use as base URL. Paths that start with "/" resolve from the host
 * root, while the three that do not resolve against the base URL's own path. Two pairs share an
 * endpoint: getSmsLoginCode and forgetSMSCode both post to sendValidateCode.htm, and
 * walletRecharge and walletDeposit both post to accountRecharge.htm, so the path alone does not
 * tell the server which one was called. Retrofit rejects null keys or values in a FieldMap.
 */
public interface Person {

    //正式环境
    public static final String HOST = "https://app.mobile.example";

    /**
     * 密码登录
     */
    @FormUrlEncoded
    @POST("/app/login.htm")
    Observable<UserInfoBean> login(@FieldMap Map<String,String> map);

    /**
     * 微信登录
     */
    @FormUrlEncoded
    @POST("/app/loginByUnionid.htm")
    Observable<UserInfoBean> wxLogin(@Field("unionid") String unionid, @Field("facilityNumber") String facilityNumber,
                                     @Field("systemType") String systemType, @Field("facilityType") int facilityType);


    /**
     * 获取验证码
     */
    @FormUrlEncoded
    @POST("/app/sendValidateCode.htm")
    Observable<ResultCodeBean> getSmsLoginCode(@Field("moblephone") String moblePhont);

    /**
     * 滑动验证获取随机码
     */
    @FormUrlEncoded
    @POST("/app/getVcodeSliding.htm")
    Observable<SlidingRandomCodeBean> getRandomNum(@Field("mobilePhone") String mobilePhone);

    /**
     * 验证码登录
     */
    @FormUrlEncoded
    @POST("/app/messageLogin.htm")
    Observable<UserInfoBean> smsLogin(@FieldMap Map<String,String> map);

    /**
     * 校验手机
     */
    @FormUrlEncoded
    @POST("/app/verifyUser.htm")
    Observable<ResultCodeBean> checkUser(@FieldMap Map<String,String> map);

    /**
     * 注册
     */
    @FormUrlEncoded
    @POST("/app/register.htm")
    Observable<ResultCodeBean> register(@FieldMap Map<String,String> map);

    /**
     * 登出
     */
    @GET("/app/logout.htm")
    Observable<ResultCodeBean> logOut(@Query("facilityType") int systemType);

    /**
     * 获取注册短信验证码
     */
    @FormUrlEncoded
    @POST("/app/appRegisterCode.htm")
    Observable<ResultCodeBean> sendSMSCode(@Field("moblephone") String moblePhont,@Field("vCode") String vCode);

    /**
     * 发送绑定手机短信验证码
     */
    @FormUrlEncoded
    @POST("/app/bindingMobilePhoneCode.htm")
    Observable<ResultCodeBean> sendWxBindSMSCode(@Field("moblephone") String moblePhont, @Field("vCode") String vCode);

    /**
     * 绑定手机
     */
    @FormUrlEncoded
    @POST("/app/bindingMobilePhone.htm")
    Observable<UserInfoBean> bindingMobilePhone(@FieldMap Map<String,String> map);

    /**
     * 忘记密码
     */
    @FormUrlEncoded
    @POST("/app/findPassword.htm")
    Observable<ResultCodeBean> forgetPassword(@FieldMap Map<String,String> map);

    /**
     * 获取验证码，用于重置密码
     */
    @FormUrlEncoded
    @POST("/app/sendValidateCode.htm")
    Observable<ResultCodeBean> forgetSMSCode(@Field("moblephone") String moblePhont);

    /**
     * 用户资料完善
     */
    @FormUrlEncoded
    @POST("/app/appUserSupplement.htm")
    Observable<ResultCodeBean> registerSupplement(@FieldMap Map<String,String> map);

    /**
     * 用户认证
     */
    @FormUrlEncoded
    @POST("/app/appAuthentication.htm")
    Observable<ResultCodeBean> userAuthentication(@FieldMap Map<String,Integer> map);



    /**
     * 修改密码
     */
    @FormUrlEncoded
    @POST("/app/setPassword.htm")
    Observable<ResultCodeBean> editPassword(@FieldMap Map<String, String> map);

    /**
     * 获取用户信息
     */
    @FormUrlEncoded
    @POST("/app/getUserInfoById.htm")
    Observable<SelUserInfoBean> getUserInfo(@Field("userId") int userId);

    /**
     * 获取代理项目列表
     */
    @FormUrlEncoded
    @POST("/app/agentProjectList.htm")
    Observable<AgencyProductBean> loadAgencyProduct(@FieldMap Map<String, Integer> map);

    /**
     * 获取收藏资金列表
     */
    @FormUrlEncoded
    @POST("/app/collectCapitalList.htm")
    Observable<CollectInvestmentBean> loadCollectInvestment(@FieldMap Map<String, Integer> map);

    /**
     * 获取收藏名片列表
     */
    @FormUrlEncoded
    @POST("/app/collectCardList.htm")
    Observable<CollectNameCardBean> loadCollectNameCard(@FieldMap Map<String, Integer> map);

    /**
     * 获取收藏项目列表
     */
    @FormUrlEncoded
    @POST("/app/collectProjectList.htm")
    Observable<CollectProductBean> loadCollectProduct(@FieldMap Map<String, Integer> map);

    /**
     * 取消收藏
     */
    @FormUrlEncoded
    @POST("/app/cancelCollect.htm")
    Observable<ResultCodeBean> cancleCollect(@Field("id") int id);

    /**
     * 获取收藏报告列表
     */
    @FormUrlEncoded
    @POST("/app/stateOwned/research/collectList.htm")
    Observable<CollectReportBean> loadCollectReport(@FieldMap Map<String, Integer> map);

    /**
     * 取消报告收藏
     */
    @FormUrlEncoded
    @POST("/app/stateOwned/research/deleteCollect.htm")
    Observable<ResultCodeBean> cancleReportCollect(@Field("id") int id);

    /**
     * 获取短视频收藏列表
     */
    @FormUrlEncoded
    @POST("/app/collectVideoList.htm")
    Observable<CollectVideoBean> loadCollectVideo(@FieldMap Map<String, Integer> map);

    /**
     * 取消短视频收藏
     */
    @FormUrlEncoded
    @POST("/app/cancelCollectVideo.htm")
    Observable<ResultCodeBean> cancleVideoCollect(@Field("id") int id);

    /**
     * 发送投资灵感
     */
    @FormUrlEncoded
    @POST("/app/investFlash.htm")
    Observable<ResultCodeBean> sendInvestmentThought(@FieldMap Map<String, String> map);

    /**
     * 获取推送消息列表
     */
    @FormUrlEncoded
    @POST("/app/pushMessageList.htm")
    Observable<PushMessageBean> loadPushMessage(@Field("userId") int userId, @Field("pageNo") int pageNo
            , @Field("pageSize") int pageSize,@Field("facilityType") int facilityType);

    /**
     * 获取系统消息列表
     */
    @FormUrlEncoded
    @POST("/app/noticeList.htm")
    Observable<SystemMessageBean> loadMyMessage(@FieldMap Map<String, Integer> map);

    /**
     * 获取我的钱包总金额
     */
    @FormUrlEncoded
    @POST("/app/bidding/myAccount.htm")
    Observable<MyWalletAmountBean> loadWalletAmount(@Field("userId") int userId);

    /**
     * 我的钱包充值
     */
    @FormUrlEncoded
    @POST("/app/bidding/accountRecharge.htm")
    Observable<ResultCodeBean> walletRecharge(@FieldMap Map<String, String> map);

    /**
     * 我的钱包钱包详情
     */
    @FormUrlEncoded
    @POST("/app/bidding/myAccountList.htm")
    Observable<WalletDetailsBean> loadWalletDetails(@FieldMap Map<String, Integer> map);

    /**
     * 我的钱包申请记录
     */
    @FormUrlEncoded
    @POST("/app/bidding/accountApplyList.htm")
    Observable<WalletApplyDetailsBean> loadWalletApplyDetails(@FieldMap Map<String, Integer> map);

    /**
     * 我的钱包提交保证金申请
     */
    @FormUrlEncoded
    @POST("/app/bidding/accountRecharge.htm")
    Observable<ResultCodeBean> walletDeposit(@FieldMap Map<String, String> map);

    /**
     * 上传保证金支付凭证
     */
    @Multipart
    @POST("/web/uploadFile/uploadBiddingFile.htm")
    Observable<UpLoadRechargeBean> uploadRecharge(@Part List<MultipartBody.Part> partList);


    /**
     * 余金交易记录列表
     */
    @FormUrlEncoded
    @POST("/app/task/transactionRecords.htm")
    Observable<QYGoldPayRecordListBean> loadQYGoldPayRecordList(@FieldMap Map<String, Integer> map);

    /**
     * 获取余金值
     */
    @FormUrlEncoded
    @POST("/app/task/getUsetTotalBeanNumber.htm")
    Observable<QYGoldNumberBean> getQYGoldNumber(@Field("userId") int userId);

    /**
     * 获取每日任务信息
     */
    @FormUrlEncoded
    @POST("/app/task/taskCompletion.htm")
    Observable<QYGoldMissionBean> loadQYGoldMission(@Field("userId") int userId);

    /**
     * 获取签到信息
     */
    @FormUrlEncoded
    @POST("/app/task/getConsecutive.htm")
    Observable<QYGoldSignBean> loadQYGoldSign(@Field("userId") int userId);

    /**
     * 签到
     */
    @FormUrlEncoded
    @POST("/app/task/changePea.htm")
    Observable<ResultCodeBean> changeQYGold(@FieldMap Map<String, Integer> map);

    /**
     * 消费弹框结果
     */
    @FormUrlEncoded
    @POST("/app/task/whetherHaveBuy.htm")
    Observable<ResultCodeBean> consumeResult(@FieldMap Map<String, Integer> map);


    /**
     * 投递资金列表
     */
    @FormUrlEncoded
    @POST("/app/capitalInformations.htm")
    Observable<SendInvestmentBean> loadSendInvestment(@FieldMap Map<String, Integer> map);

    /**
     * 查询登录获取聊天室招商沟通信息列表
     */
    @FormUrlEncoded
    @POST("/app/capital/chatRoom.htm")
    Observable<PartnerMsgBean> loadNeedMessage(@FieldMap Map<String, Integer> map);

    /**
     * 聊天室发送信息
     */
    @FormUrlEncoded
    @POST("/app/capital/sendMessage.htm")
    Observable<ResultCodeBean> sendNeedChatRoom(@Field("userId") int userId, @Field("prophaseCapitalId") int prophaseCapitalId,
                                                  @Field("messageContent") String messageContent);

    /**
     * 周期性接口根据用户号和接收主键ID获取接收信息
     */
    @FormUrlEncoded
    @POST("/app/capital/pingreq.htm")
    Observable<PingReqBean> needPingreq(@Field("userId") int userId, @Field("prophaseCapitalId") int prophaseCapitalId);

    /**
     * 投递楼盘列表
     */
    @FormUrlEncoded
    @POST("/app/projectInformations.htm")
    Observable<SendProductBean> loadSendProduct(@FieldMap Map<String, Integer> map);

    /**
     * 投递楼盘的聊天室列表
     */
    @FormUrlEncoded
    @POST("/app/project/chatRoom.htm")
    Observable<PartnerMsgBean> loadProjectMessage(@FieldMap Map<String, Integer> map);

    /**
     * 聊天室发送信息
     */
    @FormUrlEncoded
    @POST("/app/projectSendMessage.htm")
    Observable<ResultCodeBean> sendProjectChatRoom(@Field("userId") int userId, @Field("prophaseProjectId") int prophaseProjectId,
                                                      @Field("messageContent") String messageContent);

    /**
     * 周期性接口根据用户号和接收主键ID获取接收信息
     */
    @FormUrlEncoded
    @POST("/app/project/pingreq.htm")
    Observable<PingReqBean> projectPingreq(@Field("userId") int userId, @Field("prophaseProjectId") int prophaseProjectId);

    /**
     * 竞价成功列表
     */
    @FormUrlEncoded
    @POST("/app/bidding/biddingsucceedList.htm")
    Observable<AuctionSuccessBean> loadAuctionSuccess(@Field("pageNo") int pageNo, @Field("pageSize") int pageSize,
                                                         @Field("userId") int userId, @Field("projectName") String projectName);

    /**
     * 参与竞价列表
     */
    @FormUrlEncoded
    @POST("/app/bidding/partakeBiddingList.htm")
    Observable<JoinAuctionBean> loadJoinAuction(@FieldMap Map<String, String> map);

    /**
     * 聊天室记录/咨询处理日志-已接
     */
    @FormUrlEncoded
    @POST("/app/chatRoomList.htm")
    Observable<ChatRoomMessageBean> loadChatRoomMessage(@FieldMap Map<String, Integer> map);

    /**
     * 签约文件审核
     */
    @FormUrlEncoded
    @POST("/app/auditingSignFile.htm")
    Observable<ResultCodeBean> auditSignFile(@Field("id") int id, @Field("type") String type, @Field("userId") int userId);

    /**
     * 我的伙伴查询签约文件
     */
    @FormUrlEncoded
    @POST("/app/getSignFile.htm")
    Observable<PartnerSignFileBean> loadPartnerSignFile(@Field("id") int id, @Field("type") String type,
                                                           @Field("pageNo") int pageNo, @Field("pageSize") int pageSize);

    /**
     * 查看全部合伙人库列表
     */
    @FormUrlEncoded
    @POST("/app/partnerList.htm")
    Observable<PartnerPersonBean> loadPartnerPerson(@Field("pageNo") int pageNo, @Field("pageSize") int pageSize);

    /**
     * 我的伙伴查看我的客户数据集合
     */
    @FormUrlEncoded
    @POST("/app/myRecommend.htm")
    Observable<PartnerClientBean> loadPartnerClient(@Field("pageNo") int pageNo, @Field("pageSize") int pageSize,
                                                       @Field("userId") int userId, @Field("userName") String userName);

    /**
     *  推荐用户
     */
    @FormUrlEncoded
    @POST("/app/addRecommendUser.htm")
    Observable<ResultCodeBean> addPartnerClient(@Field("userId") int userId, @Field("mobilePhone") String mobilePhone,
                                                  @Field("shareType") int shareType);

    /**
     * 取消推荐用户
     */
    @FormUrlEncoded
    @POST("/app/removeRecommendUser.htm")
    Observable<ResultCodeBean> cancelPartnerClient(@Field("userId") int userId, @Field("mobilePhone") String mobilePhone,
                                                     @Field("shareType") int shareType);

    /**
     * 查询某用户对应的信息
     */
    @FormUrlEncoded
    @POST("/app/prophaseCapitalList.htm")
    Observable<PartnerBean> loadPartnerNeed(@FieldMap Map<String, String> map);

    /**
     * 资金详情
     */
    @FormUrlEncoded
    @POST("/app/prophaseCapitalLook.htm")
    Observable<PartnerNeedDetailsBean> loadPartnerNeedDetails(@Field("id") int id);

    /**
     * 添加资金-保存方法
     */
    @FormUrlEncoded
    @POST("/app/saveProphaseCapital.htm")
    Observable<CreatePartnerBean> createPartnerNeed(@FieldMap Map<String, String> map);

    /**
     * 资金对应附件列表
     */
    @FormUrlEncoded
    @POST("/app/prophaseCapitalAccessory.htm")
    Observable<PartnerFileBean> loadPartnerNeedFile(@FieldMap Map<String, Integer> map);

    /**
     * 查询期初资金模块是否由新消息
     */
    @FormUrlEncoded
    @POST("/app/noViewCapitalCount.htm")
    Observable<PartnerNewBean> loadPartnerNeedNew(@Field("userId") int userId);

    /**
     * 阅读期初资金信息
     */
    @FormUrlEncoded
    @POST("/app/viewCapital.htm")
    Observable<ResultCodeBean> readPartnerNeed(@Field("prophaseCapitalId") int prophaseCapitalId, @Field("userId") int userId);

    /**
     * 更新消息已读状态
     */
    @FormUrlEncoded
    @POST("/app/updateReadState.htm")
    Observable<ResultCodeBean> readMessage(@Field("noticeId") int noticeId);

    /**
     * 查询某用户对应的信息
     */
    @FormUrlEncoded
    @POST("/app/prophaseProjectList.htm")
    Observable<PartnerBean> loadPartnerProject(@FieldMap Map<String, String> map);

    /**
     * 楼盘详情
     */
    @FormUrlEncoded
    @POST("/app/prophaseProjectLook.htm")
    Observable<PartnerProjectDetailsBean> loadPartnerProjectDetails(@Field("id") int id);

    /**
     * 添加楼盘-保存方法
     */
    @FormUrlEncoded
    @POST("/app/saveProphaseProject.htm")
    Observable<CreatePartnerBean> createPartnerProject(@FieldMap Map<String, String> map);

    /**
     * 楼盘对应附件列表
     */
    @FormUrlEncoded
    @POST("/app/prophaseProjectAccessory.htm")
    Observable<PartnerFileBean> loadPartnerProjectFile(@FieldMap Map<String, Integer> map);

    /**
     * 查询期初楼盘模块是否由新消息
     */
    @FormUrlEncoded
    @POST("/app/noViewProjectCount.htm")
    Observable<PartnerNewBean> loadPartnerProjectNew(@Field("userId") int userId);

    /**
     * 阅读期初楼盘信息
     */
    @FormUrlEncoded
    @POST("/app/viewProject.htm")
    Observable<ResultCodeBean> readPartnerProject(@Field("prophaseProjectId") int prophaseProjectId, @Field("userId") int userId);

    /**
     * 资金文件上传
     */
    @Multipart
    @POST("web/uploadFile/uploadAccessory.htm")
    Observable<UploadFileBean> uploadFiles(@Part List<MultipartBody.Part> partList,
                                           @Query("userId") int userId, @Query("uploadType") String uploadType,
                                           @Query("dataId") int dataId);

    /**
     * 签约文件上传
     */
    @Multipart
    @POST("web/uploadFile/signFileUpload.htm")
    Observable<UploadSignFileBean> uploadSignFiles(@Part List<MultipartBody.Part> partList,
                                                   @Query("userId") int userId, @Query("uploadType") String uploadType,
                                                   @Query("dataId") int dataId);

    /**
     * 用户认证图片上传
     */
    @Multipart
    @POST("/web/uploadFile/appAuthenticationPic.htm")
    Observable<UpLoadAuthBean> upLoadAuth(@Part List<MultipartBody.Part> partList,
                                          @Query("fileType") int fileType, @Query("userId") int userId);

    /**
     * 证件识别
     */
    @Multipart
    @POST("/web/uploadFile/appCardDiscern.htm")
    Observable<UpLoadImgBean> uploadCard(@Part List<MultipartBody.Part> partList);

    /**
     * 用户头像上传
     */
    @Multipart
    @POST("web/uploadFile/appUploadHeadPortraitPic.htm")
    Observable<UpLoadHeadBean> uploadHead(@Part List<MultipartBody.Part> partList,
                                          @Query("userId") int userId);

}
