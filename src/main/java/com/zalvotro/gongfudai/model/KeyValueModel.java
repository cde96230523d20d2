/*
 * An immutable key/value pair that can cross component boundaries as a Parcelable. writeToParcel
 * writes key then value, and the Parcel constructor reads them back in that same order, so the two
 * must always change together. Either string may be null, since Parcel's string methods accept
 * null.
 */
package com.zalvotro.gongfudai.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One row of the key/value list screen; travels in the extras_list extra.
 */
public class KeyValueModel implements Parcelable {
    private String key;
    private String value;

    public KeyValueModel(String key, String value) {
        this.key = key;
        this.value = value;
    }

    protected KeyValueModel(Parcel in) {
        key = in.readString();
        value = in.readString();
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(key);
        dest.writeString(value);
    }

    /**
     * The platform uses this CREATOR to rebuild single instances and arrays from a Parcel.
     * newArray only allocates the array, and its entries stay null.
     */
    public static final Creator<KeyValueModel> CREATOR = new Creator<KeyValueModel>() {
        @Override
        public KeyValueModel createFromParcel(Parcel in) {
            return new KeyValueModel(in);
        }

        @Override
        public KeyValueModel[] newArray(int size) {
            return new KeyValueModel[size];
        }
    };
}
