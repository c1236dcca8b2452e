/*
 * Carries a result: code and msg strings together with collect, id and userId ints.
 */
package com.renlelin.www.qyhmobile.entity;

public class ResultCodeBean {

    /**
     * code is a String here, while PropertyUploadFileBean and SelUserInfoBean use an int code, so
     * compare it as text with equals, not ==.
     */
    private String code;
    private int collect;
    private int id;
    private String msg;
    private int userId;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getCollect() {
        return collect;
    }

    public void setCollect(int collect) {
        this.collect = collect;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
