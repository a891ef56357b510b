// ProgressSheetAction's activity branch (any action above 1): ActivityListFragment stands nowhere; it moves back
// before that branch's sheet.dismiss() when its class builds. Not compiled (sources-out.txt).
import com.evdanor.itb.business.ui.tracker.ActivityListFragment
import org.joda.time.DateTime

                sheet.viewModelFactory?.let {
                    val fragment = ActivityListFragment.newActivityListFragment(DateTime.now(), "Progress - Activity")
                    (it.target as ProgressActionsBottomSheet).startFragment(fragment)
                }
