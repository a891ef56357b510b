package com.selrovan.account.preferences;

import com.evdanor.itb.common.db.enums.ActivityAllowance;
import com.evdanor.itb.common.db.enums.ExtraAllowanceType;
import com.evdanor.itb.common.db.enums.HeightUnit;
import com.evdanor.itb.common.db.enums.SecondaryMetric;
import com.evdanor.itb.common.db.enums.WeekStartDay;
import com.evdanor.itb.common.db.enums.WeightUnit;

/**
 * Each field reads the enum named on its own line, in declaration order. For example,
 * weekdayOptions holds WeightUnit and goalOptions holds WeekStartDay.
 */
public abstract class PreferenceOptionLists {
    public static final yf.b_2 weekdayOptions = eh.b_2.p(WeightUnit.values());
    public static final yf.b_2 unitOptions = eh.b_2.p(HeightUnit.values());
    public static final yf.b_2 goalOptions = eh.b_2.p(WeekStartDay.values());
    public static final yf.b_2 genderOptions = eh.b_2.p(ExtraAllowanceType.values());
    public static final yf.b_2 activityOptions = eh.b_2.p(ActivityAllowance.values());
    public static final yf.b_2 metricOptions = eh.b_2.p(SecondaryMetric.values());
}
