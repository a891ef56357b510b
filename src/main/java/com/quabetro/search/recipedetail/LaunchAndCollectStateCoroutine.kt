/*
 * Runs StateCollector against the owner's lifecycle: repeatOnLifecycle starts the block once
 * minActiveState is reached, cancels it when the lifecycle drops below, and restarts it with a
 * fresh collector on return.
 */
package com.quabetro.search.recipedetail

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

internal class LaunchAndCollectStateCoroutine(
    private val owner: LifecycleOwner,
    private val minActiveState: Lifecycle.State,
    private val flow: Flow<Any>,
    private val fragment: RecipeDetailFragment
) {

    suspend operator fun invoke() {
        // Suspends until the owner is destroyed.
        owner.repeatOnLifecycle(minActiveState) {
            StateCollector(flow, fragment).invoke(this)
        }
    }
}
