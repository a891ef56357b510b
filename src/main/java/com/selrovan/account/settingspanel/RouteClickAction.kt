/*
 * Turns a fixed row index into a settings route and passes it to the navigation callback when
 * invoked. The index is fixed at construction, so one instance always opens the same route.
 */
package com.selrovan.account.settingspanel

import com.quabetro.spoonacular.search.FragmentCallbackLambda

/**
 * Implements () -> Unit so it can be passed straight to a Compose onClick. Callers can remember
 * the instance keyed on the callback.
 */
class RouteClickAction(
    private val onRouteClicked: FragmentCallbackLambda,
    private val routeIndex: Int
) : () -> Unit {
    override fun invoke() {
        // Indexes 0 to 10 map to fixed routes. For example, 3 opens REMINDERS. Index 5 opens
        // DISCOVER_PRO, the same route as 0. Any other value, negative or above 10, falls to
        // PROMO_CODE.
        when (routeIndex) {
            0 -> {
                onRouteClicked(SettingsRoute.DISCOVER_PRO)
            }
            1 -> {
                onRouteClicked(SettingsRoute.PROFILE)
            }
            2 -> {
                onRouteClicked(SettingsRoute.LOSS_PLAN)
            }
            3 -> {
                onRouteClicked(SettingsRoute.REMINDERS)
            }
            4 -> {
                onRouteClicked(SettingsRoute.MY_SETTINGS)
            }
            5 -> {
                onRouteClicked(SettingsRoute.DISCOVER_PRO)
            }
            6 -> {
                onRouteClicked(SettingsRoute.DISCOVER_PRO_FITBIT)
            }
            7 -> {
                onRouteClicked(SettingsRoute.EXPORT_LOGS)
            }
            8 -> {
                onRouteClicked(SettingsRoute.DISCOVER_PRO_EXPORT)
            }
            9 -> {
                onRouteClicked(SettingsRoute.GETTING_STARTED)
            }
            10 -> {
                onRouteClicked(SettingsRoute.EMAIL_SUPPORT)
            }
            else -> {
                onRouteClicked(SettingsRoute.PROMO_CODE)
            }
        }
    }
}
