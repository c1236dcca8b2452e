/*
 * Holds one record as flat private fields with plain getters and setters, no validation and no
 * derived values. It shares many field names with JoinAuctionItemBean but extends nothing, so one
 * type cannot be used where the other is expected, and values must be copied field by field. Unset
 * primitives read as zero and unset Strings as null. Only the implicit no-argument constructor
 * exists, so callers build an instance and then fill it through the setters.
 */
package com.renlelin.www.qyhmobile.entity;

/**
 * No member is synchronized or volatile, so sharing an instance across threads needs outside
 * synchronization for writes to be seen.
 */
public class NonPerformingItemBean
{
    /**
     * A plain int code; nothing here limits its range.
     */
    private int biddingState;

    private int businessCardShow;

    private int businessStatus;

    /**
     * A double, so decimal amounts are subject to binary rounding, for example 0.1 + 0.2 reads as
     * 0.30000000000000004.
     */
    private double capitalDown;

    /**
     * Not checked against capitalDown; an upper value below the lower one is stored as given.
     */
    private double capitalUp;

    /**
     * cityName, provinceName and townName are three separate Strings; none is derived from
     * another, so each may be null independently.
     */
    private String cityName;

    /**
     * Counters are replaced whole through their setters, with no increment; two callers writing
     * read-then-add results can overwrite each other.
     */
    private int collectionNumber;

    private int commentNumber;

    private String contactWay;

    private int deliverNumber;

    /**
     * A long, so it holds values beyond the int limit of 2,147,483,647; no order against
     * releaseTime is enforced.
     */
    private long endTime;

    /**
     * Defaults to 0, which is also a storable id, so 0 alone does not mean unset.
     */
    private int id;

    private String informationName;

    private int informationType;

    /**
     * Despite the "is" prefix this is an int, so its getter is getIsEntrustPalat and any int, not
     * just 0 or 1, can be stored.
     */
    private int isEntrustPalat;

    /**
     * The other is-prefixed fields follow the same int form, with no value check.
     */
    private int isItemPoolLook;

    private int isJoinBidding;

    private int isStick;

    private int isownFreeProject;

    private int palatShow;

    private int performanceAbility;

    private int praiseNumber;

    /**
     * An int, so it has no fractional part; a double assigned to it through a cast is truncated,
     * turning 9.99 into 9.
     */
    private int price;

    private int projectKind;

    /**
     * One String rather than a list; if it carries several names, splitting them is left to the
     * caller.
     */
    private String projectLabelNames;

    private int projectNature;

    private int projectSource;

    /**
     * Null until set, independent of cityName and townName.
     */
    private String provinceName;

    private int quality;

    private int rare;

    private int readingNumber;

    private String recommendReason;

    /**
     * The recommended fields are each set on their own; changing one leaves the others as they
     * were.
     */
    private int recommendedDepartmentId;

    private String recommendedDepartmentName;

    /**
     * A String path, null until set; its format is not checked.
     */
    private String recommendedPicPath;

    private int recommendedStatus;

    private long recommendedTime;

    private int recommendedUserId;

    private String recommendedUserName;

    /**
     * A long, with no order enforced against endTime.
     */
    private long releaseTime;

    private int reliable;

    /**
     * Null until set; unrelated to recommendedPicPath.
     */
    private String thumbnailPath;

    private String townName;

    private String userName;

    /**
     * Getters return the field as stored, with no default in place of zero or null.
     */
    public int getBiddingState() {
        return biddingState;
    }

    public void setBiddingState(int biddingState) {
        this.biddingState = biddingState;
    }

    public int getBusinessCardShow() {
        return businessCardShow;
    }

    public void setBusinessCardShow(int businessCardShow) {
        this.businessCardShow = businessCardShow;
    }

    public int getBusinessStatus() {
        return businessStatus;
    }

    public void setBusinessStatus(int businessStatus) {
        this.businessStatus = businessStatus;
    }

    public double getCapitalDown() {
        return capitalDown;
    }

    /**
     * NaN, infinities and negative values are accepted and returned unchanged.
     */
    public void setCapitalDown(double capitalDown) {
        this.capitalDown = capitalDown;
    }

    public double getCapitalUp() {
        return capitalUp;
    }

