/*
 * Holds one entry that carries both capital fields (name, number) and project fields (name,
 * number), plus creator name, creation date, id and two int codes. No field depends on another, so
 * any of the capital or project values may be null while others are filled.
 */
package com.renlelin.www.qyhmobile.entity;

public class PartnerItemBean {

    private String capitalName;
    /**
     * capitalNo and projectNo are Strings, not numbers, so leading zeros or letters are kept
     * exactly as set.
     */
    private String capitalNo;
    private CreateDateBean createDate;
    private String createUserName;
    /**
     * Named falg; an int code with no meaning assigned here, read back through getFalg and
     * setFalg.
     */
    private int falg;
    private int id;
    private String projectName;
    private String projectNo;
    /**
     * viewStatus is an int passed through unchanged; the class fixes no range, and 0 is also the
     * unset value.
     */
    private int viewStatus;

    public String getCapitalName() {
        return capitalName;
    }

    public void setCapitalName(String capitalName) {
        this.capitalName = capitalName;
    }

    public String getCapitalNo() {
        return capitalNo;
    }

    public void setCapitalNo(String capitalNo) {
        this.capitalNo = capitalNo;
    }

    public CreateDateBean getCreateDate() {
        return createDate;
    }

    public void setCreateDate(CreateDateBean createDate) {
        this.createDate = createDate;
    }

    public String getCreateUserName() {
        return createUserName;
    }

    public void setCreateUserName(String createUserName) {
        this.createUserName = createUserName;
    }

    public int getFalg() {
        return falg;
    }

    public void setFalg(int falg) {
        this.falg = falg;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getProjectNo() {
        return projectNo;
    }

    public void setProjectNo(String projectNo) {
        this.projectNo = projectNo;
    }

    public int getViewStatus() {
        return viewStatus;
    }

    public void setViewStatus(int viewStatus) {
        this.viewStatus = viewStatus;
    }

    public static class CreateDateBean {
        private long time;

        public long getTime() {
            return time;
        }

        public void setTime(long time) {
            this.time = time;
        }
    }
}
