package com.evdanor.itb.business.ui.community

import androidx.compose.runtime.MutableState
import androidx.work.ListenableWorker
import billing.acknowledge.PurchaseAcknowledgeScheduler
import com.evdanor.itb.business.bean.ShareBean
import com.evdanor.itb.common.db.entities.Recipe
import com.evdanor.itb.common.db.entities.SpoonacularRecipe
import com.evdanor.itb.common.db.entities.TrackerItem
import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.common.entities.DayMeals
import com.evdanor.itb.common.entities.MealPlan
import com.evdanor.itb.common.entities.MealState
import com.evdanor.itb.common.entities.MealType
import com.evdanor.itb.common.entities.Resource
import com.evdanor.itb.common.entities.ServingInfo
import com.evdanor.itb.common.entities.Status
import com.evdanor.itb.common.job.PurchaseAcknowledgeWorker
import com.evdanor.itb.common.utils.livedata.PagingResourceLiveData
import org.joda.time.Days
import app.comment.media.DependencyHolder
import java.util.Optional

/**
 * Three-argument callback whose work on [target] is chosen by [handlerType].
 */
internal class CommunityActionHandler(
    private val target: Any?,
    private val handlerType: HandlerType
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Each branch casts target and arguments to the types its handler type expects, and a mismatch
     * throws ClassCastException. Branches run only for their side effects return Unit.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when(handlerType) {
            HandlerType.MEAL_PLAN_PROGRESS, HandlerType.MEAL_PLAN_SERVING_INFO, HandlerType.MEAL_PLAN_VALIDATION,
            HandlerType.SHARE_LISTENER, HandlerType.TIMEOUT, HandlerType.WORK_FAILED ->
                error("No CommunityActionHandler body for $handlerType (CommunityActionHandlerRest.kt)")
            HandlerType.RECIPE_SERVING_INFO -> {
                (this.target as MutableState<ServingInfo?>).value = ServingInfo(p1 as Double, p2 as String)
                Unit
            }
            // Returns the ShareBean itself, not Unit. An empty Optional leaves its field and the
            // DependencyHolder copy unchanged.
            HandlerType.SHARE_DATA -> {
                (this.target as ShareBean).apply {
                    (p1 as Optional<Recipe>).ifPresent {
                        // The bean and DependencyHolder get the same object, so both refer to one
                        // recipe.
                        this.recipe = it
                        DependencyHolder.recipe = it
                    }
                    (p2 as Optional<SpoonacularRecipe>).ifPresent {
                        this.spoonacularRecipe = it
                        DependencyHolder.spoonacularRecipe = it
                    }
                    (p3 as Optional<MealPlan>).ifPresent {
                        this.mealPlan = it
                        DependencyHolder.mealPlan = it
                    }
                }
            }
            // Returns whatever the target function returns.
            HandlerType.AD_LOAD_ERROR -> {
                (this.target as (Throwable) -> kotlin.Unit)(p1 as Throwable)
            }
            HandlerType.NEXTILES_UNFILLED -> {
                (this.target as PagingResourceLiveData<Any>).run {
                    // The current data is kept on error. p3 is used only when there is no current
                    // value or its data is null. postValue delivers the value later on the main
                    // thread.
                    postValue(
                        Resource.error(
                            p1 as Int,
                            p2 as String?,
                            value?.data ?: p3 as List<Any>?
                        )
                    )
                }
                Unit
            }
        }
    }

    enum class HandlerType {
        MEAL_PLAN_PROGRESS,
        MEAL_PLAN_SERVING_INFO,
        RECIPE_SERVING_INFO,
        MEAL_PLAN_VALIDATION,
        SHARE_DATA,
        SHARE_LISTENER,
        AD_LOAD_ERROR,
        TIMEOUT,
        WORK_FAILED,
        NEXTILES_UNFILLED
    }
}
