/*
 * Holds one question's numeric id and its name string, each stored and returned unchanged with no
 * checks.
 */
package com.renlelin.www.qyhmobile.entity;

public class StateOwnedQuestionItemBean {

    private int id;
    private String questionName;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getQuestionName() {
        return questionName;
    }

    public void setQuestionName(String questionName) {
        this.questionName = questionName;
    }
}
