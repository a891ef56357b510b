package com.evdanor.itb.common.utils

import java.util.Locale

object UnitResolver {

  /**
   * Exact unit names are tried first, then measurement names, which resolve to their standard
   * unit. Then regex synonyms are tried in enum order, and the first match wins. Returns null when
   * nothing matches. For example, "Fl. Oz" is reduced to "FLOZ" before valueOf.
   */
  @JvmStatic
  fun findUnit(name: String): WeightUnit? {
    // remove characters unnecessary for now
    val filtered = name
      .replace(".", "")
      .replace(" ", "")
      .lowercase(Locale.ROOT)

    val volumeUnit = try {
      WeightUnit.valueOf(filtered.uppercase(Locale.ROOT))
    } catch (e: IllegalArgumentException) {
      null
    }
    if (volumeUnit != null) {
      return volumeUnit
    }

    val weightUnit = try {
      WeightMeasurement.valueOf(filtered.uppercase(Locale.ROOT))
    } catch (e: IllegalArgumentException) {
      null
    }
    val standardUnit = weightUnit?.standardUnit
    if (standardUnit != null) {
      return standardUnit
    }

    // The synonyms are matched against the raw name, with its dots, spaces and case intact.
    for (volume in WeightUnit.entries) {
      for (synonym in volume.regexSynonymns) {
        if (synonym.toRegex().containsMatchIn(name)) {
          return volume
        }
      }
    }

    for (weight in WeightMeasurement.entries) {
      for (synonymn in weight.regexSynonymns) {
        if (synonymn.toRegex().containsMatchIn(name)) {
          return weight.standardUnit
        }
      }
    }

    return null
  }
}
