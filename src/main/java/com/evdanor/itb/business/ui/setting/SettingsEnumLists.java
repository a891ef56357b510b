/*
 * Keeps the entry lists of six settings enums as static fields, built once at class load, for code
 * that needs every value of an enum in declaration order.
 */
package com.evdanor.itb.business.ui.setting;

import com.evdanor.itb.common.db.enums.ActivityAllowance;
import com.evdanor.itb.common.db.enums.ExtraAllowanceType;
import com.evdanor.itb.common.db.enums.HeightUnit;
import com.evdanor.itb.common.db.enums.SecondaryMetric;
import com.evdanor.itb.common.db.enums.WeekStartDay;
import com.evdanor.itb.common.db.enums.WeightUnit;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public abstract class SettingsEnumLists {
    /**
     * Each field's type parameter names the enum it lists, whatever the field is called:
     * dayEnumValues, for one, holds WeightUnit. EnumEntries is a read-only list, so it can be
     * indexed by ordinal.
     */
    public static final EnumEntries<WeightUnit> dayEnumValues = EnumEntriesKt.enumEntries(WeightUnit.values());
    public static final EnumEntries<HeightUnit> mealEnumValues = EnumEntriesKt.enumEntries(HeightUnit.values());
    public static final EnumEntries<WeekStartDay> weekEnumValues = EnumEntriesKt.enumEntries(WeekStartDay.values());
    public static final EnumEntries<ExtraAllowanceType> activityEnumValues = EnumEntriesKt.enumEntries(ExtraAllowanceType.values());
    public static final EnumEntries<ActivityAllowance> goalEnumValues = EnumEntriesKt.enumEntries(ActivityAllowance.values());
    public static final EnumEntries<SecondaryMetric> unitEnumValues = EnumEntriesKt.enumEntries(SecondaryMetric.values());
}
