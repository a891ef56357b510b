package com.evdanor.itb.common.utils

object UnitResolver2 {
    /**
     * GRAMS is skipped only for name and regex matching.
     */
    val unitsExceptGrams get() = VolumeUnit.entries.filter { it != VolumeUnit.GRAMS }

    fun findUnit(name: String): VolumeUnit? {
        // Dots and spaces are stripped, e.g. "Fl. Oz" becomes "floz".
        val cleanedName = name.replace(".", "").replace(" ", "").lowercase()

        // Find unit with same name
        for (unit in unitsExceptGrams) {
            if (unit.name.lowercase() == cleanedName) {
                return unit
            }
        }

        // If the name is a known measurement, use the standard unit
        val measurementUnit = try {
            MeasurementUnit.valueOf(cleanedName.uppercase())
        } catch (_: IllegalArgumentException) {
            null
        }
        val standardUnit = measurementUnit?.standardUnit
        if (standardUnit != null) {
            return standardUnit
        }

        // Find a unit fits the regex synonyms
        for (unit in unitsExceptGrams) {
            for (regex in unit.regexSynonymns) {
                val measurementLocationRegex = Regex(regex)
                // Regexes match the original name, so dots and spaces still count.
                if (measurementLocationRegex.containsMatchIn(name)) {
                    return unit
                }
            }
        }

        // If we still can't find a unit, fallback to standard units of measurements
        for (measurement in MeasurementUnit.entries) {
            for (regex in measurement.regexSynonymns) {
                val measurementLocationRegex = Regex(regex)
                if (measurementLocationRegex.containsMatchIn(name)) {
                    return measurement.standardUnit
                }
            }
        }

        // Reached only when no step matched.
        return null
    }
}
