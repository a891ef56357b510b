/*
 * Routes LiveData emissions from several screens through one Observer: the integer kind picks a
 * branch, which casts target to a specific fragment or listener and value to either a Resource
 * wrapper or a plain User. Resource branches switch on status, typically showing progress on START
 * or LOADING, updating the screen, navigating or sending analytics on SUCCESS, and surfacing a
 * dialog, toast or message on ERROR. User branches copy the user into the fragment's state and
 * bind it into views. The kind and target must agree, since a mismatched pair throws
 * ClassCastException at the cast, and a kind with no branch throws IllegalStateException through
 * error().
 */
package com.evdanor.itb.business.ui.community

import app.analytics2.AnalyticsTracker2
import app.analytics2.IdentifyUser
import com.evdanor.itb.business.ui.home.HomeFragment
import app.analytics2.PurchaseSubscription
import android.graphics.Paint.STRIKE_THRU_TEXT_FLAG
import android.os.Bundle
import androidx.lifecycle.Observer
import app.dialogs.AlertDialogBuilder
import com.braze.Braze
import com.braze.models.outgoing.BrazeProperties
import com.evdanor.itb.business.ui.onboarding.HabitsClickListener
import com.evdanor.itb.business.ui.onboarding.OnboardUpgradeFragment
import com.evdanor.itb.business.ui.onboarding.UnhealthyHabitsFragment
import org.json.JSONException
import org.json.JSONObject
import app.checklist.CompleteTaskClickListener
import com.evdanor.itb.business.R
import com.evdanor.itb.business.ui.checklist.CompleteTaskFragment
import com.evdanor.itb.business.ui.home.HomeSettingFragment
import com.evdanor.itb.business.ui.mealplan.MealPlanCreateFragment
import com.evdanor.itb.business.ui.mealplan.MealPlanDetailsFragment
import com.evdanor.itb.business.ui.mealplan.MealPlanSource
import com.evdanor.itb.common.entities.MealPlan
import app.codeless.AppUtils
import com.evdanor.itb.business.ui.tracker.TrackExtraFragment
import com.evdanor.itb.common.db.entities.TrackerItem
import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.business.viewmodel.DispatchLambda
import com.evdanor.itb.common.db.enums.DiaryEntryType
import com.evdanor.itb.common.db.enums.OnboardingTask
import com.evdanor.itb.common.utils.subscribeThrottledClicks
import app.tracker.TrackExtraListener
import kotlin.jvm.internal.Ref
import org.joda.time.DateTime
import com.evdanor.itb.common.entities.Resource
import com.evdanor.itb.business.ui.onboarding.LearnBasicsPageChangeListener
import com.evdanor.itb.common.entities.Status
import com.evdanor.itb.business.ui.checklist.CompleteProfileInfoUserAboutMeFragment
import com.evdanor.itb.business.ui.checklist.CompleteProfileInfoUserNameFragment

/**
 * Observer shared by several screens; [kind] selects which handler runs against [target].
 */
