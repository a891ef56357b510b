// WaterTrackActions' kind 0, the water goal and unit sheet (UpdateWaterBottomSheet, which needs DependencyLookup,
// PreferenceStore, GenericThemeWrapper and the sheet's composables, out of the build). It moves back into
// WaterTrackActions.kt when they build. Not compiled (sources-out.txt).
import androidx.core.os.bundleOf
import com.facebook.internal.l_2
import com.selrovan.tracker.watertracker.UpdateWaterBottomSheet

            0 -> {
                adapter.menuItemClickListener?.let { callback ->
                    (callback as HomeTrackerActions)
                        .fragment
                        .apply screen@{
                            // Goal and unit come from the loaded checks, so without them no sheet
                            // is shown.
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
