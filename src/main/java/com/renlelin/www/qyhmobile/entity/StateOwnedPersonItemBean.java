/*
 * Carries one person's details: id, name, title, department, a mobile phone string and an avatar
 * path. Each field is set and returned as-is, so any formatting or checking of the phone string is
 * left to callers.
 */
package com.renlelin.www.qyhmobile.entity;

public class StateOwnedPersonItemBean {

    private String avatarPath;
    private String departmentName;
    /**
     * A primitive int, so an entry built without an id reads 0 rather than null.
     */
    private int id;
    private String mobilePhone;
    private String title;
    private String userName;

    public String getAvatarPath() {
        return avatarPath;
    }

    public void setAvatarPath(String avatarPath) {
        this.avatarPath = avatarPath;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
