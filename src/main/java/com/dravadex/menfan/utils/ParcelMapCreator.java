/*
 * The Creator that ParcelMap exposes as CREATOR; it rebuilds a map from a parcel and makes arrays
 * whose slots start null.
 */
package com.dravadex.menfan.utils;

import android.os.Parcel;
import android.os.Parcelable;

final class ParcelMapCreator
        implements Parcelable.Creator<ParcelMap> {

    @Override
    public final ParcelMap createFromParcel(Parcel parcel) {
        return new ParcelMap(parcel);
    }

    @Override
    public final ParcelMap[] newArray(int size) {
        return new ParcelMap[size];
    }
}
