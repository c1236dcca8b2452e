/*
 * Callback that reports a selected label's id and name.
 */
package com.renlelin.www.qyhmobile.listener;

public interface ITypeOnItemClickListener {
    void selectLabel( String labelId, String labelName);
}
