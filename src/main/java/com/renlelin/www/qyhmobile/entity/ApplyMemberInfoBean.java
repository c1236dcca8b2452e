/*
 * Holds a list of combo entries, each exposing only a money amount as a String. Callers that need
 * arithmetic must parse it themselves and handle text that is not a number.
 */
package com.renlelin.www.qyhmobile.entity;

import java.util.List;

public class ApplyMemberInfoBean {

    private List<ComboPOsBean> comboPOs;

    public List<ComboPOsBean> getComboPOs() {
        return comboPOs;
    }

    public void setComboPOs(List<ComboPOsBean> comboPOs) {
        this.comboPOs = comboPOs;
    }

    public static class ComboPOsBean {
        private String comboMoney;

        public String getComboMoney() {
            return comboMoney;
        }

        public void setComboMoney(String comboMoney) {
            this.comboMoney = comboMoney;
        }
    }
}
