/*
 * Wraps one list of PushMessageItemBean entries; the list is null until set and is returned as
 * that same reference.
 */
package com.renlelin.www.qyhmobile.entity;

import java.util.List;

public class PushMessageBean {
    private List<PushMessageItemBean> pushMessageList;

    public List<PushMessageItemBean> getPushMessageList() {
        return pushMessageList;
    }

    public void setPushMessageList(List<PushMessageItemBean> pushMessageList) {
        this.pushMessageList = pushMessageList;
    }
}
