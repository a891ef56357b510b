/*
 * Parcelable.Creator for Media.MilestoneInfo: it builds instances through the parcel constructor
 * and allocates typed arrays of the requested size.
 */
package com.evdanor.itb.common.entities;

import android.os.Parcel;
import android.os.Parcelable;

/** @noinspection ALL*/
public final class MilestoneInfoCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new Media.MilestoneInfo(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        return new Media.MilestoneInfo[size];
    }
}
