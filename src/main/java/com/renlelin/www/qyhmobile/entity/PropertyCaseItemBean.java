/*
 * Holds one case's id, name, description, figure path and two timestamps, caseTime and createTime,
 * each in its own nested object holding one long. Both nested classes have the same shape but are
 * distinct types, so a CaseTimeBean cannot be passed where a CreateTimeBean is expected.
 */
package com.renlelin.www.qyhmobile.entity;

public class PropertyCaseItemBean {

    private String caseDescription;
    private String caseFigurePath;
    private String caseName;
    /**
     * Separate from createTime. Each must be null-checked before its time is read, since either
     * stays null until set.
     */
    private CaseTimeBean caseTime;
    private CreateTimeBean createTime;
    private int id;

    public String getCaseDescription() {
        return caseDescription;
    }

    public void setCaseDescription(String caseDescription) {
        this.caseDescription = caseDescription;
    }

    public String getCaseFigurePath() {
        return caseFigurePath;
    }

    public void setCaseFigurePath(String caseFigurePath) {
        this.caseFigurePath = caseFigurePath;
    }

    public String getCaseName() {
        return caseName;
    }

    public void setCaseName(String caseName) {
        this.caseName = caseName;
    }

    public CaseTimeBean getCaseTime() {
        return caseTime;
    }

    public void setCaseTime(CaseTimeBean caseTime) {
        this.caseTime = caseTime;
    }

    public CreateTimeBean getCreateTime() {
        return createTime;
    }

    public void setCreateTime(CreateTimeBean createTime) {
        this.createTime = createTime;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public static class CaseTimeBean {
        private long time;

        public long getTime() {
            return time;
        }

        public void setTime(long time) {
            this.time = time;
        }
    }

    /**
     * Has the same single long field as CaseTimeBean but is a different type.
     */
    public static class CreateTimeBean {
        private long time;

        public long getTime() {
            return time;
        }

        public void setTime(long time) {
            this.time = time;
        }
    }
}
