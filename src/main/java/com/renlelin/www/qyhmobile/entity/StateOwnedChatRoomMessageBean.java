/*
 * Holds one list of StateOwnedChatRoomMessageItemBean; the stored reference is returned without
 * copying, and it is null until set.
 */
package com.renlelin.www.qyhmobile.entity;

import java.util.List;

public class StateOwnedChatRoomMessageBean {

    private List<StateOwnedChatRoomMessageItemBean> chatRoomList;

    public List<StateOwnedChatRoomMessageItemBean> getChatRoomList() {
        return chatRoomList;
    }

    public void setChatRoomList(List<StateOwnedChatRoomMessageItemBean> chatRoomList) {
        this.chatRoomList = chatRoomList;
    }

}
