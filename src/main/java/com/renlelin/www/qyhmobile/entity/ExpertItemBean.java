/*
 * Holds one expert list entry with an int id and three strings for description, name and head
 * portrait. It is the element type of ExpertLibraryBean's expert list. This summary carries
 * description, where ExpertsBean in ExpertDetailsBean carries depict instead.
 */
package com.renlelin.www.qyhmobile.entity;

public class ExpertItemBean {

    private String description;
    private String expertsName;
    private String headPortrait;
    private int id;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getExpertsName() {
        return expertsName;
    }

    public void setExpertsName(String expertsName) {
        this.expertsName = expertsName;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
