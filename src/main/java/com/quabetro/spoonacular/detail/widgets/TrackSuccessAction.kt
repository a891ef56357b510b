package com.quabetro.spoonacular.detail.widgets

import com.quabetro.spoonacular.detail.viewmodels.SpoonacularDetailViewModel
import kotlin.coroutines.cancellation.CancellationException

suspend fun TrackSuccessAction(
    viewModel: SpoonacularDetailViewModel,
    onTrackSuccess: () -> Unit,
) {
    // onTrackSuccess runs only if track does not throw. A failure is printed and swallowed,
    // so the caller gets no signal.
    try {
        viewModel.track()
        onTrackSuccess()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
