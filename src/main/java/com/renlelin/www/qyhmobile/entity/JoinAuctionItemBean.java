/*
 * Holds one record as flat fields, each private with a plain getter and setter, and no logic of
 * its own. No setter validates or derives anything: each stores its argument as given, and each
 * getter returns the stored value, so callers may fill and read fields in any order. Primitive
 * fields start at zero and String fields at null until set, so a zero or null read back may mean a
 * stored value or a field never filled. No constructor is declared, so Java supplies the public
 * no-argument one, and that is the only way to create an instance.
 */
package com.renlelin.www.qyhmobile.entity;

/**
 * No member is synchronized or volatile, so a write made through a setter on one thread is not
 * guaranteed to be seen by another thread without outside synchronization.
 */
public class JoinAuctionItemBean
{
    /**
     * A plain int code; nothing in this class limits which values it may take.
     */
    private int biddingState;

    private int businessCardShow;

    private int businessStatus;

    /**
     * Stored as a double, so decimal amounts carry binary rounding; for example 0.1 + 0.2 computed
     * by a caller reads back as 0.30000000000000004.
     */
    private double capitalDown;

    /**
     * Nothing ties this to capitalDown: setting capitalUp to 5 while capitalDown is 10 is
     * accepted, so any lower-to-upper order must be kept by callers.
     */
    private double capitalUp;

    /**
     * The counters here are replaced whole through their setters; the class offers no increment,
     * so two callers that both read 3 and write 4 leave the count at 4.
     */
    private int collectionNumber;

    private int commentNumber;

    /**
     * Null until set; no format is checked.
     */
    private String contactWay;

    /**
     * An int id whose default is 0, and 0 can also be stored, so this field alone cannot tell
     * "unset" from an id of 0.
     */
    private int contactuserId;

    private String contactuserName;

    /**
     * Kept as a String, so leading zeros or a plus sign survive unchanged where a numeric type
     * would drop them.
     */
    private String contactusertel;

    /**
     * A long, so values past the int limit of 2,147,483,647 fit; this class fixes no unit for it.
     */
    private long createDate;

    private int deliverNumber;

    private int departmentId;

    private String departmentName;

    private String digest;

    /**
     * No check keeps this after createDate or releaseTime; any long is stored.
     */
    private long endTime;

    private int id;

    private String informationName;

    private String informationPromotionName;

    /**
     * An int code with no range check.
     */
    private int informationType;

    /**
     * Despite the "is" prefix this is an int, not a boolean, so its getter is getIsEntrustPalat
     * rather than isEntrustPalat, and any int, not only 0 and 1, can be stored.
     */
    private int isEntrustPalat;

    /**
     * Same int-as-flag form as isEntrustPalat, with no check on its value.
     */
    private int isItemPoolLook;

    private int isJoinBidding;

    /**
     * Same int-as-flag form as isEntrustPalat, with no check on its value.
     */
    private int isStick;

    private int isownFreeProject;

    private int isownMemberLimited;

    /**
     * The lastModify fields are written by separate setters and nothing updates them together, so
     * a partly set group can mix values from different edits.
     */
    private long lastModifyDate;

    private int lastModifyDepartmentId;

    private String lastModifyDepartmentName;

    private int lastModifyUserId;

    private String lastModifyUserName;

    private int palatShow;

    private int performanceAbility;

    private int praiseNumber;

    /**
     * An int, unlike the double capital fields, so it holds no fraction; assigning from a double
     * needs a cast that truncates, so 9.99 becomes 9.
     */
    private int price;

    private int projectKind;

    private int projectNature;

    private int projectSource;

    /**
     * A single String; any structure inside it is left to the caller.
     */
    private String qualifications;

    private int quality;

    private int rare;

    private int readingNumber;

    private String recommendReason;

    /**
     * The recommended fields, like the lastModify ones, are each set on their own; none is cleared
     * or filled when another changes.
     */
    private int recommendedDepartmentId;

    private String recommendedDepartmentName;

    private int recommendedLevel;

    private int recommendedStatus;

