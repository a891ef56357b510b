package lossplan

import com.evdanor.itb.business.R
import com.evdanor.itb.common.db.enums.LossPlan

/**
 * The word a plan's points are counted in, as a string resource: calories on Calorie Command, net
 * carbs on Keeping Keto (the values NutritionalInfo.scoreFor gives them), bites on the others.
 */
val LossPlan.pointsUnitResId: Int
    get() = when (this) {
        LossPlan.CALORIE_COMMAND -> R.string.unit_calories
        LossPlan.KEEPING_KETO -> R.string.unit_net_c
        else -> R.string.unit_bites
    }

fun LossPlan.pointsUnitRes(): Int = pointsUnitResId
