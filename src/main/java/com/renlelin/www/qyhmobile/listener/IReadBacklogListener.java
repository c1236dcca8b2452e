package com.renlelin.www.qyhmobile.listener;

/**
 * Passes the backlog id and its adapter position to readBacklog.
 */
public interface IReadBacklogListener {
    void readBacklog(int backlogId, int position);
}
