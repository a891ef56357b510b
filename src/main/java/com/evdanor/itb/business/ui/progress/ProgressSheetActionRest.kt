// ProgressSheetAction's weight (action 0) and activity (other actions) branches: TrackWeightFragment (home) is not in
// the build yet and ActivityListFragment stands nowhere; each moves back before its branch's sheet.dismiss() when its
// class builds. Not compiled (sources-out.txt).
import com.evdanor.itb.business.ui.tracker.ActivityListFragment
import com.evdanor.itb.business.ui.tracker.TrackWeightFragment
import org.joda.time.DateTime

                sheet.viewModelFactory?.let {
                    val fragment = TrackWeightFragment.newTrackWeightFragment(DateTime.now(), "Progress")
                    (it.target as ProgressActionsBottomSheet).startFragment(fragment)
                }

                sheet.viewModelFactory?.let {
                    val fragment = ActivityListFragment.newActivityListFragment(DateTime.now(), "Progress - Activity")
                    (it.target as ProgressActionsBottomSheet).startFragment(fragment)
                }
