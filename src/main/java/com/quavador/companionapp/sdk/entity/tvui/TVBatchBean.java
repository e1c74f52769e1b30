/*
 * Describes a named, typed batch operation with a list of TVBatchDataBean entries, and can travel
 * between Android components as a Parcelable. The parcel constructor and writeToParcel must keep
 * the same field order, name then type then data.
 */
package com.quavador.companionapp.sdk.entity.tvui;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 批量操作
 */
public class TVBatchBean implements Parcelable {

    private String name;
    private String type;
    private List<TVBatchDataBean> data;

    public TVBatchBean() {
    }

    public TVBatchBean(String name) {
        this.name = name;
    }

    /**
     * Reads fields in the exact order writeToParcel wrote them; swapping any two reads would put
     * name into type or break the list read.
     */
    protected TVBatchBean(Parcel arcel) {
        name = arcel.readString();
        type = arcel.readString();
        // Builds the list with TVBatchDataBean.CREATOR, so each element type must itself be
        // Parcelable and match what writeTypedList wrote.
        data = arcel.createTypedArrayList(TVBatchDataBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(type);
        dest.writeTypedList(data);
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    /**
     * Android looks up this static CREATOR field by reflection when unparcelling, so its name and
     * its public static final modifiers must stay as they are.
     */
    public static final Parcelable.Creator<TVBatchBean> CREATOR = new Parcelable.Creator<TVBatchBean>() {

        public TVBatchBean createFromParcel(Parcel source) {
            return new TVBatchBean(source);
        }

        public TVBatchBean[] newArray(int size) {
            return new TVBatchBean[size];
        }
    };

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<TVBatchDataBean> getData() {
        return data;
    }

    public void setData(List<TVBatchDataBean> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "TVBatchBean{" +
                "name='" + name + '\'' +
                ", type=" + type +
                ", data=" + data +
                '}';
    }
}
