/*
 * Callback that removes a collected item, given its id and list position.
 */
package com.renlelin.www.qyhmobile.listener;

public interface ICancleCollectListener {
    void cancleCollect(int id,int position);
}
