/*
 * Holds a dutyName string and two int ids, expertsId and id. Both ints default to zero, so an
 * unset id cannot be told apart from an explicit zero.
 */
package com.renlelin.www.qyhmobile.entity;

public class ExpertTitlesItemBean {

    private String dutyName;
    private int expertsId;
    private int id;

    public String getDutyName() {
        return dutyName;
    }

    public void setDutyName(String dutyName) {
        this.dutyName = dutyName;
    }

    public int getExpertsId() {
        return expertsId;
    }

    public void setExpertsId(int expertsId) {
        this.expertsId = expertsId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
