/*
 * Describes one option of a question: its id, its text, a selected flag and a selectNumeber count.
 */
package com.renlelin.www.qyhmobile.entity;

public class QuestionOptionBean {

    /**
     * Accessors are getIsSelect and setIsSelect; the flag starts false until it is set.
     */
    private boolean isSelect;
    private String optionContent;
    private int optionId;
    /**
     * An int, so it reads 0 until set and cannot represent a missing count.
     */
    private int selectNumeber;

    public boolean getIsSelect() {
        return isSelect;
    }

    public void setIsSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    public String getOptionContent() {
        return optionContent;
    }

    public void setOptionContent(String optionContent) {
        this.optionContent = optionContent;
    }

    public int getOptionId() {
        return optionId;
    }

    public void setOptionId(int optionId) {
        this.optionId = optionId;
    }

    public int getSelectNumeber() {
        return selectNumeber;
    }

    public void setSelectNumeber(int selectNumeber) {
        this.selectNumeber = selectNumeber;
    }
}
