/*
 * Room entity for an activity owned by a user, which can also be passed between Android components
 * as a Parcelable. createActivity builds a new CUSTOM, LOW-intensity record with a random UUID.
 * The Parcel constructor and writeToParcel must read and write the same fields in the same order;
 * enums travel as ints through DbConverters, with -1 standing for null. getSortKey assigns list
 * section keys: favorites share one fixed key, and all other activities are keyed by the first
 * letter of their name.
 */
package com.evdanor.itb.common.db.entities;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.Ignore;
import androidx.room.Index;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import com.evdanor.itb.common.db.convert.DbConverters;
import com.evdanor.itb.common.db.enums.Intensity;
import com.evdanor.itb.common.db.enums.FoodSource;
import com.evdanor.itb.common.entities.Sortable;

import java.util.UUID;

@Entity(
        foreignKeys = @ForeignKey(entity = User.class, parentColumns = "id", childColumns = "userId"),
        indices = {@Index("userId")}
)
public class Activity implements Parcelable, Sortable {
    public static final Creator<Activity> CREATOR = new Creator<Activity>() {
        @Override
        public Activity createFromParcel(Parcel in) {
            return new Activity(in);
        }

        @Override
        public Activity[] newArray(int size) {
            return new Activity[size];
        }
    };
    public static final String FAVORITES = "FAVORITES";
    @NonNull
    @PrimaryKey
    public String id;
    public String name;
    public String description;

    @TypeConverters(DbConverters.class)
    public Intensity intensity;
    public double duration;
    public double met;
    public boolean isFavorite;

    @TypeConverters({DbConverters.class})
    public FoodSource sourceType;
    public String userId;
    public boolean isSynced;
    @Ignore
    public transient boolean isCheck;

    public Activity() {
    }

    // Reads fields in exactly the order writeToParcel writes them, so any field added or moved in
    // one must be changed in the other.
    public Activity(Parcel in) {
        id = in.readString();
        name = in.readString();
        description = in.readString();
        int tmpIntensity = in.readInt();
        // -1 is the null marker that writeToParcel uses, so it must not be passed to the
        // converter.
        intensity = tmpIntensity == -1 ? null : DbConverters.toIntensity(tmpIntensity);
        duration = in.readDouble();
        met = in.readDouble();
        isFavorite = in.readByte() != 0;
        int tmpSourceType = in.readInt();
        sourceType = tmpSourceType != -1 ? DbConverters.toFoodSource(tmpSourceType) : null;
        userId = in.readString();
        isSynced = in.readByte() != 0;
        isCheck = in.readByte() != 0;
    }

    public static Activity createActivity(String userId) {
        Activity activity = new Activity();
        activity.id = UUID.randomUUID().toString();
        activity.userId = userId;
        activity.sourceType = FoodSource.CUSTOM;
        activity.intensity = Intensity.LOW;
        return activity;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Ignore
    @Override
    public String getSortKey() {
        // Favorites get the FAVORITES key whatever their name is, so they group together.
        if (isFavorite) {
            return FAVORITES;
        }
        if (!TextUtils.isEmpty(name)) {
            // Takes the first character in upper case: "apple" gives "A", while "1st" or "é…" fail
            // the Latin-letter check and give "#".
            String sort = name.substring(0, 1).toUpperCase();
            if (sort.matches("^[a-zA-Z]*")) {
                return sort;
            } else {
                return "#";
            }
        }
        // A null or empty name gives an empty key.
        return "";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(description);
        // Writes -1 for a null intensity; the constructor relies on this marker.
        dest.writeInt(intensity == null ? -1 : DbConverters.getIntensityValue(intensity));
        dest.writeDouble(duration);
        dest.writeDouble(met);
        dest.writeByte((byte) (isFavorite ? 1 : 0));
        dest.writeInt(sourceType != null ? DbConverters.getFoodSourceValue(sourceType) : -1);
        dest.writeString(userId);
        dest.writeByte((byte) (isSynced ? 1 : 0));
        dest.writeByte((byte) (isCheck ? 1 : 0));
    }
}
