/*
 * Holds a checked flag, a desc string and an index, and implements Parcelable so an instance can
 * be written into an Android Parcel and rebuilt from one. writeToParcel and the protected Parcel
 * constructor must handle the fields in the same order: checked, then desc, then index.
 */
package com.renlelin.www.qyhmobile.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class BidsNoticeItemBean implements Parcelable {

    private boolean checked;
    private String desc;
    private int index;

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }



    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The boolean goes out as a single byte: 1 for true, 0 for false.
        dest.writeByte(this.checked ? (byte) 1 : (byte) 0);
        dest.writeString(this.desc);
        dest.writeInt(this.index);
    }

    public BidsNoticeItemBean() {
    }

    protected BidsNoticeItemBean(Parcel in) {
        // Any nonzero byte reads back as true. Reading in an order other than the one
        // writeToParcel used would mix up the fields.
        this.checked = in.readByte() != 0;
        this.desc = in.readString();
        this.index = in.readInt();
    }

    /**
     * The Parcelable framework uses CREATOR to rebuild instances. newArray only allocates an array
     * of nulls.
     */
    public static final Parcelable.Creator<BidsNoticeItemBean> CREATOR = new Parcelable.Creator<BidsNoticeItemBean>() {
        @Override
        public BidsNoticeItemBean createFromParcel(Parcel source) {
            return new BidsNoticeItemBean(source);
        }

        @Override
        public BidsNoticeItemBean[] newArray(int size) {
            return new BidsNoticeItemBean[size];
        }
    };
}
