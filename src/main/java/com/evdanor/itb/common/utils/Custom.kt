/*
 * Wraps a free-text unit name as a serving option beside weight and volume units.
 */
package com.evdanor.itb.common.utils

data class Custom(
    val name: String
) : UnitOrServing()
