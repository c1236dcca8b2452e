/*
 * Pairs a company name with an int id as a bare data holder; the name stays null and the id stays
 * 0 until set.
 */
package com.renlelin.www.qyhmobile.entity;

public class CentralEnterpriseJoinItemBean {

    private String companyName;
    private int id;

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
}
