/*
 * Pairs two independent lists, one of WatchfulEnterpriseItemBean and one of BidsNoticeItemBean,
 * behind plain getters and setters. Either list stays null until it is set.
 */
package com.renlelin.www.qyhmobile.entity;

import java.util.List;

public class BidsNoticeBean {

    /**
     * Both setters store the caller's list reference directly without copying, so later edits to
     * that list are visible through the getters.
     */
    private List<WatchfulEnterpriseItemBean> companyNewestProjectTenderingVOs;
    private List<BidsNoticeItemBean> tenderingBusinessTypeVOs;

    public List<WatchfulEnterpriseItemBean> getCompanyNewestProjectTenderingVOs() {
        return companyNewestProjectTenderingVOs;
    }

    public void setCompanyNewestProjectTenderingVOs(List<WatchfulEnterpriseItemBean> companyNewestProjectTenderingVOs) {
        this.companyNewestProjectTenderingVOs = companyNewestProjectTenderingVOs;
    }

    public List<BidsNoticeItemBean> getTenderingBusinessTypeVOs() {
        return tenderingBusinessTypeVOs;
    }

    public void setTenderingBusinessTypeVOs(List<BidsNoticeItemBean> tenderingBusinessTypeVOs) {
        this.tenderingBusinessTypeVOs = tenderingBusinessTypeVOs;
    }
}
