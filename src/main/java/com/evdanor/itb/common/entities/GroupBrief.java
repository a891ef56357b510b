/*
 * Short description of a group (id, name, description, logo and public flag) that can be passed
 * between Android components as a Parcelable.
 */
package com.evdanor.itb.common.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.common.base.Strings;

public class GroupBrief implements Parcelable {
    public String id;
    public String name;
    public String description;
    public String logo;
    public boolean isPublic;

    public GroupBrief() {
    }

    public GroupBrief(String id, String name, String description, String logo, boolean isPublic) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.logo = logo;
        this.isPublic = isPublic;
    }

    /**
     * Needs both name and description non-empty; id and logo are not checked, so a group with no
     * logo still counts as completed.
     */
    public boolean isCompleted() {
        return !Strings.isNullOrEmpty(name) && !Strings.isNullOrEmpty(description);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here must match the Parcel constructor exactly; the boolean is written as
        // one byte, 1 or 0.
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.description);
        dest.writeString(this.logo);
        dest.writeByte(this.isPublic ? (byte) 1 : (byte) 0);
    }

    public GroupBrief(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.description = in.readString();
        this.logo = in.readString();
        // Any non-zero byte reads as true.
        this.isPublic = in.readByte() != 0;
    }

    /**
     * Lets Android rebuild instances from a Parcel through the Parcel constructor.
     */
    public static final Parcelable.Creator<GroupBrief> CREATOR = new Parcelable.Creator<GroupBrief>() {
        @Override
        public GroupBrief createFromParcel(Parcel parcel) {
            return new GroupBrief(parcel);
        }

        @Override
        public GroupBrief[] newArray(int size) {
            return new GroupBrief[size];
        }
    };
}
