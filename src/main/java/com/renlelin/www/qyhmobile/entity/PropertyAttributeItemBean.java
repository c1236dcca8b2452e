/*
 * Holds one option: an id, a name and a value as strings, a question id, a relation question id, a
 * selected flag and a list of PropertyAttributeQuestionItemBean entries. The list lets each option
 * carry its own question entries. All fields are unchecked mutable state.
 */
package com.renlelin.www.qyhmobile.entity;

import java.util.List;

public class PropertyAttributeItemBean {

    private int id;
    private List<PropertyAttributeQuestionItemBean> investigationQuestionVOs;
    private String optionName;
    private String optionValue;
    /**
     * questionid is an int while relationQuestionId is a String, so comparing them needs a
     * conversion, e.g. Integer.toString(questionid).equals(relationQuestionId).
     */
    private int questionid;
    private String relationQuestionId;
    /**
     * Starts false; nothing here clears other options' flags when one is set.
     */
    private boolean whetherSelected;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public List<PropertyAttributeQuestionItemBean> getInvestigationQuestionVOs() {
        return investigationQuestionVOs;
    }

    public void setInvestigationQuestionVOs(List<PropertyAttributeQuestionItemBean> investigationQuestionVOs) {
        this.investigationQuestionVOs = investigationQuestionVOs;
    }

    public String getOptionName() {
        return optionName;
    }

    public void setOptionName(String optionName) {
        this.optionName = optionName;
    }

    public String getOptionValue() {
        return optionValue;
    }

    public void setOptionValue(String optionValue) {
        this.optionValue = optionValue;
    }

    public int getQuestionid() {
        return questionid;
    }

    public void setQuestionid(int questionid) {
        this.questionid = questionid;
    }

    public String getRelationQuestionId() {
        return relationQuestionId;
    }

    public void setRelationQuestionId(String relationQuestionId) {
        this.relationQuestionId = relationQuestionId;
    }

    public boolean isWhetherSelected() {
        return whetherSelected;
    }

    public void setWhetherSelected(boolean whetherSelected) {
        this.whetherSelected = whetherSelected;
    }
}
