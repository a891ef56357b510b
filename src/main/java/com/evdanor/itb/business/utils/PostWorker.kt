/*
 * Rebuilds a ShareBean from the worker's input data, then looks up an optional recipe, a
 * Spoonacular recipe and a meal plan in parallel. It merges those into the bean and hands it to a
 * callback that produces the Result. Each lookup becomes an empty Optional when its id is missing
 * or its load fails. A failed lookup therefore never stops the post; only an error in the combiner
 * or the callback's Single does.
 */
package com.evdanor.itb.business.utils

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import androidx.work.ListenableWorker
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import io.reactivex.Single
import com.evdanor.itb.business.bean.ShareBean
import com.evdanor.itb.business.repository.CommunityRepository
import app.analytics2.AnalyticsDispatcher
import com.google.gson.Gson
import com.evdanor.itb.business.repository.MealPlanRepository
import com.evdanor.itb.business.repository.RecipeRepository
import com.evdanor.itb.business.ui.community.CommunityActionHandler
import com.evdanor.itb.common.db.entities.Recipe
import com.evdanor.itb.common.db.enums.FeedType
import com.evdanor.itb.common.db.enums.WeightUnit
import com.evdanor.itb.common.entities.Media
import com.evdanor.itb.common.entities.MilestoneType
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import api2.Loaders
import tc.Transform
import com.evdanor.itb.business.repository.RxLambdaWrapper as ForwardingAdapter
import app.comment.media.DependencyHolder
import app.comment.media.readGroupMedia
import app.comment.media.LazyDependency
import app.comment.media.PostActionCallback
import java.util.Optional
import kotlin.math.min

