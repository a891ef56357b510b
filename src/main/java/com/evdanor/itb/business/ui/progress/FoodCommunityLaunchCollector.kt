/*
 * Feeds a flow of any element type into a CommunityStateCollector bound to the food progress
 * fragment, starting collection when the owner reaches minActiveState and cancelling it below.
 */
package com.evdanor.itb.business.ui.progress

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.evdanor.itb.business.ui.community.CommunityStateCollector
import kotlinx.coroutines.flow.Flow

class FoodCommunityLaunchCollector(
    private val owner: LifecycleOwner,
    private val minActiveState: Lifecycle.State,
    private val flow: Flow<*>,
    private val fragment: ProgressFoodFragment
) {
    suspend fun launchAndCollect() = owner.repeatOnLifecycle(minActiveState) {
        flow.collect(CommunityStateCollector(this, fragment, 1))
    }
}
