/*
 * Carries a company name, an image string, an int id and a selected flag, all set independently.
 * The flag starts false and is read through isSelected, unlike CentralTypeBean, which uses
 * getSelected for its field of the same name.
 */
package com.renlelin.www.qyhmobile.entity;

public class CentralItemBean {

    private String companyName;
    private String hotCompanyImg;
    private int id;
    private boolean selected;

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getHotCompanyImg() {
        return hotCompanyImg;
    }

    public void setHotCompanyImg(String hotCompanyImg) {
        this.hotCompanyImg = hotCompanyImg;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
