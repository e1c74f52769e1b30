/*
 * Pairs a repetition label with a selected flag and makes the pair Parcelable. writeToParcel and
 * the Parcel constructor must keep the same order: type first, then the flag as one byte.
 */
package com.caldelia.location.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class AlarmClockRepetition implements Parcelable {
    private boolean select;
    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // type goes first and select second; the Parcel constructor reads them back in exactly
        // this order.
        dest.writeString(this.type);
        dest.writeByte(this.select ? (byte) 1 : (byte) 0);
    }

    public AlarmClockRepetition() {
    }

    protected AlarmClockRepetition(Parcel in) {
        this.type = in.readString();
        // Any nonzero byte means selected.
        this.select = in.readByte() != 0;
    }

    public static final Parcelable.Creator<AlarmClockRepetition> CREATOR = new Parcelable.Creator<AlarmClockRepetition>() {
        @Override
        public AlarmClockRepetition createFromParcel(Parcel source) {
            return new AlarmClockRepetition(source);
        }

        @Override
        public AlarmClockRepetition[] newArray(int size) {
            return new AlarmClockRepetition[size];
        }
    };
}
