/*
 * Pairs an int code with a list of StateOwnedMsgItemBean messages. The list is null, not empty,
 * until setMessages is called, and the code defaults to 0.
 */
package com.renlelin.www.qyhmobile.entity;

import java.util.List;

public class StateOwnedPingReqBean {

    private int code;
    private List<StateOwnedMsgItemBean> messages;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<StateOwnedMsgItemBean> getMessages() {
        return messages;
    }

    public void setMessages(List<StateOwnedMsgItemBean> messages) {
        this.messages = messages;
    }
}
