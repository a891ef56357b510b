package points

import com.evdanor.itb.common.db.entities.Food
import com.evdanor.itb.common.db.enums.LossPlan
import com.evdanor.itb.common.utils.NutritionalInfo

/**
 * The points a food counts for on a plan, for a serving size and quantity.
 */
fun Food.getPointsForPlan(
    lossPlan: LossPlan,
    partialZero: Boolean = this.isZero,
    servingSize: String? = this.servingSize,
    servingQuantity: Double = this.servingQuantity
): Double {
    // A zero-flagged food counts as 0 only on plans that are not isCaloriesAble.
    // Calorie-based plans still go on to compute a value.
    if (partialZero && !lossPlan.isCaloriesAble) {
        return 0.0
    }

    var quantity = servingQuantity
    // A zero or negative quantity is treated as one serving.
    if (quantity <= 0.0) {
        quantity = 1.0
    }

    // This is computed even when a stored plan value is used; it is needed only when that
    // value is null.
    val info: NutritionalInfo = getNutritionalInfoForServings(servingSize ?: "", quantity)

    val rate: Double = getConversionRate(servingSize, quantity)

    val value: Double? = when (lossPlan) {
        LossPlan.CONQUER_CRAVINGS -> this.classicPoints
        LossPlan.CARB_CONSCIOUS -> this.plusPoints
        LossPlan.SUGAR_SMART -> this.smartPoints
        LossPlan.BETTER_BALANCE -> this.flexPoints
        LossPlan.CALORIE_COMMAND -> this.calories
        LossPlan.KEEPING_KETO -> this.netCarbs
        LossPlan.QUABETRO_FRESH -> this.freshPoints
    }

    // A stored per-plan value is scaled by the serving conversion rate. Without one, the
    // value is derived from the nutritional info for the chosen servings.
    if (value == null) {
        return info.scoreFor(lossPlan, isAlcohol)
    } else {
        return value * rate
    }
}
