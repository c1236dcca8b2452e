/*
 * Holds one entry with the same fields as StateOwnedBrowserItemBean, but as a separate type.
 * Converting between the two means copying each field, including the nested time.
 */
package com.renlelin.www.qyhmobile.entity;

public class StateOwnedBrowserNewPolicyItemBean {

    private int alreadyGold;
    private int id;
    private String lawName;
    private String postShopName;
    /**
     * Null until set, so check the holder before unwrapping it with getReleaseTime().getTime().
     */
    private ReleaseTimeBean releaseTime;

    public int getAlreadyGold() {
        return alreadyGold;
    }

    public void setAlreadyGold(int alreadyGold) {
        this.alreadyGold = alreadyGold;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLawName() {
        return lawName;
    }

    public void setLawName(String lawName) {
        this.lawName = lawName;
    }

    public String getPostShopName() {
        return postShopName;
    }

    public void setPostShopName(String postShopName) {
        this.postShopName = postShopName;
    }

    public ReleaseTimeBean getReleaseTime() {
        return releaseTime;
    }

    public void setReleaseTime(ReleaseTimeBean releaseTime) {
        this.releaseTime = releaseTime;
    }

    /**
     * A static nested class, so it can be built on its own with new and then passed to
     * setReleaseTime.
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
