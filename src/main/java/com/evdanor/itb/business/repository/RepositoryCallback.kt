/*
 * Bundles many small repository callbacks into one Function1, with the branch chosen by an integer
 * kind and each branch given one captured argument. Each branch casts the captured argument and
 * the invoked value to the types its kind expects. It then maps, merges, stores or forwards them,
 * and returns Unit when only side effects matter. Through the captured objects it reaches
 * preferences, analytics, a recipe DAO and a MediatorLiveData.
 */
package com.evdanor.itb.business.repository

import androidx.lifecycle.MediatorLiveData
import api2.CreateMealPlanResponse
import com.evdanor.itb.business.bean.ActivityCompat
import com.evdanor.itb.common.db.entities.Progress
import com.evdanor.itb.common.db.entities.SpoonacularRecipe
import com.evdanor.itb.common.db.entities.Subscription
import com.evdanor.itb.common.db.entities.TrackerItem
import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.common.entities.Balance
import com.evdanor.itb.common.entities.Comment
import com.evdanor.itb.common.entities.Media
import com.evdanor.itb.common.entities.Post
import com.evdanor.itb.common.entities.PromoCode
import com.evdanor.itb.common.entities.Resource
import com.evdanor.itb.common.entities.ShareRequest
import com.evdanor.itb.common.entities.UploadAbleMedia
import com.evdanor.itb.common.utils.DateUtils
import com.braze.Braze
import com.braze.models.outgoing.BrazeProperties
import app.analytics2.IdentifyUser
import app.analytics2.Reminders
import app.mealplan.request.MealPlanUserResponse
import billing.acknowledge.SubscriptionVariant as Plan
import com.evdanor.itb.common.utils.AppDefaults
import upload.AlertMessage as Analytics
import org.joda.time.DateTime
import org.json.JSONException
import org.json.JSONObject

/**
 * kind picks the branch and must match the type of argument, or the cast fails with
 * ClassCastException. Any kind not listed falls through to the subscription branch.
 */
class RepositoryCallback(val argument : Any?, val kind : Int) : Function1<Any?, Any?> {
    /** The one-argument form (`RepositoryMapper(22)`): a kind that reads no argument. */
    constructor(kind: Int) : this(null, kind)

