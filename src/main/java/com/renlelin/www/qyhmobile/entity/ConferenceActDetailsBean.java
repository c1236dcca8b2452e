/*
 * Groups the detail data for one meeting: a MeetingPOBean with its text, image and time fields,
 * plus lists of FilePOsBean paths and ReportsPOsBean entries. The outer class only stores
 * references, and nothing ties the lists to the meeting or checks them. Callers walk
 * getMeetingPO() and then its nested time holders, so every link in that chain may be null if it
 * was never set.
 */
package com.renlelin.www.qyhmobile.entity;

import java.util.List;

public class ConferenceActDetailsBean {

    /**
     * Getters in this class hand back the stored list itself, not a copy, so changes a caller
     * makes to it show up here too.
     */
    private List<FilePOsBean> filePOs;
    private MeetingPOBean meetingPO;
    private List<ReportsPOsBean> reportsPOs;

    public List<FilePOsBean> getFilePOs() {
        return filePOs;
    }

    public void setFilePOs(List<FilePOsBean> filePOs) {
        this.filePOs = filePOs;
    }

    public MeetingPOBean getMeetingPO() {
        return meetingPO;
    }

    public void setMeetingPO(MeetingPOBean meetingPO) {
        this.meetingPO = meetingPO;
    }

    public List<ReportsPOsBean> getReportsPOs() {
        return reportsPOs;
    }

    public void setReportsPOs(List<ReportsPOsBean> reportsPOs) {
        this.reportsPOs = reportsPOs;
    }

    public static class FilePOsBean {
        private String filePath;

        public String getFilePath() {
            return filePath;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }
    }

    public static class MeetingPOBean {
        private String clues;
        /**
         * Start and end times use separate holder classes, MeetingEndTimeBean and MeetingTimeBean.
         * They share a shape but are distinct types, so one cannot be assigned to the other's
         * field.
         */
        private MeetingEndTimeBean meetingEndTime;
        private String meetingMappingContent;
        private String meetingName;
        private String meetingSite;
        private String meetingThemeImg;
        private MeetingTimeBean meetingTime;
        /**
         * Stored as a plain string like the other MeetingPOBean text fields; no format is
         * enforced.
         */
        private String viewMore;

        public String getClues() {
            return clues;
        }

        public void setClues(String clues) {
            this.clues = clues;
        }

        public MeetingEndTimeBean getMeetingEndTime() {
            return meetingEndTime;
        }

        public void setMeetingEndTime(MeetingEndTimeBean meetingEndTime) {
            this.meetingEndTime = meetingEndTime;
        }

        public String getMeetingMappingContent() {
            return meetingMappingContent;
        }

        public void setMeetingMappingContent(String meetingMappingContent) {
            this.meetingMappingContent = meetingMappingContent;
        }

        public String getMeetingName() {
            return meetingName;
        }

        public void setMeetingName(String meetingName) {
            this.meetingName = meetingName;
        }

        public String getMeetingSite() {
            return meetingSite;
        }

        public void setMeetingSite(String meetingSite) {
            this.meetingSite = meetingSite;
        }

        public String getMeetingThemeImg() {
            return meetingThemeImg;
        }

        public void setMeetingThemeImg(String meetingThemeImg) {
            this.meetingThemeImg = meetingThemeImg;
        }

        public MeetingTimeBean getMeetingTime() {
            return meetingTime;
        }

        public void setMeetingTime(MeetingTimeBean meetingTime) {
            this.meetingTime = meetingTime;
        }

        public String getViewMore() {
            return viewMore;
        }

        public void setViewMore(String viewMore) {
            this.viewMore = viewMore;
        }

        /**
         * The time value is kept as a raw long with no unit conversion, and it reads 0 when never
         * set.
         */
        public static class MeetingEndTimeBean {
            private long time;

            public long getTime() {
                return time;
            }

            public void setTime(long time) {
                this.time = time;
            }
        }

        /**
         * Also distinct from ConferenceActItemBean.MeetingTimeBean, even though both hold a single
         * long time.
         */
        public static class MeetingTimeBean {
            private long time;

            public long getTime() {
                return time;
            }

            public void setTime(long time) {
                this.time = time;
            }
        }
    }

    /**
     * id is a primitive int and defaults to 0; headline and source default to null.
     */
    public static class ReportsPOsBean {
        private int id;
        private String headline;
        private String source;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getHeadline() {
            return headline;
        }

        public void setHeadline(String headline) {
            this.headline = headline;
        }

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }
    }
}