@StabilityInferred(parameters = 0)
class PostWorker(context: Context, workerParams: WorkerParameters) : RxWorker(
    context.applicationContext, workerParams),
    KoinComponent {
    /**
     * Each dependency uses a synchronized lazy keyed by its index and is cast to the expected
     * type. Callers read .value.
     */
    val postRepository = lazy(
        LazyThreadSafetyMode.SYNCHRONIZED,
        LazyDependency(
            this,
            0
        )
    ) as Lazy<CommunityRepository>
    val mealPlanRepository = lazy(
        LazyThreadSafetyMode.SYNCHRONIZED,
        LazyDependency(
            this,
            1
        )
    ) as Lazy<AnalyticsDispatcher>
    val userRepository = lazy(LazyThreadSafetyMode.SYNCHRONIZED, LazyDependency(this, 2)) as Lazy<Gson>

    override fun createWork(): Single<ListenableWorker.Result> {
        val inputData = inputData
        // Both enum inputs default to -1 when absent and are passed unchanged to fromValue or
        // fromOrdinal.
        val data = inputData.getInt("KEY_FEED_TYPE", -1)
        val data2 = inputData.getInt("KEY_WEIGHT_UNIT", -1)
        // Missing arrays become empty lists, so the pairing loop below simply adds no videos.
        val arrayList = inputData.getStringArray("KEY_VIDEOS_PATHS")?.asList() ?: emptyList()
        val arrayList2 = inputData.getLongArray("KEY_DURATIONS")?.asList() ?: emptyList()
        val list = inputData.getStringArray("KEY_THUMBNAIL_PATHS")?.asList() ?: emptyList()
        val shareBean = ShareBean()
        // Both ids stay null when their keys are absent, unlike the text fields that fall back to
        // empty strings.
        shareBean.id = inputData.getString("KEY_ID")
        shareBean.localId = inputData.getString("KEY_LOCAL_ID")
        val string = inputData.getString("KEY_GROUP_ID") ?: ""
        val arrayList3: MutableList<String> = ArrayList()
        shareBean.groupId = string
        shareBean.content = inputData.getString("KEY_CONTENT") ?: ""
        shareBean.category = inputData.getString("KEY_CATEGORY") ?: ""
        shareBean.feedType = FeedType.fromValue(data)
        shareBean.localBeforePath = inputData.getString("KEY_LOCAL_BEFORE_PATH") ?: ""
        // An absent weight reads as 0.0, which cannot be told apart from a stored zero.
        shareBean.beforeLbs = inputData.getDouble("KEY_BEFORE_LBS", 0.0)
        shareBean.localAfterPath = inputData.getString("KEY_LOCAL_AFTER_PATH") ?: ""
        shareBean.afterLbs = inputData.getDouble("KEY_AFTER_LBS", 0.0)
        shareBean.isLocked = inputData.getBoolean("KEY_IS_LOCKED", false)
        shareBean.milestoneType = MilestoneType.fromOrdinal(inputData.getInt("KEY_MILESTONE_TYPE", -1))
        val fromOrdinal = WeightUnit.fromOrdinal(data2)
        shareBean.weightUnit = fromOrdinal
        shareBean.groupMedia = inputData.readGroupMedia()
        val stringArray: Array<String>? = inputData.getStringArray("KEY_MENTIONS")
        // mentions stays null when the key is absent. Photos, by contrast, are always a non-null
        // list.
        shareBean.mentions = stringArray?.toMutableList()
        val stringArray2 = inputData.getStringArray("KEY_PHOTOS_PATHS")
        if (stringArray2 != null) {
            arrayList3.addAll(stringArray2.toList())
        }
        shareBean.photos = arrayList3
        val arrayList4 = ArrayList<Media.VideoInfo>()
        var i = 0
        // Videos are paired by index up to the shortest array. With 3 paths, 2 durations and 3
        // thumbnails, min is 2, so the third video is dropped.
        val min: Int = min(
            arrayList.size,
            min(
                arrayList2.size,
                list.size
            )
        )
        while (i < min) {
            // The constructor order is video path, thumbnail path, duration, even though durations
            // were read second.
            arrayList4.add(Media.VideoInfo(arrayList[i], list[i], arrayList2[i]))
            i++
        }
        shareBean.videos = arrayList4
        val i2 = inputData.getInt("KEY_STREAK_LENGTH", -1)
        // A missing key and any negative value both give null. A stored 0 stays 0.
        shareBean.streakLength = if (i2 < 0) null else Integer.valueOf(i2)
        val string2 = inputData.getString("KEY_SOURCE") ?: ""
        // A missing post type falls back to "Post"; a missing source becomes an empty string.
        val string3 = inputData.getString("KEY_POST_TYPE") ?: "Post"
        val inputData2 = inputData
        val string4 = inputData2.getString("KEY_RECIPE_ID")
        val single: Single<Optional<Recipe>> = if (string4 != null) {
            // onErrorReturn comes after map, so errors from both the request and the transform
            // become an empty Optional.
            Loaders.loader.api.getRecipe(string4).map { Transform(20)(it) as Optional<Recipe> }
                .onErrorReturn { Optional.empty() }
        } else {
            Single.just(Optional.empty())
        }
        val string5 = inputData2.getString("KEY_SPOONACULAR_RECIPE_ID")
        val flatMap2: Single<Optional<Recipe>> = if (string5 != null) {
            (DependencyHolder.recipeRepository as RecipeRepository).loadRecipe(string5).map { Transform(21)(it) as Optional<Recipe> }.onErrorReturn { Optional.empty() }
        } else {
            Single.just(Optional.empty())
        }
        val string6 = inputData2.getString("KEY_MEAL_PLAN_ID")
        val flatMap3 = if (string6 != null) {
            // The meal plan is read from the local dao with an empty second argument. Errors fall
            // back to empty, like the other two lookups.
            val apply =
                (DependencyHolder.mealPlanRepository as MealPlanRepository).mealPlanDao.getMealPlanSingle(
                    string6,
                    ""
                ).map { Transform(22)(it) as Optional<Any> }.onErrorReturn { Optional.empty() }
            apply
        } else {
            Single.just(Optional.empty())
        }
        // zip emits once all three lookups have emitted and passes them in the order recipe,
        // Spoonacular recipe, meal plan. The combined bean then goes to the callback, whose Single
        // becomes the worker Result.
        return Single.zip(
            single,
            flatMap2,
            flatMap3,
            io.reactivex.functions.Function3<Optional<Recipe>, Optional<Recipe>, Optional<Any>, ShareBean> { a, b, c -> CommunityActionHandler(shareBean, CommunityActionHandler.HandlerType.SHARE_DATA)(a, b, c) as ShareBean }
        ).flatMap(
            io.reactivex.functions.Function<ShareBean, Single<ListenableWorker.Result>> { PostActionCallback(this, 1, string2, string3)(it) as Single<ListenableWorker.Result> }
        )
    }

    /**
     * GlobalContext.get() throws if Koin has not been started.
     */
    override fun getKoin(): Koin {
        return org.koin.core.context.GlobalContext.get()
    }
}
