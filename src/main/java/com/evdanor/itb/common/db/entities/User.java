package com.evdanor.itb.common.db.entities;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.evdanor.itb.common.db.enums.ActivityAllowance;
import com.evdanor.itb.common.db.enums.ActivityLevel;
import com.evdanor.itb.common.db.enums.ExtraAllowanceType;
import com.evdanor.itb.common.db.enums.FitnessGoal;
import com.evdanor.itb.common.db.enums.Gender;
import com.evdanor.itb.common.db.enums.HeightUnit;
import com.evdanor.itb.common.db.enums.MealPlan2;
import com.evdanor.itb.common.db.enums.OnboardingTask;
import com.evdanor.itb.common.db.enums.SecondaryMetric;
import com.evdanor.itb.common.db.enums.StepTrackingType;
import com.evdanor.itb.common.db.enums.WeekStartDay;
import com.evdanor.itb.common.db.enums.WeightUnit;

import org.joda.time.DateTime;
import org.joda.time.Years;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

/**
 * The signed-in user: profile, plan settings and allowances. Stored in table {@code User}
 * (56 columns, see ITrackBitesDBSchemaDelegate); the fields marked {@link Ignore} come from the
 * server or are derived and are not stored.
 */
@Entity(tableName = "User")
public class User {
    @PrimaryKey
    @NonNull
    public String id = "";
    public String authId;
    public String authSecret;
    public String about;
    public String profilePhotoUrl;
    public String username;
    public String name;
    public String email;
    public Gender gender;
    public DateTime birthDate;
    public DateTime loginDate;
    public WeightUnit weightUnit;
    public HeightUnit heightUnit;
    public boolean isSmartSearch;
    public boolean isCcpaOptOut;
    public boolean isUseDecimals;
    public boolean isShowIconBadge;
    @ColumnInfo(defaultValue = "1")
    public boolean isShowStreaks = true;
    @ColumnInfo(defaultValue = "1")
    public boolean isShowWaterTracking = true;
    public WeekStartDay weekStartDay;
    public ExtraAllowanceType extraAllowanceOrder;
    public SecondaryMetric secondaryMetric;
    public MealPlan2 lossPlan;
    public boolean isCarryOver;
    public ActivityLevel activityLevel;
    public FitnessGoal fitnessGoal;
    public DateTime startDate;
    public double startWeightLbs;
    public double heightInch;
    public double goalWeightLbs;
    public boolean isSimplyFilling;
    public boolean isCoach;
    public ActivityAllowance atyAllowanceMethod;
    public boolean isManualAllowance;
    public double dailyAllowance;
    public double weeklyAllowance;
    public double activityAllowance;
    public boolean isConnectedHealthKit;
    public boolean isConnectedFitbit;
    public DateTime lastSyncedDateWithHealthKit;
    public DateTime lastSyncedDateWithFitbit;
    public boolean isSynced;
    public DateTime lastSyncedDate;
    public DateTime dateCreated;
    public String fitbitToken;
    public double caloriesAllowance;
    public int fatAllowancePercent;
    public int carbsAllowancePercent;
    public int proteinAllowancePercent;
    /** Comma-separated feature names. */
    public String features;
    public String reminder;

    /** Every reminder on: the six flags "111111" that the reminders menu saves when its all-reminders switch is on. */
    public boolean isAllReminded() {
        return "111111".equals(reminder);
    }
    @ColumnInfo(name = "isShowWeightProgress")
    public boolean showWeightProgress;
    public StepTrackingType stepTracking;
    public String phone;
    public DateTime subscriptionExpirationDate;
    /** Bit set of completed {@link OnboardingTask}s. */
    public int checkList;

    // ---- not stored ----
    // Sent with createaccount and login only; the User table has no password column.
    @Ignore
    public String password;
    @Ignore
    public Subscription subscription;
    @Ignore
    public double recentWeight;
    @Ignore
    public List<Progress> progress = new ArrayList<>();
    @Ignore
    public boolean blocked;
    @Ignore
    public boolean isFollowed;
    @Ignore
    public boolean isGrandfather;
    @Ignore
    public boolean isPurchasedApp;
    @Ignore
    public boolean isItbUser;
    @Ignore
    public int groupsNumber;
    @Ignore
    public int followingNumber;
    @Ignore
    public int followersNumber;
    @Ignore
    public List<Integer> habits;
    @Ignore
    public boolean isBreakfastReminded;
    @Ignore
    public boolean isLunchReminded;
    @Ignore
    public boolean isDinnerReminded;
    @Ignore
    public boolean isEndOfDayReminded;
    @Ignore
    public boolean isWeighInReminded;
    /** The device's country code, set at sign-up. */
    @Ignore
    public String country;

    public User() {
    }

