/*
 * Writes sync data into the local database and picks which user snapshot applies to a tracked
 * date. saveRequestPacket takes the entity lists of an outgoing request, marks each one as synced
 * and hands it to its DAO. saveSyncResponse handles a server response. It gives every entity an
 * id, stamps the user id where needed, marks entities as synced and writes them. Foods are matched
 * against the request's foods, and a subscription with needRestore set posts a ForceRestoreEvent.
 * getUserAsOfDate either returns the given user or rebuilds one from a stored "userInfoChanged"
 * action, and all three methods use the shared DbHolder.db.
 */
package com.evdanor.itb.common.db

import app.util.AppUtils
import android.text.TextUtils
import com.evdanor.itb.common.db.entities.Food
import com.evdanor.itb.common.db.entities.Progress
import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.common.entities.SyncRequest
import com.evdanor.itb.common.entities.SyncResponse
import com.evdanor.itb.common.eventbus.ForceRestoreEvent
import com.google.gson.Gson
import com.evdanor.itb.common.utils.NutritionHelper
import di.Logger2
import org.greenrobot.eventbus.EventBus
import org.joda.time.DateTime
import org.joda.time.Days
import java.util.Locale
import java.util.UUID

/**
 * The interface declares no members of its own; everything lives in the companion object, so
 * callers use SyncRepository.saveSyncResponse(...) and the other methods without an instance.
 */
