/*
 * Picks one small body by the integer kind and applies it to a single untyped argument. Kind 0
 * registers Koin definitions, and several kinds pull a "success" flag out of a map. Others unwrap
 * Retrofit responses into lists or a recipe, count unread notifications, clean or test strings, or
 * parse JSON lists with Gson. Each call depends only on kind and the argument, and no state is
 * shared between calls.
 */
package app.lambdas

import android.text.TextUtils
import com.alibaba.android.vlayout.l_2
import com.evdanor.itb.business.repository.BrandFoodListTypeAlt
import com.evdanor.itb.business.repository.RestaurantListType2
import com.evdanor.itb.common.db.entities.Food
import com.evdanor.itb.common.db.entities.Recipe
import com.evdanor.itb.common.entities.BrandFood
import com.evdanor.itb.common.entities.GroupJoinedStatus
import com.evdanor.itb.common.entities.Notification
import com.evdanor.itb.common.exception.ApiException
import com.evdanor.itb.common.utils.NutritionHelper
import com.google.gson.Gson
import com.quabetro.streaks.StreaksViewModel
import com.quabetro.streaks.repository.StreakRepository
import app.lambdas.DefinitionDispatcher as IndexedLambda
import org.koin.core.definition.Definition
import org.koin.core.module.Module
import di.Logger
import result.Success
import retrofit2.Response

/**
 * Runs one of several small lambda bodies, chosen by [kind].
 */
class LambdaDispatcher(
    val kind: Int
) : Function1<Any?, Any?> {
    /**
     * Branches are tested top to bottom, so any kind not matched, such as 29 or -1, falls through
     * to the final else and is parsed as JSON. A p1 of the wrong type throws ClassCastException.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            // Registers the repository as a single and the view model as a factory, using
            // DefinitionDispatcher kinds 0 and 1 as their definitions.
            val module = p1 as Module
            module.single<StreakRepository>(definition = IndexedLambda(0) as Definition<StreakRepository>)
            module.factory<StreaksViewModel>(definition = IndexedLambda(1) as Definition<StreaksViewModel>)
            Unit
        }

        // Yields null when the map has no "success" key.
        6 -> {
            (p1 as HashMap<*, *>)["success"] as Boolean?
        }

        // Ignores p1 and always returns an empty list.
        7 -> {
            emptyList<Any?>()
        }

        8 -> {
            (p1 as HashMap<*, *>)["success"] as Boolean?
        }

        9 -> {
            (p1 as HashMap<*, *>)["success"] as Boolean?
        }

        10 -> {
            emptyList<Any?>()
        }

        11 -> {
            val userJoinedStatus = p1 as List<GroupJoinedStatus>
            val joinedByGroup = HashMap<Any?, Any?>()
            // If a groupId appears twice, the later status overwrites the earlier one. An empty
            // list gives an empty map.
            for (status in userJoinedStatus) {
                joinedByGroup[status.groupId] = status.isJoined
            }
            joinedByGroup
        }

        12 -> {
            (p1 as Iterable<*>).sortedWith(l_2(2))
        }

        14 -> {
            p1 as Boolean
        }

        15 -> {
            Logger.debug("Refresh notification count")
            Unit
        }

        16 -> {
            Logger.exception(p1 as Throwable, "Error in periodic notification refresh")
            Unit
        }

        17 -> {
            Logger.exception(p1 as Throwable, "Error on delayed notification refresh")
            Unit
        }

        18 -> {
            val uploadResults = p1 as Array<*>
            // A single non-Success element aborts the call before any mapping, so the map below
            // only ever sees Success values, each cast to String.
            for (uploadResult in uploadResults) {
                if (uploadResult !is Success<*>) {
                    throw Exception("Failed to upload some of the media resources")
                }
            }
            uploadResults.filterIsInstance<Success<*>>().map { it.value as String }
        }

        19 -> {
            val response = p1 as Response<List<*>>
            // A successful response with a null body becomes an empty list. On failure, the error
            // body text, or else the status message, is logged and an empty list is returned, so
            // callers cannot tell a failure from no data.
            if (response.isSuccessful) {
                response.body() ?: emptyList<Any?>()
            } else {
                Logger.tag("fetchNotificationCount")
                Logger.error(response.errorBody()?.string() ?: response.message())
                emptyList<Any?>()
            }
        }

        20 -> {
            val notifications = p1 as List<Notification>
            // For example, three notifications with one read gives 2.
            notifications.sumOf { notification -> if (!notification.read) 1 else 0 }
        }

        21 -> {
            val response = p1 as Response<List<*>>
            if (response.isSuccessful) {
                response.body() ?: emptyList<Any?>()
            } else {
                Logger.error(response.errorBody()?.string() ?: response.message())
                emptyList<Any?>()
            }
        }

        22 -> {
            // For example, "a-b c1" becomes "abc1". Letters outside ASCII are removed as well.
            Regex("[^a-zA-Z0-9]").replace(p1 as String, "")
        }

        23 -> {
            // Null and empty text both yield false.
            val text = p1 as String?
            !(text == null || text.length == 0)
        }

        25 -> {
            val response = p1 as Response<Recipe>
            // Even a successful response throws ApiException with its code when the body is null.
            if (response.isSuccessful) {
                response.body()
                    ?: throw ApiException(response.code(), response.errorBody()?.string() ?: response.message())
            } else {
                Logger.tag("createOrUpdateRecipe")
                Logger.error(response.errorBody()?.string() ?: response.message())
                // The thrown exception carries only the status message, while the log prefers the
                // error body text.
                throw ApiException(response.code(), response.message())
            }
        }

        26 -> {
            Regex("[^a-zA-Z0-9]").replace(p1 as String, "")
        }

        // Unlike kind 23, a null p1 throws here.
        28 -> {
            (p1 as String).length > 0
        }

        // Kinds whose classes are not in the build yet wait in LambdaDispatcherRest.kt.
        in intArrayOf(1, 2, 3, 4, 5, 13) -> error("No LambdaDispatcher body for kind $kind")

        24 -> {
            // A null parse result becomes an empty list.
            Gson().fromJson(p1 as String?, RestaurantListType2().type) as List<*>? ?: emptyList<Any?>()
        }

        27 -> {
            val brandFoods = p1 as List<BrandFood>
            // Mutates each food in place and returns the same objects. The defaults are set before
            // the description is built, so a food with quantity 0.0 and no size gets a description
            // made from its brand, " • " and the formatting of 1.0 "servings".
            brandFoods.map { brandFood ->
                val food: Food = brandFood
                if (food.servingQuantity == 0.0) {
                    food.servingQuantity = 1.0
                }
                if (TextUtils.isEmpty(food.servingSize)) {
                    food.servingSize = "servings"
                }
                if (TextUtils.isEmpty(food.description)) {
                    food.description = food.brand + " • " +
                            NutritionHelper.formatServings(food.servingQuantity, food.servingSize, false)
                }
                food
            }
        }

        else -> {
            // Handles every kind not listed above.
            Gson().fromJson(p1 as String, BrandFoodListTypeAlt().type) as List<*>? ?: emptyList<Any?>()
        }
    }
}
