/*
 * Flat record of nineteen fields, each with a getter and setter. It mixes personal contact fields
 * (avatarPath, thumbnailPath, email, telephone, userName, departmentName, title), a capital group
 * keyed by capitalId, a parallel project group keyed by projectId, and the ids id and collectId.
 * No method derives or validates anything. Ints default to zero and references to null until set,
 * so an unset id cannot be told apart from an explicit zero.
 */
package com.renlelin.www.qyhmobile.entity;

public class CollectNameCardItemBean {


    private String avatarPath;
    /**
     * Held as int, so it cannot exceed Integer.MAX_VALUE (2147483647). projectCapitalDown has the
     * same limit.
     */
    private int capitalFinanceLimitDown;
    private int capitalId;
    private String capitalInformationName;
    /**
     * Phone numbers are kept as String. This preserves leading zeros and symbols such as "+",
     * which an int would lose. projectContactusertel and telephone are handled the same way.
     */
    private String capitalReleaseContactUserTel;
    /**
     * Typed as Object, so the getter gives no type guarantee. A caller must check the runtime
     * class before treating the value as a number, string or date.
     */
    private Object capitalReleaseTime;
    /**
     * collectId and id are separate ints. Nothing here links them, so setting one leaves the other
     * untouched.
     */
    private int collectId;
    private String departmentName;
    private String email;
    private int id;
    private int projectCapitalDown;
    private String projectContactusertel;
    /**
     * projectId mirrors capitalId for the project group. The two groups are independent fields, so
     * both can be filled at once or both left at zero.
     */
    private int projectId;
    private String projectInformationName;
    /**
     * Same untyped Object handling as capitalReleaseTime. Code that reads it cannot assume any
     * particular class.
     */
    private Object projectReleaseTime;
    private String telephone;
    private String thumbnailPath;
    private String title;
    private String userName;

    public String getAvatarPath() {
        return avatarPath;
    }

    public void setAvatarPath(String avatarPath) {
        this.avatarPath = avatarPath;
    }

    public int getCapitalFinanceLimitDown() {
        return capitalFinanceLimitDown;
    }

    public void setCapitalFinanceLimitDown(int capitalFinanceLimitDown) {
        this.capitalFinanceLimitDown = capitalFinanceLimitDown;
    }

    public int getCapitalId() {
        return capitalId;
    }

    public void setCapitalId(int capitalId) {
        this.capitalId = capitalId;
    }

    public String getCapitalInformationName() {
        return capitalInformationName;
    }

    public void setCapitalInformationName(String capitalInformationName) {
        this.capitalInformationName = capitalInformationName;
    }

    public String getCapitalReleaseContactUserTel() {
        return capitalReleaseContactUserTel;
    }

    public void setCapitalReleaseContactUserTel(String capitalReleaseContactUserTel) {
        this.capitalReleaseContactUserTel = capitalReleaseContactUserTel;
    }

    public Object getCapitalReleaseTime() {
        return capitalReleaseTime;
    }

    public void setCapitalReleaseTime(Object capitalReleaseTime) {
        this.capitalReleaseTime = capitalReleaseTime;
    }

    public int getCollectId() {
        return collectId;
    }

    public void setCollectId(int collectId) {
        this.collectId = collectId;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getProjectCapitalDown() {
        return projectCapitalDown;
    }

    public void setProjectCapitalDown(int projectCapitalDown) {
        this.projectCapitalDown = projectCapitalDown;
    }

    public String getProjectContactusertel() {
        return projectContactusertel;
    }

    public void setProjectContactusertel(String projectContactusertel) {
        this.projectContactusertel = projectContactusertel;
    }

    public int getProjectId() {
        return projectId;
    }

    public void setProjectId(int projectId) {
        this.projectId = projectId;
    }

    public String getProjectInformationName() {
        return projectInformationName;
    }

    public void setProjectInformationName(String projectInformationName) {
        this.projectInformationName = projectInformationName;
    }

    public Object getProjectReleaseTime() {
        return projectReleaseTime;
    }

    public void setProjectReleaseTime(Object projectReleaseTime) {
        this.projectReleaseTime = projectReleaseTime;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getThumbnailPath() {
        return thumbnailPath;
    }

    public void setThumbnailPath(String thumbnailPath) {
        this.thumbnailPath = thumbnailPath;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
