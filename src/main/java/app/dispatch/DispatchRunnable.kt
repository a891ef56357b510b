/*
 * One Runnable type carries many posted callbacks, choosing the action from an integer kind and
 * casting the target to the type that branch expects. A kind paired with the wrong target type
 * fails with ClassCastException only when the runnable runs. Kinds 0 through 28 each have their
 * own branch, and any other value is handled as a SearchBar. Each branch reads the target's state
 * at run time, not at the time the runnable was built.
 */
package app.dispatch

import android.widget.FrameLayout

import androidx.compose.material.ripple.RippleHostView
import androidx.compose.ui.Actual_androidKt
import androidx.compose.ui.contentcapture.AndroidContentCaptureManager
import androidx.compose.ui.text.input.TextInputServiceAndroid
import androidx.constraintlayout.helper.widget.Carousel
import androidx.customview.widget.ViewDragHelper
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector
import androidx.media3.exoplayer.video.CompositingVideoSinkProvider
import androidx.room.InvalidationTracker

import sheet.SettlingTracker

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.a0_2
import com.airbnb.lottie.i0_2
import com.appsflyer.internal.AFa1dSDK
import com.appsflyer.internal.AFc1zSDK
import com.appsflyer.internal.AFf1bSDK
import com.evdanor.itb.business.databinding.UserFollowingFollowersBinding
import com.evdanor.itb.business.ui.PhoneVerificationVerifyFragment
import com.evdanor.itb.business.ui.community.ShareFragment
import com.evdanor.itb.business.ui.community.UserFollowingFollowersFragment
import com.evdanor.itb.business.ui.community.UserProfileFragment
import com.evdanor.itb.business.ui.home.HomeSettingFragment
import com.evdanor.itb.business.ui.progress.ProgressFoodFragment
import com.evdanor.itb.business.ui.setting.RemindersFragment
import com.evdanor.itb.business.viewmodel.ShareSheetState
import com.evdanor.itb.common.base.CoreBottomDialogSheetFragment
import com.evdanor.itb.common.eventbus.CommunityEvents
import com.evdanor.itb.common.utils.DisplayUtils
import com.evdanor.itb.widget.allplandialog.AllPlanBottomSheetDialog
import com.evdanor.itb.widget.calendarMonth.MonthPager
import com.google.android.material.search.SearchBar
import com.google.android.material.sidesheet.SideSheetBehavior
import com.kizitonwose.calendar.view.internal.monthcalendar.MonthCalendarAdapter
import com.kizitonwose.calendar.view.internal.weekcalendar.WeekCalendarAdapter
import com.kizitonwose.calendar.view.internal.yearcalendar.YearCalendarAdapter
import com.qmuiteam.qmui.arch.QMUIFragment

import streams.StreamTasks

import java.io.InputStream
import java.util.zip.ZipInputStream

import org.greenrobot.eventbus.EventBus

import notification.ApplicationHolder

/**
 * Runs one of several deferred actions on [target]; [kind] selects which one.
 */
