/*
 * Dispatches one callback object across many screens: each instance pairs a target (a fragment,
 * bottom sheet, view model, list or listener) with an integer case, and invoke casts both the
 * target and its argument to the types that case expects before running that case's reaction. Most
 * cases update views, navigate with startFragment or the fragment back stack, or forward the
 * argument to a view model or repository. Cases 0, 26 and 28 return a computed value, while the
 * rest return Unit. Every cast is unchecked against the case, so the caller must pair each case
 * with a matching target and input, or invoke throws ClassCastException. A case number not listed
 * in the when throws IllegalStateException.
 */
package app.comment.posting

import app.callbacks4.UserRequest
import com.evdanor.itb.business.viewmodel.CheckListViewModel
import android.os.Bundle
import android.text.TextUtils
import androidx.compose.ui.text.input.TextFieldValue
import androidx.work.WorkInfo
import app.analytics2.AnalyticsTracker2
import app.tracker.ActivityLoadHandler
import app.analytics2.AddMediaCamera
import app.analytics2.FilterEvent
import app.analytics2.FilterStateEvent
import com.evdanor.itb.business.ui.community.AddMediaBottomSheet
import com.evdanor.itb.business.ui.community.AttachedMediaState
import com.evdanor.itb.business.ui.community.MediaSource2
import app.navigation2.ProgressTab
import com.evdanor.itb.business.ui.progress.HomeProgressFragment
import com.evdanor.itb.business.ui.progress.ProgressFoodFragment
import com.evdanor.itb.business.ui.progress.ProgressWeightFragment
import com.selrovan.compose.widgets.TabModel
import app.comment.media.CommentDataMapper
import app.codeless.AppUtils.startFragment
import app.dialogs.AlertDialogBuilder
import com.appsflyer.AppsFlyerLib
import com.braze.Braze
import com.braze.models.outgoing.BrazeProperties
import com.evdanor.itb.business.R
import com.evdanor.itb.business.ui.onboarding.OnboardUpgradeFragment
import com.evdanor.itb.business.ui.onboarding.PersonalDetailFragment
import com.evdanor.itb.business.ui.onboarding.PersonalDetailSelectionListener
import com.evdanor.itb.business.repository.ActionCallback
import com.evdanor.itb.business.ui.setting.DebugCenterFragment
import com.evdanor.itb.business.ui.setting.SettingToggleListener
import com.evdanor.itb.business.viewmodel.UserSettingsViewModel
import com.evdanor.itb.common.utils.AppHolder
import com.evdanor.itb.common.utils.DateUtils
import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.common.entities.Comment
import com.evdanor.itb.common.entities.Resource
import com.evdanor.itb.common.entities.Status
import com.evdanor.itb.common.entities.UploadAbleMedia
import com.evdanor.itb.business.ui.community.FilterFragment
import com.evdanor.itb.business.ui.home.HomeFragment
import com.evdanor.itb.business.ui.search.BitesFilterBottomSheet
import com.evdanor.itb.business.ui.search.BitesRange
import com.evdanor.itb.business.ui.search.SeeAllBrandFoodFragment
import com.evdanor.itb.business.ui.onboarding.TrackMilestoneFragment
import com.evdanor.itb.common.base.FragmentsActivity
import com.evdanor.itb.common.db.enums.OnboardingTask
import com.evdanor.itb.common.entities.DeepLinkTO
import navigation.canPopBackStack
import navigation.logOutFragment
import com.evdanor.itb.business.ui.search.BrandFoodType
import com.evdanor.itb.business.ui.search.SearchFragmentFactory
import com.evdanor.itb.business.ui.search.SeeAllRestaurantsFragment
import com.evdanor.itb.common.entities.Restaurant
import com.evdanor.itb.business.ui.community.TextInputCallback
import com.evdanor.itb.business.viewmodel.FilterViewModel
import com.evdanor.itb.business.ui.onboarding.ForgetPasswordFragment
import com.evdanor.itb.business.ui.checklist.JoinGroupSuccessFragment
import com.evdanor.itb.business.ui.community.UserGroupsFragment
import com.evdanor.itb.business.ui.community.GroupCategoryFragment
import com.evdanor.itb.business.ui.community.SearchGroupsFragment
import com.evdanor.itb.business.ui.community.SelectCategoryFragment
import androidx.fragment.app.FragmentManager
import app.engine.SyncTableConsumer
import com.evdanor.itb.business.repository.SyncScheduler
import com.evdanor.itb.business.repository.UserRepository
import com.evdanor.itb.business.ui.onboarding.LandingFragment
import com.evdanor.itb.business.ui.onboarding.OnboardingSuggestedGroupsFragment
import com.evdanor.itb.common.db.entities.SyncData
import java.util.Optional
import java.util.ArrayList
import java.util.regex.Pattern
import org.json.JSONException
import org.json.JSONObject

