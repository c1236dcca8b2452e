/*
 * Describes one bid notice in a list: its id, notice name, category name, business type name and
 * release time. The category and business type are held as names rather than codes, so they can be
 * shown without a lookup.
 */
package com.renlelin.www.qyhmobile.entity;

public class BidInformationItemBean {

    private String categoryName;
    private int id;
    private String noticeName;
    private String platformBusinessTypeName;
    /**
     * Nested as an object holding one long. A null object and a zero time are separate cases when
     * the notice is displayed.
     */
    private ReleaseTimeBean releaseTime;

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNoticeName() {
        return noticeName;
    }

    public void setNoticeName(String noticeName) {
        this.noticeName = noticeName;
    }

    public String getPlatformBusinessTypeName() {
        return platformBusinessTypeName;
    }

    public void setPlatformBusinessTypeName(String platformBusinessTypeName) {
        this.platformBusinessTypeName = platformBusinessTypeName;
    }

    public ReleaseTimeBean getReleaseTime() {
        return releaseTime;
    }

    public void setReleaseTime(ReleaseTimeBean releaseTime) {
        this.releaseTime = releaseTime;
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
