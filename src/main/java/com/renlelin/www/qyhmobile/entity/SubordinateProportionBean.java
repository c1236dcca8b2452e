/*
 * Holds a list of HangyezhanbiBean entries, each pairing a name with a float count and an int
 * color. The list is null until setHangyezhanbi runs, and the beans keep whatever values they are
 * given.
 */
package com.renlelin.www.qyhmobile.entity;

import java.util.List;

public class SubordinateProportionBean {

    private List<HangyezhanbiBean> hangyezhanbi;

    public List<HangyezhanbiBean> getHangyezhanbi() {
        return hangyezhanbi;
    }

    public void setHangyezhanbi(List<HangyezhanbiBean> hangyezhanbi) {
        this.hangyezhanbi = hangyezhanbi;
    }

    public static class HangyezhanbiBean {
        private int color;
        /**
         * A float, so fractional values are kept; nothing here requires the counts to sum to any
         * total.
         */
        private float count;
        private String name;

        public int getColor() {
            return color;
        }

        public void setColor(int color) {
            this.color = color;
        }

        public float getCount() {
            return count;
        }

        public void setCount(float count) {
            this.count = count;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
