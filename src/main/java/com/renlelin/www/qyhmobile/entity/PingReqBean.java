/*
 * Pairs an int code with a list of PartnerMsgItemBean messages; the list starts null, and
 * getMessages returns the stored reference, so callers must null-check it.
 */
package com.renlelin.www.qyhmobile.entity;

import java.util.List;

public class PingReqBean {

    private int code;
    private List<PartnerMsgItemBean> messages;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<PartnerMsgItemBean> getMessages() {
        return messages;
    }

    public void setMessages(List<PartnerMsgItemBean> messages) {
        this.messages = messages;
    }
}
