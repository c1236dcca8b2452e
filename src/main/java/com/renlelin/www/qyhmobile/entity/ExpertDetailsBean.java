/*
 * Groups the data for one expert's detail view. A single ExpertsBean carries the profile text
 * fields, and three lists hold success cases, titles and videos built from other entity types. The
 * setters store the given list references directly, so later changes a caller makes to a list show
 * through the getters. Any list left unset reads as null rather than empty.
 */
package com.renlelin.www.qyhmobile.entity;

import java.util.List;

public class ExpertDetailsBean {

    /**
     * Items are ExpertDetailsSuccessCaseItemBean entries, each with its own id, name and figure
     * path.
     */
    private List<ExpertDetailsSuccessCaseItemBean> caseList;
    private List<ExpertTitlesItemBean> dutyList;
    /**
     * Null until set, so callers must check it before reading any profile string.
     */
    private ExpertsBean experts;
    private List<VideoItemBean> videoList;

    public List<ExpertDetailsSuccessCaseItemBean> getCaseList() {
        return caseList;
    }

    public void setCaseList(List<ExpertDetailsSuccessCaseItemBean> caseList) {
        this.caseList = caseList;
    }

    public List<ExpertTitlesItemBean> getDutyList() {
        return dutyList;
    }

    public void setDutyList(List<ExpertTitlesItemBean> dutyList) {
        this.dutyList = dutyList;
    }

    public ExpertsBean getExperts() {
        return experts;
    }

    public void setExperts(ExpertsBean experts) {
        this.experts = experts;
    }

    public List<VideoItemBean> getVideoList() {
        return videoList;
    }

    public void setVideoList(List<VideoItemBean> videoList) {
        this.videoList = videoList;
    }

    /**
     * Every field of this nested profile holder is a String, including appointmentPhone, so no
     * number format is checked or kept.
     */
    public static class ExpertsBean {
        private String appellation;
        private String appointmentPhone;
        private String depict;
        private String expertsName;
        private String headPortrait;

        public String getAppellation() {
            return appellation;
        }

        public void setAppellation(String appellation) {
            this.appellation = appellation;
        }

        public String getAppointmentPhone() {
            return appointmentPhone;
        }

        public void setAppointmentPhone(String appointmentPhone) {
            this.appointmentPhone = appointmentPhone;
        }

        public String getDepict() {
            return depict;
        }

        public void setDepict(String depict) {
            this.depict = depict;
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
    }
}
