package com.evdanor.itb.business.ui

import com.evdanor.itb.business.R
import com.evdanor.itb.business.ui.search.SeeAllBrandFoodFragment
import com.evdanor.itb.business.ui.search.SeeAllRestaurantsFragment
import com.selrovan.compose.widgets.QueryHolder

/**
 * Flow collector whose reaction to an emitted value is selected by [kind].
 */
class FlowEventDispatcher(
    val target: Any,
    val kind: Int,
) : kotlinx.coroutines.flow.FlowCollector<Any?> {
    /**
     * The casts of value and target must match kind; a wrong pairing throws ClassCastException on
     * the first emit, not at construction.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            // Kinds 1 to 3, 6 and 7 wait in FlowEventDispatcherRest.kt and fail with an
            // error until they move back.
            0 -> {
                // true shows the loading dialog and false dismisses it.
                val show = value as Boolean
                val fragment: PhoneVerificationInputFragment = target as PhoneVerificationInputFragment
                run {
                    if (show) {
                        fragment.showLoadingDialog(fragment.context.getString(R.string.loading))
                    } else {
                        fragment.dismissLoadingDialog()
                    }
                }
            }
            4 -> {
                val toast = value as String
                val fragment: SeeAllBrandFoodFragment = target as SeeAllBrandFoodFragment
                run {
                    fragment.showToast(toast)
                }
            }
            5 -> {
                val toast = value as String
                val fragment: SeeAllRestaurantsFragment = target as SeeAllRestaurantsFragment
                run {
                    fragment.showToast(toast)
                }
            }
            8 -> {
                val granted = value as Boolean
                val fragment: () -> Unit = target as () -> Unit
                run {
                    // The action runs only on true. false does nothing.
                    if (granted) {
                        fragment.invoke()
                    }
                }
            }
            1, 2, 3, 6, 7 -> error("No FlowEventDispatcher body for kind $kind (FlowEventDispatcherRest.kt)")
            else -> {
                // Every kind other than 0 to 8, including negative ones, lands here, so target
                // must then be a QueryHolder and value a String.
                val savedQuery = value as String
                val state: QueryHolder = target as QueryHolder
                run {
                    state.text.value = savedQuery
                }
            }
        }
    }
}
