package com.selrovan.tracker.watertracker

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

// Effect body that copies the current goal into the goal state.
internal fun SetGoalCoroutine(currentGoal: Int, goal: MutableState<Int?>): suspend CoroutineScope.() -> Unit = {
    goal.value = currentGoal
}
