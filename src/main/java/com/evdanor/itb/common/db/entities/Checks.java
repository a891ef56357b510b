/*
 * Room entity holding one user's daily tally of tracked items, with water always stored as a count
 * of cups whatever unit is selected. incrementWater and decrementWater change water by the size of
 * the current unit (1, 2 or 4 cups), and getWaterByUnit converts the count back with integer
 * division. createChecks builds a new row with a random UUID and the current time as its creation
 * date.
 */
package com.evdanor.itb.common.db.entities;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.Index;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import app.db.converters.EnumConverters;

import java.util.UUID;

import org.joda.time.DateTime;

@Entity(
        foreignKeys = @ForeignKey(entity = User.class, parentColumns = "id", childColumns = "userId"),
        indices = {@Index("userId")}
)
public class Checks {
    public static final int DEFAULT_WATER_GOAL = 6;
    @NonNull
    @PrimaryKey
    public String id;
    public String userId;
    public DateTime trackerDate;
    public int water;
    public int fruits;
    public int dairy;
    public int leanProtein;
    public int oil;
    public int wholeGrain;
    public int multivitamins;

    public DateTime dateCreated;
    public boolean isSynced;

    // The column default of 0 fills rows that have no value; in memory, new objects start at CUP.
    @ColumnInfo(defaultValue = "0")
    @TypeConverters({EnumConverters.class})
    @NonNull
    public WaterTrackUnit waterTrackUnit = WaterTrackUnit.CUP;

    // The column default of 6 matches DEFAULT_WATER_GOAL, so stored rows and new objects agree.
    @ColumnInfo(defaultValue = "6")
    public int waterTrackGoal = DEFAULT_WATER_GOAL;

    public static Checks createChecks(DateTime trackerDate, String userId) {
        Checks check = new Checks();
        check.id = UUID.randomUUID().toString();
        check.dateCreated = DateTime.now();
        check.trackerDate = trackerDate;
        check.userId = userId;
        return check;
    }

    public static Checks createChecks(DateTime trackerDate, User user) {
        // Calls user.getId(), so user must not be null.
        return createChecks(trackerDate, user.getId());
    }

    public void decrementWater() {
        switch (waterTrackUnit) {
            case CUP -> water--;
            case BOTTLE -> water -= 2;
            case JUG -> water -= 4;
        }
        // Clamps at zero: with water at 1 and unit JUG, 1 - 4 = -3 becomes 0.
        water = Math.max(0, water);
    }

    public int getChecksCount() {
        // Adds raw counts, so water counts in cups: with BOTTLE selected, a water value of 4 adds
        // 4, not 2.
        return water + fruits + dairy + leanProtein + oil + wholeGrain + multivitamins;
    }

    public int getWaterByUnit() {
        return switch (waterTrackUnit) {
            case CUP -> water;
            // Integer division drops partial units: a water count of 5 shown as BOTTLE gives 2.
            case BOTTLE -> water / 2;
            case JUG -> water / 4;
        };
    }

    // Unlike decrementWater, there is no clamp here, so the count only grows.
    public void incrementWater() {
        switch (waterTrackUnit) {
            case CUP -> water++;
            case BOTTLE -> water += 2;
            case JUG -> water += 4;
        }
    }

    @Override
    public String toString() {
        return "Checks{" +
                "id='" + id + '\'' +
                ", userId='" + userId + '\'' +
                ", trackerDate=" + trackerDate +
                ", water=" + water +
                ", fruits=" + fruits +
                ", dairy=" + dairy +
                ", leanProtein=" + leanProtein +
                ", oil=" + oil +
                ", wholeGrain=" + wholeGrain +
                ", multivitamins=" + multivitamins +
                ", dateCreated=" + dateCreated +
                ", isSynced=" + isSynced +
                ", waterTrackUnit=" + waterTrackUnit +
                ", waterTrackGoal=" + waterTrackGoal +
                '}';
    }
}
