/*
 * Wraps tracking as a callable. Each invoke launches a TrackFoodOnSuccessJob in the given scope
 * with the captured inputs and returns its Job, so the caller can cancel or join it.
 */
package com.quabetro.search.fooddetail

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class TrackFoodAction(
  private val coroutineScope: CoroutineScope,
  private val viewModel: FoodDetailViewModel,
  private val onTrackSuccess: (ITBoost) -> Unit,
  private val foodName: String?,
  private val loggedCalories: String?,
  private val showIncompleteFoodDialog: MutableState<AlertData?>
) : Function0<Job> {
  override fun invoke(): Job {
    // A null name or null calories become empty strings before they reach the job.
    return coroutineScope.launch { TrackFoodOnSuccessJob(viewModel, onTrackSuccess, foodName.orEmpty(), loggedCalories.orEmpty(), showIncompleteFoodDialog).execute() }
  }
}
