package com.evdanor.itb.common.entities;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A community group category (discussion-group-category); groups carry theirs.
 */
public class Category implements Parcelable {
    public String id;
    public String name;
    public String description;
    public String logo;

    public Category() {
    }

    /**
     * Reads in the order writeToParcel writes.
     */
    public Category(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.description = in.readString();
        this.logo = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.description);
        dest.writeString(this.logo);
    }

    public static final Parcelable.Creator<Category> CREATOR = new Parcelable.Creator<Category>() {
        @Override
        public Category createFromParcel(Parcel parcel) {
            return new Category(parcel);
        }

        @Override
        public Category[] newArray(int size) {
            return new Category[size];
        }
    };
}
