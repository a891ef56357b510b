package app.tracker.callbacks

import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.evdanor.itb.business.adapter.tracker.WaterTrackAdapter
import com.evdanor.itb.business.ui.home.HomeTrackerActions
import kotlinx.coroutines.launch

/**
 * Runs one of three tracker actions picked by kind. Each does nothing when the adapter has no menu
 * item click listener, and each expects that listener to be a HomeTrackerActions.
 */
class WaterTrackActions(
    private val adapter: WaterTrackAdapter,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            // The goal sheet (kind 0) waits in WaterTrackActionsRest.kt.
            0 -> {}
            1 -> {
                adapter.menuItemClickListener?.let { listener ->
                    val fragment = (listener as HomeTrackerActions).fragment

                    // Tied to the view lifecycle, so the work is cancelled when the fragment's
                    // view is destroyed.
                    fragment.viewLifecycleOwner.lifecycleScope.launch {
                        com.evdanor.itb.business.ui.home.showWaterGoalFeedback(fragment)
                    }
                }
            }
            else -> {
                adapter.menuItemClickListener?.let { callback ->
                    (callback as HomeTrackerActions)
                        .fragment
                        .homeViewModel
                        .apply {
                            // Every kind other than 0 or 1 reloads the home content.
                            viewModelScope.launch {
                                this@apply.loadContent()
                            }
                        }
                }
            }
        }
    }
}
