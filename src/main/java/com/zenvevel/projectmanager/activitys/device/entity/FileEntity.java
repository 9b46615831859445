/*
 * A file name and path that can be written to and read back from an Android Parcel. The
 * constructor reads the two strings in the same order that writeToParcel writes them, file then
 * filePath; changing either order alone would swap the two values on the way back. CREATOR is the
 * hook Android uses to rebuild instances and arrays.
 */
package com.zenvevel.projectmanager.activitys.device.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class FileEntity implements Parcelable {

    private String file;
    private String filePath;

    /**
     * The only constructor, and it is protected, so within this class instances are created only
     * by CREATOR from a Parcel.
     */
    protected FileEntity(Parcel in) {
        file = in.readString();
        filePath = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(file);
        dest.writeString(filePath);
    }

    @Override
    public int describeContents() {
        // 0 means the written contents include no file descriptors.
        return 0;
    }

    public static final Creator<FileEntity> CREATOR = new Creator<FileEntity>() {
        @Override
        public FileEntity createFromParcel(Parcel in) {
            return new FileEntity(in);
        }

        @Override
        public FileEntity[] newArray(int size) {
            // Returns an array of the given size whose slots are all null.
            return new FileEntity[size];
        }
    };

    public String getFile() {
        return file;
    }

    public String getFilePath() {
        return filePath;
    }
}
