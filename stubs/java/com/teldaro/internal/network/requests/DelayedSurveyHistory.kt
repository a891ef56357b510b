// Stand-in for the in-app survey SDK's (com.teldaro, not served) survey history sent late.
package com.teldaro.internal.network.requests

data class DelayedSurveyHistory(val history: List<SurveyHistory>, val delayed: Boolean = true)

fun SurveyHistory.toDelayedSurveyHistory() = DelayedSurveyHistory(listOf(this))
