/*
 * Exposes the constants of six enums as EnumEntries lists, built once when the class loads, for
 * code that needs every choice of a setting. Each field reads the enum in its own initializer:
 * weekdayOptions holds WeightUnit, unitOptions HeightUnit, goalOptions WeekStartDay, genderOptions
 * ExtraAllowanceType, activityOptions ActivityAllowance and metricOptions SecondaryMetric. Entries
 * keep the declaration order that values() returns.
 */
package com.selrovan.account.preferences;

import com.evdanor.itb.common.db.enums.ActivityAllowance;
import com.evdanor.itb.common.db.enums.ExtraAllowanceType;
import com.evdanor.itb.common.db.enums.HeightUnit;
import com.evdanor.itb.common.db.enums.SecondaryMetric;
import com.evdanor.itb.common.db.enums.WeekStartDay;
import com.evdanor.itb.common.db.enums.WeightUnit;

public abstract class PreferenceOptionLists {
    public static final kotlin.enums.EnumEntries weekdayOptions = kotlin.enums.EnumEntriesKt.enumEntries(WeightUnit.values());
    public static final kotlin.enums.EnumEntries unitOptions = kotlin.enums.EnumEntriesKt.enumEntries(HeightUnit.values());
    public static final kotlin.enums.EnumEntries goalOptions = kotlin.enums.EnumEntriesKt.enumEntries(WeekStartDay.values());
    public static final kotlin.enums.EnumEntries genderOptions = kotlin.enums.EnumEntriesKt.enumEntries(ExtraAllowanceType.values());
    public static final kotlin.enums.EnumEntries activityOptions = kotlin.enums.EnumEntriesKt.enumEntries(ActivityAllowance.values());
    public static final kotlin.enums.EnumEntries metricOptions = kotlin.enums.EnumEntriesKt.enumEntries(SecondaryMetric.values());
}
