/*
 * Groups two project collections and a list of OrganizationNumberBean entries. CurrentProjectBean
 * and HistoryProjectBean share one shape, a data list plus an int number. Their item classes,
 * DataBeanX and DataBean, declare identical fields, and each has its own nested
 * InformationReleaseTimeBean wrapping one long. Because the item types are separate classes, code
 * that handles both lists must convert between them or duplicate its logic. A change to one item
 * class has to be mirrored in the other.
 */
package com.renlelin.www.qyhmobile.entity;

import java.util.List;

public class CentralProductBean {

    private CurrentProjectBean currentProject;
    private HistoryProjectBean historyProject;
    /**
     * Stored and returned as the same list reference, and it stays null until
     * setOrganizationNumber is called.
     */
    private List<OrganizationNumberBean> organizationNumber;

    public CurrentProjectBean getCurrentProject() {
        return currentProject;
    }

    public void setCurrentProject(CurrentProjectBean currentProject) {
        this.currentProject = currentProject;
    }

    public HistoryProjectBean getHistoryProject() {
        return historyProject;
    }

    public void setHistoryProject(HistoryProjectBean historyProject) {
        this.historyProject = historyProject;
    }

    public List<OrganizationNumberBean> getOrganizationNumber() {
        return organizationNumber;
    }

    public void setOrganizationNumber(List<OrganizationNumberBean> organizationNumber) {
        this.organizationNumber = organizationNumber;
    }

    /**
     * number is held apart from data, so nothing makes it equal to data.size(). For example, a
     * data list of 3 items can sit beside a number of 10 if that is what was set.
     */
    public static class CurrentProjectBean {
        private List<DataBeanX> data;
        private int number;

        public List<DataBeanX> getData() {
            return data;
        }

        public void setData(List<DataBeanX> data) {
            this.data = data;
        }

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        /**
         * The ids and kind codes are ints that default to 0, and the text fields default to null.
         */
        public static class DataBeanX {
            private int id;
            private int orderSource;
            /**
             * A timestamp object rather than a long, so reading it needs
             * getInformationReleaseTime() != null before calling getTime().
             */
            private InformationReleaseTimeBean informationReleaseTime;
            /**
             * An int field, so it cannot hold a fractional amount, unlike the double amounts in
             * CollectInvestmentItemBean and CollectProductItemBean.
             */
            private int informationfinancelimitdown;
            /**
             * Kind is a bare int with no range check, and this class gives no meaning to its
             * values.
             */
            private int informationkind;
            private String informationlocationprovincename;
            private String informationname;
            /**
             * Stored as one string; this class does no splitting or parsing of it.
             */
            private String labelValue;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getOrderSource() {
                return orderSource;
            }

            public void setOrderSource(int orderSource) {
                this.orderSource = orderSource;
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

            /**
             * Distinct from HistoryProjectBean's InformationReleaseTimeBean despite the same name
             * and shape, so the two cannot be assigned to each other without copying time across.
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
     * Same layout as CurrentProjectBean, again with number kept independent of data.size().
     */
    public static class HistoryProjectBean {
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
         * Field-for-field match of DataBeanX; keep both classes in step when adding or renaming
         * fields.
         */
        public static class DataBean {
            private int id;
            private int orderSource;
            private InformationReleaseTimeBean informationReleaseTime;
            private int informationfinancelimitdown;
            private int informationkind;
            private String informationlocationprovincename;
            private String informationname;
            private String labelValue;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getOrderSource() {
                return orderSource;
            }

            public void setOrderSource(int orderSource) {
                this.orderSource = orderSource;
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

            /**
             * Holds one long, and an unset instance reads 0 from getTime.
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
}
