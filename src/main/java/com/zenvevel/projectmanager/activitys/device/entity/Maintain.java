/*
 * Holds one device maintenance record (amount, ids, name, time, remark and attached files) and
 * passes it between Android components as a Parcelable. The parcel constructor and writeToParcel
 * must handle the fields in the same order. getPicUrls flattens the attached files into a list of
 * their getFile values.
 */
package com.zenvevel.projectmanager.activitys.device.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class Maintain implements Parcelable{
    private String amount;
    private int deviceId;
    private int mId;
    private String mName;
    private String mTime;
    private String remark;
    private List<FileEntity> pic;

    /**
     * Reads the fields in exactly the order writeToParcel writes them, so adding, removing or
     * reordering a field in only one of the two shifts every later read. Because the constructor
     * is protected, code outside the package and subclasses gets instances from CREATOR.
     */
    protected Maintain(Parcel in) {
        amount = in.readString();
        deviceId = in.readInt();
        mId = in.readInt();
        mName = in.readString();
        mTime = in.readString();
        remark = in.readString();
        pic = in.createTypedArrayList(FileEntity.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(amount);
        dest.writeInt(deviceId);
        dest.writeInt(mId);
        dest.writeString(mName);
        dest.writeString(mTime);
        dest.writeString(remark);
        // writeTypedList with a null list writes a marker that createTypedArrayList reads back as
        // null, so a null pic is still null after the round trip.
        dest.writeTypedList(pic);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Maintain> CREATOR = new Creator<Maintain>() {
        @Override
        public Maintain createFromParcel(Parcel in) {
            return new Maintain(in);
        }

        @Override
        public Maintain[] newArray(int size) {
            return new Maintain[size];
        }
    };

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public int getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(int deviceId) {
        this.deviceId = deviceId;
    }

    public int getMId() {
        return mId;
    }

    public void setMId(int mId) {
        this.mId = mId;
    }

    public String getMName() {
        return mName;
    }

    public void setMName(String mName) {
        this.mName = mName;
    }

    public String getMTime() {
        return mTime;
    }

    public void setMTime(String mTime) {
        this.mTime = mTime;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public List<FileEntity> getPic() {
        return pic;
    }

    /**
     * Returns null when pic is null and an empty list when pic is empty. Otherwise it returns one
     * getFile value per entry, in pic order, so two entries give a two-element list.
     */
    public List<String> getPicUrls(){
        if (pic == null){
            return null;
        }
        List<String> picUrls = new ArrayList<>();
        for (FileEntity fileEntity : pic){
            picUrls.add(fileEntity.getFile());
        }
        return picUrls;
    }

    public void setPic(List<FileEntity> pic) {
        this.pic = pic;
    }
}
