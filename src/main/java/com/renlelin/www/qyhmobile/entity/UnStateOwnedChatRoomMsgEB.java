/*
 * Carries one int message count. It defaults to 0, and any value, negative included, is stored
 * without checks.
 */
package com.renlelin.www.qyhmobile.entity;

public class UnStateOwnedChatRoomMsgEB {

    private int unstateOwnedChatRoomMsgNum;

    public int getUnstateOwnedChatRoomMsgNum() {
        return unstateOwnedChatRoomMsgNum;
    }

    public void setUnstateOwnedChatRoomMsgNum(int unstateOwnedChatRoomMsgNum) {
        this.unstateOwnedChatRoomMsgNum = unstateOwnedChatRoomMsgNum;
    }
}