    public void setCapitalUp(double capitalUp) {
        this.capitalUp = capitalUp;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public int getCollectionNumber() {
        return collectionNumber;
    }

    public void setCollectionNumber(int collectionNumber) {
        this.collectionNumber = collectionNumber;
    }

    public int getCommentNumber() {
        return commentNumber;
    }

    public void setCommentNumber(int commentNumber) {
        this.commentNumber = commentNumber;
    }

    public String getContactWay() {
        return contactWay;
    }

    public void setContactWay(String contactWay) {
        this.contactWay = contactWay;
    }

    public int getDeliverNumber() {
        return deliverNumber;
    }

    public void setDeliverNumber(int deliverNumber) {
        this.deliverNumber = deliverNumber;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getInformationName() {
        return informationName;
    }

    public void setInformationName(String informationName) {
        this.informationName = informationName;
    }

    public int getInformationType() {
        return informationType;
    }

    public void setInformationType(int informationType) {
        this.informationType = informationType;
    }

    public int getIsEntrustPalat() {
        return isEntrustPalat;
    }

    public void setIsEntrustPalat(int isEntrustPalat) {
        this.isEntrustPalat = isEntrustPalat;
    }

    public int getIsItemPoolLook() {
        return isItemPoolLook;
    }

    public void setIsItemPoolLook(int isItemPoolLook) {
        this.isItemPoolLook = isItemPoolLook;
    }

    public int getIsJoinBidding() {
        return isJoinBidding;
    }

    public void setIsJoinBidding(int isJoinBidding) {
        this.isJoinBidding = isJoinBidding;
    }

    public int getIsStick() {
        return isStick;
    }

    public void setIsStick(int isStick) {
        this.isStick = isStick;
    }

    public int getIsownFreeProject() {
        return isownFreeProject;
    }

    public void setIsownFreeProject(int isownFreeProject) {
        this.isownFreeProject = isownFreeProject;
    }

    public int getPalatShow() {
        return palatShow;
    }

    public void setPalatShow(int palatShow) {
        this.palatShow = palatShow;
    }

    public int getPerformanceAbility() {
        return performanceAbility;
    }

    public void setPerformanceAbility(int performanceAbility) {
        this.performanceAbility = performanceAbility;
    }

    public int getPraiseNumber() {
        return praiseNumber;
    }

    public void setPraiseNumber(int praiseNumber) {
        this.praiseNumber = praiseNumber;
    }

    public int getPrice() {
        return price;
    }

    /**
     * Negative values are stored as given.
     */
    public void setPrice(int price) {
        this.price = price;
    }

    public int getProjectKind() {
        return projectKind;
    }

    public void setProjectKind(int projectKind) {
        this.projectKind = projectKind;
    }

    public String getProjectLabelNames() {
        return projectLabelNames;
    }

    public void setProjectLabelNames(String projectLabelNames) {
        this.projectLabelNames = projectLabelNames;
    }

    public int getProjectNature() {
        return projectNature;
    }

    public void setProjectNature(int projectNature) {
        this.projectNature = projectNature;
    }

    public int getProjectSource() {
        return projectSource;
    }

    public void setProjectSource(int projectSource) {
        this.projectSource = projectSource;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public int getQuality() {
        return quality;
    }

    public void setQuality(int quality) {
        this.quality = quality;
    }

    public int getRare() {
        return rare;
    }

    public void setRare(int rare) {
        this.rare = rare;
    }

    public int getReadingNumber() {
        return readingNumber;
    }

    public void setReadingNumber(int readingNumber) {
        this.readingNumber = readingNumber;
    }

    public String getRecommendReason() {
        return recommendReason;
    }

    public void setRecommendReason(String recommendReason) {
        this.recommendReason = recommendReason;
    }

    public int getRecommendedDepartmentId() {
        return recommendedDepartmentId;
    }

    public void setRecommendedDepartmentId(int recommendedDepartmentId) {
        this.recommendedDepartmentId = recommendedDepartmentId;
    }

    public String getRecommendedDepartmentName() {
        return recommendedDepartmentName;
    }

    public void setRecommendedDepartmentName(String recommendedDepartmentName) {
        this.recommendedDepartmentName = recommendedDepartmentName;
    }

    public String getRecommendedPicPath() {
        return recommendedPicPath;
    }

    public void setRecommendedPicPath(String recommendedPicPath) {
        this.recommendedPicPath = recommendedPicPath;
    }

    public int getRecommendedStatus() {
        return recommendedStatus;
    }

    public void setRecommendedStatus(int recommendedStatus) {
        this.recommendedStatus = recommendedStatus;
    }

    public long getRecommendedTime() {
        return recommendedTime;
    }

    public void setRecommendedTime(long recommendedTime) {
        this.recommendedTime = recommendedTime;
    }

    public int getRecommendedUserId() {
        return recommendedUserId;
    }

    public void setRecommendedUserId(int recommendedUserId) {
        this.recommendedUserId = recommendedUserId;
    }

    public String getRecommendedUserName() {
        return recommendedUserName;
    }

    public void setRecommendedUserName(String recommendedUserName) {
        this.recommendedUserName = recommendedUserName;
    }

    public long getReleaseTime() {
        return releaseTime;
    }

    public void setReleaseTime(long releaseTime) {
        this.releaseTime = releaseTime;
    }

    public int getReliable() {
        return reliable;
    }

    public void setReliable(int reliable) {
        this.reliable = reliable;
    }

    public String getThumbnailPath() {
        return thumbnailPath;
    }

    public void setThumbnailPath(String thumbnailPath) {
        this.thumbnailPath = thumbnailPath;
    }

    public String getTownName() {
        return townName;
    }

    public void setTownName(String townName) {
        this.townName = townName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
