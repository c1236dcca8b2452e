/*
 * Holds one person-to-company entry as five independent fields, each read and written through a
 * plain getter and setter with no checks or conversion. It is the element type of the userCompanys
 * list in EnterpriseBean.
 */
package com.renlelin.www.qyhmobile.entity;

public class CompanyInPersonnelItemBean {

    private String avatarPath;
    private String companyName;
    /**
     * Primitive int, so an unset id reads as 0 rather than null.
     */
    private int id;
    private String title;
    private String userName;

    public String getAvatarPath() {
        return avatarPath;
    }

    public void setAvatarPath(String avatarPath) {
        this.avatarPath = avatarPath;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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
