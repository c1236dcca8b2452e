/*
 * Holds one item's values under all-lower-case field names: an id, two int fields, a province name
 * string, a name string and a release time wrapped in a nested object. Accessor names follow those
 * field names exactly, such as getInformationname, so callers must use that casing. All fields are
 * unchecked mutable state.
 */
package com.renlelin.www.qyhmobile.entity;

public class ProductWarehouseItemBean {

    private int id;
    /**
     * The only camel-cased field. It holds a nested object whose long time is read through
     * getInformationReleaseTime().getTime(), and it is null until set.
     */
    private InformationReleaseTimeBean informationReleaseTime;
    private int informationfinancelimitdown;
    private int informationkind;
    private String informationlocationprovincename;
    private String informationname;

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

    /**
     * Wraps one long time; it has the same shape as the other item beans' ReleaseTimeBean but is a
     * separate type.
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
