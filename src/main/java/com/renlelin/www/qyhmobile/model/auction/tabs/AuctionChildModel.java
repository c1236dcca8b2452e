/*
 * Fetches bid information over a second WebSocket endpoint and posts each reply, parsed with Gson
 * into an AuctionBidInfoBean, on the default EventBus. getBidInfo stores the request and either
 * sends it on an open connection or starts connecting. onConnected then sends the stored request,
 * and disconnect closes the socket.
 */
package com.renlelin.www.qyhmobile.model.auction.tabs;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.base.BaseModel;
import com.renlelin.www.qyhmobile.contract.auction.tabs.AuctionChildContract;
import com.renlelin.www.qyhmobile.entity.AuctionBidInfoBean;
import com.renlelin.www.qyhmobile.helper.RetrofitCreateHelper;
import com.renlelin.www.qyhmobile.socket.WebSocketManager;
import com.google.gson.Gson;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class AuctionChildModel extends BaseModel implements AuctionChildContract.IAuctionChildModel, WebSocketManager.WebSocketListener{

    private WebSocketManager socketManager;

    /**
     * Overwritten by each getBidInfo call and read by onConnected, so only the latest request goes
     * out after a connect.
     */
    private String pendingRequest;

    public AuctionChildModel() {
        socketManager = new WebSocketManager(this, RetrofitCreateHelper.serverUrl("ws://192.168.1.53:8081/websocketLook"));
    }

    @NonNull
    public static AuctionChildModel newInstance(){
        return new AuctionChildModel();
    }

    @Override
    public void disconnect() {
        socketManager.disconnect();
    }

    @Override
    public void onConnected(Map<String, List<String>> headers) {
        socketManager.sendMessage(pendingRequest);
    }

    @Override
    public void onTextMessage(String message) {
        // Any exception from parsing or posting is printed and swallowed, so a malformed message
        // produces no event at all.
        try {
            Gson gson = new Gson();
            AuctionBidInfoBean bean = gson.fromJson(message, AuctionBidInfoBean.class);
            EventBus.getDefault().post(bean);

        }catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void getBidInfo(String request) {
        pendingRequest = request;
        if (socketManager.getConnectStatus() == WebSocketManager.ConnectStatus.CONNECT_SUCCESS) {
            socketManager.sendMessage(pendingRequest);
        }else {
            socketManager.connect();
        }
    }
}
