package com.evdanor.itb.common.utils.analytics

/** Where the flow that the analytics events belong to started; the food picker clears it during onboarding. */
class AnalyticsState {
    companion object {
        var origin: String? = null
    }
}
