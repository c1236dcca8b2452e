/*
 * Ties questionId and subTitleId, both ints that default to zero, to answerIds, which is held as a
 * single String.
 */
package com.renlelin.www.qyhmobile.entity;

public class DemandQuestionAndAnswerBean {

    private int questionId;
    private int subTitleId;
    /**
     * Held as one String rather than a list. Any splitting into separate ids is left to callers.
     */
    private String answerIds;

    public int getQuestionId() {
        return questionId;
    }

    public void setQuestionId(int questionId) {
        this.questionId = questionId;
    }

    public int getSubTitleId() {
        return subTitleId;
    }

    public void setSubTitleId(int subTitleId) {
        this.subTitleId = subTitleId;
    }

    public String getAnswerIds() {
        return answerIds;
    }

    public void setAnswerIds(String answerIds) {
        this.answerIds = answerIds;
    }
}
