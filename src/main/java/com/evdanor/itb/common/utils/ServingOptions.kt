/*
 * Builds the list of unit names offered for a serving. The typed value decides whether volume,
 * weight or custom options lead. The food, when given, decides whether the other kind of unit is
 * added. The chosen UnitOrServing items are then turned into strings: unit enum names are
 * lowercased and custom names are kept as typed.
 */
package com.evdanor.itb.common.utils

import com.evdanor.itb.common.db.entities.Food
import com.evdanor.itb.common.entities.ServingInfo

object ServingOptions {

    fun buildServingOptions(value: String, food: Food?): List<String> {
        // [value] is checked as a UnitResolver2 unit first, then as a UnitResolver unit, and
        // otherwise kept as a custom name.
        val units = when (UnitResolver2.findUnit(value)) {
            null -> {
                when (UnitResolver.findUnit(value)) {
                    null -> {
                        buildList<UnitOrServing> {
                            // An unrecognised value stays first as a custom option, and the
                            // standard units follow only when the food has a serving weight.
                            this += Custom(value)
                            if (food?.servingWeightInGrams != null) {
                                this += WeightUnit.entries.map(::Weight)
                                this += UnitResolver2.unitsExceptGrams.map(::Volume)
                            }
                        }
                    }
                    WeightUnit.GRAMS -> {
                        buildList<UnitOrServing> {
                            this += WeightUnit.entries.map(::Weight)
                            if (food != null) {
                                // With a food, volumes are inserted ahead of the weights, so a
                                // grams value lists volumes first.
                                addAll(0, UnitResolver2.unitsExceptGrams.map(::Volume))
                            }
                        }
                    }
                    else -> {
                        buildList<UnitOrServing> {
                            this += WeightUnit.entries.map(::Weight)
                            if (food != null) {
                                val servingSize = food.servingSize.orEmpty()
                                val volumeUnit = UnitResolver2.findUnit(servingSize)
                                // The food's serving size is classified like value: as a volume,
                                // then as a weight, then as the default size or a custom name.
                                val old = if (volumeUnit != null) {
                                    Volume(volumeUnit)
                                } else {
                                    val weightUnit = UnitResolver.findUnit(servingSize)
                                    when {
                                        weightUnit != null -> Weight(weightUnit)
                                        ServingInfo.isDefaultSize(servingSize) -> Custom("servings")
                                        else -> Custom(servingSize)
                                    }
                                }
                                // Only a volume serving size adds volume options; a weight or
                                // custom serving size leaves the list with weights only.
                                if (old is Volume) {
                                    val newUnits = UnitResolver2.unitsExceptGrams.map(::Volume)
                                    addAll(0, newUnits)
                                }
                            }
                        }
                    }
                }
            }
            else -> {
                // A volume value lists every volume except grams, and adds all weights only when
                // the food has a serving weight in grams.
                buildList<UnitOrServing> {
                    this += UnitResolver2.unitsExceptGrams.map(::Volume)
                    if (food?.servingWeightInGrams != null) {
                        this += WeightUnit.entries.map(::Weight)
                    }
                }
            }
        }

        return units.map {
            when (it) {
                is Volume -> it.unit.name.lowercase()
                is Weight -> it.unit.name.lowercase()
                is Custom -> it.name
            }
        }
    }
}
