/*
 * Holds the list of WatchfulDataSourceBean questions as given, with no copy; the list reads null
 * until set.
 */
package com.renlelin.www.qyhmobile.entity;

import java.util.List;

public class WatchfulSelectDataBean {

    private List<WatchfulDataSourceBean> demandQuestionVOs;

    public List<WatchfulDataSourceBean> getDemandQuestionVOs() {
        return demandQuestionVOs;
    }

    public void setDemandQuestionVOs(List<WatchfulDataSourceBean> demandQuestionVOs) {
        this.demandQuestionVOs = demandQuestionVOs;
    }
}
