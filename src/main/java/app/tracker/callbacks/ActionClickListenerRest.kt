package app.tracker.callbacks

import android.content.pm.ResolveInfo
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import calendar.DayPosition
import com.evdanor.itb.business.adapter.tracker.EatTrackerAdapter
import com.evdanor.itb.business.adapter.tracker.ExtraTrackerAdapter
import com.evdanor.itb.business.adapter.tracker.MealPlanAdapter
import com.evdanor.itb.business.adapter.tracker.NoteTrackerAdapter
import com.evdanor.itb.business.ui.home.HomeTrackerActions
import com.evdanor.itb.business.ui.home.HomeTrackerScrollFragment
import com.evdanor.itb.business.ui.home.HomeTrackerScrollListener
import com.evdanor.itb.business.ui.mealplan.MealPlanDateBottomSheet
import com.evdanor.itb.common.db.entities.TrackerItem
import com.evdanor.itb.common.entities.MealState
import com.evdanor.itb.common.sharing.SharePanelDialog
import com.evdanor.itb.common.utils.ShareHelper
import extensions.DateExtensions
import app.mealplan.callbacks.DayViewHolder
import holders.SharePanelCallback
import kotlin.math.max
import share.ShareDialogAdapter

/**
 * One click handler shared by several adapters and dialogs. The type value decides what owner and
 * argument must be, and a mismatched pair fails with a ClassCastException when the view is
 * clicked.
 */
class ActionClickListener(
    val type: Int,
    val owner: Any,
    val argument: Any?,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (type) {
            else -> { // ShareDialogAdapter
                // Every type other than 0 to 6 lands here, so owner must then be a
                // ShareDialogAdapter.
                val listener = (owner as ShareDialogAdapter).listener

                if (listener != null) {
                    val dialog = (listener as SharePanelCallback).target as SharePanelDialog
                    val info = argument as ResolveInfo

                    // Facebook and Messenger go through the callback's own sharing flow
                    if (!info.activityInfo.packageName.contains("com.facebook.katana")
                        && !info.activityInfo.packageName.contains("com.facebook.lite")
                    ) {
                        // Package names are matched by substring. Apps whose package contains orca
                        // or mlite get code 2, while katana or lite get code 1 below.
                        if (!info.activityInfo.packageName.contains("com.facebook.orca")
                            && !info.activityInfo.packageName.contains("com.facebook.mlite")
                        ) {
                            val callback = dialog.shareCallback
                            if (callback != null) {
                                val entity = dialog.shareEntity
                                val activityInfo = info.activityInfo
                                val fragment = callback.c_2 as Fragment
                                ShareHelper.share(
                                    fragment.requireContext(), activityInfo, entity.shareSubject,
                                    entity.shareContent, entity.shareUrl, entity.shareUri
                                )
                                // Extras are optional and are shared only after the main content.
                                val extras = callback.d_2 as Bundle?
                                if (extras != null) {
                                    ShareHelper.shareExtras(fragment.requireContext(), activityInfo, extras)
                                }
                            }
                        } else {
                            dialog.shareCallback?.g(2, dialog.shareEntity, info.activityInfo)
                        }
                    } else {
                        dialog.shareCallback?.g(1, dialog.shareEntity, info.activityInfo)
                    }
                    // The dialog closes on every path, even when no share callback is set.
                    dialog.close()
                }
            }
        }
    }
}
