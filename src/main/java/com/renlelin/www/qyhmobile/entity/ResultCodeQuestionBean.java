/*
 * Holds one response made of a String code plus a single DataBean of question-item details, which
 * in turn carries a list of QuestionOptionBean options. Every class here is a plain holder:
 * setters store what they are given and getters hand back the same object or reference, with no
 * checks, copies or derived values. Fields start at null for objects and 0 for ints until a setter
 * runs, so readers must handle a missing DataBean or option list.
 */
package com.renlelin.www.qyhmobile.entity;

import java.util.List;

public class ResultCodeQuestionBean {

    private DataBean data;
    /**
     * Kept as a String, so compare it with equals rather than ==; a null here means the code was
     * never set.
     */
    private String code;

    /**
     * Returns the stored DataBean itself, so changes made through it are visible to every holder
     * of this response; null until setData runs.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Flat record of one item: text and path fields as Strings, counts and switches as ints, two
     * time fields as Object, and the option list.
     */
    public static class DataBean {

        private String itemActivityRetrospectPath;
        /**
         * Like every int field in this class, reads 0 when never set, which cannot be told apart
         * from a real 0.
         */
        private int itemCapitalDown;
        private int itemCoverArea;
        private int itemCurrentBuildArea;
        private String itemDescribe;
        /**
         * Typed Object, so whatever value was stored comes back unchanged in type; a caller must
         * check its runtime type before casting, and it may be null.
         */
        private Object itemEndTime;
        private int itemId;
        private String itemLabelName;
        private String itemName;
        private String itemOnlineRegistrationPath;
        private String itemPicturePath;
        private int itemProjectKind;
        private String itemProvinceName;
        /**
         * Plain int with no range check; the setter accepts any value, including negatives.
         */
        private int itemQuestionType;
        private int itemReadingNumber;
        /**
         * Same Object typing as itemEndTime: no conversion happens here, and a cast to the wrong
         * type fails at runtime with ClassCastException.
         */
        private Object itemReleaseTime;
        private int itemSignUpWhetherEnd;
        private String itemThumbnailPath;
        private int itemTransferStockPercent;
        private int itemType;
        /**
         * This and the next two fields are ints rather than booleans, so callers test them against
         * specific values; an unset one reads 0.
         */
        private int itemWhetherShowAnswer;
        private int itemWhetherShowQuestion;
        private int itemWhetherShowStatistics;
        private int participateNumber;
        /**
         * Null until setOptionVO runs; an empty list and a missing list are different states a
         * reader has to check for separately.
         */
        private List<QuestionOptionBean> optionVO;

        public String getItemActivityRetrospectPath() {
            return itemActivityRetrospectPath;
        }

        public void setItemActivityRetrospectPath(String itemActivityRetrospectPath) {
            // Stores null as well; no trimming or validation is done on path strings.
            this.itemActivityRetrospectPath = itemActivityRetrospectPath;
        }

        public int getItemCapitalDown() {
            return itemCapitalDown;
        }

        public void setItemCapitalDown(int itemCapitalDown) {
            this.itemCapitalDown = itemCapitalDown;
        }

        public int getItemCoverArea() {
            return itemCoverArea;
        }

        public void setItemCoverArea(int itemCoverArea) {
            this.itemCoverArea = itemCoverArea;
        }

        public int getItemCurrentBuildArea() {
            return itemCurrentBuildArea;
        }

        public void setItemCurrentBuildArea(int itemCurrentBuildArea) {
            this.itemCurrentBuildArea = itemCurrentBuildArea;
        }

        public String getItemDescribe() {
            return itemDescribe;
        }

        public void setItemDescribe(String itemDescribe) {
            this.itemDescribe = itemDescribe;
        }

        public Object getItemEndTime() {
            return itemEndTime;
        }

        public void setItemEndTime(Object itemEndTime) {
            this.itemEndTime = itemEndTime;
        }

