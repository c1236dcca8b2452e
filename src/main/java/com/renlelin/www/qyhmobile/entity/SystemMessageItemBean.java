/*
 * Carries one system message: id, remark text, an int status, an int type and a send time in a
 * nested SendTimeBean. Status and type are bare ints with no meaning assigned here.
 */
package com.renlelin.www.qyhmobile.entity;

public class SystemMessageItemBean {

    private int id;
    private String remark;
    private SendTimeBean sendTime;
    private int status;
    private int type;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public SendTimeBean getSendTime() {
        return sendTime;
    }

    public void setSendTime(SendTimeBean sendTime) {
        this.sendTime = sendTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Holds the send time as one long. sendTime starts null, so check getSendTime() before calling
     * getTime().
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
