/*
 * Holds one entry of the list carried by SendProductBean as plain fields with getters and setters
 * and no behaviour.
 */
package com.renlelin.www.qyhmobile.entity;

public class SendProductItemBean {

    /**
     * A double, so fractional values survive. It reads 0.0 when never set.
     */
    private double capitalDown;
    private String contactusertel;
    private int id;
    private String informationName;
    /**
     * A plain int code whose meaning is not fixed here. It reads 0 when unset, which a caller
     * cannot tell apart from an explicit 0.
     */
    private int projectKind;
    private ReleaseTimeBean releaseTime;
    private String thumbnailPath;

    public double getCapitalDown() {
        return capitalDown;
    }

    public void setCapitalDown(double capitalDown) {
        this.capitalDown = capitalDown;
    }

    public String getContactusertel() {
        return contactusertel;
    }

    public void setContactusertel(String contactusertel) {
        this.contactusertel = contactusertel;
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

    public int getProjectKind() {
        return projectKind;
    }

    public void setProjectKind(int projectKind) {
        this.projectKind = projectKind;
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

    /**
     * Its own nested type, distinct from the same-shaped ReleaseTimeBean in
     * SendInvestmentItemBean, so instances cannot be shared between the two beans.
     */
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
