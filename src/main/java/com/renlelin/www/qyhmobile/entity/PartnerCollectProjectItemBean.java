/*
 * Holds one collected-project row with ids, name, province, thumbnail path, int kind and nature
 * codes, two int flags and a nested release time. Fields are independent and passed through
 * unchanged; no getter computes anything.
 */
package com.renlelin.www.qyhmobile.entity;

public class PartnerCollectProjectItemBean {

    /**
     * int amount; no fractional part can be held and no unit or scaling is applied in this class.
     */
    private int capitalDown;
    /**
     * collectId and id are stored separately; nothing here links or derives one from the other.
     */
    private int collectId;
    private int id;
    private String informationName;
    /**
     * isCollect and isPromote are plain ints with no enforced range; an unset instance reports 0
     * for both.
     */
    private int isCollect;
    private int isPromote;
    /**
     * projectKind and projectNature are numeric codes passed through as received; this class
     * defines no mapping for them.
     */
    private int projectKind;
    private int projectNature;
    private String provinceName;
    /**
     * Null until set, so getReleaseTime().getTime() throws NullPointerException when the nested
     * object was never supplied.
     */
    private ReleaseTimeBean releaseTime;
    private String thumbnailPath;

    public int getCapitalDown() {
        return capitalDown;
    }

    public void setCapitalDown(int capitalDown) {
        this.capitalDown = capitalDown;
    }

    public int getCollectId() {
        return collectId;
    }

    public void setCollectId(int collectId) {
        this.collectId = collectId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getInformationName() {
        return informationName;
    }

    public void setInformationName(String informationName) {
        this.informationName = informationName;
    }

    public int getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }

    public int getIsPromote() {
        return isPromote;
    }

    public void setIsPromote(int isPromote) {
        this.isPromote = isPromote;
    }

    public int getProjectKind() {
        return projectKind;
    }

    public void setProjectKind(int projectKind) {
        this.projectKind = projectKind;
    }

    public int getProjectNature() {
        return projectNature;
    }

    public void setProjectNature(int projectNature) {
        this.projectNature = projectNature;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public ReleaseTimeBean getReleaseTime() {
        return releaseTime;
    }

    public void setReleaseTime(ReleaseTimeBean releaseTime) {
        this.releaseTime = releaseTime;
    }

    public String getThumbnailPath() {
        return thumbnailPath;
    }

    public void setThumbnailPath(String thumbnailPath) {
        this.thumbnailPath = thumbnailPath;
    }

    public static class ReleaseTimeBean {
        private long time;

        public long getTime() {
            return time;
        }

        public void setTime(long time) {
            this.time = time;
        }
    }
}
