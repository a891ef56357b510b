/*
 * Holds the follow-up steps for several asynchronous results in one Function1, where kind picks
 * both the step and how owner and argument are cast. Kind 0 turns a UPC lookup Resource into
 * CaptureFragment navigation, and kind 1 retries an empty local lookup remotely with a padded
 * code. Kind 2 merges a local favorite flag into a food, and kind 4 opens a community profile.
 * Kind 3 and every other kind finish a CommentWorker or PostWorker by dispatching an analytics
 * event and returning success with output Data. A mismatched kind, owner, argument or input type
 * fails with ClassCastException at the cast.
 */
package app.capture

import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.work.Data
import androidx.work.ListenableWorker
import app.analytics2.CommentAdded
import app.analytics2.PostAdded
import app.codeless.AppUtils
import app.comment.media.putGroupMedia
import app.comment.media.CommentDataMapper.toData
import com.evdanor.itb.business.utils.CommentWorker
import com.evdanor.itb.business.R
import com.evdanor.itb.business.ui.community.UserProfileFragmentFactory
import com.evdanor.itb.business.utils.PostWorker
import com.evdanor.itb.common.db.entities.Food
import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.common.db.enums.FeedType
import com.evdanor.itb.common.db.enums.Gender
import com.evdanor.itb.common.db.enums.LossPlan
import com.evdanor.itb.common.db.enums.WeightUnit
import com.evdanor.itb.common.entities.Comment
import com.evdanor.itb.common.entities.CommunityUser
import com.evdanor.itb.common.entities.Media
import com.evdanor.itb.common.entities.Post
import com.evdanor.itb.common.entities.Resource
import com.evdanor.itb.common.entities.Status
import com.evdanor.itb.common.utils.DateUtils
import com.quabetro.scanner.SelectUPCFoodFragment
import com.quabetro.streaks.SharedOnCommunityEvent
import come.ellisapps.zxing.ui.CaptureFragment
import come.ellisapps.zxing.ui.CaptureViewModel
import io.reactivex.Single
import org.joda.time.DateTime

