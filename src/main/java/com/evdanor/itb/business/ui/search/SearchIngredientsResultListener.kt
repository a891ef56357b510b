/*
 * Handles two kinds of results for SearchIngredientsFragment. A permission result leads on to the
 * capture screen, and a fragment result can carry a Food that is added to the view model's
 * selectedFoods. The mode given at construction decides which result key counts: 0 accepts only
 * singleFoodKey and shows an "Added!" toast. Any other mode accepts only createFoodKey and then
 * runs SearchIngredientsResumeCoroutine in the view lifecycle scope. Keys that do not match are
 * ignored.
 */
package com.evdanor.itb.business.ui.search

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.lifecycleScope
import app.analytics2.FilterEvent
import com.evdanor.itb.common.base.FragmentsActivity
import com.evdanor.itb.common.db.entities.Food
import com.evdanor.itb.common.eventbus.TrackEvents
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

internal class SearchIngredientsResultListener(private val mode: Int, private val fragment: SearchIngredientsFragment): FragmentResultListener, ActivityResultCallback<Map<String, Boolean>> {
    override fun onActivityResult(map: Map<String, Boolean>) {
        with(fragment) {
            // Any denied permission stops here with a toast. An empty map passes this check, and
            // the scan flow continues.
            if (map.isNotEmpty() && map.values.any { !it }) {
                showToast("Permission denied!")
                return
            }
            // A stored sticky FoodTrackingEvent is replaced by one that keeps its source but uses
            // "Scan" as its second value. When none is stored, nothing is posted.
            val oldEvent = eventBusLazy.value.getStickyEvent(TrackEvents.FoodTrackingEvent::class.java)
            if (oldEvent != null) {
                eventBusLazy.value.postSticky(TrackEvents.FoodTrackingEvent(oldEvent.source, "Scan"))
            }
            // The FilterEvent(true) analytics event is dispatched whether or not a sticky event
            // existed.
            analyticsLazy.value.dispatch(FilterEvent(true))
            val activityInstance = this.requireActivity()
            // The capture screen starts only while the activity is not destroyed. It is opened in
            // FragmentsActivity by fragment class name, with the source "Search" and request code
            // 17.
            if (!activityInstance.isDestroyed) {
                val intentO = Intent(activityInstance, FragmentsActivity::class.java)
                intentO.putExtra(
                    "name_fragment",
                    "come.ellisapps.zxing.ui.CaptureFragment"
                )
                intentO.putExtra("source", "Search")
                activityInstance.startActivityForResult(
                    intentO,
                    17
                )
            }
        }
    }

    override fun onFragmentResult(s: String, bundle: Bundle) = when (mode) {
        0 -> fragment.run { when (s) {
            "singleFoodKey" -> {
                // A missing food parcel is skipped silently, without a toast.
                with(bundle.getParcelable<Food>("food")) {
                    if (this != null) {
                        showToast("Added!")
                        viewModel.selectedFoods.add(this)
                    }
                }
            }
            else -> {
            }
        } }
        else -> fragment.run { when (s) {
            "createFoodKey" -> {
                with(bundle.getParcelable<Food>("food")) {
                    if (this != null) {
                        viewModel.selectedFoods.add(this)
                        viewLifecycleOwner.lifecycleScope.launch {
                            com.evdanor.itb.business.ui.search.SearchIngredientsResumeCoroutine(fragment).invoke()
                        }
                    }
                }
            }
            else -> {
            }
        } }
    }
}
