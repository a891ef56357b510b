package com.evdanor.itb.common.utils

/**
 * Weight units with their mass in grams.
 */
enum class WeightUnit(private val grams: Double, val regexSynonymns: List<String>) {
    OZ(28.3495, listOf("(?i)\\boz\\b", "(?i)\\bounces?\\b")),
    LB(453.592, listOf("(?i)\\blbs?\\b", "(?i)\\bpounds?\\b")),
    MG(0.001, listOf("(?i)\\bmg\\b", "(?i)milligram")),
    GRAMS(1.0, listOf("(?i)\\bg\\b", "(?i)\\bgr\\b", "(?i)\\bgrams?\\b")),
    KG(1000.0, listOf("(?i)\\bkgs?\\b", "(?i)kilogram"));

    /** How many of [other] one of this unit weighs: OZ.multipleFrom(GRAMS) is about 28.35. */
    fun multipleFrom(other: WeightUnit): Double = grams / other.grams
}
