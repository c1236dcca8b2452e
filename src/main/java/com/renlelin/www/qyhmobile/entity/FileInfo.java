/*
 * Describes one file by name, path, size, a time string and an upload flag. It implements
 * Android's Parcelable so it can be passed through a Parcel, for example inside an Intent or
 * Bundle. writeToParcel and the Parcel constructor must handle the fields in the same order, and
 * the platform calls CREATOR to rebuild instances.
 */
package com.renlelin.www.qyhmobile.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class FileInfo implements Parcelable {

    private String fileName;
    private String filePath;
    private long fileSize;
    private String time;
    private boolean upload;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public boolean isUpload() {
        return upload;
    }

    public void setUpload(boolean upload) {
        this.upload = upload;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.fileName);
        dest.writeString(this.filePath);
        dest.writeLong(this.fileSize);
        dest.writeString(this.time);
        // Stores the flag as byte 1 or 0, and the reader treats any nonzero byte as true.
        dest.writeByte(this.upload ? (byte) 1 : (byte) 0);
    }

    public FileInfo() {
    }

    protected FileInfo(Parcel in) {
        this.fileName = in.readString();
        this.filePath = in.readString();
        this.fileSize = in.readLong();
        this.time = in.readString();
        this.upload = in.readByte() != 0;
    }

    /**
     * Required by Parcelable for unparceling; createFromParcel delegates to the protected
     * constructor, which reads fields in write order.
     */
    public static final Parcelable.Creator<FileInfo> CREATOR = new Parcelable.Creator<FileInfo>() {
        @Override
        public FileInfo createFromParcel(Parcel source) {
            return new FileInfo(source);
        }

        @Override
        public FileInfo[] newArray(int size) {
            return new FileInfo[size];
        }
    };
}
