/*
 * Carries one message entry: sender id and name, an avatar path, the text, a numeric send status
 * and a send time held in a nested object. Every field is set and read independently, with no
 * checks or defaults beyond Java's own.
 */
package com.renlelin.www.qyhmobile.entity;

public class StateOwnedMsgItemBean {

    private String avatarPath;
    private String messageContent;
    /**
     * The value is passed through unchanged; this class gives no meaning to any particular number.
     */
    private int sendStatus;
    private SendTimeBean sendTime;
    private int userId;
    private String userName;

    public String getAvatarPath() {
        return avatarPath;
    }

    public void setAvatarPath(String avatarPath) {
        this.avatarPath = avatarPath;
    }

    public String getMessageContent() {
        return messageContent;
    }

    public void setMessageContent(String messageContent) {
        this.messageContent = messageContent;
    }

    public int getSendStatus() {
        return sendStatus;
    }

    public void setSendStatus(int sendStatus) {
        this.sendStatus = sendStatus;
    }

    public SendTimeBean getSendTime() {
        return sendTime;
    }

    public void setSendTime(SendTimeBean sendTime) {
        this.sendTime = sendTime;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Wraps the send time as a single long. The outer sendTime starts null, so check getSendTime()
     * for null before calling getTime().
     */
    public static class SendTimeBean {
        private long time;

        public long getTime() {
            return time;
        }

        public void setTime(long time) {
            this.time = time;
        }
    }
}
