package com.dravadex.menfan.utils;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a ParcelMap from a Parcel and sizes arrays for ParcelMap.CREATOR.
 */
final class ParcelMapCreator
        implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new ParcelMap(parcel);
    }

    @Override
    public final Object[] newArray(int i) {
        return new ParcelMap[i];
    }
}
