/*
 * Describes one question: its id, content, type, demand name, a list of options and a list of
 * subtitles. The options are WatchfulDataOptionItemBean items whose own questionId is a separate
 * int, and nothing here checks it against this id.
 */
package com.renlelin.www.qyhmobile.entity;

import java.util.List;

public class WatchfulDataSourceBean {

    private String demandName;
    private int id;
    /**
     * Both lists are stored and returned without copies and start null, so iterate only after a
     * null check.
     */
    private List<WatchfulDataOptionItemBean> optionVOs;
    private String questionContent;
    /**
     * Integer type code, 0 until set; values are not interpreted here.
     */
    private int questionType;
    private List<WatchfulDataSubTitleItemBean> subTitlePOs;

    public String getDemandName() {
        return demandName;
    }

    public void setDemandName(String demandName) {
        this.demandName = demandName;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public List<WatchfulDataOptionItemBean> getOptionVOs() {
        return optionVOs;
    }

    public void setOptionVOs(List<WatchfulDataOptionItemBean> optionVOs) {
        this.optionVOs = optionVOs;
    }

    public String getQuestionContent() {
        return questionContent;
    }

    public void setQuestionContent(String questionContent) {
        this.questionContent = questionContent;
    }

    public int getQuestionType() {
        return questionType;
    }

    public void setQuestionType(int questionType) {
        this.questionType = questionType;
    }

    public List<WatchfulDataSubTitleItemBean> getSubTitlePOs() {
        return subTitlePOs;
    }

    public void setSubTitlePOs(List<WatchfulDataSubTitleItemBean> subTitlePOs) {
        this.subTitlePOs = subTitlePOs;
    }
}
