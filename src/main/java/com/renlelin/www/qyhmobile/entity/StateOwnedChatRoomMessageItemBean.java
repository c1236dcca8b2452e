/*
 * Holds one entry that combines an information record's id, name, number and type with a creator
 * name, a creation-time holder and an unread count. All are plain fields with no logic.
 */
package com.renlelin.www.qyhmobile.entity;

public class StateOwnedChatRoomMessageItemBean {

    private CreateDateBean createDate;
    private String createUserName;
    /**
     * The id is an int while informationNo is a String, so they are separate keys and cannot be
     * compared directly.
     */
    private int informationId;
    private String informationName;
    private String informationNo;
    private String informationType;
    /**
     * An int count that reads 0 when unset, so a zero count cannot be told apart from a missing
     * value.
     */
    private int unreadMessageCount;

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

    public int getInformationId() {
        return informationId;
    }

    public void setInformationId(int informationId) {
        this.informationId = informationId;
    }

    public String getInformationName() {
        return informationName;
    }

    public void setInformationName(String informationName) {
        this.informationName = informationName;
    }

    public String getInformationNo() {
        return informationNo;
    }

    public void setInformationNo(String informationNo) {
        this.informationNo = informationNo;
    }

    public String getInformationType() {
        return informationType;
    }

    public void setInformationType(String informationType) {
        this.informationType = informationType;
    }

    public int getUnreadMessageCount() {
        return unreadMessageCount;
    }

    public void setUnreadMessageCount(int unreadMessageCount) {
        this.unreadMessageCount = unreadMessageCount;
    }

    /**
     * Wraps the creation time as a long. The holder is null until set, so check it before calling
     * getTime().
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
