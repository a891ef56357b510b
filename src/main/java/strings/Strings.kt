package strings

import app.util6.AppUtils

/** Written from its caller (the settings panel's preferences rows): a row's title with its first letter capitalised. */
fun formatTitle(title: String): String = AppUtils.capitalize(title)
