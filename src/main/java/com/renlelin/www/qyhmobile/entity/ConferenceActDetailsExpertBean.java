/*
 * Wraps one list of ConferenceActDetailsExpertItemBean named expertsPOs. The setter stores the
 * given reference, and the getter returns null before it has been called.
 */
package com.renlelin.www.qyhmobile.entity;

import java.util.List;

public class ConferenceActDetailsExpertBean {


    private List<ConferenceActDetailsExpertItemBean> expertsPOs;

    public List<ConferenceActDetailsExpertItemBean> getExpertsPOs() {
        return expertsPOs;
    }

    public void setExpertsPOs(List<ConferenceActDetailsExpertItemBean> expertsPOs) {
        this.expertsPOs = expertsPOs;
    }

}
