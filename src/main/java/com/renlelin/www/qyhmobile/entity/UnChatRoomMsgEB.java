/*
 * Holds one int count; it starts at 0 and the setter accepts any value, including negatives.
 */
package com.renlelin.www.qyhmobile.entity;

public class UnChatRoomMsgEB {
    private int unChatRoomMsgNum;

    public int getUnChatRoomMsgNum() {
        return unChatRoomMsgNum;
    }

    public void setUnChatRoomMsgNum(int unChatRoomMsgNum) {
        this.unChatRoomMsgNum = unChatRoomMsgNum;
    }
}
