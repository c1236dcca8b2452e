/*
 * Callback that confirms a chosen industry and type, each given as an id and text.
 */
package com.renlelin.www.qyhmobile.listener;

public interface ISelectConfirmListener {
    void selectConfirm( String industryId, String industryText, String typeId,String typeText);
}
