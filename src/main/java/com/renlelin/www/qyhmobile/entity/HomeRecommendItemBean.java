/*
 * Holds one item in a mixed list. Its fields cover several kinds of content, such as capital and
 * areas, question type and options, sign-up state and participant count, and picture paths. It
 * implements MultiItemEntity from BaseRecyclerViewAdapterHelper, whose multi-type adapter calls
 * getItemType to choose a layout for each row, so itemType decides how the row is shown. Fields
 * that do not apply to an item's kind keep their defaults: 0 for ints and null for strings and
 * lists.
 */
package com.renlelin.www.qyhmobile.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.util.List;

public class HomeRecommendItemBean implements MultiItemEntity {

    private String itemActivityRetrospectPath;
    private int itemCapitalDown;
    private int itemCoverArea;
    private int itemCurrentBuildArea;
    private String itemDescribe;
    private int itemId;
    private String itemLabelName;
    private String itemName;
    private String itemOnlineRegistrationPath;
    private String itemPicturePath;
    private int itemProjectKind;
    private String itemProvinceName;
    /**
     * Stored as given, with no validation, so any int value passes through.
     */
    private int itemQuestionType;
    /**
     * Nested ItemReleaseTimeBean holding one long. It is null until set, so getTime needs a null
     * check on this object first.
     */
    private ItemReleaseTimeBean itemReleaseTime;
    /**
     * Kept as an int, not a boolean, and nothing here limits it to two values.
     */
    private int itemSignUpWhetherEnd;
    private String itemThumbnailPath;
    /**
     * Stored as an int, so only whole-number percents fit.
     */
    private int itemTransferStockPercent;
    /**
     * Returned by getItemType. Set it before adding the item to a multi-type adapter, since an
     * unset item reports 0 and is laid out with whatever layout, if any, the adapter registered
     * for 0.
     */
    private int itemType;
    /**
     * Options as QuestionOptionBean entries; null for items that set none.
     */
    private List<QuestionOptionBean> optionVO;
    /**
     * A plain int count with no bounds checked; it reads 0 when unset.
     */
    private int participateNumber;

    public String getItemActivityRetrospectPath() {
        return itemActivityRetrospectPath;
    }

    public void setItemActivityRetrospectPath(String itemActivityRetrospectPath) {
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

    public ItemReleaseTimeBean getItemReleaseTime() {
        return itemReleaseTime;
    }

    public void setItemReleaseTime(ItemReleaseTimeBean itemReleaseTime) {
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

    /**
     * Satisfies MultiItemEntity; the adapter sees whatever value setItemType last stored.
     */
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public List<QuestionOptionBean> getOptionVO() {
        return optionVO;
    }

    public void setOptionVO(List<QuestionOptionBean> optionVO) {
        this.optionVO = optionVO;
    }

    public int getParticipateNumber() {
        return participateNumber;
    }

    public void setParticipateNumber(int participateNumber) {
        this.participateNumber = participateNumber;
    }

    /**
     * Holds only a long time that reads 0 until set. It has the same shape as the
     * InformationReleaseTimeBean classes in other entity files but is a different type.
     */
    public static class ItemReleaseTimeBean {
        private long time;

        public long getTime() {
            return time;
        }

        public void setTime(long time) {
            this.time = time;
        }
    }
}
