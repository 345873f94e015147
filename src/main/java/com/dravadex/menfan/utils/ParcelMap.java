/*
 * String-to-string map that can be passed through a Parcel. writeToParcel writes the entry count
 * and then each key and value, and readEntries reads them back in that order. CREATOR rebuilds
 * instances from a parcel.
 */
package com.dravadex.menfan.utils;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

public class ParcelMap
        implements Parcelable {

    public static final Parcelable.Creator<ParcelMap> CREATOR = new ParcelMapCreator();

    public ParcelMap() {
    }

    public ParcelMap(Parcel parcel) {
        this.readEntries(parcel);
    }

    /**
     * Duplicate keys in the parcel keep the last value; null keys and values come back as null.
     */
    private void readEntries(Parcel in) {
        int size = in.readInt();
        for (int i = 0; i < size; i++) {
            String key = in.readString();
            String value = in.readString();

            map.put(key, value);
        }
    }

    public final void putValue(String key, String value) {
        map.put(key, value);
    }

    public final String getValue(String key) {
        return map.get(key);
    }

    /**
     * Initialised at its declaration, which runs before the Parcel constructor body, so
     * readEntries can fill it.
     */
    private Map<String, String> map = new HashMap<String, String>();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.map.size());
        for (String key : map.keySet()) {
            parcel.writeString(key);
            parcel.writeString(map.get(key));
        }
    }

}
