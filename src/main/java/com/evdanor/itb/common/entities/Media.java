/*
 * Bundles the attachments a post can carry into one object that Gson can map and that can cross
 * Android Parcels. The attachments are photo URLs, before and after photos, a recipe, a milestone,
 * one or more videos, a group, a meal plan, mentions and an optional streak. The parcel
 * constructor reads fields in exactly the order writeToParcel writes them. The nested PhotoInfo,
 * MilestoneInfo and VideoInfo types each carry their own small flat layout, built by separate
 * Creator classes.
 */
package com.evdanor.itb.common.entities;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.evdanor.itb.common.db.entities.Recipe;
import com.evdanor.itb.common.db.entities.SpoonacularRecipe;
import com.evdanor.itb.common.db.enums.WeightUnit;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Media implements Parcelable {
    public List<String> photo;
    public PhotoInfo before;
    public PhotoInfo after;
    public Recipe recipe;
    public MilestoneInfo milestone;
    public VideoInfo video;
    public SpoonacularRecipe spoonacularRecipe;
    public GroupMedia group;
    // MealPlan is also Parcelable.
    @SerializedName("mealplan")
    public MealPlan mealPlan;
    public List<VideoInfo> videos;
    public List<String> mentions;

    @Nullable
    public MediaStreak streak;

    public Media() {

    }

    /**
     * The reads must match writeToParcel one for one and in the same order. Inserting, removing or
     * reordering a field on only one side shifts every later read and corrupts the object.
     */
    public Media(Parcel parcel) {
        photo = parcel.createStringArrayList();
        // readParcelable uses the expected class's loader to rebuild the nested object. A null
        // written by writeParcelable comes back as null.
        before = parcel.readParcelable(PhotoInfo.class.getClassLoader());
        after = parcel.readParcelable(PhotoInfo.class.getClassLoader());
        recipe = parcel.readParcelable(Recipe.class.getClassLoader());
        milestone = parcel.readParcelable(MilestoneInfo.class.getClassLoader());
        video = parcel.readParcelable(VideoInfo.class.getClassLoader());
        spoonacularRecipe = parcel.readParcelable(SpoonacularRecipe.class.getClassLoader());
        group = parcel.readParcelable(GroupMedia.class.getClassLoader());
        mealPlan = parcel.readParcelable(MealPlan.class.getClassLoader());
        // Pairs with writeTypedList and uses VideoInfo.CREATOR directly, so no class name is
        // stored per element. A null list comes back as null.
        videos = parcel.createTypedArrayList(VideoInfo.CREATOR);
        mentions = parcel.createStringArrayList();
        // Written and read last. A null streak round-trips as null, which matches its @Nullable
        // mark.
        streak = parcel.readParcelable(MediaStreak.class.getClassLoader());
    }

    public static final Parcelable.Creator<Media> CREATOR = new Parcelable.Creator<Media>() {
        @Override
        public Media createFromParcel(Parcel parcel) {
            return new Media(parcel);
        }

        @Override
        public Media[] newArray(int size) {
            return new Media[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(photo);
        dest.writeParcelable(before, flags);
        dest.writeParcelable(after, flags);
        dest.writeParcelable(recipe, flags);
        dest.writeParcelable(milestone, flags);
        dest.writeParcelable(video, flags);
        dest.writeParcelable(spoonacularRecipe, flags);
        dest.writeParcelable(group, flags);
        dest.writeParcelable(mealPlan, flags);
        dest.writeTypedList(videos);
        dest.writeStringList(mentions);
        dest.writeParcelable(streak, flags);
    }

    /**
     * Convert before/after photo entity.
     */
    public static class PhotoInfo implements Parcelable {
        /**
         * Holds a photo string and a numeric weight, parceled as one string and then one double.
         */
        public String photo;
        /**
         * Gson maps this field from the JSON key "weight", so the Java field can be renamed
         * without changing the wire format.
         */
        @SerializedName("weight")
        public double weightLbs;

        public PhotoInfo(String photo, double weightLbs) {
            this.photo = photo;
            this.weightLbs = weightLbs;
        }

        public PhotoInfo(Parcel parcel) {
            photo = parcel.readString();
            weightLbs = parcel.readDouble();
        }

        /**
         * Delegates to PhotoInfoCreator, which calls the parcel constructor below.
         */
        public static final Parcelable.Creator<PhotoInfo> CREATOR = new PhotoInfoCreator();

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(photo);
            dest.writeDouble(weightLbs);
        }
    }

    /**
     * Convert milestone entity.
     */
    public static class MilestoneInfo implements Parcelable {
        /**
         * Holds an int milestone type and an optional WeightUnit, parceled as two ints.
         */
        public int milestoneType;
        public WeightUnit weightUnit;

        public MilestoneInfo(int milestoneType, WeightUnit weightUnit) {
            this.milestoneType = milestoneType;
            this.weightUnit = weightUnit;
        }

        public MilestoneInfo(Parcel parcel) {
            milestoneType = parcel.readInt();
            int formatOrdinal = parcel.readInt();
            // -1 means no unit was written. Any other value is an index into WeightUnit.values(),
            // so 1 decodes to the second declared constant. Reordering WeightUnit therefore
            // changes what a parcelled index decodes to.
            weightUnit = (formatOrdinal == -1) ? null : WeightUnit.values()[formatOrdinal];
        }

        public static final Parcelable.Creator<MilestoneInfo> CREATOR = new MilestoneInfoCreator();

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(milestoneType);
            // Encodes null as -1 so it can never collide with a real ordinal, which starts at 0.
            dest.writeInt(weightUnit == null ? -1 : weightUnit.ordinal());
        }
    }

    /**
     * Convert Video info
     */
    public static class VideoInfo implements Parcelable {
        /**
         * Used as the default duration by the two-argument constructor.
         */
        public static final long DURATION_INVALID = 0L;

        /**
         * Parceled in the order url, cover, duration.
         */
        public String url;
        public String cover;
        public long duration;

        public VideoInfo(String url, String cover) {
            this(url, cover, DURATION_INVALID);
        }

        public VideoInfo(String url, String cover, long duration) {
            this.url = url;
            this.cover = cover;
            this.duration = duration;
        }

        public VideoInfo(Parcel parcel) {
            url = parcel.readString();
            cover = parcel.readString();
            duration = parcel.readLong();
        }

        public static final Parcelable.Creator<VideoInfo> CREATOR = new VideoInfoCreator();

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(url);
            dest.writeString(cover);
            dest.writeLong(duration);
        }
    }
}
