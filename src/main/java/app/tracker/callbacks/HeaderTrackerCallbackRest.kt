// HeaderTrackerCallback parts whose classes are not in the build yet: types 0 and 1 open the progress
// part's activity screen (ProgressActivityFragment through FragmentNavigator); they wait there (the header's
// count taps do nothing until then). Moves back into HeaderTrackerCallback.kt when its classes build.
// Not compiled (sources-out.txt).
import com.evdanor.itb.business.ui.progress.ProgressActivityFragment

import navigation.FragmentNavigator

            0 -> {
                val listener = adapter.headerListener
                if (listener != null) {
                    val fragment = ProgressActivityFragment.newInstance("Tracker")
                    FragmentNavigator.startFragment(
                        (listener as TrackerHeaderCallbacks).host as HomeTrackerScrollFragment,
                        fragment
                    )
                }
            }
            1 -> {
                val listener = adapter.headerListener
                if (listener != null) {
                    val fragment = ProgressActivityFragment.newInstance("Tracker")
                    FragmentNavigator.startFragment(
                        (listener as TrackerHeaderCallbacks).host as HomeTrackerScrollFragment,
                        fragment
                    )
                }
            }