    /** A new local user with fresh id and the app's defaults; {@code version} is the onboarding flow. */
    public static User createUserV2(int version) {
        User user = new User();
        user.id = UUID.randomUUID().toString();
        user.gender = Gender.FEMALE;
        user.weightUnit = WeightUnit.POUNDS;
        user.heightUnit = HeightUnit.FEET_AND_INCHES;
        user.weekStartDay = WeekStartDay.SUNDAY;
        user.extraAllowanceOrder = ExtraAllowanceType.USE_WEEKLY_FIRST;
        user.secondaryMetric = SecondaryMetric.NONE;
        user.lossPlan = MealPlan2.CALORIE_COMMAND;
        user.activityLevel = ActivityLevel.values()[0];
        user.fitnessGoal = FitnessGoal.LOSE_ONE_LBS_PER_WEEK;
        user.atyAllowanceMethod = ActivityAllowance.NOT_USED;
        user.stepTracking = StepTrackingType.FITBIT;
        user.isSmartSearch = true;
        user.isCarryOver = true;
        user.fatAllowancePercent = 30;
        user.carbsAllowancePercent = 40;
        user.proteinAllowancePercent = 30;
        DateTime now = DateTime.now();
        user.dateCreated = now;
        user.startDate = now;
        return user;
    }

    /**
     * Copies the stored profile of {@code from} onto {@code to} (a new user when {@code to} is null)
     * and returns it; the server-only fields of {@code to} are kept.
     */
    public static User copyToUser(User from, @Nullable User to) {
        User target = to != null ? to : new User();
        if (from == null) return target;
        target.id = from.id;
        target.authId = from.authId;
        target.authSecret = from.authSecret;
        target.about = from.about;
        target.profilePhotoUrl = from.profilePhotoUrl;
        target.username = from.username;
        target.name = from.name;
        target.email = from.email;
        target.gender = from.gender;
        target.birthDate = from.birthDate;
        target.loginDate = from.loginDate;
        target.weightUnit = from.weightUnit;
        target.heightUnit = from.heightUnit;
        target.isSmartSearch = from.isSmartSearch;
        target.isCcpaOptOut = from.isCcpaOptOut;
        target.isUseDecimals = from.isUseDecimals;
        target.isShowIconBadge = from.isShowIconBadge;
        target.isShowStreaks = from.isShowStreaks;
        target.isShowWaterTracking = from.isShowWaterTracking;
        target.weekStartDay = from.weekStartDay;
        target.extraAllowanceOrder = from.extraAllowanceOrder;
        target.secondaryMetric = from.secondaryMetric;
        target.lossPlan = from.lossPlan;
        target.isCarryOver = from.isCarryOver;
        target.activityLevel = from.activityLevel;
        target.fitnessGoal = from.fitnessGoal;
        target.startDate = from.startDate;
        target.startWeightLbs = from.startWeightLbs;
        target.heightInch = from.heightInch;
        target.goalWeightLbs = from.goalWeightLbs;
        target.isSimplyFilling = from.isSimplyFilling;
        target.isCoach = from.isCoach;
        target.atyAllowanceMethod = from.atyAllowanceMethod;
        target.isManualAllowance = from.isManualAllowance;
        target.dailyAllowance = from.dailyAllowance;
        target.weeklyAllowance = from.weeklyAllowance;
        target.activityAllowance = from.activityAllowance;
        target.isConnectedHealthKit = from.isConnectedHealthKit;
        target.isConnectedFitbit = from.isConnectedFitbit;
        target.lastSyncedDateWithHealthKit = from.lastSyncedDateWithHealthKit;
        target.lastSyncedDateWithFitbit = from.lastSyncedDateWithFitbit;
        target.isSynced = from.isSynced;
        target.lastSyncedDate = from.lastSyncedDate;
        target.dateCreated = from.dateCreated;
        target.fitbitToken = from.fitbitToken;
        target.caloriesAllowance = from.caloriesAllowance;
        target.fatAllowancePercent = from.fatAllowancePercent;
        target.carbsAllowancePercent = from.carbsAllowancePercent;
        target.proteinAllowancePercent = from.proteinAllowancePercent;
        target.features = from.features;
        target.reminder = from.reminder;
        target.showWeightProgress = from.showWeightProgress;
        target.stepTracking = from.stepTracking;
        target.phone = from.phone;
        target.subscriptionExpirationDate = from.subscriptionExpirationDate;
        target.checkList = from.checkList;
        target.subscription = from.subscription;
        target.recentWeight = from.recentWeight;
        return target;
    }

