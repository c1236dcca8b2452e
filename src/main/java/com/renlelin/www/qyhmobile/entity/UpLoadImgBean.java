/*
 * Wraps one integer status, which reads 0 until a setter fills it.
 */
package com.renlelin.www.qyhmobile.entity;

public class UpLoadImgBean {

    private int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
