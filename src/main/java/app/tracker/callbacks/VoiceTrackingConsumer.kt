/*
 * Reacts to throttled taps on one row of the voice tracking list, holding the item and position
 * captured when the row was bound. Types 0 to 2 hand favorite, replace and remove to the adapter's
 * fragment. Any other type opens the food or recipe detail screen, or, while the list is in
 * selection mode, selects this row instead. The adapter's fragment must be set before a tap, since
 * every branch asserts it non-null.
 */
package app.tracker.callbacks

import app.analytics2.AnalyticsTracker2
import com.evdanor.itb.business.R
import com.evdanor.itb.business.databinding.VoiceTrackingBinding
import com.evdanor.itb.common.entities.VoiceTrackingItem
import com.evdanor.itb.common.eventbus.TrackEvents
import com.quabetro.search.fooddetail.FoodDetailFlow
import com.quabetro.search.fooddetail.FoodDetailFragmentFactory
import com.quabetro.search.fooddetail.FoodDetailMode
import com.quabetro.search.recipedetail.RecipeDetailFlow
import com.quabetro.search.recipedetail.RecipeDetailFragment
import io.reactivex.functions.Consumer
import app.codeless.AppUtils.startFragment
import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import org.json.JSONObject

class VoiceTrackingConsumer(
    val owner: VoiceTrackingFoodAdapter,
    val item: VoiceTrackingItem,
    val position: Int,
    val type: Int,
) : Consumer<Any> {
    override fun accept(unused: Any) {
        when (type) {
            0 -> owner.fragment!!.toggleFavorite(item, position)
            1 -> owner.fragment!!.replaceFood(item, position)
            2 -> owner.fragment!!.confirmRemoveItem(item, position)
            else -> {
                val fragment = owner.fragment!!
                val food = item.food
                val recipe = item.recipe
                val trackerItem = item.trackerItem
                // A value of -1 means no row is selected; it is read through the fragment's
                // adapter rather than from owner.
                val selectedPosition = fragment.adapter.voiceItemAdapter.selectedPosition

                // Without a selection the tap opens the detail screen, otherwise it selects this item
                if (selectedPosition == -1) {
                    if (food != null) {
                        // Posted sticky, so a subscriber that registers after this call still
                        // receives the item and its position.
                        EventBus.getDefault()
                            .postSticky(TrackEvents.VoiceTrackingEvent(1, food, trackerItem, position))
                        val search = FoodDetailFlow.VoiceSearch(food, trackerItem, FoodDetailMode.UPDATE)
                        fragment.startFragment(FoodDetailFragmentFactory.newInstance(search, "Voice Tracking"))
                    } else {
                        EventBus.getDefault()
                            .postSticky(TrackEvents.VoiceTrackingEvent(1, recipe, trackerItem, position))
                        val search = RecipeDetailFlow.VoiceSearch(recipe, trackerItem, FoodDetailMode.UPDATE)
                        fragment.startFragment(RecipeDetailFragment.newInstance(search, "Voice Tracking"))
                    }
                    val trackedId = item.trackerItem.trackedId
                    val name = item.trackerItem.name
                    val properties = JSONObject()
                    // A missing ID or name is sent as an empty string; a JSONException leaves the
                    // properties partly filled and the event is still tracked.
                    try {
                        properties.put("ID", trackedId ?: "")
                        properties.put("Name", name ?: "")
                    } catch (e: JSONException) {
                    }
                    AnalyticsTracker2.trackEventWithProps("Voice: Update Food", properties)
                } else {
                    // The toolbar's first menu icon follows the favorite state of the row being
                    // selected; an item with neither food nor recipe throws here.
                    val favorite = if (food != null) food.isFavorite else recipe!!.isFavorite
                    (fragment.binding as VoiceTrackingBinding).toolbar.menu.getItem(0)
                        .setIcon(
                            if (favorite) R.drawable.vec_food_favorite_fill_white
                            else R.drawable.vec_food_favorite_empty
                        )
                    val foodAdapter = fragment.adapter.voiceItemAdapter
                    foodAdapter.selectedPosition = position
                    // Every row is rebound so each one updates its check mark and button state for
                    // the new selection.
                    foodAdapter.notifyDataSetChanged()
                }
            }
        }
    }
}
