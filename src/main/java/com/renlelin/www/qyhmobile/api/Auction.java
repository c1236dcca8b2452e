package com.renlelin.www.qyhmobile.api;

import com.renlelin.www.qyhmobile.entity.AuctionProjectBean;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 描述： 拍卖 中心 网络 请求
 */

public interface Auction {

    /**
     * HOST
     */
    String HOST = "https://app.service.example";

    /**
     * 拍卖 项目 详情
     * @param projectId 项目id
     * @param userId 用户id
     * @return 实体
     */
    @FormUrlEncoded
    @POST("/app/bidding/biddingLook.htm")
    Observable<AuctionProjectBean> loadAuctionProjectDetail(@Field("projectId") int projectId, @Field("userId") int userId);

    /**
     * 加价
     * @param userId 用户ID
     * @param projectId 项目ID
     * @param bidAmount 点击后增加幅度
     * @return 实体
     */
    @FormUrlEncoded
    @POST("/app/bidding/quote.htm")
    Observable<ResultCodeBean> auctionBid(@Field("userId") int userId, @Field("projectId") int projectId, @Field("bidAmount") String bidAmount);

    /**
     * 支付保证金
     * @param userId 用户ID
     * @param projectId 项目ID
     * @param depositCash 保证金
     * @return 实体
     */
    @FormUrlEncoded
    @POST("/app/bidding/balancePayment.htm")
    Observable<ResultCodeBean> payDepositCash(@Field("userId") int userId, @Field("projectId") int projectId, @Field("depositCash") String depositCash);
}