/**
 * Shared callback; [caseId] selects which of the UI reactions runs for the given [target].
 */
class ActionHandler(@JvmField val target: Any, @JvmField val caseId: Int) : Function1<Any?, Any?> {

    /**
     * Each branch casts input itself, so a wrong input type fails only when that branch runs;
     * branches that don't return early end at the final Unit.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?): Any? {
        when (caseId) {
            0 -> {
                // Maps a WorkManager state to a Resource for the comment upload; for RUNNING,
                // SUCCEEDED and FAILED the target comment object itself is also marked, so any
                // holder of that same object sees the new state.
                val workInfo = input as WorkInfo
                val comment = target as Comment
                return when (workInfo.state) {
                    // BLOCKED, ENQUEUED and CANCELLED all become a start resource with no data, so
                    // a cancelled upload is reported the same way as one not yet begun.
                    WorkInfo.State.BLOCKED,
                    WorkInfo.State.ENQUEUED,
                    WorkInfo.State.CANCELLED -> Resource.start<Comment>()

                    WorkInfo.State.RUNNING -> {
                        comment.state = UploadAbleMedia.State.Uploading
                        Resource.loading(comment)
                    }

                    WorkInfo.State.SUCCEEDED -> {
                        // On success the returned comment is rebuilt from the worker's output
                        // data, so it is a different object from the target; both are marked
                        // Success so they agree.
                        val model = CommentDataMapper.toComment(workInfo.outputData)
                        comment.state = UploadAbleMedia.State.Success
                        model.state = UploadAbleMedia.State.Success
                        Resource.success(model)
                    }

                    WorkInfo.State.FAILED -> {
                        val response =
                            CommentDataMapper.fromFailureData(workInfo.outputData)
                        comment.state = UploadAbleMedia.State.Error(response.second)
                        Resource.error(response.first, response.second, comment)
                    }
                }
            }

            4 -> {
                // Appends the string to the target list; the Boolean from add is discarded and the
                // case returns Unit.
                val item = input as String
                (target as ArrayList<String>).add(item)
            }

            6 -> {
                val isCamera = input as Boolean
                val addMediaBottomSheet = target as AddMediaBottomSheet
                // The sheet is dismissed before either branch runs, so the listener calls below
                // happen after dismissal has been requested.
                addMediaBottomSheet.dismiss()
                if (isCamera) {
                    // With camera chosen, a sheet in the FROM_GALLERY state forwards a CAMERA item
                    // click; any other state dismisses through the listener and records a camera
                    // event with the source (empty when null) and "Comment", then both filter
                    // events with true.
                    if (addMediaBottomSheet.attachedMediaStateState == AttachedMediaState.FROM_GALLERY) {
                        addMediaBottomSheet.attachMediaListener?.onItemClick(MediaSource2.CAMERA)
                    } else {
                        addMediaBottomSheet.attachMediaListener?.onDismiss()
                        addMediaBottomSheet.analyticsDispatcher.dispatch(AddMediaCamera(addMediaBottomSheet.source.orEmpty(), "Comment"))
                        addMediaBottomSheet.analyticsDispatcher.dispatch(FilterEvent(true))
                        addMediaBottomSheet.analyticsDispatcher.dispatch(FilterStateEvent(true))
                    }

                } else {
                    // Not choosing camera scrolls to the top and sends the same two filter events
                    // with false.
                    addMediaBottomSheet.attachMediaListener?.onScrollToTop()
                    addMediaBottomSheet.analyticsDispatcher.dispatch(FilterEvent(false))
                    addMediaBottomSheet.analyticsDispatcher.dispatch(FilterStateEvent(false))
                }
            }

            8 -> {
                val listResource = input as Resource<*>?
                val fragment = target as FilterFragment
                // Only SUCCESS updates the list; a null, loading or error resource leaves the
                // header and adapters untouched.
                if (listResource?.status === Status.SUCCESS) {
                    val myGroupsHeader = fragment.adapter.myGroupsHeader
                    val groups = listResource.data as List<Nothing>?
                    if (groups.isNullOrEmpty()) {
                        myGroupsHeader.visible = false
                        myGroupsHeader.notifyDataSetChanged()
                    } else {
                        myGroupsHeader.visible = true
                        myGroupsHeader.notifyDataSetChanged()
                        fragment.adapter.myGroupsAdapter.run {
                            setData(groups)
                            notifyDataSetChanged()
                        }
                    }
                }
            }

            9 -> {
                val it = input as Boolean
                val target = target as GroupCategoryFragment
                // True opens the join-success screen; the groups are refreshed either way. Cases
                // 10 and 12 repeat this for the search and user group screens.
                if (it) {
                    target.startFragment(JoinGroupSuccessFragment())
                }
                target.viewModel.refreshGroups()
            }

            10 -> {
                val it = input as Boolean
                val target = target as SearchGroupsFragment
                if (it) {
                    target.startFragment(JoinGroupSuccessFragment())
                }
                target.viewModel.refreshGroups()
            }

            11 -> {
                val pairResource = input as Resource<Any>
                val fragment = target as SelectCategoryFragment
                when (pairResource.status) {

                    // SUCCESS does nothing here, and ERROR shows the resource message as a toast.
                    Status.SUCCESS -> {}
                    Status.ERROR -> {
                        fragment.showToast(pairResource.message)
                    }

                    Status.LOADING -> {
                        // On LOADING the share state is reset and, when the back stack can be
                        // popped, every entry down to and including the one named "ShareFragment"
                        // is removed; without POP_BACK_STACK_INCLUSIVE that entry would stay on
                        // top.
                        fragment.viewModel.resetShareBean()
                        if (fragment.canPopBackStack()) {
                            fragment.activity?.supportFragmentManager
                                ?.popBackStack("ShareFragment", FragmentManager.POP_BACK_STACK_INCLUSIVE)
                        }
                    }

                    else -> {}
                }
            }

            12 -> {
                val it = input as Boolean
                val target = target as UserGroupsFragment
                if (it) {
                    target.startFragment(JoinGroupSuccessFragment())
                }
                target.viewModel.refreshGroups()
            }

            13 -> {
                // Pushes the count straight to the bottom bar.
                val it = input as Int
                (target as HomeFragment).bottomBar.setNotificationCount(it)
            }

            14 -> {
                // Ignores input and reads the email field directly, so the result depends only on
                // the field's current text.
                val fragment = target as ForgetPasswordFragment
                val et = fragment.emailEditText
                // Trimming with char <= ' ' strips leading and trailing spaces and control
                // characters before matching.
                val text = et.editableText.toString().trim { char ->
                    char <= ' '
                }
                val active = TextUtils.isEmpty(text) || !Pattern.matches(
                    "[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}\\@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+\\s*",
                    text
                )
                fragment.binding.btnSend.isEnabled = !active
            }

            15 -> {
                val optionalResource = input as Resource<Optional<User>>
                val fragment = target as LandingFragment

                when (optionalResource.status) {
                    Status.START,
                    Status.LOADING -> {
                    }

                    Status.SUCCESS -> {
                        // SUCCESS assumes data is present; a success without data throws here.
                        val optionalUser = optionalResource.data!!
                        // The delayed post is queued before the sync check and waits
                        // slideDelayMillis.
                        fragment.binding.root.postDelayed(
                            androidx.browser.trusted.c(18, fragment, optionalUser),
                            fragment.slideDelayMillis.toLong()
                        )
                        // Sync starts only if userExit is false, the tutorial was seen and a
                        // stored user exists; START and LOADING do nothing at all.
                        if (!fragment.userExit && fragment.viewModel.preferenceUtil.hasSeenTutorial() && optionalUser.isPresent) {
                            // A null lastSyncedDate selects the per-table path; any recorded date
                            // schedules a normal sync through SyncScheduler instead. Both paths
                            // use the application context rather than the activity.
                            if (optionalUser.get().lastSyncedDate == null) {
                                val initSyncTables =
                                    fragment.requireActivity().applicationContext
                                // First sync: queue every initial sync table
                                SyncData.InitSyncTables.entries.forEach(
                                    SyncTableConsumer(initSyncTables, 1)
                                )
                            } else {
                                val initSyncTables =
                                    fragment.requireActivity().applicationContext
                                SyncScheduler.scheduleSync(
                                    initSyncTables
                                )
                            }
                        }
                    }

                    Status.ERROR -> {
                        // On error the landing pages still show, using the repository's current
                        // user when there is one and an empty Optional otherwise.
                        val user = (fragment.viewModel.userRepository as UserRepository).user
                        if (user == null) {
                            fragment.showLandingPages(Optional.empty<User>())
                        } else {
                            fragment.showLandingPages(Optional.of(user))
                        }
                    }

                    else -> {}
                }
            }

            16 -> {
                val it = input as Resource<*>?
                val fragment = target as OnboardingSuggestedGroupsFragment
                // A null resource is ignored; SUCCESS passes true to showErrorState and replaces
                // the adapter items, while ERROR passes false and shows the message.
                if (it != null) {
                    when (it.status) {
                        Status.SUCCESS -> {
                            fragment.showErrorState(true)
                            fragment.mAdapter.run {
                                items = it.data as List<Nothing>?
                                notifyDataSetChanged()
                            }
                        }

                        Status.ERROR -> {
                            fragment.showErrorState(false)
                            fragment.showErrorTip(it.message)
                        }

                        else -> {}
                    }
                }
            }

            17 -> {
                val it = input as Resource<User?>?
                val fragment = target as PersonalDetailFragment
                // A null resource ends the call early with Unit.
                if (it == null) {
                    return Unit
                }
                when (it.status) {
                    Status.START -> {
                        // START shows a progress message while the account request is pending.
                        fragment.showMessage("Creating Account...")
                    }

                    Status.SUCCESS -> {
                        // On success the steps run in this order: hide loading, sync habits,
                        // publish the user to userLiveData, then log habit events. data is cast to
                        // a non-null User, so a success without data throws.
                        fragment.hideLoading()
                        fragment.viewModel.syncHabits()
                        fragment.userViewModel.userLiveData.value = it.data
                        fragment.viewModel
                            .logHabitEvents(it.data as User)
                        // The registration event is sent only while the fragment has a context,
                        // since requireContext would throw otherwise.
                        if (fragment.context != null) {
                            val requireContext =
                                fragment.requireContext()
                            AppsFlyerLib.getInstance()
                                .logEvent(requireContext, "af_complete_registration", emptyMap<String, Any>())
                        }
                        // The upgrade screen is started with an empty Bundle as its arguments.
                        val upgradeFragment = OnboardUpgradeFragment()
                        upgradeFragment.arguments = Bundle()
                        fragment.startFragment(upgradeFragment)
                    }

                    Status.ERROR -> {
                        fragment.hideLoading()
                        // Status code 409 opens a duplicate-account dialog whose positive button
                        // runs a PersonalDetailSelectionListener built with 0; any other code
                        // shows the message as a toast when one is present.
                        if (it.status.code != 409) {
                            if (it.message != null) {
                                fragment.showToast(it.message)
                            }
                        } else {
                            val dialogBuilder = AlertDialogBuilder(fragment.requireContext())
                            dialogBuilder.setTitle(R.string.duplicate_account)
                            dialogBuilder.setMessage(fragment.getString(R.string.duplicate_account_error_message))
                            dialogBuilder.setNegativeButton(R.string.text_cancel)
                            dialogBuilder.setPositiveButton(R.string.alert_login)
                            dialogBuilder.onPositiveClick = PersonalDetailSelectionListener(fragment, 0)
                            dialogBuilder.show()
                        }
                        // Whatever the code, the failure is reported to Braze and the analytics
                        // tracker with its code and message; a JSONException is swallowed, so the
                        // events still fire with whatever fields were added.
                        val jSONObject = JSONObject()
                        try {
                            jSONObject.put("Error Code", it.status.code)
                            jSONObject.put("Error Message", it.message)
                        } catch (ignored: JSONException) {
                        }
                        // requireContext here throws if the fragment is no longer attached.
                        Braze.getInstance(fragment.requireContext()).logCustomEvent("Signup Failure", BrazeProperties(jSONObject))
                        AnalyticsTracker2.trackEventWithProps("Signup Failure", jSONObject)
                    }

                    else -> {}
                }
            }

            18 -> {
                val user = input as User

                val fragment = target as TrackMilestoneFragment
                // The first-food checklist task is completed before any navigation.
                fragment.checkListViewModel.completeCheckList(user, OnboardingTask.TRACK_FIRST_FOOD)
                // Premium users clear preferences and return to the "CompleteTaskFragment" entry;
                // flag 0 pops only the entries above it and keeps that entry.
                if (fragment.preferences.isPremium) {
                    fragment.preferences.clear()
                    if (fragment.canPopBackStack()) {
                        fragment.activity?.supportFragmentManager?.popBackStack("CompleteTaskFragment", 0)
                    }
                } else if (fragment.preferences.isLoggedIn) {
                    // Logged-in users take the deep link from the activity intent, clear
                    // preferences, start home with that link and finish the activity; anyone else
                    // is logged out.
                    val deepLink = fragment.activity?.getIntent()?.extras?.getParcelable<DeepLinkTO>("deep_link")
                    fragment.preferences.clear()
                    FragmentsActivity.startHomeWithDeepLink(fragment.activity, deepLink)
                    fragment.activity?.finish()
                } else {
                    fragment.logOutFragment()
                }
            }

            24 -> {
                // Opens the brand food list for the chosen restaurant, passing its id and name.
                val restaurant = input as Restaurant
                val target = target as SeeAllRestaurantsFragment
                // Only the brand type is given; the other arguments keep their defaults
                target.startFragment(
                    SearchFragmentFactory.newSeeAllBrandFoodFragment(BrandFoodType.Restaurant(restaurant.id, restaurant.name))
                )
            }

            25 -> {
                val it = input as User
                val fragment = target as DebugCenterFragment
                fragment.binding.run {
                    // Copies the user's id, email and phone into three text views of the binding.
                    o.text = it.id
                    n.text = it.email
                    p.text = it.phone
                }
                ((fragment.viewModel as Lazy<*>).value as UserSettingsViewModel).fetchSubscription(it, ActionCallback(fragment, 7))
                val appPreferences = AppHolder.preferences
                // The toggle starts from the "showAmplitudeToast" preference, false when unset,
                // and its listener is attached only after this value is set, so that assignment is
                // not delivered to the new listener.
                fragment.binding.c.isChecked = appPreferences.getBoolean("showAmplitudeToast", false)
                fragment.binding.c.setOnCheckedChangeListener(SettingToggleListener(0))
                val lastSyncedDate = it.lastSyncedDate
                // A null date leaves the label unchanged; a positive millis value is formatted as
                // yyyy-MM-dd HH:mm:ss, while zero or a negative value clears it.
                if (lastSyncedDate != null) {
                    if (lastSyncedDate.millis > 0) {
                        fragment.binding.m.text = DateUtils.format(lastSyncedDate, "yyyy-MM-dd HH:mm:ss")
                    } else {
                        fragment.binding.m.text = ""
                    }
                }
                // The subscription toggle follows the same order: set the stored value first, then
                // attach the listener.
                fragment.binding.d.isChecked = appPreferences.isSubscribed
                fragment.binding.d.setOnCheckedChangeListener(SettingToggleListener(1))
            }

            19 -> {
                val model = input as TabModel
                val fragment = target as HomeProgressFragment
                // The tab title is mapped back to a ProgressTab; an unknown title does nothing,
                // and a match switches the date range. Cases 20 and 21 do the same for the food
                // and weight screens.
                ProgressTab.findByTitle(fragment.requireContext(), model.title)?.also {
                    fragment.binding.dateRangeLayout.onTabSelect(it.dateRangeType)
                }
            }

            20 -> {
                val model = input as TabModel
                val fragment = target as ProgressFoodFragment
                ProgressTab.findByTitle(fragment.requireContext(), model.title)?.also {
                    fragment.binding.dateRangeLayout.onTabSelect(it.dateRangeType)
                }
            }

            21 -> {
                val model = input as TabModel
                val fragment = target as ProgressWeightFragment
                ProgressTab.findByTitle(fragment.requireContext(), model.title)?.also {
                    fragment.binding.dateRangeLayout.onTabSelect(it.dateRangeType)
                }
            }

            22 -> {
                val it = input as BitesRange
                val fragment = target as BitesFilterBottomSheet
                // When repository is null the selected range is dropped without effect.
                fragment.repository?.invoke(it)
            }

            23 -> {
                val it = input as String
                val fragment = target as SeeAllBrandFoodFragment
                fragment.showToast(it)
            }

            28 -> {
                // Adds every incoming filter to the view model's selection and returns a new list,
                // so later changes to selectedFilters don't alter the returned value.
                val item = input as List<Nothing>
                val target = target as FilterViewModel
                target.selectedFilters.addAll(item)
                return target.selectedFilters.toList()
            }

            7 -> {
                // Forwards the text field value to the target callback unchanged.
                val actionConfig = input as TextFieldValue
                (target as TextInputCallback).invoke(actionConfig)
            }

            26 -> {
                val it = input as User
                val target = target as CheckListViewModel
                // Wraps the user in a UserRequest and returns whatever loadUser returns.
                return target.saveUserToGlobalActionUseCase.loadUser(UserRequest(it))
            }
            27 -> {
                val it = input as Throwable
                val onError = target as ActivityLoadHandler
                // Passes the error's localized message, or its toString when that message is null,
                // to the handler.
                onError.invoke(it.localizedMessage ?: it.toString())
            }
            else -> error("No ActionHandler body for case $caseId (ActionHandlerRest.kt)")
        }
        return Unit
    }
}
