/*
 * Holds three strings with plain accessors. oneType and oneTypeStr are stored separately and
 * nothing here keeps them in step, so setting one leaves the other unchanged.
 */
package com.renlelin.www.qyhmobile.entity;

public class PropertyAskAttributeEB {
    private String oneType;
    private String oneTypeStr;
    private String traffic;

    public String getOneTypeStr() {
        return oneTypeStr;
    }

    public void setOneTypeStr(String oneTypeStr) {
        this.oneTypeStr = oneTypeStr;
    }

    public String getOneType() {
        return oneType;
    }

    public void setOneType(String oneType) {
        this.oneType = oneType;
    }

    public String getTraffic() {
        return traffic;
    }

    public void setTraffic(String traffic) {
        this.traffic = traffic;
    }
}
