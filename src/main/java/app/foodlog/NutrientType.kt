package app.foodlog

/**
 * A nutrient field of a nutrition form. The calculator offers those its user's loss plan scores
 * (LossPlanObserver), all of them until the plan is known.
 */
enum class NutrientType {
    CALORIES,
    TOTAL_FAT,
    SAT_FAT,
    CARBS,
    FIBER,
    SUGARS,
    PROTEIN,
}
