/*
 * Callback whose constructor kind selects one of many small handlers for a single untyped
 * argument, each casting it to the expected type first, so an argument of the wrong class throws
 * ClassCastException. Handlers log or print errors, fall back to empty lists, unwrap or test
 * resources, merge two resources, dismiss dialogs, blur a modifier and size grid cells; several
 * only cast and return Unit. Branch order does not matter because each kind value matches one
 * branch, and any unlisted kind reaches the grid-span branch.
 */
package com.evdanor.itb.business.viewmodel

import android.view.Menu
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.unit.dp
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.MutableLiveData
import com.evdanor.itb.common.billing.ReceiptPayload
import com.evdanor.itb.common.db.entities.Food
import com.evdanor.itb.common.db.entities.SpoonacularRecipe
import com.evdanor.itb.common.db.entities.Subscription
import com.evdanor.itb.common.db.entities.TrackerItem
import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.common.entities.BrandFood
import com.evdanor.itb.common.entities.CurrencyConvert
import com.evdanor.itb.common.entities.Group
import com.evdanor.itb.common.entities.IMealListItem
import com.evdanor.itb.common.entities.RecipeIngredientType
import com.evdanor.itb.common.entities.Resource
import com.evdanor.itb.common.entities.Status
import com.quabetro.search.recipedetail.RecipeMenuOption
import com.quabetro.search.suggestions.SearchSuggestionsCallbacks
import com.quabetro.spoonacular.hub.widgets.HubWidgetItem
import fitbit.FitbitResponse
import fitbit.FitbitTokenResponse
import logging.Logger2
import api2.Loaders
import app.callbacks4.ResponseData

class ViewModelCallback(
    private val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p0: Any?): Any? {
        return when (kind) {
            0 -> {
                (p0 as Throwable).printStackTrace()
            }
            1 -> {
                val error = p0 as Throwable
                // Kind 1 logs the error with its own message, while kind 0 only prints the stack
                // trace.
                Logger2.logError(error, error.message)
            }
            2 -> {
                (p0 as Group).isDeleted
            }
            3 -> {
                val fitbitOAuthInfo = p0 as FitbitTokenResponse
                val request = FitbitResponse()
                request.accessToken = fitbitOAuthInfo.accessToken
                request.refreshToken = fitbitOAuthInfo.refreshToken
                request.userId = fitbitOAuthInfo.userId
                // The token fields are copied into a new request, and whatever syncFitbit
                // returns is returned.
                Loaders.loader.api.syncFitbit(request)
            }
            // Kinds 4, 5 and 6 each swallow the error and return an empty list as a fallback
            // value.
            4 -> {
                p0 as Throwable
                emptyList<Any>()
            }
            5 -> {
                p0 as Throwable
                emptyList<Any>()
            }
            6 -> {
                p0 as Throwable
                emptyList<Any>()
            }
            7 -> {
                // Flattens the foods of all categories, tagging each with its category id
                val brandFoods = ArrayList<BrandFood>()
                // Food objects are changed in place and category keys themselves are not added:
                // {A: [x, y], B: [z]} yields [x, y, z] with x and y tagged A.id and z tagged B.id.
                for ((category, foods) in p0 as Map<BrandFood, List<BrandFood>>) {
                    for (food in foods) {
                        food.categoryId = category.id
                    }
                    brandFoods.addAll(foods)
                }
                brandFoods
            }
            8 -> {
                Logger2.logThrowable(p0 as Throwable?)
            }
            10 -> {
                (p0 as CurrencyConvert).result
            }
            11 -> {
                (p0 as Resource<*>).data != null
            }
            // A null data passes the cast as null, while data of any other type throws.
            12 -> {
                (p0 as Resource<*>).data as ReceiptPayload.Receipt?
            }
            13 -> {
                val (subscriptionResource, listResource) =
                    p0 as Pair<Resource<Subscription>, Resource<List<Any>>>
                // Loading wins: if either resource is still loading, a loading result with no data
                // is returned. Otherwise the list's status is not checked further, only its data.
                // Example: subscription success with data and list data present gives success of
                // the pair; a subscription in another non-error state gives start; a subscription
                // error or either data being null gives error code 400 with the subscription's
                // message.
                if (subscriptionResource.status != Status.LOADING && listResource.status != Status.LOADING) {
                    val subscription = subscriptionResource.data
                    val items = listResource.data
                    if (!subscriptionResource.isError() && subscription != null && items != null) {
                        if (subscriptionResource.isSuccess()) {
                            MutableLiveData(Resource.success(Pair(subscription, items)))
                        } else {
                            MutableLiveData(Resource.start<Pair<Subscription, List<Any>>>())
                        }
                    } else {
                        MutableLiveData(
                            Resource.error<Pair<Subscription, List<Any>>>(400, subscriptionResource.message, null)
                        )
                    }
                } else {
                    MutableLiveData(Resource.loading<Pair<Subscription, List<Any>>>(null))
                }
            }
            14 -> {
                // Kinds 14, 16, 17, 19, 21, 24, 25, 26 and 27 only check the argument's type and
                // return Unit.
                p0 as Menu
                Unit
            }
            16 -> {
                p0 as Food
                Unit
            }
            17 -> {
                p0 as Food
                Unit
            }
            18 -> {
                p0 as ModalBottomSheetValue
                // Returns true for every sheet value it receives.
                true
            }
            19 -> {
                p0 as TrackerItem?
                Unit
            }
            20 -> {
                (p0 as Modifier).blur(5.dp)
            }
            21 -> {
                p0 as RecipeIngredientType
                Unit
            }
            22 -> {
                (p0 as DialogFragment).dismiss()
            }
            23 -> {
                (p0 as DialogFragment).dismiss()
            }
            25 -> {
                p0 as SearchSuggestionsCallbacks
                Unit
            }
            26 -> {
                p0 as SpoonacularRecipe
                Unit
            }
            9 -> {
                (p0 as ResponseData).data as User?
            }
            // A null item or a null meal name both give null.
            15 -> {
                (
                    p0 as IMealListItem?
                )?.mealName
            }
            24 -> {
                p0 as RecipeMenuOption
                Unit
            }
            27 -> {
                p0 as HubWidgetItem
                Unit
            }
            // Kind 28 and every unlisted kind expect a grid span scope and return a span of 2.
            28 -> {
                p0 as LazyGridItemSpanScope
                GridItemSpan(2)
            }
            else -> {
                p0 as LazyGridItemSpanScope
                GridItemSpan(2)
            }
        }
    }
}
