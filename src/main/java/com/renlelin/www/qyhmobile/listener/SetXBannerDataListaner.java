/*
 * Callbacks that fill a banner with ReformColumnBannerBean items or hide the banner view.
 */
package com.renlelin.www.qyhmobile.listener;

import com.renlelin.www.qyhmobile.entity.ReformColumnBannerBean;

import java.util.List;

public interface SetXBannerDataListaner {
    void setXBannerData(List<ReformColumnBannerBean> reformColumnBannerBeans);

    void hideBannerView();
}
