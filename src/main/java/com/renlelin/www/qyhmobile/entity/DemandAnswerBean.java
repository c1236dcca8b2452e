/*
 * Bundles a list of DemandQuestionAndAnswerBean entries with two int ids, demandId and userId,
 * each 0 until set. The getter returns the stored list itself, so callers share it. Nothing checks
 * that the list entries match these ids.
 */
package com.renlelin.www.qyhmobile.entity;

import java.util.List;

public class DemandAnswerBean {

    private List<DemandQuestionAndAnswerBean> demandQuestionAndAnswerVOs;
    private int demandId;
    private int userId;

    public List<DemandQuestionAndAnswerBean> getDemandQuestionAndAnswerVOs() {
        return demandQuestionAndAnswerVOs;
    }

    public void setDemandQuestionAndAnswerVOs(List<DemandQuestionAndAnswerBean> demandQuestionAndAnswerVOs) {
        this.demandQuestionAndAnswerVOs = demandQuestionAndAnswerVOs;
    }

    public int getDemandId() {
        return demandId;
    }

    public void setDemandId(int demandId) {
        this.demandId = demandId;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
