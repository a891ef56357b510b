// ResourceObserver's kinds whose screens are not in the build yet (verbatim); each moves back into
// ResourceObserver.kt as its classes build. Not compiled (sources-out.txt).

import analytics.AnalyticsEventBus
import analytics.AnalyticsTracker
import app.analytics2.IdentifyUser
import app.analytics2.PostAdded
import app.analytics2.PurchaseSubscription
import app.analytics2.SharedToCommunity
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Paint.STRIKE_THRU_TEXT_FLAG
import android.os.Bundle
import android.view.Gravity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import callbacks.EventHub
import com.braze.Braze
import com.braze.models.outgoing.BrazeProperties
import com.evdanor.itb.business.R
import com.evdanor.itb.business.ui.checklist.CompleteTaskFragment
import com.evdanor.itb.business.ui.home.HomeFragment
import com.evdanor.itb.business.ui.home.HomeSettingFragment
import com.evdanor.itb.business.ui.mealplan.MealPlanCreateFragment
import com.evdanor.itb.business.ui.mealplan.MealPlanDetailsFragment
import com.evdanor.itb.business.ui.mealplan.MealPlanSource
import com.evdanor.itb.business.ui.onboarding.HabitsClickListener
import com.evdanor.itb.business.ui.onboarding.OnboardUpgradeFragment
import com.evdanor.itb.business.ui.onboarding.UnhealthyHabitsFragment
import com.evdanor.itb.business.ui.voice.VoiceTrackingFragment
import com.evdanor.itb.business.viewmodel.DispatchLambda
import com.evdanor.itb.common.db.entities.Food
import com.evdanor.itb.common.db.entities.TrackerItem
import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.common.db.enums.DiaryEntryType
import com.evdanor.itb.common.db.enums.FeedType
import com.evdanor.itb.common.db.enums.OnboardingTask
import com.evdanor.itb.common.entities.MealPlan
import com.evdanor.itb.common.entities.Post
import com.evdanor.itb.common.entities.Resource
import com.evdanor.itb.common.entities.Status
import com.evdanor.itb.common.entities.VoiceTrackingItem
import com.evdanor.itb.common.eventbus.CommunityEvents
import com.evdanor.itb.common.utils.subscribeThrottledClicks
import com.evdanor.itb.common.utils.DisplayUtils
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.SnackbarContentLayout
import com.google.android.material.snackbar.j_2
import com.google.common.base.Joiner
import com.google.common.base.Strings
import com.google.common.collect.Collections2
import com.quabetro.streaks.SharedOnCommunityEvent
import app.dialogs.AlertDialogBuilder
import app.checklist.CompleteTaskClickListener
import kotlin.jvm.internal.Ref
import navigation.AppUtils
import org.joda.time.DateTime
import org.json.JSONException
import org.json.JSONObject
import points.getPointsForPlan
import app.voice.ResultState
import java.util.Locale


            0 -> {
                val v = value as Resource<*>
                val fragment = target as GroupDetailsFragment
                with(fragment) {
                    // The loaded group's id is preferred over the groupId field. With neither one
                    // available, nothing can be matched and the emission is ignored.
                    val currentGroupId = group?.id ?: groupId ?: return
                    // Posts with no group id, or with another group's id, are dropped, so this
                    // screen only reacts to its own group's uploads.
                    if ((v.data as Post?)?.groupId.isNullOrEmpty() ||
                        (v.data as Post?)?.groupId != currentGroupId
                    ) return
                    // A post that carries a group object must also agree on that object's id, not
                    // just on groupId.
                    if ((v.data as Post?)?.group != null &&
                        (v.data as Post?)?.group?.id != currentGroupId
                    ) return


                    when (v.status) {
                        Status.LOADING -> {
                            val post = v.data as Post?
                            post ?: return
                            val adapter = adapter

                            with(adapter) {
                                var postIdx = -1
                                var idx = 0
                                for (item in postAdapter.data) {
                                    if (item.id == post.id) {
                                        postIdx = idx
                                        break
                                    }
                                    idx++
                                }

                                // Once a pending post is shown, later LOADING emissions update
                                // that row in place instead of inserting another copy at the top.
                                if (pendingPost != null) {
                                    updatePinnedPost(post)
                                } else {
                                    if (postAdapter.data.isNotEmpty() && postIdx > -1) {
                                        postAdapter.data.removeAt(postIdx)
                                        postAdapter.notifyItemRemoved(postIdx)
                                        // The stored index is one past the removed position
                                        // because the insert at 0 shifts later rows down by one.
                                        // For example, a post found at index 2 gives pinnedIndex
                                        // 3.
                                        pinnedIndex = postIdx + 1
                                    }

                                    // The post goes in first and is remembered as pending, so
                                    // SUCCESS and ERROR can later replace the same row through
                                    // updatePinnedPost.
                                    postAdapter.data.add(0, post)
                                    postAdapter.notifyItemInserted(0)
                                    pendingPost = post
                                }
                            }

                            // A post with no id marks a new upload. SUCCESS only adds it to the
                            // cached list and posts share events while this flag is set.
                            isTranscoding = post.id.isNullOrEmpty()
                            // handleStatus receives SUCCESS rather than LOADING once the row is
                            // already in the list.
                            handleStatus(Status.SUCCESS)
                        }
                        Status.SUCCESS -> {
                            val post = v.data as Post?
                            post?.also {
                                adapter.updatePinnedPost(post)
                                if (isTranscoding) {
                                    // The post is prepended so the view model's list keeps the
                                    // same newest-first order as the adapter.
                                    viewModel.communityData.normalPosts.add(0, post)
                                    pickFlow.value.dispatch(PostAdded(post))
                                    val shareId = post.media?.recipe?.id
                                    // A recipe id takes precedence over a spoonacularRecipe id,
                                    // and at most one SharedToCommunity is posted. The boolean is
                                    // false for the first kind and true for the second. A null
                                    // post id is sent as an empty string.
                                    if (shareId != null) {
                                        EventHub.getInstance().post(
                                            SharedToCommunity(
                                                shareId,
                                                post.id ?: "",
                                                false
                                            )
                                        )
                                    } else {
                                        val freeShareId =
                                            post.media?.spoonacularRecipe?.id
                                        if (freeShareId != null) {
                                            EventHub.getInstance().post(
                                                SharedToCommunity(
                                                    freeShareId,
                                                    post.id ?: "",
                                                    true
                                                )
                                            )
                                        }
                                    }
                                }
                                handleStatus(v.status)
                            }
                            // The share is cleared on every SUCCESS, even when the resource
                            // carries no post.
                            viewModel.clearShare()
                        }
                        Status.ERROR -> {
                            val post = v.data as Post?
                            if (post != null) {
                                val binding = binding!!
                                adapter.updatePinnedPost(post)
                                j_2.f(
                                    binding.snackbarContainer, getString(
                                        R.string.content_failed_upload
                                    )
                                ).also { snackbar ->
                                    snackbar.g(
                                        getString(R.string.text_retry)
                                            .uppercase(Locale.ROOT)
                                    ) { publishPost(post) }

                                    // The error background tint plus white message and action
                                    // text. Child 0 of the view is cast to SnackbarContentLayout,
                                    // so that layout must stay the first child.
                                    val tintList =
                                        ColorStateList.valueOf(
                                            ContextCompat.getColor(
                                                requireContext(), R.color.error_background
                                            )
                                        )
                                    val snackbarView = snackbar.i
                                    snackbarView.backgroundTintList = tintList

                                    (snackbarView.getChildAt(
                                        0
                                    ) as SnackbarContentLayout).messageView.setTextColor(Color.WHITE)
                                    (snackbarView.getChildAt(
                                        0
                                    ) as SnackbarContentLayout).actionView.setTextColor(Color.WHITE)

                                    snackbarView.layoutParams.let {
                                        // This cast requires the view's parent to be a
                                        // CoordinatorLayout. Any other parent type throws
                                        // ClassCastException here.
                                        val params =
                                            it as CoordinatorLayout.LayoutParams
                                        params.gravity = Gravity.TOP
                                        // The margin is 50 dp converted for the current density,
                                        // for example 100 px at density 2.0. The params object is
                                        // assigned back so the view takes the new gravity and
                                        // margin.
                                        params.topMargin = DisplayUtils.dpToPx(
                                            50,
                                            requireContext()
                                        )
                                        snackbarView.layoutParams = params
                                    }

                                    // The view fades in and out instead of using the default
                                    // slide.
                                    snackbarView.setAnimationMode(BaseTransientBottomBar.ANIMATION_MODE_FADE)

                                    snackbar.h()
                                }
                            }

                            // handleStatus runs for ERROR even when no post came with the error.
                            handleStatus(v.status)
                        }
                        else -> {}
                    }
                }
            }
            1 -> {
                val v = value as Resource<*>
                val fragment = target as MainFeedFragment
                with(fragment) {
                    // This is the inverse of the group filter in kind 0. The main feed only takes
                    // posts with no group id and no group object, so a post lands in at most one
                    // of the two screens.
                    if (!(v.data as Post?)?.groupId.isNullOrEmpty() ||
                        (v.data as Post?)?.group != null
                    ) return

                    when (v.status) {
                        Status.LOADING -> {
                            val post = v.data as Post?
                            post?.also {
                                adapter.insertPost(post)
                                // A post with no id marks a fresh upload. Only then does SUCCESS
                                // send the "Post Added" analytics and share events.
                                isFirstLoad = post.id.isNullOrEmpty()
                            }
                        }
                        Status.SUCCESS -> {
                            val post = v.data as Post?

                            post?.also {
                                // This assumes the placeholder inserted on LOADING still sits
                                // first in the adapter.
                                adapter.replaceFirstPost(post)

                                // The ADD event is broadcast so other listeners see the new post.
                                shareRepositoryLazy.value.post(
                                    CommunityEvents.PostEvent(CommunityEvents.Status.ADD, post)
                                )

                                if (isFirstLoad) {
                                    val obj = JSONObject()
                                    try {
                                        obj.put(
                                            "Post Type",
                                            FeedType.typeNames[post.feedType?.value ?: 0]
                                        )
                                        obj.put("Category", post.category ?: "")
                                        if (!post.group?.id.isNullOrEmpty()) {
                                            obj.put("Group ID", post.group?.id)
                                            obj.put("Group Name", post.group?.name)
                                        }
                                    } catch (ignored: JSONException) {
                                    }

                                    AnalyticsTracker.trackEventWithProps(
                                        "Community: Post Added",
                                        obj
                                    )
                                    // The precedence order is recipe, then spoonacularRecipe, then
                                    // streak. Only the first match produces an event.
                                    val recipeId = post.media?.recipe?.id
                                    if (recipeId != null) {
                                        EventHub.getInstance().post(
                                            SharedToCommunity(recipeId, post.id ?: "", false)
                                        )
                                    } else {
                                        val freeId = post.media?.spoonacularRecipe?.id
                                        if (freeId != null) {
                                            EventHub.getInstance().post(
                                                SharedToCommunity(
                                                    freeId,
                                                    post.id ?: "",
                                                    true
                                                )
                                            )
                                        } else if (post.media?.streak != null) {
                                            AnalyticsEventBus.dispatch(SharedOnCommunityEvent)
                                        }
                                    }
                                }
                            }
                            // The share is cleared on every SUCCESS, whether or not a post came
                            // back.
                            viewModel.clearShare()
                        }
                        Status.ERROR -> {
                            val post = v.data as Post?
                            post ?: return

                            // On failure the post is re-inserted so the retry can resubmit that
                            // same post.
                            adapter.insertPost(post)
                            j_2.f(
                                binding.snackbarContainer, getString(
                                    R.string.content_failed_upload
                                )
                            ).also {
                                it.g(
                                    getString(R.string.text_retry)
                                        .uppercase(Locale.ROOT)
                                ) { submitPost(post) }
                                val tintList =
                                    ColorStateList.valueOf(
                                        ContextCompat.getColor(
                                            requireContext(), R.color.error_background
                                        )
                                    )
                                val snackbarView = it.i
                                snackbarView.backgroundTintList = tintList

                                (snackbarView.getChildAt(
                                    0
                                ) as SnackbarContentLayout).messageView.setTextColor(Color.WHITE)
                                (snackbarView.getChildAt(
                                    0
                                ) as SnackbarContentLayout).actionView.setTextColor(Color.WHITE)

                                // Same top placement as the group screen: gravity top, a 50 dp
                                // margin, and the parent must be a CoordinatorLayout.
                                snackbarView.layoutParams.let { layoutParams ->
                                    val params =
                                        layoutParams as CoordinatorLayout.LayoutParams
                                    params.gravity = Gravity.TOP
                                    params.topMargin = DisplayUtils.dpToPx(
                                        50,
                                        requireContext()
                                    )
                                    snackbarView.layoutParams = params
                                }

                                snackbarView.setAnimationMode(BaseTransientBottomBar.ANIMATION_MODE_FADE)

                                it.h()
                            }
                        }
                        else -> {}
                    }
                }
            }
            else -> {
                val resource = value as Resource<List<Food>>?
                with(target as VoiceTrackingFragment) {
                    if (resource != null) {
                        when (resource.status) {
                            Status.SUCCESS -> {
                                // A null list and an empty list are treated alike, as no result,
                                // and are reported with a null count.
                                if (resource.data == null || resource.data!!.isEmpty()) {
                                    updateResultState(ResultState.NO_RESULT)
                                    AnalyticsTracker.trackVoiceResults(
                                        recognizedText,
                                        false,
                                        "",
                                        null
                                    )
                                } else {
                                    val adapter = adapter
                                    val list =
                                        resource.data!!.map { food ->
                                            VoiceTrackingItem()
                                                .also {
                                                    it.food = food
                                                    it.trackerItem =
                                                        TrackerItem.createTrackerItemForFood(
                                                            food.trackerDate,
                                                            adapter.user,
                                                            food
                                                        )
                                                            .apply {
                                                                trackerType = food.trackerType
                                                                // The serving quantity is copied onto the tracker
                                                                // item before the food is reset to 1.0.
                                                                // getPointsForPlan runs after that reset, so it sees
                                                                // the food at a quantity of 1.0.
                                                                servingQuantity =
                                                                    food.servingQuantity
                                                                food.servingQuantity = 1.0
                                                                points = food.getPointsForPlan(
                                                                    adapter.user.lossPlan,
                                                                    isZero,
                                                                    servingSize
                                                                )
                                                            }
                                                }
                                        }
                                    adapter.voiceItemAdapter.updateItems(list)
                                    val size = resource.data!!.size

                                    // Locale.US keeps the count in ASCII digits, for example "Add
                                    // (3)" when tracking for recipes and "Track (3)" otherwise.
                                    if (isForRecipes) {
                                        binding.bottomLayout.btnTrack.text =
                                            String.format(Locale.US, "Add (%d)", size)
                                    } else {
                                        binding.bottomLayout.btnTrack.text =
                                            String.format(Locale.US, "Track (%d)", size)
                                    }
                                    updateResultState(ResultState.HAS_RESULT)
                                    // Names are quoted and joined into a list string, for example
                                    // ["Apple", "Rice"]. A null name is rendered as "null" inside
                                    // quotes, because the template never yields null, so skipNulls
                                    // drops nothing.
                                    AnalyticsTracker.trackVoiceResults(
                                        recognizedText,
                                        true,
                                        "[" + Joiner.on(", ").skipNulls().join(
                                            Collections2.transform(resource.data!!) { food -> "\"${food.name}\"" }
                                        ) + "]",
                                        resource.data!!.size
                                    )
                                }
                            }
                            Status.ERROR -> {
                                // A null error message is shown as an empty tip.
                                showErrorTip(Strings.nullToEmpty(resource.message))
                                updateResultState(ResultState.NO_RESULT)
                                AnalyticsTracker.trackVoiceResults(
                                    recognizedText,
                                    false,
                                    "",
                                    null
                                )
                            }
                            else -> {}
                        }
                    }
                }
            }
