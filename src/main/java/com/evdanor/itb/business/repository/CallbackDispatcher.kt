/*
 * Implements one callback function that many screens and view models share. The integer caseId,
 * fixed at construction, selects a branch, and that branch casts the two captured values and the
 * call argument to the types it expects. Many branches react to a Resource's status. START or
 * LOADING shows progress. SUCCESS hides it, updates the captured model, posts EventBus events and
 * tracks analytics. ERROR hides it and shows the message. Other branches transform data and return
 * it, such as merging user settings, rebuilding checks or building Rx chains, and two build lazy
 * list content grouped by section title. The dispatcher keeps no state of its own.
 */
package com.evdanor.itb.business.repository

import searchmodel.SearchTab
import com.evdanor.itb.business.ui.search.FilterBrandType
import com.evdanor.itb.business.ui.search.SearchFragment
import app.callbacks2.hideKeyboard
import app.callbacks2.showAlert
import app.analytics2.AnalyticsTracker2
import app.analytics2.UserBlock
import app.analytics2.UserFollow
import android.content.res.ColorStateList
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.evdanor.itb.business.R
import com.evdanor.itb.business.eventbus.MealPlanTabEvent
import com.evdanor.itb.business.ui.community.GroupMembersFragment
import com.evdanor.itb.business.ui.home.HomeTrackerScrollFragment
import com.evdanor.itb.business.ui.onboarding.ForgetPasswordFragment
import com.evdanor.itb.business.ui.search.BitesFilterBottomSheet
import com.evdanor.itb.business.ui.search.BitesRange
import com.evdanor.itb.business.ui.search.SeeAllBrandFoodFragment
import com.evdanor.itb.business.viewmodel.CreateActivityViewModel
import com.evdanor.itb.common.db.entities.Activity
import com.evdanor.itb.common.db.entities.Checks
import com.evdanor.itb.common.db.entities.Progress
import com.evdanor.itb.common.db.entities.Subscription
import com.evdanor.itb.common.db.entities.TrackerItem
import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.common.entities.Comment
import com.evdanor.itb.common.entities.Group
import com.evdanor.itb.common.entities.MealState
import com.evdanor.itb.common.entities.Resource
import com.evdanor.itb.common.entities.Status
import com.evdanor.itb.common.eventbus.CommunityEvents
import com.evdanor.itb.common.utils.ActionResult
import com.evdanor.itb.common.utils.RxSchedulers
import com.google.android.material.snackbar.Snackbar
import com.google.common.base.Strings
import com.quabetro.search.suggestions.SearchSuggestionsCallbacks
import com.quabetro.search.suggestions.BrandRestaurants
import com.quabetro.search.suggestions.Food
import com.quabetro.search.suggestions.SeeAll
import app.mealplan.callbacks.ChoiceVariantBase
import app.mealplan.callbacks.FirstOption
import app.mealplan.callbacks.ThirdOption
import app.dialogs.AlertDialogBuilder
import app.dialogs.ConfirmationListener
import kotlinx.coroutines.launch
import logging.Logger
import app.codeless.AppUtils
import api2.Loaders
import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import org.json.JSONObject
import upload.CoreUtils
import java.time.LocalDate
import kotlin.jvm.internal.Ref
import com.evdanor.itb.business.viewmodel.HomeViewModel
import com.evdanor.itb.business.viewmodel.InvitePhoneContactViewModel
import com.evdanor.itb.business.viewmodel.UserSettingsViewModel
import com.evdanor.itb.business.ui.community.PostDetailFragment
import com.evdanor.itb.business.ui.community.UserProfileFragment
import com.evdanor.itb.business.ui.community.LossPlanGroupCategoryFragment
import com.selrovan.account.myprofile.ProfileFragment
import com.evdanor.itb.business.ui.community.GroupDetailsFragment
import com.evdanor.itb.business.ui.community.InviteContactItemContent
import com.evdanor.itb.business.ui.community.InvitePhoneContactFragment
import com.evdanor.itb.business.ui.community.InviteToGroupsFragment
import com.evdanor.itb.business.ui.community.SectionTitleItem
import com.evdanor.itb.business.ui.community.ShareFragment
import com.evdanor.itb.business.viewmodel.SelectableContact
import com.evdanor.itb.business.ui.search.RestaurantItemContent
import com.evdanor.itb.business.ui.search.SearchHeaderItem
import com.evdanor.itb.business.ui.setting.SettingsPresenter
import com.evdanor.itb.business.ui.setting.WeightLossCardFragment
import app.callbacks3.ConnectionStateMapper
import com.evdanor.itb.business.ui.setting.fetchUrlAndOpenWebView
import com.evdanor.itb.business.viewmodel.CommunityUserState
import com.evdanor.itb.business.viewmodel.InviteFriendsToGroupViewModel
import com.selrovan.compose.widgets.IAMDialogFragment
import app.comment.posting.ActionHandler
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.currentComposer
import com.evdanor.itb.common.entities.Restaurant

