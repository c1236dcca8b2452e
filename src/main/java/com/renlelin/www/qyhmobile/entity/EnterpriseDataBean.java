/*
 * Holds three pieces of data for an enterprise view: a list of BreadListBean label entries, a
 * CurrentProjectBean with a count and a list of project rows, and a list of HangtagListBean count
 * entries. Each part is independent. The class links them only by containment and never computes
 * one from another. Getters return the stored references, so list changes made by callers are
 * shared.
 */
package com.renlelin.www.qyhmobile.entity;

import java.util.List;

public class EnterpriseDataBean {

    /**
     * Null until set, so callers iterating it need a null check.
     */
    private List<BreadListBean> breadList;
    private CurrentProjectBean currentProject;
    private List<HangtagListBean> hangtagList;

    public List<BreadListBean> getBreadList() {
        return breadList;
    }

    public void setBreadList(List<BreadListBean> breadList) {
        this.breadList = breadList;
    }

    public CurrentProjectBean getCurrentProject() {
        return currentProject;
    }

    public void setCurrentProject(CurrentProjectBean currentProject) {
        this.currentProject = currentProject;
    }

    public List<HangtagListBean> getHangtagList() {
        return hangtagList;
    }

    public void setHangtagList(List<HangtagListBean> hangtagList) {
        this.hangtagList = hangtagList;
    }

    /**
     * Each entry pairs a String name and an int labelId with an int color and a float count.
     */
    public static class BreadListBean {
        /**
         * color is a plain int; the class does not interpret or range-check it.
         */
        private int color;
        /**
         * count is a float here, whereas HangtagListBean.count is an int. Assigning an int such as
         * 3 widens to 3.0f, but going the other way needs an explicit cast that drops the
         * fraction, so 2.5f becomes 2.
         */
        private float count;
        private int labelId;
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

        public int getLabelId() {
            return labelId;
        }

        public void setLabelId(int labelId) {
            this.labelId = labelId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * number is kept separately from data, so nothing guarantees it equals data.size().
     */
    public static class CurrentProjectBean {
        private List<DataBean> data;
        private int number;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        /**
         * Same fields as EnterpriseProjectBean.CompanyProjectBean.DataBean except orderSource,
         * which is a String here and an int there, so rows of the two types are not
         * interchangeable.
         */
        public static class DataBean {
            private int alreadyGold;
            private int id;
            /**
             * Null until set; the release time itself is the long in InformationReleaseTimeBean.
             */
            private InformationReleaseTimeBean informationReleaseTime;
            /**
             * Primitive ints such as this one, alreadyGold and informationkind read 0 when never
             * set.
             */
            private int informationfinancelimitdown;
            private int informationkind;
            private String informationlocationprovincename;
            private String informationname;
            private String labelValue;
            private String orderSource;

            public int getAlreadyGold() {
                return alreadyGold;
            }

            public void setAlreadyGold(int alreadyGold) {
                this.alreadyGold = alreadyGold;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public InformationReleaseTimeBean getInformationReleaseTime() {
                return informationReleaseTime;
            }

            public void setInformationReleaseTime(InformationReleaseTimeBean informationReleaseTime) {
                this.informationReleaseTime = informationReleaseTime;
            }

            public int getInformationfinancelimitdown() {
                return informationfinancelimitdown;
            }

            public void setInformationfinancelimitdown(int informationfinancelimitdown) {
                this.informationfinancelimitdown = informationfinancelimitdown;
            }

            public int getInformationkind() {
                return informationkind;
            }

            public void setInformationkind(int informationkind) {
                this.informationkind = informationkind;
            }

            public String getInformationlocationprovincename() {
                return informationlocationprovincename;
            }

            public void setInformationlocationprovincename(String informationlocationprovincename) {
                this.informationlocationprovincename = informationlocationprovincename;
            }

            public String getInformationname() {
                return informationname;
            }

            public void setInformationname(String informationname) {
                this.informationname = informationname;
            }

            public String getLabelValue() {
                return labelValue;
            }

            public void setLabelValue(String labelValue) {
                this.labelValue = labelValue;
            }

            public String getOrderSource() {
                return orderSource;
            }

            public void setOrderSource(String orderSource) {
                this.orderSource = orderSource;
            }

            /**
             * Raw long with no conversion, 0 by default.
             */
            public static class InformationReleaseTimeBean {
                private long time;

                public long getTime() {
                    return time;
                }

                public void setTime(long time) {
                    this.time = time;
                }
            }
        }
    }

    /**
     * Holds three ints, count, nian and yue, each 0 by default. No range is enforced, so any int
     * is accepted.
     */
    public static class HangtagListBean {
        private int count;
        private int nian;
        private int yue;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public int getNian() {
            return nian;
        }

        public void setNian(int nian) {
            this.nian = nian;
        }

        public int getYue() {
            return yue;
        }

        public void setYue(int yue) {
            this.yue = yue;
        }
    }
}
