package com.quabetro.search.fooddetail

import com.evdanor.itb.common.db.entities.TrackerItem
import com.evdanor.itb.common.entities.ServingInfo
import java.util.UUID

/**
 * What a track hands on to the detail screen's caller: the tracked item (TrackFoodOnSuccessJob hands the saved one),
 * none where the flow logs no item (a meal plan, a recipe) or the save failed.
 */
typealias ITBoost = TrackerItem?

/** Where the detail screen was opened from; a source name that is none of these is SEARCH. */
enum class EntrySource { SEARCH }

/** What a track request is for. */
enum class OriginType { FOOD }

/** Whether the tracked food is new or an edited one being saved. */
enum class ItemCreationSource { NEW, EDIT_AND_SAVE }

/** Which form of the item a track request builds. */
enum class TrackItemSource { FOOD_V2 }

/**
 * A track asked for outside the view model's save (FoodDetailScreen's upgrade dialog): [data] is the
 * item it hands on, [quantity] of [servingSize] (or the proxy serving, when one is given) of the item [id].
 */
class Request private constructor(val data: ITBoost) {
    companion object {
        fun create(
            originType: OriginType,
            id: String,
            entrySource: EntrySource,
            itemCreationSource: ItemCreationSource,
            quantity: Double,
            servingSize: String,
            itemSource: TrackItemSource,
            proxyServing: ServingInfo?,
        ): Request {
            val item = TrackerItem()
            item.id = UUID.randomUUID().toString()
            item.trackedId = id
            item.servingQuantity = proxyServing?.servingQuantity ?: quantity
            item.servingSize = proxyServing?.servingSize ?: servingSize
            return Request(item)
        }
    }
}
