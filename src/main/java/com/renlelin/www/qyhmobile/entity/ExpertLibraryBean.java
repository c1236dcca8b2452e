/*
 * Gathers three lists: ExpertItemBean entries, nested id and label name pairs, and VideoItemBean
 * entries. The getter and setter names follow the field spellings expertss and vdeovList exactly,
 * so any code that maps by name must use those spellings. Lists are stored by reference, and an
 * unset list reads as null.
 */
package com.renlelin.www.qyhmobile.entity;

import java.util.List;

public class ExpertLibraryBean {

    private List<ExpertItemBean> expertss;
    private List<LabelListBean> labelList;
    private List<VideoItemBean> vdeovList;

    public List<ExpertItemBean> getExpertss() {
        return expertss;
    }

    public void setExpertss(List<ExpertItemBean> expertss) {
        this.expertss = expertss;
    }

    public List<LabelListBean> getLabelList() {
        return labelList;
    }

    public void setLabelList(List<LabelListBean> labelList) {
        this.labelList = labelList;
    }

    public List<VideoItemBean> getVdeovList() {
        return vdeovList;
    }

    public void setVdeovList(List<VideoItemBean> vdeovList) {
        this.vdeovList = vdeovList;
    }

    public static class LabelListBean {
        private int id;
        private String labelName;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getLabelName() {
            return labelName;
        }

        public void setLabelName(String labelName) {
            this.labelName = labelName;
        }
    }
}
