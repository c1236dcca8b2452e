/*
 * Carries a search string plus a showRecommend switch; only the string is set by the constructor.
 */
package com.renlelin.www.qyhmobile.entity;

public class SearchProjectLibInsertEvent {
    private String searchRecode;
    /**
     * Not set by the constructor, so it is false until setShowRecommend(true) is called.
     */
    private boolean showRecommend;

    public boolean isShowRecommend() {
        return showRecommend;
    }

    public void setShowRecommend(boolean showRecommend) {
        this.showRecommend = showRecommend;
    }

    public SearchProjectLibInsertEvent(String searchRecode) {

        this.searchRecode = searchRecode;
    }

    public String getSearchRecode() {
        return searchRecode;
    }

    public void setSearchRecode(String searchRecode) {
        this.searchRecode = searchRecode;
    }
}
