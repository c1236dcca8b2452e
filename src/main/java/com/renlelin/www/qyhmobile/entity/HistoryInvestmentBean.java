/*
 * Models investment history in four nested levels. The outer object holds a DealProjectBean, which
 * holds a list of companies; each company holds a list of project entries, and each entry holds a
 * release time object. Every level is a reference that stays null until set, so a read such as
 * getDealProject().getInvestmentCompanys().get(0).getInvestmentItemPools().get(0).getInformationReleaseTime().getTime()
 * needs a check at each step. Lists are stored by reference, so edits to a list passed to a setter
 * show through the getter.
 */
package com.renlelin.www.qyhmobile.entity;

import java.util.List;

public class HistoryInvestmentBean {

    /**
     * Null until set, and all the company data hangs off this one field.
     */
    private DealProjectBean dealProject;

    public DealProjectBean getDealProject() {
        return dealProject;
    }

    public void setDealProject(DealProjectBean dealProject) {
        this.dealProject = dealProject;
    }

    public static class DealProjectBean {
        /**
         * The element type is the nested InvestmentCompanysBean. The field and accessor names keep
         * the spelling Companys as written.
         */
        private List<InvestmentCompanysBean> investmentCompanys;

        public List<InvestmentCompanysBean> getInvestmentCompanys() {
            return investmentCompanys;
        }

        public void setInvestmentCompanys(List<InvestmentCompanysBean> investmentCompanys) {
            this.investmentCompanys = investmentCompanys;
        }

        /**
         * One company: its investmentCompanyId and name, the alreadyGold and businessStatus ints,
         * and the list of project entries tied to it.
         */
        public static class InvestmentCompanysBean {
            /**
             * EnterpriseProjectItemBean and TransactionRecordBean carry this on each row. Here it
             * sits at company level, so the rows below do not carry it.
             */
            private int alreadyGold;
            /**
             * A plain int with no range enforced here, so 0 is both the default and a possible set
             * value.
             */
            private int businessStatus;
            private int investmentCompanyId;
            private String investmentCompanyName;
            /**
             * Rows for this company. Null until set; an empty list differs from null for any
             * caller that checks the size.
             */
            private List<InvestmentItemPoolsBean> investmentItemPools;

            public int getAlreadyGold() {
                return alreadyGold;
            }

            public void setAlreadyGold(int alreadyGold) {
                this.alreadyGold = alreadyGold;
            }

            public int getBusinessStatus() {
                return businessStatus;
            }

            public void setBusinessStatus(int businessStatus) {
                this.businessStatus = businessStatus;
            }

            public int getInvestmentCompanyId() {
                return investmentCompanyId;
            }

            public void setInvestmentCompanyId(int investmentCompanyId) {
                this.investmentCompanyId = investmentCompanyId;
            }

            public String getInvestmentCompanyName() {
                return investmentCompanyName;
            }

            public void setInvestmentCompanyName(String investmentCompanyName) {
                this.investmentCompanyName = investmentCompanyName;
            }

            public List<InvestmentItemPoolsBean> getInvestmentItemPools() {
                return investmentItemPools;
            }

            public void setInvestmentItemPools(List<InvestmentItemPoolsBean> investmentItemPools) {
                this.investmentItemPools = investmentItemPools;
            }

            /**
             * A project row with the same eight fields as HangOutProjectItemBean, declared as its
             * own nested type, so values cannot be assigned across without copying each field.
             */
            public static class InvestmentItemPoolsBean {
                private int id;
                /**
                 * Refers to the InformationReleaseTimeBean nested just below, not to the
                 * same-named classes in other entity files.
                 */
                private InformationReleaseTimeBean informationReleaseTime;
                private int informationfinancelimitdown;
                private int informationkind;
                private String informationlocationprovincename;
                private String informationname;
                private String labelValue;
                private int orderSource;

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

                public int getOrderSource() {
                    return orderSource;
                }

                public void setOrderSource(int orderSource) {
                    this.orderSource = orderSource;
                }

                /**
                 * Holds only a long time, which reads 0 until set.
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
}
