/*
 * Holds a list of PushPOsBean entries, each with an id, a screeningRecorde string and a group
 * name. The list is null until setPushPOs runs, and it is stored as given, in the order it was
 * supplied.
 */
package com.renlelin.www.qyhmobile.entity;

import java.util.List;

public class TenderingSubscriptionManagerBean {

    private List<PushPOsBean> pushPOs;

    public List<PushPOsBean> getPushPOs() {
        return pushPOs;
    }

    public void setPushPOs(List<PushPOsBean> pushPOs) {
        this.pushPOs = pushPOs;
    }

    public static class PushPOsBean {
        private int id;
        /**
         * Kept as an opaque string, as in TenderingSubscriptionBean; nothing here splits or
         * validates it.
         */
        private String screeningRecorde;
        private String groupName;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getScreeningRecorde() {
            return screeningRecorde;
        }

        public void setScreeningRecorde(String screeningRecorde) {
            this.screeningRecorde = screeningRecorde;
        }

        public String getGroupName() {
            return groupName;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }
    }
}