/**
 * Shared callback body for several screens and view models; [caseId] selects which one runs.
 */
class CallbackDispatcher(
    @JvmField val caseId: Int,
    @JvmField val firstCapture: Any?,
    @JvmField val secondCapture: Any?
) : Function1<Any?, Any?> {
    /**
     * UI branches return Unit, while the data branches (1, 20, 22, 23, 24 and the fallback) return
     * a real value the caller consumes. Nothing checks the captures against caseId at
     * construction. A dispatcher built with captures of the wrong types only throws when it is
     * first invoked.
     */
    override fun invoke(arg0: Any?): Any? {
        // Fetched once so that branches 5, 7 and 8, which track events with JSON properties, all
        // use the same analytics object.
        val tracker = AnalyticsTracker2
        when (caseId) {

            // ---- Apply a new subscription to the stored user
            0 -> {
                // The argument may be null. The log line below records that before any check, so a
                // null user leaves a trace even though nothing is saved.
                val user = arg0 as User?
                val subscription = firstCapture as Subscription
                val repository = secondCapture as UserRepository
                Logger.e("UpdateUserSubscription: User is null: " + (user == null))
                // Saves only when the subscription belongs to this user. For example, user.id 5
                // with subscription.userId 7 is dropped without a save or any other effect.
                if (user != null && subscription.userId == user.id) {
                    user.subscription = subscription
                    repository.saveUser(user)
                }
                return Unit
            }

            // ---- Merge local-only user settings into the latest user
            1 -> {
                // Three users are combined. latestUser is mutated in place and returned, user
                // supplies most of the settings, and localUser supplies only the HealthKit flag.
                val localUser = arg0 as User
                val latestUser = firstCapture as User
                val user = secondCapture as User
                latestUser.features = user.features
                // The Fitbit connection is derived from the token rather than copied: a null or
                // empty fitbitToken gives false, and any non-empty token gives true.
                latestUser.isConnectedFitbit = !user.fitbitToken.isNullOrEmpty()
                latestUser.isConnectedHealthKit = localUser.isConnectedHealthKit
                latestUser.lastSyncedDateWithFitbit = user.lastSyncedDateWithFitbit
                latestUser.lastSyncedDate = user.lastSyncedDate
                latestUser.isShowStreaks = user.isShowStreaks
                latestUser.isShowWaterTracking = user.isShowWaterTracking
                return latestUser
            }
            // ---- GroupMembersFragment follow user
            3 -> {
                // Non-null cast, so a null resource throws here, unlike the PostDetailFragment
                // branches that return early on null.
                val resource = arg0 as Resource<*>
                val fragment = firstCapture as GroupMembersFragment
                val userId = secondCapture as String
                when (resource.status) {
                    Status.START, Status.LOADING -> {
                        // START and LOADING are handled alike, so a resource that emits both
                        // simply shows the same loading message twice.
                        fragment.showMessageRes(R.string.loading)
                    }

                    Status.SUCCESS -> {
                        fragment.hideLoading()
                        fragment.showWarningRes(R.string.follow_success)
                        // The followed user's id comes from the capture, not the resource payload,
                        // so SUCCESS needs no data. The true flag marks the event as a follow.
                        fragment.eventBus.post(CommunityEvents.FollowEvent(userId, true))
                        fragment.analytics.dispatch(
                            UserFollow(true, "Community - Group Details - Members")
                        )
                    }

                    Status.ERROR -> {
                        fragment.hideLoading()
                        fragment.showError(resource.message)
                    }

                    else -> {}
                }
                return Unit
            }

            // ---- ForgetPasswordFragment forget password
            15 -> {
                val resource = arg0 as Resource<*>
                val fragment = firstCapture as ForgetPasswordFragment
                val email = secondCapture as String
                when (resource.status) {
                    // START is ignored here. The loading dialog appears only on LOADING, so a
                    // resource that goes straight from START to SUCCESS never shows it.
                    Status.START -> {}
                    Status.LOADING -> fragment.showLoadingDialog("Validating...")
                    Status.SUCCESS -> {
                        // The loading dialog is dismissed before the confirmation is built so the
                        // two never stack. The message fills the format string with the captured
                        // email.
                        fragment.dismissLoadingDialog()
                        val builder = AlertDialogBuilder(fragment.requireContext())
                        builder.setTitle(R.string.text_sent)
                        builder.setMessage(
                            fragment.getString(
                                R.string.forgot_password_confirm_format,
                                email
                            )
                        )
                        builder.setPositiveButton(R.string.text_ok)
                        // Confirming leaves the screen through onBackKey, while the error dialog
                        // below only dismisses itself.
                        builder.onPositiveClick = ConfirmationListener { _, _ ->
                            fragment.onBackKey()
                        }
                        builder.show()
                    }

                    Status.ERROR -> {
                        fragment.dismissLoadingDialog()
                        val error = AlertDialogBuilder(fragment.requireContext())
                        error.setTitle(R.string.text_error)
                        // nullToEmpty turns a missing error message into an empty dialog body
                        // instead of null.
                        error.setMessage(Strings.nullToEmpty(resource.message))
                        error.setPositiveButton(R.string.text_ok)
                        error.onPositiveClick = ConfirmationListener { dialog, _ ->
                            dialog.dismiss()
                        }
                        error.show()
                    }
                    else -> {}
                }
                return Unit
            }
            // ---- HomeViewModel: rebuild checks, keeping the water settings
            23 -> {
                // Only the water goal and unit survive from the incoming checks. Every other field
                // comes from a fresh Checks built for the view model's selected date and the
                // captured, possibly null, user.
                val checks = arg0 as Checks
                val homeViewModel = firstCapture as HomeViewModel
                val checksData = Checks.createChecks(homeViewModel.selectedDate, secondCapture as User?)
                checksData.waterTrackGoal = checks.waterTrackGoal
                checksData.waterTrackUnit = checks.waterTrackUnit
                return checksData
            }
            // ---- InvitePhoneContactViewModel: loading started
            25 -> {
                // ObjectRef is a mutable box shared with the code that built this dispatcher, so
                // writing element here is how the load date reaches that caller. arg0 is not read
                // in this branch.
                val loadDate = firstCapture as Ref.ObjectRef<LocalDate>
                val viewModel = secondCapture as InvitePhoneContactViewModel
                loadDate.element = LocalDate.now()
                viewModel.permissionGranted.value = true
                return Unit
            }

            // ---- LossPlanGroupCategoryFragment group action
            6 -> {
                val result = arg0 as ActionResult?
                val fragment = firstCapture as LossPlanGroupCategoryFragment
                val group = secondCapture as Group
                // A null result, or any value other than SUCCESS and INCOMPLETE, does nothing.
                when (result) {
                    ActionResult.SUCCESS -> {
                        fragment.observeGroupPosts(group)
                    }

                    ActionResult.INCOMPLETE -> {
                        // INCOMPLETE sends the user to ProfileFragment instead of loading the
                        // group's posts.
                        AppUtils.startFragment(fragment, ProfileFragment())
                    }

                    else -> {}
                }
                return Unit
            }

            // ---- PostDetailFragment add / edit comment
            7 -> {
                // A null resource ends the branch before the captured text is read.
                val resource = arg0 as Resource<Comment>?
                val fragment = firstCapture as PostDetailFragment
                if (resource == null) return Unit
                // A non-empty string here means the comment being saved is an edit, and null or
                // empty means a new comment. The LOADING and ERROR paths repeat the same test.
                val comment = secondCapture as String?
                when (resource.status) {
                    Status.START -> {}
                    Status.LOADING -> {
                        // The media list is emptied and the input text cleared before the post and
                        // payload are checked, so the input resets even when the branch returns
                        // early just below.
                        fragment.viewModel.addMedia(fragment.requireContext(), emptyList<String>(), false)
                        fragment.binding.includedBottom.commentInput.setText("")
                        // The LOADING payload is applied to the post right away, so the comment
                        // appears before the server confirms it. SUCCESS later swaps in the
                        // server's version by id.
                        val post = fragment.post ?: return Unit
                        val data = resource.data ?: return Unit
                        if (comment != null && comment.isNotEmpty()) {
                            // edit comment
                            post.comments?.let {
                                // Edit path: the entry with the same id is replaced in place, and
                                // the cast expects post.comments to be a mutable list.
                                CoreUtils.replaceAll(it as MutableList<Comment>, data) { c, model ->
                                    c.id == model.id
                                }
                            }
                            fragment.eventBus.post(
                                CommunityEvents.CommentEvent(
                                    CommunityEvents.Status.UPDATE,
                                    data
                                )
                            )
                        } else {
                            // add comment
                            if (post.comments.isNullOrEmpty()) {
                                // Add path: a null or empty list is replaced with a new
                                // one-element list. Otherwise the comment is inserted at index 0,
                                // so the newest comment comes first.
                                post.comments = ArrayList(listOf(data))
                            } else {
                                (post.comments as MutableList<Comment>?)?.add(0, data)
                            }
                            // The count rises only on add, so edits leave it unchanged. For
                            // example, a post with 4 comments shows 5 after one add.
                            post.commentAmount++
                            fragment.eventBus.post(
                                CommunityEvents.CommentEvent(
                                    CommunityEvents.Status.ADD,
                                    data
                                )
                            )
                            if (data.hasMedia()) {
                                // Only comments with media scroll here. The SUCCESS branch scrolls
                                // to the same position on every save.
                                fragment.binding.recyclerView.smoothScrollToPosition(1)
                            }
                            val props = JSONObject()
                            try {
                                // JSONObject.put throws JSONException only for invalid values such
                                // as non-finite numbers. Any such failure is swallowed, and the
                                // event is sent with the properties added before it. Group ID and
                                // name are added only when the post's group has a non-empty id.
                                props.put("Post ID", post.id)
                                if (!post.group?.id.isNullOrEmpty()) {
                                    props.put("Group ID", post.group?.id)
                                    props.put("Group Name", post.group?.name)
                                }
                            } catch (ignored: JSONException) {
                            }
                            // Comment Added is tracked only on the add path and only from LOADING,
                            // so an edit tracks no event here.
                            tracker.trackEventWithProps("Community: Comment Added", props)
                        }
                    }

                    Status.SUCCESS -> {
                        // SUCCESS needs a payload. Without one, none of the steps below run.
                        val data = resource.data ?: return Unit
                        val post = fragment.post
                        if (post != null) {
                            // The server's comment replaces the optimistic one by matching id, on
                            // both the add and edit paths.
                            post.comments?.let {
                                CoreUtils.replaceAll(it as MutableList<Comment>, data) { c, model ->
                                    c.id == model.id
                                }
                            }
                        }
                        fragment.hideLoading()
                        // When duplicate is 1, a warning replaces the PostEvent. The CommentEvent
                        // update below is posted in both cases.
                        if (data.duplicate == 1) {
                            fragment.showWarning("Comment posted")
                        } else {
                            fragment.eventBus.post(
                                CommunityEvents.PostEvent(
                                    CommunityEvents.Status.UPDATE,
                                    fragment.post
                                )
                            )
                        }
                        fragment.eventBus.post(
                            CommunityEvents.CommentEvent(
                                CommunityEvents.Status.UPDATE,
                                data
                            )
                        )
                        // Clearing commentId, hiding the edit cover and resetting the draft return
                        // the screen to add mode for the next comment.
                        fragment.requireArguments().putString("commentId", "")
                        fragment.setEditCoverVisible(false)
                        fragment.binding.recyclerView.smoothScrollToPosition(1)
                        fragment.viewModel.resetDraft()
                    }

                    Status.ERROR -> {
                        // ERROR returns early without a post or payload. The payload is the object
                        // the Retry action resends.
                        val post = fragment.post ?: return Unit
                        val data = resource.data ?: return Unit
                        fragment.hideLoading()
                        fragment.setEditCoverVisible(false)
                        val error = Snackbar.make(
                            fragment.binding.includedBottom.root,
                            fragment.getString(R.string.text_message_failed_to_upload),
                            Snackbar.LENGTH_LONG
                        )
                        // Retry hands the same failed comment back to the view model, together
                        // with the fragment's context.
                        error.setAction(fragment.getString(R.string.text_retry)) {
                            fragment.viewModel.retry(fragment.requireContext(), data)
                        }
                        // Tints the snackbar background with the error colour resource.
                        error.view.backgroundTintList = ColorStateList.valueOf(
                            ContextCompat.getColor(
                                fragment.requireContext(),
                                R.color.error_background
                            )
                        )
                        error.show()
                        // Only edits write the failed payload back into the list, because adds
                        // were already inserted during LOADING.
                        if (comment != null && comment.isNotEmpty()) {
                            // edit comment
                            post.comments?.let {
                                CoreUtils.replaceAll(it as MutableList<Comment>, data) { c, model ->
                                    c.id == model.id
                                }
                            }
                        }
                        fragment.eventBus.post(
                            CommunityEvents.CommentEvent(
                                CommunityEvents.Status.UPDATE,
                                data
                            )
                        )
                    }

                    else -> {}
                }
                return Unit
            }

            // ---- PostDetailFragment block user
            8 -> {
                val resource = arg0 as Resource<*>?
                val fragment = firstCapture as PostDetailFragment
                // A plain callback run on success. Its effect is set by whoever built the
                // dispatcher.
                val onSuccess = secondCapture as () -> Unit
                if (resource == null) return Unit
                when (resource.status) {
                    Status.START -> {
                        fragment.showMessageRes(R.string.loading)
                    }

                    Status.SUCCESS -> {
                        fragment.hideLoading()
                        fragment.showWarningRes(R.string.block_user_success)
                        // onSuccess runs before the Block User event is tracked, with Source fixed
                        // to Post.
                        onSuccess()
                        val props = JSONObject()
                        try {
                            props.put("Source", "Post")
                        } catch (ignored: JSONException) {
                        }
                        tracker.trackEventWithProps("Community: Block User", props)
                    }

                    Status.ERROR -> {
                        fragment.hideLoading()
                        fragment.showToast(resource.message)
                    }

                    else -> {}
                }
                return Unit
            }

            // ---- PostDetailFragment delete comment
            9 -> {
                val resource = arg0 as Resource<*>?
                val fragment = firstCapture as PostDetailFragment
                // The deleted comment comes from the capture, and the DELETE event carries it
                // rather than any resource payload.
                val comment = secondCapture as Comment
                if (resource == null) return Unit
                when (resource.status) {
                    Status.START -> {
                        // Uses a literal loading text, while the block and unblock branches use
                        // R.string.loading.
                        fragment.showMessage("Loading...")
                    }

                    Status.SUCCESS -> {
                        fragment.hideLoading()
                        fragment.eventBus.post(
                            CommunityEvents.CommentEvent(
                                CommunityEvents.Status.DELETE,
                                comment
                            )
                        )
                    }

                    Status.ERROR -> {
                        fragment.hideLoading()
                        fragment.showToast(resource.message)
                    }

                    else -> {}
                }
                return Unit
            }

            // ---- PostDetailFragment unblock user
            10 -> {
                // Same flow as the block branch, but without analytics.
                val resource = arg0 as Resource<*>?
                val fragment = firstCapture as PostDetailFragment
                val onSuccess = secondCapture as () -> Unit
                if (resource == null) return Unit
                when (resource.status) {
                    Status.START -> {
                        fragment.showMessageRes(R.string.loading)
                    }

                    Status.SUCCESS -> {
                        fragment.hideLoading()
                        fragment.showWarningRes(R.string.unblock_user_success)
                        onSuccess()
                    }

                    Status.ERROR -> {
                        fragment.hideLoading()
                        fragment.showToast(resource.message)
                    }

                    else -> {}
                }
                return Unit
            }

            // ---- UserProfileFragment unblock user
            12 -> {
                // Same flow as branch 10, applied to UserProfileFragment.
                val resource = arg0 as Resource<*>?
                val fragment = firstCapture as UserProfileFragment
                val onSuccess = secondCapture as () -> Unit
                if (resource == null) return Unit
                when (resource.status) {
                    Status.START -> {
                        fragment.showMessageRes(R.string.loading)
                    }

                    Status.SUCCESS -> {
                        fragment.hideLoading()
                        fragment.showWarningRes(R.string.unblock_user_success)
                        onSuccess()
                    }

                    Status.ERROR -> {
                        fragment.hideLoading()
                        fragment.showToast(resource.message)
                    }

                    else -> {}
                }
                return Unit
            }

            // ---- UserProfileFragment block user
            13 -> {
                val resource = arg0 as Resource<*>?
                val fragment = firstCapture as UserProfileFragment
                val onSuccess = secondCapture as () -> Unit
                // A safe call instead of an early return: a null resource gives a null status,
                // which matches none of the enum branches and falls to else.
                when (resource?.status) {
                    Status.START -> {
                        fragment.showMessageRes(R.string.loading)
                    }

                    Status.SUCCESS -> {
                        fragment.hideLoading()
                        fragment.showWarningRes(R.string.block_user_success)
                        onSuccess()
                        fragment.analytics.dispatch(UserBlock("User Profile"))
                    }

                    Status.ERROR -> {
                        fragment.hideLoading()
                        fragment.showError(resource?.message)
                    }

                    else -> {}
                }
                return Unit
            }

            // ---- HomeTrackerScrollFragment loss plan mismatch dialog callback
            14 -> {
                // FirstOption and ThirdOption each act. Any other option is logged as a cancelled
                // dialog.
                val choiceVariantBase = arg0 as ChoiceVariantBase
                val fragment = firstCapture as HomeTrackerScrollFragment
                when (choiceVariantBase) {
                    is FirstOption -> {
                        EventBus.getDefault()
                            .post(MealPlanTabEvent.ShowBrowseMealPlans)
                    }

                    is ThirdOption -> {
                        // The captured MealState is cast only when ThirdOption is chosen, so other
                        // choices never read secondCapture.
                        HomeTrackerScrollFragment.toggleMealTracked(fragment, secondCapture as MealState)
                    }

                    else -> {
                        Logger.log("Cancelled Loss plan mismatch dialog")
                    }
                }
                // Runs after every choice, including cancel.
                fragment.userPreferences.setTrackingEnabled(false)
                return Unit
            }

            // ---- SearchFragment section tab selected
            16 -> {
                val newSelectedSection = arg0 as SearchTab
                val fragment = firstCapture as SearchFragment
                val selectedTab = secondCapture as State<SearchTab>
                // The State is read at call time. Reselecting the current tab skips the search but
                // still hides the keyboard.
                if (selectedTab.value != newSelectedSection) {
                    val viewModel = fragment.viewModel
                    viewModel.searchSection = newSelectedSection
                    // searchSection is written synchronously before the launch. performSearch is
                    // called as soon as launch returns, without waiting for onSearchSectionChanged
                    // to finish.
                    viewModel.viewModelScope.launch {
                        viewModel.onSearchSectionChanged(newSelectedSection)
                    }
                    fragment.viewModel.performSearch()
                }
                fragment.hideKeyboard()
                return Unit
            }

            // ---- SearchFragment search suggestion tapped (SearchSuggestionsContent's Food, SeeAll and BrandRestaurants taps)
            17 -> {
                val callbacks = arg0 as SearchSuggestionsCallbacks
                val fragment = firstCapture as SearchFragment
                val focusManager = secondCapture as FocusManager
                // Every listed tap sets the query. SeeAll widens the filter to ALL,
                // BrandRestaurants narrows it to BRAND_FOODS_RESTS, and Food leaves the filter
                // unchanged. Any other callback type only clears focus.
                when (callbacks) {
                    is Food -> fragment.viewModel.setSearchQuery(callbacks.value)
                    is SeeAll -> {
                        fragment.viewModel.setSearchQuery(callbacks.value)
                        fragment.viewModel.setFilterType(FilterBrandType.ALL)
                    }

                    is BrandRestaurants -> {
                        fragment.viewModel.setSearchQuery(callbacks.value)
                        fragment.viewModel.setFilterType(FilterBrandType.BRAND_FOODS_RESTS)
                    }
                }
                // force = true clears focus even from an element that would otherwise refuse to
                // give it up.
                focusManager.clearFocus(force = true)
                return Unit
            }

            // ---- SeeAllBrandFoodFragment bites filter selected
            18 -> {
                val bitesRange = arg0 as BitesRange
                val bitesBottomSheet = firstCapture as BitesFilterBottomSheet
                val seeAllBrandFoodFragment = secondCapture as SeeAllBrandFoodFragment
                // The sheet is dismissed first, and then the range is published by writing the
                // view model's observable value.
                bitesBottomSheet.dismiss()
                seeAllBrandFoodFragment.viewModel.bitesRange.value = bitesRange
                return Unit
            }

            // ---- GroupDetailsFragment leave group
            2 -> {
                val resource = arg0 as Resource<*>
                val fragment = firstCapture as GroupDetailsFragment
                val group = secondCapture as Group
                when (resource.status) {
                    Status.START, Status.LOADING -> {
                        fragment.showMessage("Leaving...")
                    }

                    Status.SUCCESS -> {
                        // The captured group is flipped to not joined before the event carries it,
                        // so receivers see the updated flag.
                        group.isJoined = false
                        fragment.mediaLauncher.value.post(
                            CommunityEvents.GroupEvent(
                                CommunityEvents.Status.UPDATE,
                                group
                            )
                        )
                        fragment.hideLoading()
                        // A screen opened from creation pops back to the HomeFragment entry, and
                        // flag 0 keeps that entry on the stack. The pop happens only when AppUtils
                        // allows it. Otherwise AppUtils.logOutFragment is used.
                        if (fragment.fromCreate) {
                            if (AppUtils.canPopBackStack(fragment)) {
                                fragment.activity?.supportFragmentManager?.popBackStack("HomeFragment", 0)
                            }
                        } else {
                            AppUtils.logOutFragment(fragment)
                        }
                    }

                    Status.ERROR -> {
                        val message = resource.message
                        // A null error message shows no toast, but loading is still hidden.
                        if (message != null) {
                            fragment.showToast(message)
                        }
                        fragment.hideLoading()
                    }

                    else -> {}
                }
                return Unit
            }

            // ---- InvitePhoneContactFragment contact list, grouped by section title
            4 -> {
                // Each map entry becomes one header item followed by one item per contact. Order
                // follows the map's iteration order, read from the State when the list is built.
                val scope = arg0 as LazyListScope
                val userContacts = firstCapture as State<Map<String, List<Any?>>>
                val fragment = secondCapture as InvitePhoneContactFragment
                for ((key, value) in userContacts.value) {
                    scope.item {
                        SectionTitleItem(key)(this, currentComposer, 0)
                    }
                    // Values are cast to SelectableContact lists. Each item gets the whole list
                    // and its index, so it reads its contact by position.
                    val contacts = value as List<SelectableContact>
                    scope.itemsIndexed(contacts) { index, _ ->
                        InviteContactItemContent(contacts, contacts, fragment, index)
                    }
                }
                return Unit
            }

            // ---- InviteToGroupsFragment invite result
            5 -> {
                val resource = arg0 as Resource<*>
                val fragment = firstCapture as InviteToGroupsFragment
                val group = secondCapture as Group
                when (resource.status) {
                    Status.START, Status.LOADING -> {
                        fragment.showLoadingDialog("Loading...")
                    }

                    Status.SUCCESS -> {
                        fragment.dismissLoadingDialog()
                        fragment.showWarning("Invite sent!")
                        // Mark the group as invited
                        val adapter = fragment.adapter
                        // indexOf relies on Group equality. A group missing from the adapter
                        // (index -1) skips the row update, but the success message and analytics
                        // still fire.
                        val index = adapter.data.indexOf(group)
                        if (index >= 0) {
                            (adapter.data[index] as Group).isCheck = true
                            adapter.notifyItemChanged(index)
                        }
                        tracker.trackEventWithProps(
                            "Community: Group Invite",
                            AnalyticsTracker2.groupProperties(group, "")
                        )
                    }

                    Status.ERROR -> {
                        fragment.dismissLoadingDialog()
                        fragment.showError(resource.message)
                    }

                    else -> {}
                }
                return Unit
            }

            // ---- ShareFragment gallery button
            11 -> {
                val fragment = firstCapture as ShareFragment
                val permissionLauncherGallery = secondCapture as ActivityResultLauncher<Array<String>>
                // The alert replaces the permission request when the media count equals the
                // maximum. For example, with maxCount 4, a count of 4 shows the alert and a count
                // of 3 requests permissions.
                if (fragment.viewModel.media.mediaCount == fragment.viewModel.media.maxCount) {
                    fragment.showAlert(
                        fragment.getString(R.string.max_media_files_title),
                        fragment.getString(R.string.max_media_files_message)
                    )
                } else {
                    permissionLauncherGallery.launch(
                        if (Build.VERSION.SDK_INT >= 33) {
                            arrayOf(
                                "android.permission.READ_MEDIA_IMAGES",
                                "android.permission.READ_MEDIA_VIDEO"
                            )
                        } else {
                            arrayOf("android.permission.READ_EXTERNAL_STORAGE")
                        }
                    )
                }
                return Unit
            }

            // ---- Restaurant list, grouped by section title
            19 -> {
                val scope = arg0 as LazyListScope
                // Unlike branch 4, the map is a plain value, not State, so its contents are fixed
                // when the dispatcher is built.
                val restaurants = firstCapture as Map<String, List<Any?>>
                val onClick = secondCapture as ActionHandler
                for ((key, value) in restaurants) {
                    scope.item {
                        SearchHeaderItem(key)
                    }
                    val items = value as List<Restaurant>
                    scope.itemsIndexed(items) { index, _ ->
                        RestaurantItemContent(items, items, object : kotlin.jvm.functions.Function1<Restaurant, Unit> {
                            override fun invoke(p1: Restaurant) { onClick(p1) }
                        })(this, index, currentComposer, 0)
                    }
                }
                return Unit
            }

            // ---- Settings: exchange the Fitbit authorization code
            20 -> {
                // The authorization code arrives as the argument. The presenter supplies the
                // repository that both mapping steps use.
                val code = arg0 as String
                val presenter = firstCapture as SettingsPresenter
                val repository = presenter.repository
                // The authorization header must be given (the API declares it non-null). The token
                // exchange, the Fitbit connect and the user sync run one after another, and an
                // error in any step reaches the caller's subscriber. Schedulers are applied last
                // so they cover the whole chain.
                return Loaders.loader.api.exchangeFitbitToken(
                    secondCapture as String,
                    "authorization_code",
                    code,
                    "YOUR_FITBIT_CLIENT_ID",
                    "exampleapp://auth/fitbit"
                )
                    .flatMap(ConnectionStateMapper(repository, 0))
                    .flatMap(ConnectionStateMapper(repository, 1))
                    .compose(RxSchedulers.applySchedulers())
            }

            // ---- WeightLossCardFragment dialog action
            21 -> {
                val frag1 = arg0 as DialogFragment
                val frag2 = firstCapture as WeightLossCardFragment
                val frag3 = secondCapture as IAMDialogFragment
                // The dialog is dismissed before the web view fetch begins.
                frag1.dismiss()
                // Launched in the view lifecycle scope, so the fetch is cancelled if the
                // fragment's view is destroyed before it finishes.
                frag2.viewLifecycleOwner.lifecycleScope.launch {
                    frag2.fetchUrlAndOpenWebView(frag3)
                }
                return Unit
            }

            // ---- CreateActivityViewModel: store the tracked activity
            22 -> {
                val trackerItem = arg0 as TrackerItem
                val viewModel = firstCapture as CreateActivityViewModel
                val activity = secondCapture as Activity
                // Returns the repository's result unchanged. This branch has no UI side effects.
                return viewModel.activityRepository.createActivity(trackerItem, activity)
            }

            // ---- InviteFriendsToGroupViewModel: send group request for a user
            24 -> {
                val state = arg0 as CommunityUserState
                val viewModel = firstCapture as InviteFriendsToGroupViewModel
                val group = secondCapture as Group
                // doOnError only prints the stack trace. The error still reaches whoever
                // subscribes to the returned stream.
                return viewModel.communityRepository.inviteUser2MyGroup(
                    state.communityUser.id,
                    group.id
                ).doOnError { throwable: Throwable -> throwable.printStackTrace() }
            }

            // ---- UserSettingsViewModel: save reminder
            else -> {
                // Fallback for every caseId not matched above. The reminder is written onto the
                // passed user before updateUser runs, and a null capture sets it to null.
                val user = arg0 as User
                val viewModel = firstCapture as UserSettingsViewModel
                // ユーザー情報の更新
                user.reminder = secondCapture as String?
                return (viewModel.userRepository as UserRepository).updateUser(user)
            }
        }
    }
}
