/*
 * Runs one water-tracker action, chosen by kind, on the home fragment reached through the
 * adapter's menu click listener. Kind 0 opens the update-water bottom sheet, kind 1 shows goal
 * feedback in the fragment's view lifecycle scope, and any other kind reloads home content in the
 * view model scope. Nothing happens while the listener is null, and a listener that is not
 * HomeTrackerActions throws ClassCastException.
 */
package app.tracker.callbacks

import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.evdanor.itb.business.adapter.tracker.WaterTrackAdapter
import com.evdanor.itb.business.ui.home.HomeTrackerActions
import com.facebook.internal.l_2
import com.selrovan.tracker.watertracker.UpdateWaterBottomSheet
import kotlinx.coroutines.launch

class WaterTrackActions(
    private val adapter: WaterTrackAdapter,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                adapter.menuItemClickListener?.let { callback ->
                    (callback as HomeTrackerActions)
                        .fragment
                        .apply screen@{
                            // When checks are not loaded, the let block exits and no sheet is
                            // shown; otherwise the goal and unit are passed as arguments.
                            val data = homeViewModel.checks.value ?: return@let

                            val bottomSheet = UpdateWaterBottomSheet().apply {
                                arguments = bundleOf(
                                    "goal" to data.waterTrackGoal,
                                    "unit" to data.waterTrackUnit
                                )
                                listener = l_2(this@screen)
                            }
                            bottomSheet.show(
                                parentFragmentManager,
                                "UpdateWaterBottomSheet"
                            )
                        }
                }
            }
            1 -> {
                adapter.menuItemClickListener?.let { listener ->
                    val fragment = (listener as HomeTrackerActions).fragment

                    // viewLifecycleOwner throws if the fragment has no view, and the coroutine is
                    // cancelled when that view is destroyed.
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
                            // viewModelScope keeps the reload running until the view model is
                            // cleared, even after the fragment's view is gone.
                            viewModelScope.launch {
                                this@apply.loadContent()
                            }
                        }
                }
            }
        }
    }
}
