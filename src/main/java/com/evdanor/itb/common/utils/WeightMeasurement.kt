package com.evdanor.itb.common.utils

/**
 * Spelled-out weight measurements and the [WeightUnit] each stands for.
 */
enum class WeightMeasurement(val standardUnit: WeightUnit, val regexSynonymns: List<String>) {
    OUNCE(WeightUnit.OZ, emptyList()),
    OUNCES(WeightUnit.OZ, emptyList()),
    POUND(WeightUnit.LB, emptyList()),
    POUNDS(WeightUnit.LB, emptyList()),
    LBS(WeightUnit.LB, emptyList()),
    MILLIGRAM(WeightUnit.MG, emptyList()),
    MILLIGRAMS(WeightUnit.MG, emptyList()),
    G(WeightUnit.GRAMS, emptyList()),
    GRAM(WeightUnit.GRAMS, emptyList()),
    KILOGRAM(WeightUnit.KG, emptyList()),
    KILOGRAMS(WeightUnit.KG, emptyList()),
    KGS(WeightUnit.KG, emptyList()),
}