interface SyncRepository {
    companion object {

        /**
         * Sets isSynced to true on every item before its DAO call, so the stored rows already
         * count as synced. The lists are handled in a fixed order: tracker items, checks,
         * progress, activities, foods, then recipes.
         */
        suspend fun saveRequestPacket(request: SyncRequest) {
            val trackerItems = request.packet.trackerItem
            for (trackerItem in trackerItems) {
                trackerItem.isSynced = true
            }
            DbHolder.db.trackerItemDao().insertItems(trackerItems)
            val checks = request.packet.check
            for (check in checks) {
                check.isSynced = true
            }
            DbHolder.db.checkDao().insertChecks(checks)
            val progress: MutableList<Progress> = request.packet.progress
            for (entity in progress) {
                entity.isSynced = true
            }
            DbHolder.db.progressDao().insertProgress(progress)
            val activities = request.packet.activity
            for (activity in activities) {
                activity.isSynced = true
            }
            DbHolder.db.activityDao().insertAll(activities)
            val foods = request.packet.food
            for (food in foods) {
                food.isSynced = true
            }
            DbHolder.db.foodDao().insertFoodList(foods)
            val recipes = request.packet.recipe
            for (recipe in recipes) {
                recipe.isSynced = true
            }
            DbHolder.db.recipeDao().deleteRecipes(recipes)
        }

        /**
         * response is force-unwrapped at its first use, so a null response throws
         * NullPointerException, while request may be null. Each section runs only when its list is
         * non-null and non-empty, so an empty list leads to no DAO call.
         */
        suspend fun saveSyncResponse(
            request: SyncRequest?, response: SyncResponse?, userId: String?
        ) {
            var checks: List<Food>
            if (response!!.trackerItem != null && response!!.trackerItem!!.isNotEmpty()) {
                for (trackerItem in response.trackerItem!!) {
                    // A server id that is present is kept; a null or empty id is replaced with a
                    // random UUID string, so every written entity carries a non-empty id.
                    trackerItem.id =
                        if (!TextUtils.isEmpty(trackerItem.id)) trackerItem.id else UUID.randomUUID()
                            .toString()
                    trackerItem.isSynced = true
                }
                DbHolder.db.trackerItemDao().insertItems(response.trackerItem)
            }
            if (response.check != null && response.check!!.isNotEmpty()) {
                for (entity in response.check!!) {
                    entity.id =
                        if (!TextUtils.isEmpty(entity.id)) entity.id else UUID.randomUUID()
                            .toString()
                    entity.isSynced = true
                }
                DbHolder.db.checkDao().insertChecks(response.check)
            }
            if (response.progress != null && response.progress!!.isNotEmpty()) {
                for (entity in response.progress!!) {
                    entity.id =
                        if (!TextUtils.isEmpty(entity.id)) entity.id else UUID.randomUUID()
                            .toString()
                    // Progress and activity rows take the userId argument as given, which may be
                    // null here because it is not unwrapped.
                    entity.userId = userId
                    entity.isSynced = true
                }
                DbHolder.db.progressDao().insertProgress(response.progress!!)
            }
            if (response.activity != null && response.activity!!.isNotEmpty()) {
                for (activity in response.activity!!) {
                    activity.id =
                        if (!TextUtils.isEmpty(activity.id)) activity.id else UUID.randomUUID()
                            .toString()
                    activity.userId = userId
                    activity.isSynced = true
                }
                DbHolder.db.activityDao().insertAll(response.activity!!)
            }
            if (response.food != null && response.food!!.isNotEmpty()) {
                // The foods of the outgoing request form the match pool. When request or its
                // packet is null, the pool is empty and no food gets partner data copied.
                checks = request?.packet?.food ?: listOf()
                // The loop variable shadows the response parameter, so inside this loop response
                // means one food item.
                for (response in response.food!!) {
                    var match = -1
                    for (i in checks.indices) {
                        // The first request food that matches wins. A match is the same id, the
                        // same non-null partnerId, or a partnerId equal to the response name
                        // lowercased with Locale.ROOT, so the name "Apple" matches partnerId
                        // "apple".
                        if (checks[i].id == response.id || (response.partnerId != null && checks[i].partnerId == response.partnerId)
                            || checks[i].partnerId == response.name?.lowercase(
                                Locale.ROOT
                            )
                        ) {
                            match = i
                            break
                        }
                    }
                    // On a match, partnerId and logo are copied from the request food, so those
                    // local values replace what the server sent.
                    if (match >= 0) {
                        response.partnerId = checks[match].partnerId
                        response.logo = checks[match].logo
                    }
                    response.id =
                        if (!TextUtils.isEmpty(response.id)) response.id else UUID.randomUUID()
                            .toString()
                    response.isSynced = true
                }
                DbHolder.db.foodDao().insertFoodList(response.food)
            }
            if (response.globalAction != null && response.globalAction!!.isNotEmpty()) {
                for (globalAction in response.globalAction!!) {
                    globalAction.id =
                        if (!TextUtils.isEmpty(globalAction.id)) globalAction.id else UUID.randomUUID()
                            .toString()
                    globalAction.isSynced = true
                }
                DbHolder.db.globalActionDao()
                    .insertGlobalActions(response.globalAction!!)
            }
            // userId is force-unwrapped for each recipe, so any non-empty recipe, savedRecipe or
            // favoriteRecipe list with a null userId throws.
            if (response.recipe != null && response.recipe!!.isNotEmpty()) {
                for (recipe in response.recipe!!) {
                    recipe.ownerId = userId!!
                    recipe.isSynced = true
                }
                DbHolder.db.recipeDao().deleteRecipes(response.recipe)
            }
            if (response.savedRecipe != null && response.savedRecipe!!.isNotEmpty()) {
                for (recipe in response.savedRecipe!!) {
                    recipe.ownerId = userId!!
                    recipe.isSynced = true
                }
                DbHolder.db.recipeDao().deleteRecipes(response.savedRecipe)
            }
            if (response.favoriteRecipe != null && response.favoriteRecipe!!.isNotEmpty()) {
                for (recipe in response.favoriteRecipe!!) {
                    recipe.ownerId = userId!!
                    recipe.isSynced = true
                }
                DbHolder.db.recipeDao().deleteRecipes(response.favoriteRecipe)
            }
            // The subscription is stored first, and only after insertArray returns is
            // ForceRestoreEvent posted. A null userId throws here before anything is stored.
            if (response.subscription != null) {
                response.subscription!!.userId = userId!!
                DbHolder.db.subscriptionDao().insertArray(response.subscription!!)

                // After that, if received subscription data with needRestore flag
                // request a force restore right away
                if (response.subscription!!.needRestore) {
                    EventBus.getDefault().post(ForceRestoreEvent())
                }
            }
            Logger2.d("Finished handling sync response")
        }

        /**
         * Returns the given user unchanged unless the date check below passes and a stored
         * "userInfoChanged" action with non-empty infoJson is found.
         */
        fun getUserAsOfDate(user: User, trackDate: DateTime): User {
            val currentWeekStart = AppUtils.adjustToWeekday(DateTime.now(), user.weekStartDay)
            // Counts whole days from midnight of the adjusted current week start to trackDate. For
            // example, a week start of Monday 00:00 and a trackDate of the next Monday at noon
            // give 7.
            val daysBetweenTracked = Days.daysBetween(currentWeekStart.withTimeAtStartOfDay(), trackDate).days
            // The lookup runs only when more than six days separate the two and trackDate is not
            // in the future.
            if (daysBetweenTracked > 6 && !trackDate.isAfterNow) {
                val globalActionDao = DbHolder.db.globalActionDao()
                // End of the week that contains the tracked date
                val weekEnd = NutritionHelper.endOfDay(
                    AppUtils.adjustToWeekday(trackDate, user.weekStartDay).plusDays(6)
                )!!

                // Both queries use the action type "userInfoChanged", the user id and weekEnd. The
                // second query runs only when the first returns null.
                var globalAction = globalActionDao.loadBeforeDate("userInfoChanged", user.id, weekEnd)

                if (globalAction == null) {
                    globalAction = globalActionDao.loadAfterDate("userInfoChanged", user.id, weekEnd)
                }
                // infoJson is parsed by Gson into a new User, and the !! throws if Gson returns
                // null. An action with empty infoJson falls through, so the current user is
                // returned.
                if (globalAction != null && !TextUtils.isEmpty(globalAction.infoJson)) {
                    return Gson().fromJson(globalAction.infoJson, User::class.java)!!
                }
            }
            return user
        }
    }
}
