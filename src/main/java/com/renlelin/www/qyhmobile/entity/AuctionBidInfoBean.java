/*
 * Carries the bidding state of one auction: a state code and phase text, the main bidding settings
 * and price, and the list of individual bids. BiddingMainPOBean holds the money figures as ints
 * and each milestone time as a separate nested object with one long. Each BiddingDetailsListBean
 * is one bid, with its bidder, number, price, time and highest flag. Every nested object may be
 * null when absent, so each time value needs two checked steps to read.
 */
package com.renlelin.www.qyhmobile.entity;

import java.util.List;

public class AuctionBidInfoBean {

    /**
     * Each element is one bid, kept in the order received; this class does not sort the bids by
     * number or price.
     */
    private List<BiddingDetailsListBean> biddingDetailsList;
    private BiddingMainPOBean biddingMainPO;
    /**
     * A text form of the phase, held apart from the numeric projectPhase in BiddingMainPOBean.
     * Nothing here keeps the two values in step.
     */
    private String projectPhaseStr;
    /**
     * A numeric code with no mapping in this class. An absent value reads as 0, which cannot be
     * told apart from a real 0.
     */
    private int state;

    public List<BiddingDetailsListBean> getBiddingDetailsList() {
        return biddingDetailsList;
    }

    public void setBiddingDetailsList(List<BiddingDetailsListBean> biddingDetailsList) {
        this.biddingDetailsList = biddingDetailsList;
    }

    public BiddingMainPOBean getBiddingMainPO() {
        return biddingMainPO;
    }

    public void setBiddingMainPO(BiddingMainPOBean biddingMainPO) {
        this.biddingMainPO = biddingMainPO;
    }

    public String getProjectPhaseStr() {
        return projectPhaseStr;
    }

    public void setProjectPhaseStr(String projectPhaseStr) {
        this.projectPhaseStr = projectPhaseStr;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public static class BiddingDetailsListBean {
        private int bidderUserId;
        private int biddingNumber;
        /**
         * An int like the price fields in BiddingMainPOBean, so it can be compared with
         * currentPrice without any conversion.
         */
        private int biddingPrice;
        private BiddingTimeBean biddingTime;
        /**
         * An int rather than a boolean, so callers compare it with a number. A missing value also
         * reads as 0.
         */
        private int isHighest;

        public int getBidderUserId() {
            return bidderUserId;
        }

        public void setBidderUserId(int bidderUserId) {
            this.bidderUserId = bidderUserId;
        }

        public int getBiddingNumber() {
            return biddingNumber;
        }

        public void setBiddingNumber(int biddingNumber) {
            this.biddingNumber = biddingNumber;
        }

        public int getBiddingPrice() {
            return biddingPrice;
        }

        public void setBiddingPrice(int biddingPrice) {
            this.biddingPrice = biddingPrice;
        }

        public BiddingTimeBean getBiddingTime() {
            return biddingTime;
        }

        public void setBiddingTime(BiddingTimeBean biddingTime) {
            this.biddingTime = biddingTime;
        }

        public int getIsHighest() {
            return isHighest;
        }

        public void setIsHighest(int isHighest) {
            this.isHighest = isHighest;
        }

        /**
         * Nested per bid, so a null here affects the time of that one bid only.
         */
        public static class BiddingTimeBean {
            private long time;

            public long getTime() {
                return time;
            }

            public void setTime(long time) {
                this.time = time;
            }
        }
    }

    public static class BiddingMainPOBean {
        /**
         * All money figures in this object are plain ints, and none is derived from the others
         * here. For example, currentPrice is not computed from tartingPrice plus markUp; each
         * value is whatever was set.
         */
        private int currentPrice;
        private int cycle;
        private EndTimeBean endTime;
        private int margin;
        private int markUp;
        /**
         * Kept as a String, unlike the int figures around it, so it must be parsed before any
         * arithmetic.
         */
        private String premiumRate;
        private PreviewStartTimeBean previewStartTime;
        /**
         * The numeric counterpart of projectPhaseStr in the outer bean.
         */
        private int projectPhase;
        private QualifiedStartTimeBean qualifiedStartTime;
        private QuotationStartTimeBean quotationStartTime;
        private int serviceFee;
        /**
         * Spelled tartingPrice in the field, the getter and the setter alike. All three must stay
         * matched if the name is ever changed.
         */
        private int tartingPrice;

        public int getCurrentPrice() {
            return currentPrice;
        }

        public void setCurrentPrice(int currentPrice) {
            this.currentPrice = currentPrice;
        }

        public int getCycle() {
            return cycle;
        }

        public void setCycle(int cycle) {
            this.cycle = cycle;
        }

        public EndTimeBean getEndTime() {
            return endTime;
        }

        public void setEndTime(EndTimeBean endTime) {
            this.endTime = endTime;
        }

        public int getMargin() {
            return margin;
        }

        public void setMargin(int margin) {
            this.margin = margin;
        }

        public int getMarkUp() {
            return markUp;
        }

        public void setMarkUp(int markUp) {
            this.markUp = markUp;
        }

        public String getPremiumRate() {
            return premiumRate;
        }

        public void setPremiumRate(String premiumRate) {
            this.premiumRate = premiumRate;
        }

        public PreviewStartTimeBean getPreviewStartTime() {
            return previewStartTime;
        }

        public void setPreviewStartTime(PreviewStartTimeBean previewStartTime) {
            this.previewStartTime = previewStartTime;
        }

        public int getProjectPhase() {
            return projectPhase;
        }

        public void setProjectPhase(int projectPhase) {
            this.projectPhase = projectPhase;
        }

        public QualifiedStartTimeBean getQualifiedStartTime() {
            return qualifiedStartTime;
        }

        public void setQualifiedStartTime(QualifiedStartTimeBean qualifiedStartTime) {
            this.qualifiedStartTime = qualifiedStartTime;
        }

        public QuotationStartTimeBean getQuotationStartTime() {
            return quotationStartTime;
        }

        public void setQuotationStartTime(QuotationStartTimeBean quotationStartTime) {
            this.quotationStartTime = quotationStartTime;
        }

        public int getServiceFee() {
            return serviceFee;
        }

        public void setServiceFee(int serviceFee) {
            this.serviceFee = serviceFee;
        }

        public int getTartingPrice() {
            return tartingPrice;
        }

        public void setTartingPrice(int tartingPrice) {
            this.tartingPrice = tartingPrice;
        }

        /**
         * Each milestone time has its own class even though all four hold just one long, so the
         * types are not interchangeable. A call to getEndTime().getTime() needs getEndTime() to be
         * non-null first, and the same applies to the other three.
         */
        public static class EndTimeBean {
            private long time;

            public long getTime() {
                return time;
            }

            public void setTime(long time) {
                this.time = time;
            }
        }

        public static class PreviewStartTimeBean {
            private long time;

            public long getTime() {
                return time;
            }

            public void setTime(long time) {
                this.time = time;
            }
        }

        public static class QualifiedStartTimeBean {
            private long time;

            public long getTime() {
                return time;
            }

            public void setTime(long time) {
                this.time = time;
            }
        }

        public static class QuotationStartTimeBean {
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
