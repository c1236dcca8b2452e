/*
 * Holds one list of StateOwnedNewItemBean, stored and returned by reference and null until set.
 */
package com.renlelin.www.qyhmobile.entity;

import java.util.List;

public class StateOwnedNewBean {

    private List<StateOwnedNewItemBean> articlePOs;

    public List<StateOwnedNewItemBean> getArticlePOs() {
        return articlePOs;
    }

    public void setArticlePOs(List<StateOwnedNewItemBean> articlePOs) {
        this.articlePOs = articlePOs;
    }

}
