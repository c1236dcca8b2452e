/*
 * Callback that asks the implementer to call the given phone number.
 */
package com.renlelin.www.qyhmobile.listener;

public interface ICallPhoneListaner {
    void callPhoneNum(String phone);
}
