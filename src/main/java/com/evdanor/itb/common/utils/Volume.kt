/*
 * Wraps a VolumeUnit as a UnitOrServing; data-class equality compares the unit.
 */
package com.evdanor.itb.common.utils

data class Volume(
    val unit: VolumeUnit
) : UnitOrServing()
