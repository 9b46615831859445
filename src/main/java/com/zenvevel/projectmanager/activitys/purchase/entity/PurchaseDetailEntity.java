/*
 * Carries the full details of one purchase application and lets Android pass it between components
 * through a Parcel. writeToParcel flattens the scalar fields in a fixed order, and the CREATOR
 * rebuilds an instance by calling the Parcel constructor, which reads them back in that same
 * order. The record list of approval entries is held and exposed through getRecord and setRecord
 * but is not part of the parcel. The remaining members are plain accessors.
 */
package com.zenvevel.projectmanager.activitys.purchase.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenvevel.projectmanager.entity.ApprovalRecordEntity;

import java.util.List;

public class PurchaseDetailEntity implements Parcelable{

    private String addTime;
    private int atype_c;
    private int auid;
    private String cash;
    private String contract;
    private String declare_time;
    private String enter_time;
    private int id;
    private String material;
    private String model;
    private String number;
    private int objectId;
    private String objectName;
    private String purpose;//用途
    private int reApproval;
    private String remark;
    private int state;
    private int state_a;
    private int step;
    private String total;
    private String uName;
    private String unit;
    private String unit_price;
    private String work_area;
    /**
     * Approval history for this application; it is read in neither the Parcel constructor nor
     * writeToParcel, so an instance rebuilt from a parcel has null here until setRecord is called.
     */
    private List<ApprovalRecordEntity> record;

    /**
     * Each read must match, by type and position, the write at the same step in writeToParcel:
     * twenty-four values, strings and ints interleaved. Adding a field means inserting it at the
     * same spot in both methods; if, say, a string were written before atype_c but not read there,
     * atype_c and every later field would be read from the wrong bytes.
     */
    protected PurchaseDetailEntity(Parcel in) {
        // Strings may come back null, since Parcel writes and reads null strings; the int fields
        // never do.
        addTime = in.readString();
        atype_c = in.readInt();
        auid = in.readInt();
        cash = in.readString();
        contract = in.readString();
        declare_time = in.readString();
        enter_time = in.readString();
        id = in.readInt();
        material = in.readString();
        model = in.readString();
        number = in.readString();
        objectId = in.readInt();
        objectName = in.readString();
        purpose = in.readString();
        reApproval = in.readInt();
        remark = in.readString();
        state = in.readInt();
        state_a = in.readInt();
        step = in.readInt();
        total = in.readString();
        uName = in.readString();
        unit = in.readString();
        unit_price = in.readString();
        work_area = in.readString();
    }

    /**
     * Android uses this to rebuild instances; createFromParcel defers entirely to the Parcel
     * constructor above.
     */
    public static final Creator<PurchaseDetailEntity> CREATOR = new Creator<PurchaseDetailEntity>() {
        @Override
        public PurchaseDetailEntity createFromParcel(Parcel in) {
            return new PurchaseDetailEntity(in);
        }

        @Override
        public PurchaseDetailEntity[] newArray(int size) {
            return new PurchaseDetailEntity[size];
        }
    };

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public int getAtype_c() {
        return atype_c;
    }

    public void setAtype_c(int atype_c) {
        this.atype_c = atype_c;
    }

    public int getAuid() {
        return auid;
    }

    public void setAuid(int auid) {
        this.auid = auid;
    }

    public String getCash() {
        return cash;
    }

    public void setCash(String cash) {
        this.cash = cash;
    }

    public String getContract() {
        return contract;
    }

    public void setContract(String contract) {
        this.contract = contract;
    }

    public String getDeclare_time() {
        return declare_time;
    }

    public void setDeclare_time(String declare_time) {
        this.declare_time = declare_time;
    }

    public String getEnter_time() {
        return enter_time;
    }

    public void setEnter_time(String enter_time) {
        this.enter_time = enter_time;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMaterial() {
        return material;
    }

    public void setMaterial(String material) {
        this.material = material;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public int getObjectId() {
        return objectId;
    }

    public void setObjectId(int objectId) {
        this.objectId = objectId;
    }

    public String getObjectName() {
        return objectName;
    }

    public void setObjectName(String objectName) {
        this.objectName = objectName;
    }

    public String getPurpose() {
        return purpose;
    }

    public void setPurpose(String purpose) {
        this.purpose = purpose;
    }

    public int getReApproval() {
        return reApproval;
    }

    public void setReApproval(int reApproval) {
        this.reApproval = reApproval;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getState_a() {
        return state_a;
    }

    public void setState_a(int state_a) {
        this.state_a = state_a;
    }

    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getUName() {
        return uName;
    }

    public void setUName(String uName) {
        this.uName = uName;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getUnit_price() {
        return unit_price;
    }

    public void setUnit_price(String unit_price) {
        this.unit_price = unit_price;
    }

    public String getWork_area() {
        return work_area;
    }

    public void setWork_area(String work_area) {
        this.work_area = work_area;
    }

    public List<ApprovalRecordEntity> getRecord() {
        return record;
    }

    public void setRecord(List<ApprovalRecordEntity> record) {
        this.record = record;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(addTime);
        dest.writeInt(atype_c);
        dest.writeInt(auid);
        dest.writeString(cash);
        dest.writeString(contract);
        dest.writeString(declare_time);
        dest.writeString(enter_time);
        dest.writeInt(id);
        dest.writeString(material);
        dest.writeString(model);
        dest.writeString(number);
        dest.writeInt(objectId);
        dest.writeString(objectName);
        dest.writeString(purpose);
        dest.writeInt(reApproval);
        dest.writeString(remark);
        dest.writeInt(state);
        dest.writeInt(state_a);
        dest.writeInt(step);
        dest.writeString(total);
        dest.writeString(uName);
        dest.writeString(unit);
        dest.writeString(unit_price);
        dest.writeString(work_area);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