    override fun invoke(p1: Any?): Any? {
        when (this.kind) {
            4 -> {
                // The !! assertions throw NullPointerException if either tracker date is null.
                val args = p1 as ActivityCompat
                val trackerItem = this.argument as TrackerItem
                // True only when DateUtils.compareByDay rates the two tracker dates equal.
                return DateUtils.compareByDay(args.trackerDate!!, trackerItem.trackerDate!!) == 0
            }
            6 -> {
                val promoCode = p1 as PromoCode
                val repository = this.argument as RequestManagerRepository
                // The default layout is set to SINGLE even when the promo code is empty.
                AppDefaults.defaultLayout = Plan.SINGLE
                // PromoCode.empty means there is no code, so nothing is stored or logged.
                if (promoCode != PromoCode.empty) {
                    // The SKU, the time the code was applied in milliseconds and the code itself
                    // go into preferences under separate keys.
                    repository.preferenceUtil.putString("key_promo_code_sku", promoCode.sku)

                    val current = DateTime.now().millis

                    val preferences = repository.preferenceUtil
                    preferences.putTimestamp(current, "key_promo_code_applied_at")

                    preferences.putString("key_promo_code", promoCode.code)

                    val properties = JSONObject()

                    // A JSONException leaves properties empty, and the event is still logged to
                    // both services.
                    try {
                        properties.put("Promo Code", promoCode.code)
                    }
                    catch (ignored: JSONException) {
                    }

                    Analytics.getInstance().logEvent("Upgrade: Promo Code Added", properties)
                    Braze.getInstance(repository.context).logCustomEvent("Upgrade: Promo Code Added", BrazeProperties(properties))
                }
                return Unit
            }
            5 -> {
                var args = p1 as Unit
                // Runs the captured removal action and ignores the Unit it receives.
                val cleanUp = this.argument as PromoCodeRemovalAction
                cleanUp.invoke()
                return Unit
            }
            11 -> {
                // Builds [previous, current], with the captured progress first, even when it is
                // null. For example, null and P give [null, P].
                val progresses = arrayOfNulls<Progress>(2)
                val currentProgress = p1 as Progress
                progresses[0] = this.argument as Progress?
                progresses[1] = currentProgress
                return listOf(*progresses)
            }
            8 -> {
                var args = p1 as User
                // IdentifyUser is dispatched before Reminders, and both carry the same loaded
                // user.
                val worker = this.argument as SyncWorker
                worker.eventBus.dispatch(IdentifyUser(args))
                worker.eventBus.dispatch(Reminders(args))
                return Unit
            }
            3 -> {
                // The mapped value is the id from the captured create response.
                val args = p1 as MealPlanUserResponse?
                val response = this.argument as CreateMealPlanResponse
                return response.id
            }
            2 -> {
                val args = p1 as Resource<*>
                // postValue may be called off the main thread. If several values are posted before
                // the main thread runs, only the latest is delivered.
                val liveData = this.argument as MediatorLiveData<Resource<*>>
                liveData.postValue(args)
                return Unit
            }
            0 -> {
                // Merges the local share request into the server's post. The local id and the
                // Success state are set, and each media list is copied only when the request's
                // list is non-empty, so otherwise the server's values stay.
                val post = p1 as Post
                val arg = this.argument as ShareRequest
                post.localId = arg.localId
                post.state = UploadAbleMedia.State.Success
                run {
                    if (post.media == null) {
                        post.media = Media()
                    }
                }
                if (arg.media?.mentions?.isNotEmpty() == true) {
                    post.media?.mentions = arg.media?.mentions
                }
                if (arg.media?.photo?.isNotEmpty() == true) {
                    post.media?.photo = arg.media?.photo
                }
                if (arg.media?.videos?.isNotEmpty() == true) {
                    post.media?.videos = arg.media?.videos
                }
                return post
            }
            7 -> {
                // Stores the fetched recipe through the local DAO and returns Unit.
                val args = p1 as SpoonacularRecipe
                val recipeRepository = this.argument as RecipeRepository
                recipeRepository.spoonacularRecipeDao.insertArray(args)
                return Unit
            }
            // A stored recipe counts only with its ingredients; a hub list row has none yet.
            23 -> return !(p1 as SpoonacularRecipe).ingredients.isNullOrEmpty()
            // Drops the empty recipe that stands in for a failed local read.
            24 -> return (p1 as SpoonacularRecipe).id.isNotEmpty()
            10 -> {
                // Copies each of the loaded user's progress entries into a new Progress, field by
                // field. For example, three entries give a list of three new objects, and a null
                // progress gives an empty list.
                val loadedUser = p1 as User
                val user = this.argument as User
                return if (loadedUser.progress != null) {
                    val result = ArrayList<Progress>(loadedUser.progress.size)
                    for (item in loadedUser.progress) {
                        val mappedProgress = Progress()
                        mappedProgress.id = item.id
                        mappedProgress.userId = item.userId
                        mappedProgress.trackerDate = item.trackerDate
                        mappedProgress.weightLbs = item.weightLbs
                        mappedProgress.isDeleted = item.isDeleted
                        mappedProgress.milestoneType = item.milestoneType
                        mappedProgress.hitMilestones = item.hitMilestones
                        result.add(mappedProgress)
                    }
                    result
                } else {
                    ArrayList<Progress>()
                }
            }
            1 -> {
                // Same merge as kind 0, for comments: the local comment's id and user are set on
                // the server's result.
                val args = p1 as Comment
                val commentResult = this.argument as Comment
                args.localId = commentResult.localId
                args.user = commentResult.user
                // Marks the returned comment as succeeded.
                args.state = UploadAbleMedia.State.Success
                // Mentions, photos and videos are copied from the local comment only when
                // non-empty, so an empty photo list leaves the server's photos in place.
                if (commentResult.getMentions().isNotEmpty()) {
                    args.setMentions(commentResult.getMentions())
                }
                if (commentResult.photos.isNotEmpty()) {
                    args.photos = commentResult.photos
                }
                if (commentResult.videos.isNotEmpty()) {
                    args.videos = commentResult.videos
                }
                return args
            }
            22 -> {
                // A meal-plan aisle match of mealPlanRegex ("a;b"): a space goes after the semicolon.
                val match = p1 as MatchResult
                // Every semicolon gains a space, so "a;b;c" becomes "a; b; c".
                return match.value.replace(";", "; ")
            }
            9 -> {
                var args = p1 as User
                // Pairs the captured tracker date with the loaded user in a Balance.
                val trackerDate = this.argument as DateTime
                return Balance(trackerDate, args)
            }
            else -> {
                // Any other kind maps to the captured subscription, which may be null.
                var user = p1 as User?
                val subscription = this.argument as Subscription?
                return subscription
            }
        }

    }
}
