/*
 * Bundles a directory list, a dispatchagency string and a LawsRegulationsMainPOBean, each settable
 * on its own with no logic tying them together. Directory entries carry an int id and an int
 * directoryParentNodeId, unlike the String IDs in StateOwnedBrowserCatalogBean. The main bean
 * nests its own release-time holder two levels deep.
 */
package com.renlelin.www.qyhmobile.entity;

import java.util.List;

public class StateOwnedBrowserCatalogResultBean {

    /**
     * Null until set. A null list and an empty list are distinct states, and callers must handle
     * both before iterating.
     */
    private List<DirectoryListBean> directoryList;
    private String dispatchagency;
    private LawsRegulationsMainPOBean lawsRegulationsMainPO;

    public List<DirectoryListBean> getDirectoryList() {
        return directoryList;
    }

    public void setDirectoryList(List<DirectoryListBean> directoryList) {
        this.directoryList = directoryList;
    }

    public String getDispatchagency() {
        return dispatchagency;
    }

    public void setDispatchagency(String dispatchagency) {
        this.dispatchagency = dispatchagency;
    }

    public LawsRegulationsMainPOBean getLawsRegulationsMainPO() {
        return lawsRegulationsMainPO;
    }

    public void setLawsRegulationsMainPO(LawsRegulationsMainPOBean lawsRegulationsMainPO) {
        this.lawsRegulationsMainPO = lawsRegulationsMainPO;
    }

    public static class DirectoryListBean {
        private String directoryMark;
        private String directoryName;
        /**
         * An int that reads 0 when unset. The list is held exactly as given, and nothing here
         * sorts it by this field.
         */
        private int directoryOrder;
        /**
         * An int, so an unset value reads 0, which cannot be told apart from a stored 0.
         */
        private int directoryParentNodeId;
        private int id;

        public String getDirectoryMark() {
            return directoryMark;
        }

        public void setDirectoryMark(String directoryMark) {
            this.directoryMark = directoryMark;
        }

        public String getDirectoryName() {
            return directoryName;
        }

        public void setDirectoryName(String directoryName) {
            this.directoryName = directoryName;
        }

        public int getDirectoryOrder() {
            return directoryOrder;
        }

        public void setDirectoryOrder(int directoryOrder) {
            this.directoryOrder = directoryOrder;
        }

        public int getDirectoryParentNodeId() {
            return directoryParentNodeId;
        }

        public void setDirectoryParentNodeId(int directoryParentNodeId) {
            this.directoryParentNodeId = directoryParentNodeId;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }

    public static class LawsRegulationsMainPOBean {
        private String lawName;
        private String postShopName;
        /**
         * A nested holder two levels down. Reach the time through
         * getLawsRegulationsMainPO().getReleaseTime().getTime(), checking each step for null.
         */
        private ReleaseTimeBean releaseTime;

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
         * A separate type from the ReleaseTimeBean types in other beans despite the same shape, so
         * values must be copied field by field between them.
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
}
