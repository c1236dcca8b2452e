/*
 * Callback that asks to add a visit for the given id.
 */
package com.renlelin.www.qyhmobile.listener;

public interface IAddVisitListener {
    void addVisit(int id);
}
