/*
 * Holds one entry of either list in StateOwnedBean. It keeps both project and demand name and
 * number fields side by side, plus a creator name, a creation-time holder and a view status.
 */
package com.renlelin.www.qyhmobile.entity;

public class StateOwnedItemBean {

    private CreateDateBean createDate;
    private String createUserName;
    /**
     * Both the demand and project pairs exist as separate fields on every item, so an item may
     * have one pair set and the other null. Readers must handle either pair being null.
     */
    private String demandName;
    private String demandNo;
    private int id;
    private String projectName;
    private String projectNo;
    /**
     * An int status that reads 0 when unset. Nothing here limits its range.
     */
    private int viewStatus;

    public CreateDateBean getCreateDate() {
        return createDate;
    }

    public void setCreateDate(CreateDateBean createDate) {
        this.createDate = createDate;
    }

    public String getCreateUserName() {
        return createUserName;
    }

    public void setCreateUserName(String createUserName) {
        this.createUserName = createUserName;
    }

    public String getDemandName() {
        return demandName;
    }

    public void setDemandName(String demandName) {
        this.demandName = demandName;
    }

    public String getDemandNo() {
        return demandNo;
    }

    public void setDemandNo(String demandNo) {
        this.demandNo = demandNo;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getProjectNo() {
        return projectNo;
    }

    public void setProjectNo(String projectNo) {
        this.projectNo = projectNo;
    }

    public int getViewStatus() {
        return viewStatus;
    }

    public void setViewStatus(int viewStatus) {
        this.viewStatus = viewStatus;
    }

    /**
     * A distinct type from the CreateDateBean in StateOwnedChatRoomMessageItemBean despite the
     * same shape, so the two cannot be interchanged.
     */
    public static class CreateDateBean {
        private long time;

        public long getTime() {
            return time;
        }

        public void setTime(long time) {
            this.time = time;
        }
    }
}
