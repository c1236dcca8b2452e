package com.renlelin.www.qyhmobile.listener;

/**
 * Passes the backlog id and its type to readBacklog.
 */
public interface IReadBacklogListener {
    void readBacklog(int backlogId, int backlogType);
}
