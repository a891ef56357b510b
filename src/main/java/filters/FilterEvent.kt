package filters

import app.analytics2.AnalyticsEvent

/** A recipe hub category tapped (its title), before the search opens on it. */
data class FilterEvent(val category: String) : AnalyticsEvent()
