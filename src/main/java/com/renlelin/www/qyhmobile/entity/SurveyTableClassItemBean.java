/*
 * Holds one survey option: id, name, description and a whetherSelect int. All four are set and
 * read independently, with no validation.
 */
package com.renlelin.www.qyhmobile.entity;

public class SurveyTableClassItemBean {

    private String demandDescribe;
    private String demandName;
    private int id;
    /**
     * An int rather than a boolean, so values other than 0 and 1 are stored as given; it defaults
     * to 0.
     */
    private int whetherSelect;

    public String getDemandDescribe() {
        return demandDescribe;
    }

    public void setDemandDescribe(String demandDescribe) {
        this.demandDescribe = demandDescribe;
    }

    public String getDemandName() {
        return demandName;
    }

    public void setDemandName(String demandName) {
        this.demandName = demandName;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getWhetherSelect() {
        return whetherSelect;
    }

    public void setWhetherSelect(int whetherSelect) {
        this.whetherSelect = whetherSelect;
    }
}
