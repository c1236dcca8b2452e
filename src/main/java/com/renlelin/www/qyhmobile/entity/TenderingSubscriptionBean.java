/*
 * Wraps one PushPOBean holding a single screeningRecorde string, reached through getPushPO(),
 * which is null until set. This class never parses or checks that string.
 */
package com.renlelin.www.qyhmobile.entity;

public class TenderingSubscriptionBean {

    private PushPOBean pushPO;

    public PushPOBean getPushPO() {
        return pushPO;
    }

    public void setPushPO(PushPOBean pushPO) {
        this.pushPO = pushPO;
    }

    public static class PushPOBean {
        private String screeningRecorde;

        public String getScreeningRecorde() {
            return screeningRecorde;
        }

        public void setScreeningRecorde(String screeningRecorde) {
            this.screeningRecorde = screeningRecorde;
        }
    }
}