class ResourceObserver(val target: Any, val kind: Int) :
    Observer<Any?> {
    /**
     * Each emission runs exactly one branch of the when below; every branch reads kind and target
     * fixed at construction, so one instance serves one screen and one kind of data.
     */
    override fun onChanged(value: Any?) {
        when (kind) {
            // Restore flow on HomeSettingFragment; a null resource is ignored, and START and
            // LOADING share the same restoring dialog.
            3 -> {
                val res = value as Resource<*>?
                with(target as HomeSettingFragment) {
                    if (res != null) {
                        when (res.status) {
                            Status.START, Status.LOADING -> {
                                showLoadingDialog(getString(R.string.text_restoring_ellipsied))
                            }
                            Status.SUCCESS -> {
                                dismissLoadingDialog()
                                showSuccessTip(getString(R.string.text_restore_success))

                                // If the repository has no user, the success tip is still shown
                                // but no PurchaseSubscription event is dispatched.
                                val user = repository.user
                                user?.also {
                                    analytics
                                        .dispatch(PurchaseSubscription(it))
                                }
                            }
                            Status.ERROR -> {
                                dismissLoadingDialog()
                                // requireContext throws if the fragment is no longer attached when
                                // the error arrives.
                                showMessageDialog(
                                    requireContext().getString(R.string.settings_upgrade_pro_error_title),
                                    requireContext().getString(R.string.settings_restore_error_msg)
                                )
                            }
                            else -> {}
                        }
                    }
                }
            }
            4 -> {
                val r = value as Resource<*>?
                val listener = target as LearnBasicsPageChangeListener
                // r!! means a null emission throws NullPointerException here, unlike kind 3 and
                // kind 5, which skip null.
                when (r!!.status) {
                    Status.SUCCESS -> {
                        r.data?.also { user ->
                            if (!(user as User).hasCompleteTask(OnboardingTask.LEARN_BASICS)) {
                                listener.fragment.checkListViewModel.completeCheckList(
                                    user,
                                    OnboardingTask.LEARN_BASICS
                                )
                            }
                        }
                    }
                    else -> {}
                }
            }
            5 -> {
                // Unchecked cast; the null check below then lets value be used as a non-null
                // Resource.
                value as Resource<User?>?
                val fragment = target as UnhealthyHabitsFragment
                if (value != null) {
                    when (value.status) {
                        Status.START -> {
                            fragment.showLoadingDialog("Creating Account...")
                        }
                        // Order matters: the dialog is dismissed first, habits are synced, the
                        // user is published to userLiveData, and habit events are logged before
                        // moving on to OnboardUpgradeFragment with an empty Bundle.
                        Status.SUCCESS -> {
                            fragment.dismissLoadingDialog()
                            fragment.habitsViewModelDelegate.value.syncHabits()
                            fragment.userViewModelDelegate.value.userLiveData.setValue(value.data)
                            // data must be non-null on SUCCESS here, as the !! throws otherwise.
                            fragment.habitsViewModelDelegate.value.logHabitEvents(value.data!!)
                            val bundle = Bundle()
                            val fragment1 = OnboardUpgradeFragment()
                            fragment1.arguments = bundle
                            fragment.startFragment(fragment1)
                        }
                        Status.ERROR -> {
                            fragment.dismissLoadingDialog()
                            // Code 409 shows the duplicate-account dialog; any other code shows a
                            // toast only when message is non-null, so a null message with another
                            // code shows nothing.
                            if (value.status.code == 409) {
                                val dialog = AlertDialogBuilder(fragment.requireContext())
                                dialog.setTitle(R.string.duplicate_account)
                                dialog.setMessage(fragment.getString(R.string.duplicate_account_error_message))
                                dialog.setNegativeButton(R.string.text_cancel)
                                dialog.setPositiveButton(R.string.alert_login)
                                dialog.onPositiveClick = HabitsClickListener(fragment, 3)
                                dialog.show()
                            } else if (value.message != null) {
                                fragment.showToast(value.message)
                            }
                            // The same JSON goes to Braze and AnalyticsTracker2 whatever the error
                            // code; with org.json, putting a null message removes that key, and a
                            // JSONException is swallowed so logging still happens with whatever
                            // was added.
                            val json = JSONObject()
                            try {
                                json.put("Error Code", value.status.code)
                                json.put("Error Message", value.message)
                            } catch (ignored: JSONException) {
                            }
                            Braze.getInstance(fragment.requireContext()).logCustomEvent(
                                "Signup Failure",
                                BrazeProperties(json)
                            )
                            AnalyticsTracker2.trackEventWithProps(
                                "Signup Failure",
                                json
                            )
                        }
                        else -> {}
                    }
                }
            }
            8 -> {
                value as User?
                with(target as CompleteTaskFragment) {
                    // A null user returns from onChanged before any listener or view is touched.
                    val user = value ?: return
                    mUser = user
                    // The listener's indices: 0 learn basics, 1 complete profile, 2 join community,
                    // 4 explore pro (the back button closes the screen itself).
                    binding.mcvChecklistBasic.setOnClickListener(
                        CompleteTaskClickListener(
                            0,
                            this
                        )
                    )
                    binding.mcvChecklistProfile.setOnClickListener(
                        CompleteTaskClickListener(
                            1,
                            this
                        )
                    )
                    binding.mcvChecklistCommunity.setOnClickListener(
                        CompleteTaskClickListener(
                            2,
                            this
                        )
                    )
                    binding.mcvChecklistExplore.setOnClickListener(
                        CompleteTaskClickListener(
                            4,
                            this
                        )
                    )

                    // The count is held in a Ref.IntRef so the same mutable cell is handed to
                    // DispatchLambda; the progress lines below read element only after
                    // checkAllTasksCompleted has been called.
                    val completeCount = Ref.IntRef()
                    completeCount.element = user.getTaskCompleteCount()

                    checkAllTasksCompleted {
                        DispatchLambda(
                            20,
                            this,
                            completeCount
                        )(it)
                    }

                    // Each completed task is worth 20, so a count of 3 shows "60" and sets the bar
                    // to 60.
                    binding.tvCompleteProgress.text = "${completeCount.element * 20}"
                    binding.pbCompletePrpogress.progress = completeCount.element * 20

                    // 学习基础知识
                    binding.ivLearnBasics.isSelected = user.hasCompleteTask(OnboardingTask.LEARN_BASICS)
                    // Setting uses OR and clearing uses AND with the inverted flag, so other paint
                    // flags survive; the else branch is needed because a row struck by an earlier
                    // emission would otherwise stay struck.
                    if (binding.ivLearnBasics.isSelected) {
                        binding.tvLearnBasics.paintFlags =
                            binding.tvLearnBasics.paintFlags or STRIKE_THRU_TEXT_FLAG
                    } else {
                        binding.tvLearnBasics.paintFlags =
                            binding.tvLearnBasics.paintFlags and STRIKE_THRU_TEXT_FLAG.inv()
                    }

                    // 完善个人资料和AboutMe
                    binding.ivCompleteProfile.isSelected =
                        user.hasCompleteTask(OnboardingTask.COMPLETE_PROFILE) && isProfileComplete()
                    // Reads the selection set just above, which needs both the COMPLETE_PROFILE
                    // task and isProfileComplete(), so a recorded task with an incomplete profile
                    // stays unstruck.
                    if (binding.ivCompleteProfile.isSelected) {
                        binding.tvCompleteProfile.paintFlags =
                            binding.tvCompleteProfile.paintFlags or STRIKE_THRU_TEXT_FLAG
                    } else {
                        binding.tvCompleteProfile.paintFlags =
                            binding.tvCompleteProfile.paintFlags and STRIKE_THRU_TEXT_FLAG.inv()
                    }

                    // 加入一个社区群组
                    binding.ivJoinCommunity.isSelected = user.hasCompleteTask(OnboardingTask.JOIN_COMMUNITY)
                    if (binding.ivJoinCommunity.isSelected) {
                        binding.tvJoinCommunity.paintFlags =
                            binding.tvJoinCommunity.paintFlags or STRIKE_THRU_TEXT_FLAG
                    } else {
                        binding.tvJoinCommunity.paintFlags =
                            binding.tvJoinCommunity.paintFlags and STRIKE_THRU_TEXT_FLAG.inv()
                    }

                    // Explore Pro Features
                    binding.ivExplorePro.isSelected = user.hasCompleteTask(OnboardingTask.EXPLORE_PRO)
                    if (binding.ivExplorePro.isSelected) {
                        binding.tvExplorePro.paintFlags =
                            binding.tvExplorePro.paintFlags or STRIKE_THRU_TEXT_FLAG
                    } else {
                        binding.tvExplorePro.paintFlags =
                            binding.tvExplorePro.paintFlags and STRIKE_THRU_TEXT_FLAG.inv()
                    }
                }
            }
            // The cast to User is non-null, so a null emission throws ClassCastException or
            // NullPointerException instead of being skipped.
            10 -> {
                val user = value as User
                with(target as TrackExtraFragment) {
                    val trackerItem = trackItem
                    // With no item yet, a new extra item is built from the fragment's selectedDate
                    // and trackType; with an existing item, the fragment takes its type and date
                    // from the item and stamps dateModified with the current time.
                    if (trackerItem == null) {
                        trackItem = TrackerItem.createTrackerItemForExtra(
                            selectedDate,
                            user,
                            trackType
                        )
                    } else {
                        trackType = trackerItem.trackerType
                        selectedDate = trackerItem.trackerDate
                        trackerItem.dateModified = DateTime.now()
                    }
                    // Only REDEEMACTIVITY gets the activity title; every other trackType falls
                    // back to the weekly title.
                    val title = if (trackType == DiaryEntryType.REDEEMACTIVITY) {
                        "Redeem Activity Bites"
                    } else {
                        "Redeem Weekly Bites"
                    }
                    titleView.text = title

                    // The wheel spans 1 to maxValue and starts at the item's points; trackItem was
                    // assigned in one of the branches above before the !! reads it.
                    wheelView.setMaxValue(maxValue)
                        .setMinValue(1)
                        .setSelected(trackItem!!.points.toInt())
                        .notifyDataChanged()
                    // TrackExtraListener is given 0 for wheel selection, 1 for dismiss and 2 for
                    // redeem; the two buttons go through subscribeThrottledClicks, which limits
                    // how often those clicks are handled.
                    wheelView.setOnSelectListener(TrackExtraListener(this, 0))

                    subscribeThrottledClicks(
                        dismissButton,
                        TrackExtraListener(this, 1)
                    )
                    subscribeThrottledClicks(
                        redeemView,
                        TrackExtraListener(this, 2)
                    )
                }
            }
            6 -> {
                value as User?
                with(target as CompleteProfileInfoUserAboutMeFragment) {
                    // A null user is skipped; otherwise the user is stored and the about text is
                    // put into etAboutMe.
                    val user = value ?: return
                    this.user = user
                    binding.etAboutMe.setText(user.about)
                }
            }
            7 -> {
                value as User?
                with(target as CompleteProfileInfoUserNameFragment) {
                    // Only stores the user; nothing is bound to views in this branch.
                    val user = value ?: return
                    this.user = user
                }
            }
            2 -> {
                // Unchecked non-null cast; a null emission fails here instead of being ignored.
                val v = value as Resource<User>

                with(target as HomeFragment) {
                    when (v.status) {
                        Status.SUCCESS -> {
                            // Only SUCCESS is handled, and a null data returns from onChanged
                            // without dispatching IdentifyUser.
                            homeFragmentViewModel.analyticsManager.dispatch(
                                IdentifyUser(v.data ?: return)
                            )
                        }
                        else -> {}
                    }
                }
            }
            9 -> {
                val v = value as Resource<MealPlan?>
                with(target as MealPlanCreateFragment) {
                    // status!! throws if a resource arrives without a status; START does nothing,
                    // and LOADING shows creating or saving text depending on isNewMealPlan.
                    when (v.status!!) {
                        Status.START -> {
                        }
                        Status.LOADING ->
                            showMessageRes(if (isNewMealPlan) R.string.text_creating else R.string.text_saving)
                        Status.SUCCESS -> {
                            hideLoading()
                            // Loading is hidden before the null check, so a SUCCESS without data
                            // clears the indicator and stays on this screen.
                            val mealPlan = v.data ?: return

                            // The source carries the saved plan's id, true and isNewMealPlan, so
                            // the details screen gets both the id and whether the plan was just
                            // created.
                            val source = MealPlanSource.MealPlanById(
                                mealPlan.id,
                                true,
                                isNewMealPlan
                            )
                            // with(AppUtils) puts AppUtils members in scope for the startFragment
                            // call that opens MealPlanDetailsFragment.
                            with(AppUtils) {
                                startFragment(MealPlanDetailsFragment.newInstance(source))
                            }
                        }
                        // Errors hide the loading indicator and pass v.message, which may be null,
                        // to showError.
                        Status.ERROR -> {
                            hideLoading()
                            showError(v.message)
                        }
                        else -> {}
                    }
                }
            }
            else -> error("No ResourceObserver body for kind $kind (ResourceObserverRest.kt)")
        }
    }
}
