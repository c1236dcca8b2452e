/*
 * Holds one labelled entry with an image path and a selected flag. It implements Android's
 * Parcelable so it can be carried through a Parcel, for example inside an Intent or Bundle.
 * writeToParcel and the Parcel constructor must write and read the four fields in the same order.
 */
package com.renlelin.www.qyhmobile.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class StateOwnedBrowserHotClassItemBean implements Parcelable {

    private int id;
    private String imgPath;
    private String labelName;
    private boolean selected;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public String getLabelName() {
        return labelName;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.imgPath);
        dest.writeString(this.labelName);
        // Parcel has no boolean writer here, so true is stored as byte 1 and false as byte 0. The
        // reader treats any nonzero byte as true.
        dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
    }

    public StateOwnedBrowserHotClassItemBean() {
    }

    /**
     * Protected, so other code unparcels through CREATOR. Reading out of write order, for example
     * imgPath before id, would mix up the values.
     */
    protected StateOwnedBrowserHotClassItemBean(Parcel in) {
        this.id = in.readInt();
        this.imgPath = in.readString();
        this.labelName = in.readString();
        this.selected = in.readByte() != 0;
    }

    /**
     * Android looks up this public static CREATOR field by name when unparcelling.
     * createFromParcel delegates to the Parcel constructor, and newArray allocates an empty array
     * of the requested size.
     */
    public static final Parcelable.Creator<StateOwnedBrowserHotClassItemBean> CREATOR = new Parcelable.Creator<StateOwnedBrowserHotClassItemBean>() {
        @Override
        public StateOwnedBrowserHotClassItemBean createFromParcel(Parcel source) {
            return new StateOwnedBrowserHotClassItemBean(source);
        }

        @Override
        public StateOwnedBrowserHotClassItemBean[] newArray(int size) {
            return new StateOwnedBrowserHotClassItemBean[size];
        }
    };
}
