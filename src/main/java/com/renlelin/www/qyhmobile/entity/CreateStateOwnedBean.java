/*
 * Holds one int code, 0 until set, with a plain getter and setter.
 */
package com.renlelin.www.qyhmobile.entity;

public class CreateStateOwnedBean {

    private int code;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
