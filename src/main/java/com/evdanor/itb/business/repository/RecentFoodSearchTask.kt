/*
 * Builds the food list behind a recent-food search for one meal plan, and keeps the remote recents
 * list for that plan in step with it. run fetches the stored recents first. If the plan has any,
 * mergeAndFetch folds the user's tracker items into them, loads each food locally or from the API,
 * and posts the merged list back. If the plan has none, the plain food search result is returned
 * and, when the fetch succeeded, saved as the plan's recents. The shared RecentTracks object is
 * changed in place before each post, so other plans' recents are sent back unchanged.
 */
package com.evdanor.itb.business.repository

import com.evdanor.itb.common.db.entities.Food
import com.evdanor.itb.common.db.entities.TrackerItem
import com.evdanor.itb.common.db.enums.MealPlan2
import com.evdanor.itb.common.entities.InfoJsonBox
import com.evdanor.itb.common.entities.RecentFood
import com.evdanor.itb.common.entities.RecentTracks
import com.evdanor.itb.common.exception.ErrorHandler
import com.evdanor.itb.common.utils.DateUtils
import di.Logger2
import kotlinx.coroutines.rx2.await

internal class RecentFoodSearchTask(
    private val repository: FoodRepository,
    private val lossPlan: MealPlan2,
    private val searchKey: String,
    private val userId: String,
) {

    suspend fun run(): List<Food> {
        // Stays true unless getRecents throws; it gates the post in the empty-recents branch.
        var fetched = true
        val tracks = try {
            repository.requestManager.api.getRecents()
        } catch (e: Exception) {
            // A failed fetch counts as "no recents", so the search path runs, but its results
            // are not posted over the remote recents for this plan.
            fetched = false
            Logger2.d(ErrorHandler.handleException(e), "Failed to get recents")
            RecentTracks()
        }

        val recents = tracks.recentsBy(lossPlan)
        return if (recents.isNotEmpty()) {
            val trackerItems = repository.getTrackerItems(userId, lossPlan, searchKey)
            mergeAndFetch(tracks, recents, trackerItems)
        } else {
            // Only the first emission of the search stream is used; firstOrError makes await throw
            // if the stream completes without emitting.
            val foods = (
                repository
                    .searchFoodResults(searchKey, userId)
                    .firstOrError()
            ).await()
            if (fetched) try {
                val recentFoods = foods.map { RecentFood(it.id) }
                tracks.setRecents(lossPlan, recentFoods)
                repository.requestManager.api.postRecentTracks(InfoJsonBox(tracks))
            } catch (e: Exception) {
                Logger2.d(ErrorHandler.handleException(e), "Failed to set recents")
            }
            foods
        }
    }

    private suspend fun mergeAndFetch(
        tracks: RecentTracks,
        recents: List<RecentFood>,
        trackerItems: List<TrackerItem>
    ): List<Food> {
        // Create a new list from tracker items
        val index = trackerItems.map { item -> item.trackedId }

        // For each recent, this finds its position in the tracker order and drops recents that are
        // not tracked.
        val insertIndexes = recents
            .mapNotNull { item -> index.indexOf(item.foodId).takeIf { it >= 0 } }
        // This takes the position of the first listed recent, not the smallest one. For tracker
        // ids [A,B,C] and recents [B], it is 1, so untracked A goes in front of B and C goes after
        // it.
        val minInsertIndex = insertIndexes.firstOrNull() ?: 0

        // Only recents whose food is still among the tracker items survive the merge, in their
        // stored order.
        val newTracks = recents
            .filter { item -> index.contains(item.foodId) }
            .toMutableList()
        val newTracksIds = newTracks.map { it.foodId }

        // Parse out recents that are already in the index
        for (position in index.indices) {
            // Tracker items with a null tracked id are skipped entirely.
            val trackId = index[position] ?: continue
            if (newTracksIds.contains(trackId)) {
                val trackerItem = trackerItems[position]
                val trackIndex = newTracks.indexOfFirst { it.foodId == trackId }
                if (trackIndex < 0) {
                    continue
                }

                val recentFood = newTracks[trackIndex]
                // Update the date the item was last tracked
                val oldRecenTDate = recentFood.lastModified
                val newRecentDate = trackerItem.dateModified
                // Remove and replace the item into the correct position of the index
                if (oldRecenTDate != null && newRecentDate != null) {
                    // A recent is moved only when its tracker item is newer. Moving it also clears
                    // any deleted flag. Equal or older tracker dates leave it where it is.
                    if (oldRecenTDate.isBefore(DateUtils.toJavaLocalDateTime(newRecentDate))) {
                        val replaceFood = RecentFood(
                            foodId = recentFood.foodId,
                            lastModified = DateUtils.toJavaLocalDateTime(newRecentDate),
                            isDeleted = false
                        )
                        newTracks[trackIndex] = replaceFood
                        newTracks.removeAt(trackIndex)
                        // After the removal the list is one shorter, so the target position is
                        // clamped to its size to keep add in range.
                        val replaceIndex = if (position > newTracks.size) {
                            newTracks.size
                        } else {
                            position
                        }
                        newTracks.add(replaceIndex, replaceFood)
                    }
                } else if (oldRecenTDate == null && newRecentDate != null) {
                    val replaceFood = recentFood.copy(
                        lastModified = DateUtils.toJavaLocalDateTime(newRecentDate)
                    )
                    newTracks[trackIndex] = replaceFood
                    newTracks.removeAt(trackIndex)
                    val replaceIndex = if (position > newTracks.size) {
                        newTracks.size
                    } else {
                        position
                    }
                    newTracks.add(replaceIndex, replaceFood)
                }
            } else {
                val trackItem = trackerItems[position]
                val date = trackItem.dateModified
                // Add items to new index
                if (position < minInsertIndex) {
                    val timeStamp = date?.let(DateUtils::toJavaLocalDateTime) ?: java.time.LocalDateTime.now()
                    val replaceFood = RecentFood(
                        foodId = trackId,
                        lastModified = timeStamp
                    )
                    newTracks.add(0, replaceFood)
                } else {
                    val timeStamp = date?.let(DateUtils::toJavaLocalDateTime) ?: java.time.LocalDateTime.now()
                    val replaceFood = RecentFood(
                        foodId = trackId,
                        lastModified = timeStamp
                    )
                    newTracks.add(replaceFood)
                }

            }
        }

        // Deleted entries are not loaded as foods, but they are still kept in the posted list
        // below.
        val opList = newTracks.filter { food -> !food.isDeleted }

        // Foods that fail both lookups, or for which the DAO yields null, are dropped, so the
        // result can be shorter than opList.
        val foods = opList.mapNotNull { food ->
            val foodId = food.foodId
            try {
                repository.mFoodDao.getFoodById(foodId)
            } catch (e: Exception) {
                Logger2.d(e, "Failed to get food by id")
                // Fall back to the API when the local lookup fails
                try {
                    // A food fetched from the API is stored locally as unsynced and owned by this
                    // user, so later lookups can find it in the DAO.
                    val food1 = repository.requestManager.api.getLocalFood(foodId).await()
                    food1.isSynced = false
                    food1.userId = userId
                    repository.mFoodDao.insertFoodArray(food1)
                    food1
                } catch (e: Exception) {
                    Logger2.d(e, "Failed to get food by id from API")
                    null
                }
            }
        }

        // Keep at most 50 recents
        val newRecents = ArrayList(newTracks.take(50))
        // The cap applies to newTracks, including deleted entries, so fewer than 50 foods may be
        // returned while 50 entries are posted.
        tracks.setRecents(lossPlan, newRecents)
        // Unlike the post in run, a failure here is not caught and propagates out of run.
        repository.requestManager.api.postRecentTracks(InfoJsonBox(tracks))
        return foods
    }

}
