package com.evdanor.itb.common.utils.analytics

import app.analytics2.EventBus2
import y3.x1_2

/** The recipe search's analytics: where an opened search came from (a result or a recent search), handed to the analytics dispatcher. */
object AnalyticsHelper {

    fun trackRecipeSearchSource(source: String) = EventBus2.dispatch(x1_2("Recipe Search", source, emptyMap()))
}
