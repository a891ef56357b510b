package com.evdanor.itb.common.utils

/**
 * Volume units with their size in millilitres. GRAMS stands for the gram weight of a serving,
 * taken as one millilitre, when a food is converted between weight and volume.
 */
enum class VolumeUnit(private val milliliters: Double, val regexSynonymns: List<String>) {
    FLOZ(29.5735, listOf("(?i)\\bfl\\.?\\s*oz", "(?i)fluid\\s*ounce")),
    TSP(4.92892, listOf("(?i)\\btsp\\b", "(?i)teaspoon")),
    TBSP(14.7868, listOf("(?i)\\btbsp?\\b", "(?i)tablespoon")),
    CUP(236.588, listOf("(?i)\\bcups?\\b")),
    PINT(473.176, listOf("(?i)\\bpints?\\b", "(?i)\\bpt\\b")),
    QUART(946.353, listOf("(?i)\\bquarts?\\b", "(?i)\\bqt\\b")),
    GALLON(3785.41, listOf("(?i)\\bgallons?\\b", "(?i)\\bgal\\b")),
    ML(1.0, listOf("(?i)\\bml\\b", "(?i)millilit")),
    L(1000.0, listOf("(?i)\\bl\\b", "(?i)\\blit(er|re)s?\\b")),
    GRAMS(1.0, emptyList());

    /** How many of [other] one of this unit makes: TBSP.multipleFrom(CUP) is 1/16. */
    fun multipleFrom(other: VolumeUnit): Double = milliliters / other.milliliters
}
