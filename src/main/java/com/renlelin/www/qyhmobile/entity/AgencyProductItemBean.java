/*
 * Carries one agency product entry: an id, a name, a kind code, a lower capital figure, a
 * thumbnail path and a release time. The release time sits in its own nested object holding a
 * single long. Reading it therefore needs a null check on getProjectReleaseTime() before calling
 * getTime().
 */
package com.renlelin.www.qyhmobile.entity;

public class AgencyProductItemBean {

    /**
     * Stored as a double, unlike the int capitalDown in AuctionProjectBean, so fractional amounts
     * are kept. It reads as 0.0 when unset.
     */
    private double projectCapitalDown;
    private int projectId;
    private String projectInformationName;
    /**
     * A raw numeric code with no mapping in this class. It reads as 0 when unset, which cannot be
     * told apart from a real 0.
     */
    private int projectKind;
    private ProjectReleaseTimeBean projectReleaseTime;
    private String thumbnailPath;

    public double getProjectCapitalDown() {
        return projectCapitalDown;
    }

    public void setProjectCapitalDown(double projectCapitalDown) {
        this.projectCapitalDown = projectCapitalDown;
    }

    public int getProjectId() {
        return projectId;
    }

    public void setProjectId(int projectId) {
        this.projectId = projectId;
    }

    public String getProjectInformationName() {
        return projectInformationName;
    }

    public void setProjectInformationName(String projectInformationName) {
        this.projectInformationName = projectInformationName;
    }

    public int getProjectKind() {
        return projectKind;
    }

    public void setProjectKind(int projectKind) {
        this.projectKind = projectKind;
    }

    public ProjectReleaseTimeBean getProjectReleaseTime() {
        return projectReleaseTime;
    }

    public void setProjectReleaseTime(ProjectReleaseTimeBean projectReleaseTime) {
        this.projectReleaseTime = projectReleaseTime;
    }

    public String getThumbnailPath() {
        return thumbnailPath;
    }

    public void setThumbnailPath(String thumbnailPath) {
        this.thumbnailPath = thumbnailPath;
    }

    public static class ProjectReleaseTimeBean {
        /**
         * Defaults to 0 when the nested object exists but carries no time.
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