class DispatchRunnable(@JvmField val target: Any, @JvmField val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> (target as MonthCalendarAdapter).a()
            1 -> RippleHostView.a(target as RippleHostView)
            // For this kind the target is itself a function value; the cast is unchecked, so a
            // mismatch surfaces only when the lambda is invoked.
            2 -> Actual_androidKt.a(target as () -> Unit)
            3 -> AndroidContentCaptureManager.b(target as AndroidContentCaptureManager)
            4 -> TextInputServiceAndroid.a(target as TextInputServiceAndroid)
            5 -> Carousel.a(target as Carousel)
            6 -> DefaultAnalyticsCollector.Q(target as DefaultAnalyticsCollector)
            7 -> CompositingVideoSinkProvider.a(target as CompositingVideoSinkProvider)
            8 -> InvalidationTracker.a(target as InvalidationTracker)
            9 -> (target as WeekCalendarAdapter).c()
            10 -> AllPlanBottomSheetDialog.adjustSheetHeight(target as AllPlanBottomSheetDialog)
            11 -> {
                // Keeps the side sheet settling; once the drag helper is done, a sheet still in state 2 gets its target state.
                val bottomSheetCallback = target as SettlingTracker
                // The flag is cleared before any work, so the next settle step can be posted while
                // this one finishes.
                bottomSheetCallback.posted = false
                val behavior = bottomSheetCallback.behavior as SideSheetBehavior<*>
                val dragHelper: ViewDragHelper? = behavior.i
                // continueSettling returns true while the view is still moving, so another step is
                // requested toward the same target state.
                if (dragHelper != null && dragHelper.continueSettling(true)) {
                    bottomSheetCallback.continueSettlingToState(bottomSheetCallback.targetState)
                } else if (behavior.h == 2) {
                    behavior.b(bottomSheetCallback.targetState)
                }
            }

            12 -> (target as YearCalendarAdapter).d()
            // Kinds 13 and 14 close the stream that was handed in as the target.
            13 -> StreamTasks.closeStream(target as InputStream)
            14 -> StreamTasks.closeZipStream(target as ZipInputStream)
            15 -> {
                val drawable = target as a0_2
                // The layer's progress is set only while a permit from this semaphore is held;
                // with no layer, the semaphore is not touched.
                val semaphore = drawable.P
                val layer = drawable.q
                if (layer != null) {
                    try {
                        semaphore.acquire()
                        layer.setProgress(drawable.c_2.a())
                    } catch (e: InterruptedException) {
                        // interrupted while waiting; the permit is still released below
                    } finally {
                        semaphore.release()
                    }
                }
            }
            16 -> (target as i0_2).c()
            17 -> AFa1dSDK.a(target as AFc1zSDK)
            18 -> AFf1bSDK.a(target as AFf1bSDK)
            19 -> {
                val phoneVerificationVerifyFragment = target as PhoneVerificationVerifyFragment
                phoneVerificationVerifyFragment.getBinding().contentLayout.viewTreeObserver.addOnGlobalLayoutListener(
                    phoneVerificationVerifyFragment.keyboardListener
                )
            }

            20 -> {
                val shareFragment = target as ShareFragment
                val sharedViewModel = shareFragment.getViewModel()
                // Only an empty draft collapses the sheet; a draft with content leaves the sheet
                // state unchanged.
                if (sharedViewModel.isEmptyDraft()) {
                    sharedViewModel.bottomSheetState.setValue(ShareSheetState.BOTTOM_COLLAPSED)
                }
            }

            21 -> {
                val userFollowingFollowersFragment = target as UserFollowingFollowersFragment
                // A detached fragment is skipped, so its binding is not read and no listener is
                // added.
                if (!userFollowingFollowersFragment.isDetached) {
                    val root = (userFollowingFollowersFragment.binding as UserFollowingFollowersBinding).root
                    val layoutChangeListener3 = userFollowingFollowersFragment.layoutChangeListener
                    root.addOnLayoutChangeListener(layoutChangeListener3)
                }
            }

            22 -> {
                val userProfileFragment = target as UserProfileFragment
                val user = userProfileFragment.currentUser
                // Without a current user nothing is loaded; otherwise the load is keyed by that
                // user's id.
                if (user != null) {
                    val userProfileViewModel = userProfileFragment.getViewModel()
                    val userId: String = user.id
                    userProfileViewModel.loadUserDetails(userId)
                }
            }

            23 -> {
                // Here the target is the hashtag text itself, and every subscriber on the default
                // bus receives the click event.
                EventBus.getDefault().post(
                    CommunityEvents.ClickEvent(CommunityEvents.Type.HASH_TAG, target as String)
                )
            }

            24 -> {
                val homeSettingFragment = target as HomeSettingFragment
                if (!homeSettingFragment.isDetached) {
                    val applicationHolder = ApplicationHolder.instance
                    // A reminders fragment is created only when the holder has entries, and it is
                    // passed on only if d0 returns true and f0(true) returns a non-null value.
                    if (applicationHolder.entries.size > 0) {
                        val remindersFragment: RemindersFragment? = RemindersFragment.newInstance()
                        if (homeSettingFragment.d0()) {
                            val activeMealPlanCreator = homeSettingFragment.f0(true)
                            if (activeMealPlanCreator != null) {
                                QMUIFragment.n0(remindersFragment, activeMealPlanCreator)
                            }
                        }
                    }
                }
            }

            25 -> (target as LottieAnimationView).pauseAnimation()
            26 -> {
                val progressFoodFragment = target as ProgressFoodFragment
                val widthPixels = DisplayUtils.getDisplayMetrics(progressFoodFragment.requireContext()).widthPixels
                // Integer division runs before the multiply: a width of 1080 gives 1080 / 7 = 154,
                // then 154 * 4 = 616 pixels.
                progressFoodFragment.getBinding().contentView.setMinimumWidth((widthPixels / 7) * 4)
                val measuredHeight = progressFoodFragment.getBinding().contentView.getMeasuredHeight()
                val measuredHeight2 = progressFoodFragment.getBinding().containerView.getMeasuredHeight()
                val group = progressFoodFragment.getBinding().containerView.getLayoutParams() as FrameLayout.LayoutParams
                // Both heights come from the last measure pass, so the comparison reflects the
                // sizes before the new minimum width is laid out.
                if (measuredHeight <= measuredHeight2) {
                    group.gravity = 1
                } else {
                    group.gravity = 17
                }
                // Setting the params again is what makes the view apply the changed gravity;
                // editing the object alone would not request a new layout.
                progressFoodFragment.getBinding().containerView.setLayoutParams(group)
            }

            27 -> CoreBottomDialogSheetFragment.configureBehavior(target as CoreBottomDialogSheetFragment)
            28 -> MonthPager.notifyAdapterChanged(target as MonthPager)
            else -> SearchBar.b(target as SearchBar)
        }
    }
}
