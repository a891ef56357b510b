/*
 * Builds no-argument click actions that each pass one fixed value, chosen by type, to a shared
 * callback. Types 0 to 18 map to filter types, false, enum items or the integers 0 to 3. Any other
 * type sends an empty string, so the callback must accept every one of these kinds.
 */
package com.evdanor.itb.business.ui.search

import app.analytics2.EventBus2
import com.quabetro.spoonacular.detail.widgets.BottomSheetContent
import com.quabetro.spoonacular.hub.widgets.HubWidgetItem
import com.selrovan.account.preferences.PreferenceItem
import filters.FilterEvent

class SearchOptionClickAction(
    private val callback: (Any?) -> Unit,
    private val type: Int
) : () -> Unit {
    override fun invoke() {
        when (type) {
            0 -> callback(FilterBrandType.ALL)
            1 -> callback(FilterBrandType.BRAND_FOODS_RESTS)
            // Types 2 and 3 both send false.
            2 -> callback(false)
            3 -> callback(false)
            4 -> callback(BottomSheetContent.CALENDAR)
            // For types 5 and 6 the callback runs before the FilterEvent dispatch, while type 7
            // dispatches first. A throwing callback therefore stops the event only for 5 and 6.
            5 -> {
                callback(HubWidgetItem.SMOOTHIE)
                EventBus2.dispatchAll(FilterEvent("SMOOTHIE"))
            }
            6 -> {
                callback(HubWidgetItem.DINNER)
                EventBus2.dispatchAll(FilterEvent("DINNER"))
            }
            7 -> {
                EventBus2.dispatchAll(FilterEvent("BREAKFAST"))
                callback(HubWidgetItem.BREAKFAST)
            }
            8 -> callback(PreferenceItem.WEIGHT)
            9 -> callback(PreferenceItem.HEIGHT)
            10 -> callback(PreferenceItem.NEXT_WEEK_STARTS)
            11 -> callback(PreferenceItem.EXTRA_ALLOWANCE)
            12 -> callback(PreferenceItem.ACTIVITY_ALLOWANCE)
            13 -> callback(PreferenceItem.SECONDARY_METRIC)
            14 -> callback(PreferenceItem.API_ENDPOINT)
            15 -> callback(0)
            16 -> callback(1)
            17 -> callback(2)
            18 -> callback(3)
            else -> callback("")
        }
    }
}
