/*
 * Holds one clause as its text plus two int keys, id and directoryId, with no logic. The ints read
 * 0 until set.
 */
package com.renlelin.www.qyhmobile.entity;

public class StateOwnedBrowserClauseItemBean {

    private String clauseContent;
    private int directoryId;
    private int id;

    public String getClauseContent() {
        return clauseContent;
    }

    public void setClauseContent(String clauseContent) {
        this.clauseContent = clauseContent;
    }

    public int getDirectoryId() {
        return directoryId;
    }

    public void setDirectoryId(int directoryId) {
        this.directoryId = directoryId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
