/*
 * Writes the settings screen's state back to the stored user and reports which settings changed.
 * After debouncing the view model's settings flow, each pass maps display strings back to enum
 * values through the resource fetcher and copies the switches. It then saves the user, pushes it
 * to the global-action use case, and dispatches a SettingsUpdated analytics event. A failed save
 * or push is logged and ends that pass before the later steps run.
 */
package com.evdanor.itb.business.ui.setting

import app.analytics2.EventBus2
import app.analytics2.SettingsUpdated
import com.evdanor.itb.common.db.enums.ActivityAllowance
import com.evdanor.itb.common.db.enums.ExtraAllowanceType
import com.evdanor.itb.common.db.enums.HeightUnit
import com.evdanor.itb.common.db.enums.SecondaryMetric
import com.evdanor.itb.common.db.enums.WeekStartDay
import com.evdanor.itb.common.db.enums.WeightUnit
import di.Logger2
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.rx2.awaitFirst
import com.evdanor.itb.business.ui.setting.SettingsEnumLists.*
import app.callbacks4.UserRequest

class PreferencesSyncDebouncer(
    private val viewModel: PreferencesProdViewModel,
) {
    /**
     * With debounce(100), emissions less than 100 ms apart produce one pass: changes at 0 ms and
     * 60 ms give a single pass at about 160 ms. collectLatest cancels a running pass when a newer
     * value arrives.
     */
    @OptIn(FlowPreview::class)
    suspend fun sync() {
        viewModel.settings
            .debounce(100)
            .collectLatest {
                // With no current user there is nothing to update, so the pass is skipped.
                val user = viewModel.userRepository.user ?: return@collectLatest

                // The fields come from the current value of mutableSettings, not from the emitted
                // item.
                val settings = viewModel.mutableSettings.value
                // Each picker holds a localized title, so the matching enum value is found by
                // resolving each candidate's title resource and comparing the strings. If none
                // matches, the default after ?: is written.
                user.weightUnit = dayEnumValues.find {
                    viewModel.resourceFetcher.getString(it.weightTitleRes) == settings.weightUnit
                } ?: WeightUnit.POUNDS
                user.heightUnit = mealEnumValues.find {
                    viewModel.resourceFetcher.getString(it.heightTitleRes) == settings.heightUnit
                } ?: HeightUnit.FEET_AND_INCHES
                user.weekStartDay = weekEnumValues.find {
                    viewModel.resourceFetcher.getString(it.weekStartTitleRes) == settings.nextWeekStarts
                } ?: WeekStartDay.SUNDAY
                user.extraAllowanceOrder = activityEnumValues.find {
                    viewModel.resourceFetcher.getString(it.extraAllowanceTitleRes) == settings.extraAllowance
                } ?: ExtraAllowanceType.USE_WEEKLY_FIRST
                user.atyAllowanceMethod = goalEnumValues.find {
                    viewModel.resourceFetcher.getString(it.activityAllowanceTitleRes) == settings.activityAllowance
                } ?: ActivityAllowance.USE_WEEKLY
                user.secondaryMetric = unitEnumValues.find {
                    viewModel.resourceFetcher.getString(it.titleRes) == settings.secondaryMetric
                } ?: SecondaryMetric.NONE
                user.isShowStreaks = settings.showStreaks
                user.isShowWaterTracking = settings.showWaterTracking
                user.isShowIconBadge = settings.appIconBadge
                user.isUseDecimals = settings.useDecimals
                user.isCcpaOptOut = settings.privacyOptOut

                // Stored user the changed settings are compared against
                val original = viewModel.userRepository.user ?: return@collectLatest

                try {
                    // The save must succeed before the user is pushed on. On an error the pass is
                    // logged and stopped, so no analytics event is sent.
                    viewModel.userRepository.updateUser(user).await()
                } catch (e: Exception) {
                    Logger2.logError(e)
                    return@collectLatest
                }

                try {
                    // Only the first emission is awaited, and an error ends the pass in the same
                    // way.
                    viewModel.saveUserToGlobalActionUseCase.loadUser(UserRequest(user)).awaitFirst()
                } catch (e: Exception) {
                    Logger2.logError(e)
                    return@collectLatest
                }

                try {
                    // Names are added in a fixed order, one for each field that differs from
                    // original. For example, changing only decimals and streaks gives ["Show
                    // Streaks", "Use Decimals"]. Weight unit, height unit and opt-out changes
                    // never appear.
                    val settingsUpdateList = mutableListOf<String>()
                    if (user.isShowStreaks != original.isShowStreaks) {
                        settingsUpdateList.add("Show Streaks")
                    }
                    if (user.isShowWaterTracking != original.isShowWaterTracking) {
                        settingsUpdateList.add("Show Water Tracking")
                    }
                    if (user.isShowIconBadge != original.isShowIconBadge) {
                        settingsUpdateList.add("App Icon Badge")
                    }
                    if (user.weekStartDay != original.weekStartDay) {
                        settingsUpdateList.add("Next Week Starts")
                    }
                    if (user.extraAllowanceOrder != original.extraAllowanceOrder) {
                        settingsUpdateList.add("Extra Allowance")
                    }
                    if (user.atyAllowanceMethod != original.atyAllowanceMethod) {
                        settingsUpdateList.add("Activity Allowance")
                    }
                    if (user.secondaryMetric != original.secondaryMetric) {
                        settingsUpdateList.add("Secondary Metric")
                    }
                    if (user.isUseDecimals != original.isUseDecimals) {
                        settingsUpdateList.add("Use Decimals")
                    }
                    // The event is sent even when the list is empty.
                    EventBus2.dispatchAll(
                        SettingsUpdated(
                            section = "Settings",
                            changed = settingsUpdateList,
                            userMetrics = user.secondaryMetric
                        )
                    )
                } catch (e: Exception) {
                    // An analytics failure is only logged, because the user has already been
                    // saved.
                    Logger2.logError(e)
                }
            }
    }
}