    /**
     * A long like the other time fields, with no order enforced against releaseTime or endTime.
     */
    private long recommendedTime;

    private int recommendedUserId;

    private String recommendedUserName;

    private long releaseTime;

    private int reliable;

    private int sharingNumber;

    private int state;

    /**
     * A String, unlike capitalDown and capitalUp, so arithmetic on it needs parsing by the caller
     * first.
     */
    private String targetFund;

    /**
     * Null until set; no path format is checked.
     */
    private String thumbnailPath;

    /**
     * Independent of contactuserId, lastModifyUserId and recommendedUserId; each id is set through
     * its own setter.
     */
    private int userId;

    private String userName;

    /**
     * Getters return the field directly, with no default put in place of a zero or null.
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

    /**
     * Accepts a value below the current capitalDown without complaint.
     */
    public void setCapitalUp(double capitalUp) {
        this.capitalUp = capitalUp;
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

    public int getContactuserId() {
        return contactuserId;
    }

    public void setContactuserId(int contactuserId) {
        this.contactuserId = contactuserId;
    }

    public String getContactuserName() {
        return contactuserName;
    }

    public void setContactuserName(String contactuserName) {
        this.contactuserName = contactuserName;
    }

    public String getContactusertel() {
        return contactusertel;
    }

    public void setContactusertel(String contactusertel) {
        this.contactusertel = contactusertel;
    }

    public long getCreateDate() {
        return createDate;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    public int getDeliverNumber() {
        return deliverNumber;
    }

    public void setDeliverNumber(int deliverNumber) {
        this.deliverNumber = deliverNumber;
    }

    public int getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(int departmentId) {
        this.departmentId = departmentId;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public String getDigest() {
        return digest;
    }

    public void setDigest(String digest) {
        this.digest = digest;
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

    public String getInformationPromotionName() {
        return informationPromotionName;
    }

    public void setInformationPromotionName(String informationPromotionName) {
        this.informationPromotionName = informationPromotionName;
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

    public int getIsownMemberLimited() {
        return isownMemberLimited;
    }

    public void setIsownMemberLimited(int isownMemberLimited) {
        this.isownMemberLimited = isownMemberLimited;
    }

    public long getLastModifyDate() {
        return lastModifyDate;
    }

    public void setLastModifyDate(long lastModifyDate) {
        this.lastModifyDate = lastModifyDate;
    }

    public int getLastModifyDepartmentId() {
        return lastModifyDepartmentId;
    }

    public void setLastModifyDepartmentId(int lastModifyDepartmentId) {
        this.lastModifyDepartmentId = lastModifyDepartmentId;
    }

    public String getLastModifyDepartmentName() {
        return lastModifyDepartmentName;
    }

    public void setLastModifyDepartmentName(String lastModifyDepartmentName) {
        this.lastModifyDepartmentName = lastModifyDepartmentName;
    }

    public int getLastModifyUserId() {
        return lastModifyUserId;
    }

    public void setLastModifyUserId(int lastModifyUserId) {
        this.lastModifyUserId = lastModifyUserId;
    }

    public String getLastModifyUserName() {
        return lastModifyUserName;
    }

    public void setLastModifyUserName(String lastModifyUserName) {
        this.lastModifyUserName = lastModifyUserName;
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
     * Negative prices are stored as given.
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

    public String getQualifications() {
        return qualifications;
    }

    public void setQualifications(String qualifications) {
        this.qualifications = qualifications;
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

    public int getRecommendedLevel() {
        return recommendedLevel;
    }

    public void setRecommendedLevel(int recommendedLevel) {
        this.recommendedLevel = recommendedLevel;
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

    public int getSharingNumber() {
        return sharingNumber;
    }

    public void setSharingNumber(int sharingNumber) {
        this.sharingNumber = sharingNumber;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getTargetFund() {
        return targetFund;
    }

    public void setTargetFund(String targetFund) {
        this.targetFund = targetFund;
    }

    public String getThumbnailPath() {
        return thumbnailPath;
    }

    public void setThumbnailPath(String thumbnailPath) {
        this.thumbnailPath = thumbnailPath;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
