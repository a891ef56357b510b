package textutil

import app.util6.AppUtils

/** Written from its callers (the settings panel's rows): the title with its first letter capitalised. */
fun String.capitalize(): String = AppUtils.capitalize(this)

/** Written from its caller (the settings panel's step row): the text with its first letter capitalised. */
fun String.capitalizeFirst(): String = AppUtils.capitalize(this)

/** Written from its callers (the group form's counts): the length as a reader counts it, an emoji of two UTF-16 units as one. */
fun String.codePointLength(): Int = codePointCount(0, length)