    @NonNull
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id == null ? "" : id;
    }

    public MealPlan2 getLossPlan() {
        return lossPlan == null ? MealPlan2.CALORIE_COMMAND : lossPlan;
    }

    public void setLossPlan(MealPlan2 lossPlan) {
        this.lossPlan = lossPlan;
    }

    public SecondaryMetric getSecondaryMetric() {
        return secondaryMetric == null ? SecondaryMetric.NONE : secondaryMetric;
    }

    public void setSecondaryMetric(SecondaryMetric secondaryMetric) {
        this.secondaryMetric = secondaryMetric;
    }

    public boolean isShowWeightProgress() {
        return showWeightProgress;
    }

    public void setShowWeightProgress(boolean showWeightProgress) {
        this.showWeightProgress = showWeightProgress;
    }

    public boolean isBlocked() {
        return blocked;
    }

    public void setBlocked(boolean blocked) {
        this.blocked = blocked;
    }

    /** Pro while the subscription says so, or while its expiration date lies ahead. */
    public boolean isPro() {
        if (subscription != null) {
            return subscription.isPro();
        }
        return subscriptionExpirationDate != null && subscriptionExpirationDate.isAfterNow();
    }

    public boolean hasQuabetroCare() {
        return subscription != null && subscription.hasQuabetroCare();
    }

    /** The first word of the name, or the username when the name is empty. */
    public String getFirstName() {
        String source = !TextUtils.isEmpty(name) ? name : username;
        if (source == null) return null;
        String trimmed = source.trim();
        int space = trimmed.indexOf(' ');
        return space > 0 ? trimmed.substring(0, space) : trimmed;
    }

    public String getDisplayedName() {
        return !TextUtils.isEmpty(name) ? name : (username == null ? "" : username);
    }

    /** Whole years since the birth date; 0 when unknown. */
    public int getUserAge() {
        if (birthDate == null || birthDate.getMillis() == 0L) return 0;
        return Math.max(0, Years.yearsBetween(birthDate, DateTime.now()).getYears());
    }

    public double getHeightCm() {
        return heightInch * 2.54;
    }

    public List<String> getFeatureNames() {
        if (TextUtils.isEmpty(features)) return new ArrayList<>();
        List<String> names = new ArrayList<>();
        for (String part : features.split(",")) {
            String trimmed = part.trim();
            if (!trimmed.isEmpty()) names.add(trimmed);
        }
        return names;
    }

    // ---- macro allowances (grams per day) ----

    public double carbsAllowance() {
        return caloriesAllowance * carbsAllowancePercent / 100.0 / 4.0;
    }

    public double proteinAllowance() {
        return caloriesAllowance * proteinAllowancePercent / 100.0 / 4.0;
    }

    public double fatAllowance() {
        return caloriesAllowance * fatAllowancePercent / 100.0 / 9.0;
    }

    /** Puts the macro split back to 40/30/30 when it does not add up to 100 percent. */
    public void checkMacroAllowance() {
        if (fatAllowancePercent < 0 || carbsAllowancePercent < 0 || proteinAllowancePercent < 0
                || fatAllowancePercent + carbsAllowancePercent + proteinAllowancePercent != 100) {
            resetMacroAllowance();
        }
    }

    public void resetMacroAllowance() {
        carbsAllowancePercent = 40;
        proteinAllowancePercent = 30;
        fatAllowancePercent = 30;
    }

    public void resetFitnessGoal() {
        fitnessGoal = FitnessGoal.LOSE_ONE_LBS_PER_WEEK;
    }

    /** Clears negative allowances and fills missing enum settings with their defaults. */
    public void checkAllowanceValue() {
        if (dailyAllowance < 0) dailyAllowance = 0;
        if (weeklyAllowance < 0) weeklyAllowance = 0;
        if (activityAllowance < 0) activityAllowance = 0;
        if (caloriesAllowance < 0) caloriesAllowance = 0;
        if (atyAllowanceMethod == null) atyAllowanceMethod = ActivityAllowance.NOT_USED;
        if (extraAllowanceOrder == null) extraAllowanceOrder = ExtraAllowanceType.USE_WEEKLY_FIRST;
    }

    /** Macro tracking needs a macro plan; other metrics fall back to NONE when unset. */
    public void checkSecondaryMetric() {
        if (secondaryMetric == null) secondaryMetric = SecondaryMetric.NONE;
    }

    // ---- onboarding checklist ----

    public boolean hasCompleteTask(OnboardingTask task) {
        return task != null && (checkList & task.enumValue()) != 0;
    }

    public void completeTask(OnboardingTask task) {
        if (task != null) checkList |= task.enumValue();
    }

    public int getTaskCompleteCount() {
        int count = 0;
        for (OnboardingTask task : OnboardingTask.values()) {
            if (hasCompleteTask(task)) count++;
        }
        return count;
    }

    /** Completed share of the checklist in percent. */
    public int getTaskProgress() {
        return getTaskCompleteCount() * 100 / OnboardingTask.values().length;
    }

    public boolean isAllTaskCompleted() {
        return getTaskCompleteCount() == OnboardingTask.values().length;
    }

    @NonNull
    @Override
    public String toString() {
        return "User{id='" + id + "', username='" + username + "', lossPlan=" + lossPlan + '}';
    }

    /** One weight entry in the user's progress history, with the milestone it reached if any. */
    public static class Progress {
        public String id;
        public DateTime trackerDate;
        public double weightLbs;
        public com.evdanor.itb.common.entities.MilestoneType milestoneType;
        public String userId;
        public boolean isDeleted;
        public List<com.evdanor.itb.common.entities.MilestoneType> hitMilestones;

        public Progress() {
        }

        public Progress(com.evdanor.itb.common.db.entities.Progress progress) {
            this.id = progress.id;
            this.trackerDate = progress.trackerDate;
            this.weightLbs = progress.weightLbs;
            this.milestoneType = progress.milestoneType;
            this.userId = progress.userId;
            this.isDeleted = progress.isDeleted;
            this.hitMilestones = progress.hitMilestones;
        }
    }
}
