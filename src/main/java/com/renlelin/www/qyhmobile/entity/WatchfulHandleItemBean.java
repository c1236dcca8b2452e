/*
 * Holds one entry that pairs a question id with a subtitle id, plus a demand name, a title and the
 * list of WatchfulDataOptionItemBean options that go with it.
 */
package com.renlelin.www.qyhmobile.entity;

import java.util.List;

public class WatchfulHandleItemBean {

    private String demandName;
    private int questionId;
    /**
     * Both ids are ints that read 0 until set; nothing here checks that they refer to an existing
     * question or subtitle.
     */
    private int subTitleId;
    private String title;
    /**
     * Kept by reference, so toggling an option's checkState through this list changes the same
     * object wherever else it is held.
     */
    private List<WatchfulDataOptionItemBean> watchfulDataOptionItemList;

    public String getDemandName() {
        return demandName;
    }

    public void setDemandName(String demandName) {
        this.demandName = demandName;
    }

    public int getQuestionId() {
        return questionId;
    }

    public void setQuestionId(int questionId) {
        this.questionId = questionId;
    }

    public int getSubTitleId() {
        return subTitleId;
    }

    public void setSubTitleId(int subTitleId) {
        this.subTitleId = subTitleId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<WatchfulDataOptionItemBean> getWatchfulDataOptionItemList() {
        return watchfulDataOptionItemList;
    }

    public void setWatchfulDataOptionItemList(List<WatchfulDataOptionItemBean> watchfulDataOptionItemList) {
        this.watchfulDataOptionItemList = watchfulDataOptionItemList;
    }
}
