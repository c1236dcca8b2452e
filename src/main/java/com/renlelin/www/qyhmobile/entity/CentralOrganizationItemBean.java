/*
 * Links a company id and name with an int count called number. All three are set independently, so
 * nothing keeps companyId and companyName consistent with each other.
 */
package com.renlelin.www.qyhmobile.entity;

public class CentralOrganizationItemBean {

    private int companyId;
    private String companyName;
    private int number;

    public int getCompanyId() {
        return companyId;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }
}
