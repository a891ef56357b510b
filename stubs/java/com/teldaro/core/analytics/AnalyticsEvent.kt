// Stand-in for the in-app survey SDK's (com.teldaro, not served) timed steps.
package com.teldaro.core.analytics

enum class AnalyticsEvent {
    FINISH_SURVEY_TO_SURVEY_CLOSED
}
