package androidx.compose.foundation.lazy.layout

import android.content.pm.ResolveInfo
import com.evdanor.itb.common.db.entities.TrackerItem
import com.evdanor.itb.common.entities.ContactUser

/**
 * The app's comparators under one obfuscated name (written from its caller); [kind] picks the order. Kind 13 orders
 * the browsers that offer custom tabs for the Fitbit sign-in: Chrome first (the browser the app's other tabs bind),
 * then by package name.
 */
class LambdaComparator(private val kind: Int) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int = when (kind) {
        13 -> compareBy<ResolveInfo>({ it.activityInfo.packageName != "com.android.chrome" }, { it.activityInfo.packageName })
            .compare(a as ResolveInfo, b as ResolveInfo)
        // Kinds 6 to 9 order the progress tab's food (6, 7) and activity (8, 9) days and periods (ProgressRangeMapper)
        // by date, oldest first, the order the days are filled in and the weight periods keep.
        6, 7, 8, 9 -> compareBy<TrackerItem> { it.trackerDate }.compare(a as TrackerItem, b as TrackerItem)
        // Kind 10 orders the matched phone contacts as the contact picker does: by sort key, ignoring case, a key
        // longer than one letter (the app's own users) counting as empty, so they come first.
        10 -> compareBy<ContactUser, String>(String.CASE_INSENSITIVE_ORDER) { if (it.sortKey.length > 1) "" else it.sortKey }
            .compare(a as ContactUser, b as ContactUser)
        else -> error("No LambdaComparator body for kind $kind")
    }
}
