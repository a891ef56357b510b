package com.selrovan.tracker.watertracker

import androidx.compose.runtime.MutableState
import com.evdanor.itb.common.db.entities.WaterTrackUnit
import kotlinx.coroutines.CoroutineScope

// Effect body that copies the selected unit into the unit state.
internal fun SetUnitCoroutine(
    selectedUnit: WaterTrackUnit,
    unit: MutableState<WaterTrackUnit>
): suspend CoroutineScope.() -> Unit =
    {
        unit.value = selectedUnit
    }
