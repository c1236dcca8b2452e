/*
 * Holds one question entry: a numeric id, its name and an introduction text. The accessors do no
 * validation, so id reads 0 and the strings read null until they are set.
 */
package com.renlelin.www.qyhmobile.entity;

public class PropertyQuestionItemBean {

    private int id;
    private String introduction;
    private String questionName;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getQuestionName() {
        return questionName;
    }

    public void setQuestionName(String questionName) {
        this.questionName = questionName;
    }
}
