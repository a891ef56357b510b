package dimens

import android.content.Context

/** [value] density-independent pixels in pixels, rounded. */
fun dp(value: Int, context: Context): Int = (value * context.resources.displayMetrics.density + 0.5f).toInt()
