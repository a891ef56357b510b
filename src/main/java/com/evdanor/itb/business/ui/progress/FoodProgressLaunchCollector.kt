/*
 * Collects users into a FoodUserFlowCollector for the food progress fragment while the owner is at
 * least minActiveState, building a fresh collector each time collection restarts.
 */
package com.evdanor.itb.business.ui.progress

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.evdanor.itb.common.db.entities.User
import kotlinx.coroutines.flow.Flow

class FoodProgressLaunchCollector(
    private val owner: LifecycleOwner,
    private val minActiveState: Lifecycle.State,
    private val flow: Flow<User>,
    private val fragment: ProgressFoodFragment
) {
    suspend fun launchAndCollect() = owner.repeatOnLifecycle(minActiveState) {
        flow.collect(FoodUserFlowCollector(this, fragment))
    }
}
