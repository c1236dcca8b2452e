/*
 * Wraps one list of ProjectRoadshowPlayerLikeItemBean entries; the list is null until set and the
 * getter returns that same reference.
 */
package com.renlelin.www.qyhmobile.entity;

import java.util.List;

public class ProjectRoadshowPlayerLikeBean {
    private List<ProjectRoadshowPlayerLikeItemBean> roadshowVideoPOs;

    public List<ProjectRoadshowPlayerLikeItemBean> getRoadshowVideoPOs() {
        return roadshowVideoPOs;
    }

    public void setRoadshowVideoPOs(List<ProjectRoadshowPlayerLikeItemBean> roadshowVideoPOs) {
        this.roadshowVideoPOs = roadshowVideoPOs;
    }
}
