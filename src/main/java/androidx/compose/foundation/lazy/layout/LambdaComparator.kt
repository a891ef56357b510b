package androidx.compose.foundation.lazy.layout

import android.content.pm.ResolveInfo

/**
 * The app's comparators under one obfuscated name (written from its caller); [kind] picks the order. Kind 13 orders
 * the browsers that offer custom tabs for the Fitbit sign-in: Chrome first (the browser the app's other tabs bind),
 * then by package name.
 */
class LambdaComparator(private val kind: Int) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int = when (kind) {
        13 -> compareBy<ResolveInfo>({ it.activityInfo.packageName != "com.android.chrome" }, { it.activityInfo.packageName })
            .compare(a as ResolveInfo, b as ResolveInfo)
        else -> error("No LambdaComparator body for kind $kind")
    }
}
