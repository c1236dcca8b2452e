/*
 * Carries one int, approveStatus, which reads 0 until setApproveStatus is called.
 */
package com.renlelin.www.qyhmobile.entity;

public class AuthenticationEB {

    private int approveStatus;

    public int getApproveStatus() {
        return approveStatus;
    }

    public void setApproveStatus(int approveStatus) {
        this.approveStatus = approveStatus;
    }

}
