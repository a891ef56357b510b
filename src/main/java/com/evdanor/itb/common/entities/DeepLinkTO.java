/*
 * Carries a deep-link target between Android components as a Parcelable: a DeepLinkType code, an
 * optional parameter id, a source label and an in-app flag.
 */
package com.evdanor.itb.common.entities;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public class DeepLinkTO implements Parcelable {
    public int deepLinkType;
    public String paramsId;
    public boolean isAppInside;
    public String source;

    public DeepLinkTO() {
    }

    /**
     * Leaves paramsId and source null and isAppInside false.
     */
    public static DeepLinkTO createNewDeepLinkTO(int deepLinkType) {
        DeepLinkTO deepLinkTO = new DeepLinkTO();
        deepLinkTO.deepLinkType = deepLinkType;
        return deepLinkTO;
    }

    public static DeepLinkTO createNewDeepLinkTO(int deepLinkType, String paramsId) {
        DeepLinkTO deepLinkTO = new DeepLinkTO();
        deepLinkTO.deepLinkType = deepLinkType;
        deepLinkTO.paramsId = paramsId;
        return deepLinkTO;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Fields must be written in the same order that the Parcel constructor reads them: type,
        // then paramsId, then source.
        parcel.writeInt(this.deepLinkType);
        parcel.writeString(this.paramsId);
        parcel.writeString(this.source);
    }

    public DeepLinkTO(Parcel in) {
        this.deepLinkType = in.readInt();
        this.paramsId = in.readString();
        this.source = in.readString();
    }

    @NonNull
    @Override
    public String toString() {
        return "deepLinkType = " + deepLinkType + ", source = " + source +
                ", paramsId = " + paramsId + ", isAppInside = " + isAppInside;
    }

    /**
     * Lets Android rebuild instances from a Parcel through the Parcel constructor.
     */
    public static final Parcelable.Creator<DeepLinkTO> CREATOR = new Parcelable.Creator<DeepLinkTO>() {
        public DeepLinkTO createFromParcel(Parcel in) { return new DeepLinkTO(in); }
        public DeepLinkTO[] newArray(int size) { return new DeepLinkTO[size]; }
    };
}
