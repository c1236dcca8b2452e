/*
 * Callback that deletes a search history entry by its title and position.
 */
package com.renlelin.www.qyhmobile.listener;

public interface IDeleteSearchHistoryListener {
    void deleteSearchHistory(String title, int position);
}
