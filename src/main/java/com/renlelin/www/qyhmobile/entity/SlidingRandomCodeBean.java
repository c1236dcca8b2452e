/*
 * Holds one String value, null until the setter stores one.
 */
package com.renlelin.www.qyhmobile.entity;

public class SlidingRandomCodeBean {

    private String codeSliding;

    public String getCodeSliding() {
        return codeSliding;
    }

    public void setCodeSliding(String codeSliding) {
        this.codeSliding = codeSliding;
    }
}
