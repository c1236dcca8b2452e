/*
 * Holds one entry of the list carried by ConferenceActBean.PageResultsBean: name, site, path and
 * image strings, a nested time holder and two int fields. Values are stored exactly as set, with
 * no checks.
 */
package com.renlelin.www.qyhmobile.entity;

public class ConferenceActItemBean {

    private String activityRetrospectPath;
    /**
     * Defaults to 0 when never set, since it is a primitive int.
     */
    private int meetingMappingId;
    private String meetingName;
    private String meetingSite;
    /**
     * Uses this class's own MeetingTimeBean, a different type from
     * ConferenceActDetailsBean.MeetingPOBean.MeetingTimeBean, so a value cannot be copied across
     * by reference without building a new holder. Null until set.
     */
    private MeetingTimeBean meetingTime;
    private String onlineRegistrationPath;
    /**
     * Kept as a raw int; the class attaches no meaning to particular values and does not restrict
     * the range.
     */
    private int signUpWhetherEnd;
    private String titleImg;

    public String getActivityRetrospectPath() {
        return activityRetrospectPath;
    }

    public void setActivityRetrospectPath(String activityRetrospectPath) {
        this.activityRetrospectPath = activityRetrospectPath;
    }

    public int getMeetingMappingId() {
        return meetingMappingId;
    }

    public void setMeetingMappingId(int meetingMappingId) {
        this.meetingMappingId = meetingMappingId;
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

    public MeetingTimeBean getMeetingTime() {
        return meetingTime;
    }

    public void setMeetingTime(MeetingTimeBean meetingTime) {
        this.meetingTime = meetingTime;
    }

    public String getOnlineRegistrationPath() {
        return onlineRegistrationPath;
    }

    public void setOnlineRegistrationPath(String onlineRegistrationPath) {
        this.onlineRegistrationPath = onlineRegistrationPath;
    }

    public int getSignUpWhetherEnd() {
        return signUpWhetherEnd;
    }

    public void setSignUpWhetherEnd(int signUpWhetherEnd) {
        this.signUpWhetherEnd = signUpWhetherEnd;
    }

    public String getTitleImg() {
        return titleImg;
    }

    public void setTitleImg(String titleImg) {
        this.titleImg = titleImg;
    }

    public static class MeetingTimeBean {
        /**
         * Raw long with no conversion; 0 when never set.
         */
        private long time;

        public long getTime() {
            return time;
        }

        public void setTime(long time) {
            this.time = time;
        }
    }
}
