/*
 * Holds one project row: id, name, province, thumbnail path, int kind and nature codes, flags,
 * promotion and recommendation data, and a nested release time. It has the fields of
 * PartnerCollectProjectItemBean without collectId, plus promoteId, recommendReason and
 * recommendType.
 */
package com.renlelin.www.qyhmobile.entity;

public class PartnerProjectItemBean {

    /**
     * int amount; no fractional part is stored and no unit or scaling is applied here.
     */
    private int capitalDown;
    private int id;
    private String informationName;
    /**
     * isCollect and isPromote are ints, not booleans; neither is range-checked and both read 0
     * when unset.
     */
    private int isCollect;
    private int isPromote;
    /**
     * projectKind and projectNature are numeric codes passed through as received; this class
     * defines no mapping for them.
     */
    private int projectKind;
    private int projectNature;
    /**
     * promoteId, recommendReason and recommendType are set independently; nothing here requires a
     * reason when a type is present, or a promoteId when isPromote is set.
     */
    private int promoteId;
    private String provinceName;
    private String recommendReason;
    private int recommendType;
    /**
     * Nested object with one long time; null until set, so getReleaseTime() must be checked before
     * calling getTime().
     */
    private ReleaseTimeBean releaseTime;
    private String thumbnailPath;

    public int getCapitalDown() {
        return capitalDown;
    }

    public void setCapitalDown(int capitalDown) {
        this.capitalDown = capitalDown;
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

    public int getPromoteId() {
        return promoteId;
    }

    public void setPromoteId(int promoteId) {
        this.promoteId = promoteId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getRecommendReason() {
        return recommendReason;
    }

    public void setRecommendReason(String recommendReason) {
        this.recommendReason = recommendReason;
    }

    public int getRecommendType() {
        return recommendType;
    }

    public void setRecommendType(int recommendType) {
        this.recommendType = recommendType;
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
