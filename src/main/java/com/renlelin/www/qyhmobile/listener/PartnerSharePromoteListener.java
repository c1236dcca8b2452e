/*
 * Callbacks to cancel a promotion by type and id, or to share it by title, type, image and target
 * URL.
 */
package com.renlelin.www.qyhmobile.listener;

public interface PartnerSharePromoteListener {
    void cancelPromote(int type, int id);
    void shareExec(String title,int type,String img,String toUrl);
}
