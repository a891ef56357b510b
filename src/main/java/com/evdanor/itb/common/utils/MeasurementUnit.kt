package com.evdanor.itb.common.utils

/**
 * Spelled-out volume measurements and the [VolumeUnit] each stands for.
 */
enum class MeasurementUnit(val standardUnit: VolumeUnit, val regexSynonymns: List<String>) {
    FLUIDOUNCE(VolumeUnit.FLOZ, listOf("(?i)\\bfl\\b")),
    FLUIDOUNCES(VolumeUnit.FLOZ, emptyList()),
    TEASPOON(VolumeUnit.TSP, listOf("\\bt\\b")),
    TEASPOONS(VolumeUnit.TSP, emptyList()),
    TABLESPOON(VolumeUnit.TBSP, listOf("\\bT\\b")),
    TABLESPOONS(VolumeUnit.TBSP, emptyList()),
    CUPS(VolumeUnit.CUP, listOf("(?i)\\bc\\b")),
    PINTS(VolumeUnit.PINT, emptyList()),
    QUARTS(VolumeUnit.QUART, emptyList()),
    GALLONS(VolumeUnit.GALLON, emptyList()),
    MILLILITER(VolumeUnit.ML, listOf("(?i)\\bcc\\b")),
    MILLILITERS(VolumeUnit.ML, emptyList()),
    MILLILITRE(VolumeUnit.ML, emptyList()),
    LITER(VolumeUnit.L, emptyList()),
    LITERS(VolumeUnit.L, emptyList()),
    LITRE(VolumeUnit.L, emptyList()),
}
