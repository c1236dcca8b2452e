/*
 * Describes one approval certificate entry for a list: its id, its title and its creation time.
 */
package com.renlelin.www.qyhmobile.entity;

public class ApprovalCertificateItemBean {

    private CreateTimeBean createTime;
    private int id;
    private String title;

    public CreateTimeBean getCreateTime() {
        return createTime;
    }

    public void setCreateTime(CreateTimeBean createTime) {
        this.createTime = createTime;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public static class CreateTimeBean {
        /**
         * The time is nested in its own object holding one long. Callers must confirm that
         * getCreateTime() is non-null before reading it, and the long itself defaults to 0.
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
