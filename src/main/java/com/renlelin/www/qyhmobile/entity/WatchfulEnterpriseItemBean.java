/*
 * Holds one company entry: an int company id, a name, and project and tendering numbers kept as
 * Strings.
 */
package com.renlelin.www.qyhmobile.entity;

public class WatchfulEnterpriseItemBean {

    private int companyId;
    private String companyName;
    /**
     * Stored as text, so leading zeros and non-digit characters are kept as given, and no numeric
     * parsing or overflow happens here.
     */
    private String projectNumber;
    private String tenderingNumber;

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

    public String getProjectNumber() {
        return projectNumber;
    }

    public void setProjectNumber(String projectNumber) {
        this.projectNumber = projectNumber;
    }

    public String getTenderingNumber() {
        return tenderingNumber;
    }

    public void setTenderingNumber(String tenderingNumber) {
        this.tenderingNumber = tenderingNumber;
    }
}
