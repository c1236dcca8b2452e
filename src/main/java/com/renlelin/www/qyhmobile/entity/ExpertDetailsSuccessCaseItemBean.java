/*
 * Holds one success case entry: an int id plus a name string and a figure path string. It is the
 * element type of ExpertDetailsBean's case list. Unset strings read as null and the id reads as 0.
 */
package com.renlelin.www.qyhmobile.entity;

public class ExpertDetailsSuccessCaseItemBean {

    private String caseFigurePath;
    private String caseName;
    private int id;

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

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
