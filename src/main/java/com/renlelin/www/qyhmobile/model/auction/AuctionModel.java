/*
 * Fetches the auction list over a WebSocket and republishes each reply as an AuctionListBean on
 * the default EventBus. getAuctionList stores the request. It sends the request at once when the
 * socket reports CONNECT_SUCCESS; otherwise it starts a connection, and onConnected sends the
 * stored request once the socket is up. Replies arrive in onTextMessage, which parses them with
 * org.json into beans and posts the result. disconnect closes the socket.
 */
package com.renlelin.www.qyhmobile.model.auction;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.base.BaseModel;
import com.renlelin.www.qyhmobile.contract.auction.AuctionContract;
import com.renlelin.www.qyhmobile.entity.AuctionItemBean;
import com.renlelin.www.qyhmobile.entity.AuctionListBean;
import com.renlelin.www.qyhmobile.entity.BiddingEndTime;
import com.renlelin.www.qyhmobile.helper.RetrofitCreateHelper;
import com.renlelin.www.qyhmobile.socket.WebSocketManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AuctionModel extends BaseModel implements AuctionContract.IAuctionModel, WebSocketManager.WebSocketListener {

    /**
     * Created once in the constructor with this model as its listener, so connection events and
     * incoming text come back to onConnected and onTextMessage.
     */
    private WebSocketManager socketManager;

    /**
     * Last request passed to getAuctionList. A second call made before the connection opens
     * overwrites it, so onConnected sends only the newest request.
     */
    private String pendingRequest;

    public AuctionModel(){
        socketManager = new WebSocketManager(this, RetrofitCreateHelper.serverUrl("ws://192.168.1.53:8081/websocket"));
    }

    @NonNull
    public static AuctionModel newInstance(){
        return new AuctionModel();
    }

    @Override
    public void getAuctionList(String request) {
        pendingRequest = request;
        if (socketManager.getConnectStatus() == WebSocketManager.ConnectStatus.CONNECT_SUCCESS) {
            socketManager.sendMessage(request);
        }else {
            socketManager.connect();
        }

    }

    @Override
    public void disconnect() {
        socketManager.disconnect();
    }

    @Override
    public void onConnected(Map<String, List<String>> headers) {
        // Sends whatever getAuctionList stored last. If getAuctionList was never called, the field
        // is still null when this runs.
        socketManager.sendMessage(pendingRequest);
    }

    @Override
    public void onTextMessage(String message) {

        final AuctionListBean bean = new AuctionListBean();

        try {

            final JSONObject jsonObject = new JSONObject(message);

            // A missing or mistyped key here or in the item loop throws JSONException, which skips
            // the post. One bad item therefore drops the whole page and no event is sent.
            bean.setPageCount(jsonObject.getInt("pageCount"));
            bean.setPageNo(jsonObject.getInt("pageNo"));
            bean.setPageSize(jsonObject.getInt("pageSize"));
            final JSONArray jsonArray = jsonObject.getJSONArray("results");
            // With an empty results array, the bean is still posted, carrying only pageCount,
            // pageNo and pageSize and no result list.
            if (jsonArray != null && jsonArray.length() > 0) {

                final List<AuctionItemBean> auctionItemBeans = new ArrayList<>();

                for (int i = 0; i < jsonArray.length(); i ++) {
                    AuctionItemBean itemBean = new AuctionItemBean();
                    itemBean.setProjectPhase(jsonArray.getJSONObject(i).getInt("projectPhase"));
                    itemBean.setThumbnailPath(jsonArray.getJSONObject(i).getString("thumbnailPath"));
                    itemBean.setInformationName(jsonArray.getJSONObject(i).getString("informationName"));
                    itemBean.setCurrentPrice(jsonArray.getJSONObject(i).getString("currentPrice"));
                    itemBean.setTartingPrice(jsonArray.getJSONObject(i).getString("tartingPrice"));
                    itemBean.setId(jsonArray.getJSONObject(i).getInt("id"));
                    itemBean.setQuotationNumber(jsonArray.getJSONObject(i).getInt("quotationNumber"));
                    itemBean.setState(jsonArray.getJSONObject(i).getInt("state"));

                    // Only items whose projectPhase is 3 read the nested biddingEndTime object.
                    // Other items leave it unset. For a phase-3 item the object and all ten fields
                    // must be present, or the whole message is dropped.
                    if (jsonArray.getJSONObject(i).getInt("projectPhase") == 3) {

                        BiddingEndTime biddingEndTime = new BiddingEndTime();
                        biddingEndTime.setDate(jsonArray.getJSONObject(i).getJSONObject("biddingEndTime").getInt("date"));
                        biddingEndTime.setDay(jsonArray.getJSONObject(i).getJSONObject("biddingEndTime").getInt("day"));
                        biddingEndTime.setHours(jsonArray.getJSONObject(i).getJSONObject("biddingEndTime").getInt("hours"));
                        biddingEndTime.setMinutes(jsonArray.getJSONObject(i).getJSONObject("biddingEndTime").getInt("minutes"));
                        biddingEndTime.setMonth(jsonArray.getJSONObject(i).getJSONObject("biddingEndTime").getInt("month"));
                        biddingEndTime.setNanos(jsonArray.getJSONObject(i).getJSONObject("biddingEndTime").getInt("nanos"));
                        biddingEndTime.setSeconds(jsonArray.getJSONObject(i).getJSONObject("biddingEndTime").getInt("seconds"));
                        // time is read with getLong, while every other field of biddingEndTime is
                        // read as an int.
                        biddingEndTime.setTime(jsonArray.getJSONObject(i).getJSONObject("biddingEndTime").getLong("time"));
                        biddingEndTime.setTimezoneOffset(jsonArray.getJSONObject(i).getJSONObject("biddingEndTime").getInt("timezoneOffset"));
                        biddingEndTime.setYear(jsonArray.getJSONObject(i).getJSONObject("biddingEndTime").getInt("year"));

                        itemBean.setBiddingEndTime(biddingEndTime);
                    }

                    auctionItemBeans.add(itemBean);
                }

                bean.setResult(auctionItemBeans);

            }

            // Results reach subscribers only through the default EventBus. getAuctionList itself
            // returns nothing.
            EventBus.getDefault().post(bean);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
