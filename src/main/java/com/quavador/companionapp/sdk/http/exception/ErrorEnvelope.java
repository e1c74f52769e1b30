/*
 * Carries an error code and message and implements Parcelable, so it can be written to and read
 * from an Android Parcel; fromThrowable pulls it out of an ApiException.
 */
package com.quavador.companionapp.sdk.http.exception;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public class ErrorEnvelope implements Parcelable {

    private int code;
    private String message;

    public ErrorEnvelope(int code, String message) {
        this.code = code;
        this.message = message;
    }

    /**
     * Reads in the same order that writeToParcel writes: the int code first, then the message
     * string; if either side's order changes, unparcelling breaks.
     */
    protected ErrorEnvelope(Parcel in) {
        code = in.readInt();
        message = in.readString();
    }

    public static final Creator<ErrorEnvelope> CREATOR = new Creator<ErrorEnvelope>() {
        @Override
        public ErrorEnvelope createFromParcel(Parcel in) {
            return new ErrorEnvelope(in);
        }

        @Override
        public ErrorEnvelope[] newArray(int size) {
            return new ErrorEnvelope[size];
        }
    };

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }


    /**
     * Returns null for any Throwable that is not an ApiException, so callers must check for null
     * before reading the code or message.
     */
    @Nullable
    public static ErrorEnvelope fromThrowable(@NonNull Throwable throwable) {
        if (throwable instanceof ApiException) {
            return ((ApiException) throwable).errorEnvelope();
        }
        return null;
    }

    @Override
    public int describeContents() {
        // Zero, because the parcel holds only an int and a string.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(code);
        dest.writeString(message);
    }
}
