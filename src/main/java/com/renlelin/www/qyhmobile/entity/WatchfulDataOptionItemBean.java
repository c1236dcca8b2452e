/*
 * Describes one answer option: id, content text, owning question id and a mutable boolean
 * checkState.
 */
package com.renlelin.www.qyhmobile.entity;

public class WatchfulDataOptionItemBean {

    /**
     * Reads false until set; setCheckState changes this object in place, so every list holding the
     * same instance sees the new state.
     */
    private boolean checkState;
    private int id;
    private String optionContent;
    private int questionId;

    public boolean getCheckState() {
        return checkState;
    }

    public void setCheckState(boolean checkState) {
        this.checkState = checkState;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getOptionContent() {
        return optionContent;
    }

    public void setOptionContent(String optionContent) {
        this.optionContent = optionContent;
    }

    public int getQuestionId() {
        return questionId;
    }

    public void setQuestionId(int questionId) {
        this.questionId = questionId;
    }
}
