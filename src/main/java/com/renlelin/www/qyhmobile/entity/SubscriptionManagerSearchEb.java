/*
 * Carries one int id passed to its only constructor; any int, including 0 or negatives, is
 * accepted.
 */
package com.renlelin.www.qyhmobile.entity;

public class SubscriptionManagerSearchEb {
    private int pushId;

    public SubscriptionManagerSearchEb(int pushId) {
        this.pushId = pushId;
    }

    public int getPushId() {
        return pushId;
    }

    public void setPushId(int pushId) {
        this.pushId = pushId;
    }
}