        /**
         * Accepts any int, including a duplicate of another item's id; nothing here enforces
         * uniqueness.
         */
        public int getItemId() {
            return itemId;
        }

        public void setItemId(int itemId) {
            this.itemId = itemId;
        }

        public String getItemLabelName() {
            return itemLabelName;
        }

        public void setItemLabelName(String itemLabelName) {
            this.itemLabelName = itemLabelName;
        }

        public String getItemName() {
            return itemName;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public String getItemOnlineRegistrationPath() {
            return itemOnlineRegistrationPath;
        }

        public void setItemOnlineRegistrationPath(String itemOnlineRegistrationPath) {
            this.itemOnlineRegistrationPath = itemOnlineRegistrationPath;
        }

        public String getItemPicturePath() {
            return itemPicturePath;
        }

        public void setItemPicturePath(String itemPicturePath) {
            this.itemPicturePath = itemPicturePath;
        }

        public int getItemProjectKind() {
            return itemProjectKind;
        }

        public void setItemProjectKind(int itemProjectKind) {
            this.itemProjectKind = itemProjectKind;
        }

        public String getItemProvinceName() {
            return itemProvinceName;
        }

        public void setItemProvinceName(String itemProvinceName) {
            this.itemProvinceName = itemProvinceName;
        }

        public int getItemQuestionType() {
            return itemQuestionType;
        }

        public void setItemQuestionType(int itemQuestionType) {
            this.itemQuestionType = itemQuestionType;
        }

        public int getItemReadingNumber() {
            return itemReadingNumber;
        }

        public void setItemReadingNumber(int itemReadingNumber) {
            this.itemReadingNumber = itemReadingNumber;
        }

        public Object getItemReleaseTime() {
            return itemReleaseTime;
        }

        public void setItemReleaseTime(Object itemReleaseTime) {
            this.itemReleaseTime = itemReleaseTime;
        }

        public int getItemSignUpWhetherEnd() {
            return itemSignUpWhetherEnd;
        }

        public void setItemSignUpWhetherEnd(int itemSignUpWhetherEnd) {
            this.itemSignUpWhetherEnd = itemSignUpWhetherEnd;
        }

        public String getItemThumbnailPath() {
            return itemThumbnailPath;
        }

        public void setItemThumbnailPath(String itemThumbnailPath) {
            this.itemThumbnailPath = itemThumbnailPath;
        }

        public int getItemTransferStockPercent() {
            return itemTransferStockPercent;
        }

        public void setItemTransferStockPercent(int itemTransferStockPercent) {
            this.itemTransferStockPercent = itemTransferStockPercent;
        }

        public int getItemType() {
            return itemType;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        public int getItemWhetherShowAnswer() {
            return itemWhetherShowAnswer;
        }

        public void setItemWhetherShowAnswer(int itemWhetherShowAnswer) {
            this.itemWhetherShowAnswer = itemWhetherShowAnswer;
        }

        public int getItemWhetherShowQuestion() {
            return itemWhetherShowQuestion;
        }

        public void setItemWhetherShowQuestion(int itemWhetherShowQuestion) {
            this.itemWhetherShowQuestion = itemWhetherShowQuestion;
        }

        public int getItemWhetherShowStatistics() {
            return itemWhetherShowStatistics;
        }

        public void setItemWhetherShowStatistics(int itemWhetherShowStatistics) {
            this.itemWhetherShowStatistics = itemWhetherShowStatistics;
        }

        public int getParticipateNumber() {
            return participateNumber;
        }

        public void setParticipateNumber(int participateNumber) {
            this.participateNumber = participateNumber;
        }

        /**
         * Returns the stored list itself, not a copy, so adding or removing options through the
         * result changes this bean.
         */
        public List<QuestionOptionBean> getOptionVO() {
            return optionVO;
        }

        /**
         * Keeps the caller's list reference; later changes the caller makes to that list show up
         * here too.
         */
        public void setOptionVO(List<QuestionOptionBean> optionVO) {
            this.optionVO = optionVO;
        }

    }
}
