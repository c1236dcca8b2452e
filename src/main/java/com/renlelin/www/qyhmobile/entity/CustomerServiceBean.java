/*
 * Wraps one list of CustomerServiceItemBean, onlineServiceQuestionPOs, with a plain getter and
 * setter. There is no copying and no null check, so callers must handle a null list.
 */
package com.renlelin.www.qyhmobile.entity;

import java.util.List;

public class CustomerServiceBean {


    private List<CustomerServiceItemBean> onlineServiceQuestionPOs;

    public List<CustomerServiceItemBean> getOnlineServiceQuestionPOs() {
        return onlineServiceQuestionPOs;
    }

    public void setOnlineServiceQuestionPOs(List<CustomerServiceItemBean> onlineServiceQuestionPOs) {
        this.onlineServiceQuestionPOs = onlineServiceQuestionPOs;
    }
}
