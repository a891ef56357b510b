/*
 * Finds the first ProgressTab whose title resource, resolved in the given context, equals the
 * text, or returns null.
 */
package app.navigation2

import android.content.Context

object TitleResolver {
    @JvmStatic
    fun findByTitle(context: Context, title: String): ProgressTab? =
        ProgressTab.values().firstOrNull { context.getString(it.titleRes) == title }
}
