/*
 * Reports a successful track of a food or recipe as one "Add: Food Tracked" analytics event.
 * onSuccess uses kind to pick the Food or Recipe overload of logTrackItem. Each overload fills a
 * JSONObject in three guarded stages: identity first, then meal and source details, then selection
 * and user metric data. Source and method come from the latest sticky FoodTrackingEvent on the
 * default EventBus, which is read but not removed, and a scanned food also emits a separate "Scan:
 * Track Success" event.
 */
package app.voice

import app.analytics2.AnalyticsTracker2
import app.profile.ApiCallback2
import com.evdanor.itb.common.db.entities.Food
import com.evdanor.itb.common.db.entities.Recipe
import com.evdanor.itb.common.db.entities.TrackerItem
import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.common.eventbus.TrackEvents
import com.google.common.base.CaseFormat
import com.google.common.base.Strings
import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import org.json.JSONObject

internal class TrackedItemCallback(
    private val data: Any?,
    private val trackerItem: TrackerItem?,
    private val count: Int,
    private val user: User,
    private val kind: Int
) : ApiCallback2<Any?>() {
    override fun onSuccess(tag: String, response: Any?) {
        // kind 0 means data must be a Food; any other value treats it as a Recipe, and a
        // mismatched type throws ClassCastException here.
        when (kind) {
            0 -> {
                logTrackItem(tag, response as String?, data as Food, trackerItem, count, user)
            }

            else -> {
                logTrackItem(tag, response as String?, data as Recipe, trackerItem, count, user)
            }
        }
    }

    fun logTrackItem(
        tag: String?,
        type: String?,
        recipe: Recipe,
        trackerItem: TrackerItem?,
        count: Int,
        user: User
    ) {
        val secondary = user.secondaryMetric
        val properties = JSONObject()
        // A JSONException in this first stage or the next sends whatever was collected and
        // returns, so later keys are missing but the event still goes out exactly once.
        try {
            properties.put("ID", recipe.id)
            properties.put("Name", recipe.name)
            properties.put("Type", "Recipe")
        } catch (e: JSONException) {
            AnalyticsTracker2.trackEventWithProps("Add: Food Tracked", properties)
            return
        }

        try {
            // In org.json, putting null removes the key, so Food Type is absent when trackerItem
            // or its foodType is null.
            properties.put("Food Type", trackerItem?.foodType?.typeDescription)
            properties.put("Favorite", recipe.isFavorite)
            // The tracker type's name is converted from upper underscore to upper camel case, e.g.
            // MORNING_SNACK becomes MorningSnack.
            properties.put(
                "Meal", CaseFormat.UPPER_UNDERSCORE.to(
                    CaseFormat.UPPER_CAMEL, trackerItem?.trackerType.toString()
                ) ?: ""
            )
            properties.put("Food Category", "")
            val event = EventBus.getDefault().getStickyEvent(
                TrackEvents.FoodTrackingEvent::class.java
            )
            // With no sticky FoodTrackingEvent posted, fixed defaults are reported for source and
            // method.
            if (event != null) {
                properties.put("Source", event.source)
                properties.put("Method", event.method)
            } else {
                properties.put("Source", "Tracker")
                properties.put("Method", "Add")
            }
        } catch (e: JSONException) {
            AnalyticsTracker2.trackEventWithProps("Add: Food Tracked", properties)
            return
        }

        try {
            // Errors in this last stage are ignored and the event is sent anyway; with count 3
            // Multi-Select is true and Number Selected is 3, while count 1 gives false and no
            // Number Selected key.
            properties.put("Multi-Select", count > 1)
            if (count > 1) {
                properties.put("Number Selected", count)
            }
            properties.put("Recipe Type", "Custom")
            properties.put("Secondary Metrics", secondary.description)
        } catch (e: JSONException) {
            //ignore
        }
        AnalyticsTracker2.trackEventWithProps("Add: Food Tracked", properties)
    }

    fun logTrackItem(
        tag: String?,
        type: String?,
        food: Food,
        trackerItem: TrackerItem?,
        count: Int,
        user: User
    ) {
        val servingSize = food.servingSize
        val secondary = user.secondaryMetric
        val properties = JSONObject()
        try {
            properties.put("ID", food.id)
            properties.put("Name", food.name)
            // Brand ID and Brand Name are added only together, and only when the brand id is
            // neither null nor empty.
            if (!Strings.isNullOrEmpty(food.foodBrandId)) {
                properties.put("Brand ID", food.foodBrandId)
                properties.put("Brand Name", food.brandName)
            }
            if (!Strings.isNullOrEmpty(food.menuCategory)) {
                properties.put("Menu Category", food.menuCategory)
            }
            properties.put("Type", "Food")
        } catch (e: JSONException) {
            AnalyticsTracker2.trackEventWithProps("Add: Food Tracked", properties)
            return
        }

        try {
            properties.put("Food Type", trackerItem?.foodType?.typeDescription)
            properties.put("Favorite", food.isFavorite)
            properties.put(
                "Meal", CaseFormat.UPPER_UNDERSCORE.to(
                    CaseFormat.UPPER_CAMEL, trackerItem?.trackerType.toString()
                ) ?: ""
            )
            properties.put("0 Bite Food", food.isZero)
            properties.put("Filling Food", food.filling)
            properties.put("Food Category", "")
            val event = EventBus.getDefault().getStickyEvent(
                TrackEvents.FoodTrackingEvent::class.java
            )
            if (event != null) {
                properties.put("Source", event.source)
                properties.put("Method", event.method)

                // A scan sends its own event first, carrying the sticky event's source, before the
                // main event below.
                if (event.method == "Scan") {
                    val scanMethod = event.source
                    val scanProperties = JSONObject()
                    try {
                        scanProperties.put("Source", scanMethod)
                    } catch (e: JSONException) {
                        //ignore
                    }
                    AnalyticsTracker2.trackEventWithProps("Scan: Track Success", scanProperties)
                }
            } else {
                properties.put("Source", "Tracker")
                properties.put("Method", "Add")
            }
        } catch (e: JSONException) {
            AnalyticsTracker2.trackEventWithProps("Add: Food Tracked", properties)
            return
        }

        try {
            // Unit is optional here, and the count handling matches the recipe overload.
            properties.put("Multi-Select", count > 1)

            if (servingSize != null) {
                properties.put("Unit", servingSize)
            }

            if (count > 1) {
                properties.put("Number Selected", count)
            }

            properties.put("Secondary Metrics", secondary.description)
        } catch (e: JSONException) {
            //ignore
        }
        // Reached on success and after an ignored last-stage error; the earlier returns send the
        // same event name with fewer keys.
        AnalyticsTracker2.trackEventWithProps("Add: Food Tracked", properties)
    }
}
