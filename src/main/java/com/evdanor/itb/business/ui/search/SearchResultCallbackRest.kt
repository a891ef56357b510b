package com.evdanor.itb.business.ui.search

// SearchResultCallback.onActivityResult moved aside, out of the build (sources-out.txt): it starts the
// barcode capture screen through CaptureFragment.newInstance, SearchFragment.dataStore and isRecipeAddRemove2, which
// stand nowhere (the capture screen builds as come.ellisapps.zxing.ui.CaptureFragment). Imports it adds: app.analytics2.FilterEvent,
// app.codeless.AppUtils, com.evdanor.itb.common.eventbus.TrackEvents, com.evdanor.itb.common.utils.DateUtils,
// come.evdanor.zxing.ui.CaptureFragment, come.evdanor.zxing.ui.CaptureMode.

        // Scanning starts only when every requested permission was granted.
        if (result.isEmpty() || result.values.all { it }) {
            val ev = fragment.eventBus.getStickyEvent(
                TrackEvents.FoodTrackingEvent::class.java
            )
            // Re-posts the sticky event with the same source and "Scan" only when one already
            // exists.
            ev?.let {
                fragment.eventBus.postSticky(
                    TrackEvents.FoodTrackingEvent(it.source, "Scan")
                )
            }
            fragment.dataStore.dispatch(FilterEvent(true))
            val mealPlanData = fragment.viewModel.mealPlanData
            // MealPlan needs both selection mode and meal plan data. Recipe add/remove comes next,
            // and Food is the default. This local mode shadows the constructor's mode.
            val mode = if (fragment.viewModel.isSelectionMode && mealPlanData != null)
                CaptureMode.MealPlan(mealPlanData)
            else if (fragment.isRecipeAddRemove2) CaptureMode.Recipes
            else CaptureMode.Food
            val frag = CaptureFragment.newInstance(
                mode,
                "Search",
                DateUtils.toJodaDateTime(fragment.viewModel.lastUpdated)
            )
            AppUtils.startFragment(fragment, frag)
        } else {
            fragment.showToast("Permission denied!")
        }
