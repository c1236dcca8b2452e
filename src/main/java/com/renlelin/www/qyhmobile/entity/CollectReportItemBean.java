/*
 * Holds a report's int id, its name, its introduction text, a visit count and a collect id.
 */
package com.renlelin.www.qyhmobile.entity;

public class CollectReportItemBean {

    private int id;
    private String reportIntroduction;
    private String reportName;
    /**
     * Plain int that changes only through setVisitNumber. Nothing here increments it, and values
     * past Integer.MAX_VALUE cannot be stored.
     */
    private int visitNumber;
    /**
     * Independent of id. Both start at 0, so a 0 may mean either an unset field or a real value.
     */
    private int collectId;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getReportIntroduction() {
        return reportIntroduction;
    }

    public void setReportIntroduction(String reportIntroduction) {
        this.reportIntroduction = reportIntroduction;
    }

    public String getReportName() {
        return reportName;
    }

    public void setReportName(String reportName) {
        this.reportName = reportName;
    }

    public int getVisitNumber() {
        return visitNumber;
    }

    public void setVisitNumber(int visitNumber) {
        this.visitNumber = visitNumber;
    }

    public int getCollectId() {
        return collectId;
    }

    public void setCollectId(int collectId) {
        this.collectId = collectId;
    }
}
