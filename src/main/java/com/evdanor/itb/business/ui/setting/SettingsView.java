/*
 * Lists the calls by which settings logic pushes state into the settings screen: account details,
 * units, dates and reminders, goals and macros, sync and notification flags, and full preference
 * sets. It also carries one-off signals for a finished save, an empty state and the logout dialog.
 * Through UpgradeCallback the same view also takes that interface's calls.
 */
package com.evdanor.itb.business.ui.setting;

import java.time.Instant;
import java.util.List;

import org.joda.time.DateTime;

import app.callbacks3.UpgradeCallback;

import com.evdanor.itb.common.db.enums.ActivityAllowance;
import com.evdanor.itb.common.db.enums.ActivityLevel;
import com.evdanor.itb.common.db.enums.ExtraAllowanceType;
import com.evdanor.itb.common.db.enums.FitnessGoal;
import com.evdanor.itb.common.db.enums.HeightUnit;
import com.evdanor.itb.common.db.enums.MealPlan2;
import com.evdanor.itb.common.db.enums.SecondaryMetric;
import com.evdanor.itb.common.db.enums.WeekStartDay;
import com.evdanor.itb.common.db.enums.WeightUnit;

public interface SettingsView extends UpgradeCallback {
    void addWeightEntry(WeightUnit weightUnit, String str, String str2, double d, double d2, DateTime dateTime);

    void onSaveComplete();

    void setAccountInfo(String str, String str2, String str3, String str4, String str5, boolean z);

    void setDate(DateTime dateTime);

    void setNotificationsEnabled(boolean z);

    /**
     * Reminder times arrive as Joda DateTime here and as java.time Instant in setReminderTime, so
     * callers of the two must convert between the libraries.
     */
    void setReminderSchedule(boolean z, boolean z2, DateTime dateTime);

    void setReminderTime(boolean z, Instant instant);

    void setStartDay(int i);

    void setSyncEnabled(boolean z);

    void setTargetWeight(String str, double d, HeightUnit heightUnit);

    void setUnitSystem(WeightUnit weightUnit, HeightUnit heightUnit);

    void showEmptyState();

    void showLogoutDialog();

    void updateDisplaySettings(boolean z, MealPlan2 mealPlan2, boolean z2, boolean z3, ActivityLevel activityLevel, FitnessGoal fitnessGoal, List list);

    void updateGoals(MealPlan2 mealPlan2, boolean z, SecondaryMetric secondaryMetric, double d, double d2, double d3, double d4);

    void updateMacros(MealPlan2 mealPlan2, double d, double d2, double d3);

    /**
     * The three doubles and three ints are told apart only by position, so their order must match
     * between caller and implementation.
     */
    void updateNutritionGoals(MealPlan2 mealPlan2, SecondaryMetric secondaryMetric, double d, double d2, double d3, int i, int i2, int i3);

    void updatePreferences(boolean z, MealPlan2 mealPlan2, WeekStartDay weekStartDay, ExtraAllowanceType extraAllowanceType, ActivityAllowance activityAllowance, SecondaryMetric secondaryMetric, boolean z2, boolean z3, boolean z4);
}
