package com.selrovan.account.preferences

import androidx.annotation.StringRes
import com.evdanor.itb.common.db.enums.ActivityAllowance
import com.evdanor.itb.common.db.enums.ExtraAllowanceType
import com.evdanor.itb.common.db.enums.HeightUnit
import com.evdanor.itb.common.db.enums.SecondaryMetric
import com.evdanor.itb.common.db.enums.WeekStartDay
import com.evdanor.itb.common.db.enums.WeightUnit
import com.selrovan.account.R

/**
 * The preferences that open a selection sheet, in the order of their switch table (WEIGHT is case 1
 * ... API_ENDPOINT case 7); [options] gives the title of each choice.
 */
enum class PreferenceItem(@StringRes val titleRes: Int) {
    WEIGHT(R.string.weight_title),
    HEIGHT(R.string.height_title),
    NEXT_WEEK_STARTS(R.string.next_week_starts_title),
    EXTRA_ALLOWANCE(R.string.extra_allowance_title),
    ACTIVITY_ALLOWANCE(R.string.activity_allowance_title),
    SECONDARY_METRIC(R.string.secondary_metric_title),
    API_ENDPOINT(R.string.api_endpoint_title);

    /** Calories are offered as the secondary metric only on the Bites plan ([currentAutoUnits]). */
    fun options(currentAutoUnits: Boolean): List<Int> = when (this) {
        WEIGHT -> WeightUnit.values().map { it.weightTitleRes }
        HEIGHT -> HeightUnit.values().map { it.heightTitleRes }
        NEXT_WEEK_STARTS -> WeekStartDay.values().map { it.weekStartTitleRes }
        EXTRA_ALLOWANCE -> ExtraAllowanceType.values().map { it.extraAllowanceTitleRes }
        ACTIVITY_ALLOWANCE -> ActivityAllowance.values().map { it.activityAllowanceTitleRes }
        SECONDARY_METRIC -> SecondaryMetric.values()
            .filter { currentAutoUnits || it != SecondaryMetric.CALORIES }.map { it.titleRes }
        API_ENDPOINT -> AppEnvironment.values().map { it.titleRes }
    }
}

/** The server the client talks to; ApiClient reads the choice from the isDev/isStaging flags. */
enum class AppEnvironment(@StringRes val titleRes: Int) {
    PRODUCTION(R.string.production),
    STAGING(R.string.staging),
    DEVELOPMENT(R.string.development)
}