public class WorkerResultAction(private val kind: Int, private val owner: Any?, private val argument: Any?) :
    Function1<Any?, Any?> {
    /**
     * The return type depends on kind: Unit for 0 and 4, the Single.just list or the api lookup
     * result for 1, the argument Food for 2, and ListenableWorker.Result for 3 and the rest.
     */
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                // Here owner must be the CaptureFragment and argument the scanned code string,
                // which is passed to the not-found dialog.
                val resource = p1 as Resource<List<Food>>
                val fragment = this.owner as CaptureFragment
                val result = this.argument as String
                when (resource.status) {
                    // START shows a message while LOADING leaves the screen unchanged; any other
                    // unmatched status falls to the empty else branch.
                    Status.START -> fragment.showMessage("Loading...")
                    Status.LOADING -> {}
                    Status.SUCCESS -> {
                        val data: List<Food>? = resource.data
                        fragment.hideLoading()
                        if (data != null && data.isNotEmpty()) {
                            val size = data.size
                            val navigatorLazy = fragment.scanNavigatorLazy
                            // Two or more matches open SelectUPCFoodFragment with the whole list
                            // under "foods"; exactly one match skips the picker and opens its
                            // detail directly.
                            if (size > 1) {
                                // resolves the navigator before opening the food picker
                                navigatorLazy.value
                                val selectFragment: Fragment = SelectUPCFoodFragment()
                                selectFragment.setArguments(bundleOf(Pair("foods", data)))
                                AppUtils.startFragment(fragment, selectFragment)
                            } else {
                                val food = data.get(0)
                                val navigator = navigatorLazy.value
                                // With no date selected the food opens for today, e.g. a null
                                // selectedDate becomes DateTime.now() converted to a local date.
                                var dateTime = fragment.selectedDate
                                if (dateTime == null) {
                                    dateTime = DateTime.now()
                                }
                                val date = DateUtils.toLocalDate(dateTime)
                                val captureMode = fragment.captureMode
                                navigator.openFoodDetail(food, date, fragment, captureMode)
                            }
                        } else {
                            // A null or empty list counts as not found; loading was already hidden
                            // above.
                            fragment.showNotFoundDialog(result)
                        }
                    }
                    Status.ERROR -> {
                        // On ERROR the dialog is shown first and loading is hidden after it.
                        fragment.showNotFoundDialog(result)
                        fragment.hideLoading()
                    }
                    else -> {}
                }
                Unit
            }
            1 -> {
                val list = p1 as List<Food>
                val model = this.owner as CaptureViewModel
                val result = this.argument as String
                // An empty local result triggers a remote lookup with a leading zero, e.g. "12345"
                // becomes "012345"; a non-empty list is wrapped in Single.just.
                if (list.isEmpty()) {
                    val paddedResult = "0" + result
                    model.searchRepository.client.api.getFoodByUpc(paddedResult)
                } else {
                    Single.just(list)
                }
            }
            2 -> {
                val localFood = p1 as Food
                val model = this.owner as CaptureViewModel
                val food = this.argument as Food
                // The local favorite flag is copied onto the argument food only when the local
                // record's userId equals the stored access token; otherwise the argument keeps its
                // own flag, and it is returned in both cases.
                if (localFood.userId == model.preferenceUtil.getAccessToken()) {
                    food.isFavorite = localFood.isFavorite
                }
                food
            }
            4 -> {
                val resource = p1 as Resource<User>
                val fragment = this.argument as Fragment
                val data = resource.data
                // Here argument must be the Fragment. Present user data opens the profile; null
                // data shows a long toast unless the resource is still LOADING, so a pending load
                // shows nothing.
                if (data != null) {
                    val user = CommunityUser.createCommunityUserByUser(data)
                    with(AppUtils) { fragment.startFragment(UserProfileFragmentFactory.newInstance(user, "", "Home Community")) }
                } else if (resource.status != Status.LOADING) {
                    Toast.makeText(fragment.requireContext(), R.string.not_found_user, 1).show()
                }
                Unit
            }
            3 -> {
                val comment = p1 as Comment
                val worker = this.owner as CommentWorker
                val source = this.argument as String
                // The CommentAdded event is dispatched before the worker result is built, and the
                // output Data comes from toData with the comment and source string.
                worker.secondaryRepository.value.dispatch(CommentAdded(comment))
                ListenableWorker.Result.success(toData(comment, source))
            }
            else -> {
                // Every kind other than 0 to 4 lands here, so owner must be a PostWorker and
                // argument the source string.
                val post = p1 as Post
                val worker = this.owner as PostWorker
                val source = this.argument as String
                val dispatcher = worker.mealPlanRepository.value
                dispatcher.dispatch(PostAdded(post))
                // STREAK posts additionally log SharedOnCommunityEvent through the same dispatcher
                // after PostAdded.
                if (post.feedType == FeedType.STREAK) {
                    dispatcher.logBundle(SharedOnCommunityEvent.INSTANCE)
                }
                // The userRepository value serves as the JSON serializer for the comments and for
                // the group's nested fields.
                val gson = worker.userRepository.value
                val builder = Data.Builder()
                    .putString("KEY_ID", post.id)
                    .putString("KEY_LOCAL_ID", post.localId)
                    .putString("KEY_PARENT_ID", post.parentId)
                    .putString("KEY_MESSAGE", post.message)
                    .putString("KEY_CATEGORY", post.category)
                val dateTime = post.dateTime
                // Nullable values get fixed defaults: a missing dateTime becomes 0L and a missing
                // feedType ordinal becomes -1.
                val builderDate = builder.putLong("KEY_DATE_TIME", dateTime?.getMillis() ?: 0L)
                    .putBoolean("KEY_STICKY", post.sticky)
                val feedType: FeedType? = post.feedType
                val builderFeed = builderDate.putInt("KEY_FEED_TYPE", feedType?.ordinal ?: -1)
                    .putBoolean("KEY_IS_FAVORITE", post.isFavorite)
                    .putBoolean("KEY_IS_LOVE", post.isLove)
                    .putBoolean("KEY_COMMENT_CLOSED", post.commentClosed)
                // A null commentActive is stored as true, and null tags as an empty array.
                val commentActive = post.commentActive ?: true
                val builderComments = builderFeed.putBoolean("KEY_COMMENT_ACTIVE", commentActive)
                    .putInt("KEY_LOVE_AMOUNT", post.loveAmount)
                    .putInt("KEY_SHARE_AMOUNT", post.shareAmount)
                    .putInt("KEY_COMMENT_AMOUNT", post.commentAmount)
                val tags = post.tags
                val tagArray = tags?.toTypedArray() ?: arrayOf<String>()
                var builderTags = builderComments.putStringArray("KEY_TAGS", tagArray)
                    .putString("KEY_COMMENTS", gson.toJson(post.comments))
                val user = post.user
                // User keys are written only when a user exists; with no user they are absent from
                // the Data rather than null.
                if (user != null) {
                    val builderUser = builderTags.putString("KEY_USER_ID", user.id)
                        .putString("KEY_USER_NAME", user.name)
                        .putString("KEY_USER_DISPLAY", user.username)
                        .putString("KEY_USER_ABOUT", user.about)
                        .putBoolean("KEY_USER_IS_BLOCKED", user.blocked)
                        .putString("KEY_USER_PROFILE_PHOTO", user.profilePhotoUrl)
                    // Gender and loss plan are stored as their enum ordinals, or -1 when null.
                    val gender: Gender? = user.gender
                    val builderGender = builderUser.putInt("KEY_USER_GENDER", gender?.ordinal ?: -1)
                    val lossPlan: LossPlan? = user.lossPlan
                    builderTags = builderGender.putInt("KEY_USER_LOSSPLAN", lossPlan?.ordinal ?: -1)
                        .putBoolean("KEY_USER_IS_COACH", user.isCoach)
                        .putString("KEY_USER_EMAIL", user.email)
                        .putBoolean("KEY_USER_IS_FOLLOWED", user.isFollowed)
                }
                val media = post.media
                // With no media every array is empty, and each single media field falls back to
                // null, 0, 0.0, -1 or POUNDS.
                val photoPaths = media?.photo?.toTypedArray() ?: arrayOf<String>()
                val infos = media?.videos?.toTypedArray() ?: arrayOf<Media.VideoInfo>()
                val video = media?.video
                val before = media?.before
                val after = media?.after
                val mentions = media?.mentions?.toTypedArray() ?: arrayOf<String>()
                val builderPhotos = builderTags
                    .putStringArray("KEY_PHOTOS_PATHS", photoPaths)
                // The three video loops build parallel arrays indexed like media.videos, e.g. two
                // videos give paths, thumbnails and durations of length two, where index 1
                // describes the second video in all three.
                val videoPaths = ArrayList<String?>(infos.size)
                for (i in infos.indices) {
                    videoPaths.add(infos[i].url)
                }
                val builderVideos = builderPhotos
                    .putStringArray("KEY_VIDEOS_PATHS", videoPaths.toTypedArray())
                val thumbnailPaths = ArrayList<String?>(infos.size)
                for (i in infos.indices) {
                    thumbnailPaths.add(infos[i].cover)
                }
                val builderThumbnails = builderVideos
                    .putStringArray("KEY_THUMBNAIL_PATHS", thumbnailPaths.toTypedArray())
                val durations = ArrayList<Long>(infos.size)
                for (i in infos.indices) {
                    durations.add(infos[i].duration)
                }
                // The single video is stored apart from the list, with null url and cover and a 0
                // duration when it is absent.
                val builderDurations = builderThumbnails
                    .putLongArray("KEY_DURATIONS", durations.toLongArray())
                    .putString("KEY_VIDEO_PATH", video?.url)
                    .putString("KEY_THUMBNAIL_PATH", video?.cover)
                    .putLong("KEY_DURATION", video?.duration ?: 0L)
                // Group media is added by putGroupMedia before the before/after photos, whose
                // weights default to 0.0.
                val builderMedia = builderDurations.putGroupMedia(media?.group)
                    .putString("KEY_LOCAL_BEFORE_PATH", before?.photo)
                    .putString("KEY_LOCAL_AFTER_PATH", after?.photo)
                    .putDouble("KEY_BEFORE_LBS", before?.weightLbs ?: 0.0)
                    .putDouble("KEY_AFTER_LBS", after?.weightLbs ?: 0.0)
                // Without a milestone the weight unit is stored as the POUNDS ordinal and the
                // milestone type as -1; a missing streak gives length -1.
                val weightUnit = media?.milestone?.weightUnit ?: WeightUnit.POUNDS
                val builderWeight = builderMedia.putInt("KEY_WEIGHT_UNIT", weightUnit.ordinal)
                val milestoneType = media?.milestone?.milestoneType ?: -1
                val builderMilestone = builderWeight.putInt("KEY_MILESTONE_TYPE", milestoneType)
                    .putStringArray("KEY_MENTIONS", mentions)
                val streakLength = media?.streak?.length ?: -1
                val builderStreak = builderMilestone.putInt("KEY_STREAK_LENGTH", streakLength)
                // Meal plan, recipe and spoonacular recipe ids are stored as null when their media
                // parts are absent.
                val mealPlanId = media?.mealPlan?.id
                val builderMealPlan = builderStreak.putString("KEY_MEAL_PLAN_ID", mealPlanId)
                val recipeId = media?.recipe?.id
                val builderRecipe = builderMealPlan.putString("KEY_RECIPE_ID", recipeId)
                val spoonacularId =
                    media?.spoonacularRecipe?.id
                val builderSpoonacular = builderRecipe.putString("KEY_SPOONACULAR_RECIPE_ID", spoonacularId)
                    .putString("KEY_GROUP_ID", post.groupId)
                val group = post.group
                var builderGroup = builderSpoonacular
                // Group detail keys appear only when post.group is set, while KEY_GROUP_ID comes
                // from post.groupId regardless; create and update times default to 0L.
                if (group != null) {
                    val builderGroupInfo = builderSpoonacular.putString("KEY_GROUP_GROUP_ID", group.id)
                        .putString("KEY_GROUP_NAME", group.name)
                        .putString("KEY_GROUP_DESCRIPTION", group.description)
                        .putString("KEY_GROUP_OWNER_ID", group.ownerId)
                        .putString("KEY_GROUP_LOGO", group.logo)
                        .putBoolean("KEY_GROUP_IS_PUBLIC", group.isPublic)
                        .putBoolean("KEY_GROUP_IS_JOINED", group.isJoined)
                        .putInt("KEY_GROUP_MEMBER_AMOUNT", group.memberAmount)
                    val createTime = group.createTime
                    val builderCreate =
                        builderGroupInfo.putLong("KEY_GROUP_CREATE_TIME", createTime?.getMillis() ?: 0L)
                    val updateTime = group.updateTime
                    builderGroup = builderCreate.putLong("KEY_GROUP_UPDATE_TIME", updateTime?.getMillis() ?: 0L)
                        .putString("KEY_GROUP_LATEST_USERS", gson.toJson(group.latestUsers))
                        .putBoolean("KEY_GROUP_IS_CHECK", group.isCheck)
                        .putString("KEY_GROUP_CATEGORY", gson.toJson(group.category))
                }
                // Every post output is tagged with the caller's source and the fixed post type
                // "Post".
                val builderSource = builderGroup.putString("KEY_SOURCE", source)
                    .putString("KEY_POST_TYPE", "Post")
                val streakLength2 = media?.streak?.length ?: -1
                // Data.Builder.build() throws IllegalStateException when the serialized Data
                // exceeds WorkManager's size limit, so large JSON fields can make this step fail.
                val outputData = builderSource
                    .putInt("KEY_STREAK_LENGTH", streakLength2)
                    .build()
                ListenableWorker.Result.success(outputData)
            }
        }
    }
}
