/*
 * Immutable snapshot of the preferences settings that the view model's flow emits. Screen code
 * reads fields such as privacyOptOut, isInternalUser, apiEndpoint, darkMode and userIsBitesPlan
 * straight from it.
 */
package com.selrovan.account.preferences

data class PreferencesViewState(
    val weightUnit: String,
    val heightUnit: String,
    val nextWeekStarts: String,
    val extraAllowance: String,
    val activityAllowance: String,
    val secondaryMetric: String,
    val showStreaks: Boolean,
    val showWaterTracking: Boolean,
    val appIconBadge: Boolean,
    val useDecimals: Boolean,
    val privacyOptOut: Boolean,
    val isPro: Boolean,
    val userIsBitesPlan: Boolean,
    val isInternalUser: Boolean,
    val apiEndpoint: String,
    val darkMode: Boolean,
    val glpBannerState: GlpBannerState,
)
