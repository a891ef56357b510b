package com.evdanor.itb.common.utils.analytics

import app.analytics2.EventBus2
import y3.SourcedEvent

/** The recipe search's analytics: where an opened search came from (a result or a recent search), handed to the analytics dispatcher. */
object AnalyticsHelper {

    fun trackRecipeSearchSource(source: String) = EventBus2.dispatch(SourcedEvent("Recipe Search", source, emptyMap()))
}
