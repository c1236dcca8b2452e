/*
 * Wraps one list of ChatRoomMessageItemBean as chatRoomList. It stays null until set and is
 * returned without copying.
 */
package com.renlelin.www.qyhmobile.entity;

import java.util.List;

public class ChatRoomMessageBean {


    private List<ChatRoomMessageItemBean> chatRoomList;

    public List<ChatRoomMessageItemBean> getChatRoomList() {
        return chatRoomList;
    }

    public void setChatRoomList(List<ChatRoomMessageItemBean> chatRoomList) {
        this.chatRoomList = chatRoomList;
    }
}
