package androidx.browser.trusted

import android.app.job.JobParameters
import android.graphics.Typeface
import android.util.Log
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.RelativeLayout
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.strictmode.Violation
import androidx.media3.common.util.NetworkTypeObserver
import androidx.media3.exoplayer.audio.AudioSink

import com.evdanor.itb.business.databinding.SuggestedGroupsLoadingBinding
import com.evdanor.itb.business.ui.PhoneVerificationVerifyFragment
import com.evdanor.itb.business.ui.community.PostDetailFragment
import com.evdanor.itb.business.ui.onboarding.LandingFragment
import com.evdanor.itb.business.ui.onboarding.OnboardingSuggestedGroupsFragment
import com.evdanor.itb.business.ui.setting.MyProfileFragment
import com.evdanor.itb.business.ui.setting.SettingsFragment
import com.evdanor.itb.business.ui.setting.WeightLossPlanFragment
import com.evdanor.itb.common.utils.DisplayUtils
import com.evdanor.itb.widget.ExpandableLayout
import com.evdanor.itb.widget.SingleOptionExpandableLayout
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.SettableFuture
import upload.CoreUtils

import java.util.Optional

/**
 * Each index expects its own pair of types for target and argument, and the casts only run here,
 * so a mismatched pair fails with ClassCastException when run is called, not when the object is
 * built. Any index outside 0 to 28 falls through to the else branch.
 */
class c(
    @JvmField val index: Int,
    @JvmField val target: Any?,
    @JvmField val argument: Any?
) :Runnable{
    override fun run() {
        when(index){
            2->{
                // ResourcesCompat.FontCallback.a is callbackSuccessAsync's posted lambda: it hands the
                // typeface to the callback.
                (target as ResourcesCompat.FontCallback).onFontRetrieved(argument as Typeface)
            }
            6->{
                // NetworkTypeObserver.a is register's posted lambda: the new listener hears the current
                // network type.
                (argument as NetworkTypeObserver.Listener).onNetworkTypeChanged((target as NetworkTypeObserver).networkType)
            }
            7->{
                // Here the target is the SettableFuture and the argument is the source future.
                // Util.b is transformFutureAsync's listener: a cancelled result cancels its source.
                if ((target as SettableFuture<*>).isCancelled) (argument as ListenableFuture<*>).cancel(false)
            }
            9->{
                // Here the target is the sink listener, not a sink.
                // DefaultAudioSink.b is releaseAudioTrackAsync's posted lambda: the listener hears of the release.
                (target as AudioSink.Listener).onAudioTrackReleased(argument as AudioSink.AudioTrackConfig)
            }
            16->{
                val manager = target as InputMethodManager
                val fragment = argument as PhoneVerificationVerifyFragment
                // Flag 0 requests no extra show behaviour.
                manager.showSoftInput(fragment.binding.etPlaceholder,0)
            }
            17->{
                val fragment = target as PostDetailFragment
                val binding=fragment.binding
                // highlight the comment
                val commentId = argument as String
                binding.recyclerView.run {
                    val postAdapter = fragment.adapter
                    val commentPosition = postAdapter.commentAdapter.let {
                        val position =
                            it.data.indexOfFirst { comment -> comment.id == commentId }
                        if (position < 0) return@run
                        it.highlightedPosition = position
                        it.notifyItemChanged(position)
                        position
                    }
                    val offset = postAdapter.normalPostAdapter.itemCount +
                            if (postAdapter.loadPreviousAdapter.enabled) 1 else 0
                    // Adapter position is the normal post rows, plus one row when the
                    // load-previous row is visible, plus the comment's index. For example, 3 post
                    // rows, the load-previous row showing and the comment at index 2 scroll to 6.
                    smoothScrollToPosition(offset + commentPosition)
                }
            }
            18->{
                val fragment=target as LandingFragment
                val optional = argument as Optional<*>
                // The user result is handled only while the fragment is attached and active.
                // Otherwise it is dropped.
                if (!fragment.isDetached && fragment.isActive) {
                    fragment.showLandingPages(optional)
                }
            }
            19->{
                val fragment=target as OnboardingSuggestedGroupsFragment
                val binding=argument as SuggestedGroupsLoadingBinding
                val height1 =fragment.binding.layoutHeader.height
                // If the status bar height lookup throws, 0 is used, so the loading view is sized
                // from the header height alone.
                val statusBarHeight = try {
                    CoreUtils.getStatusBarHeight(fragment.requireContext())
                } catch (e: Exception) {
                    e.printStackTrace()
                    0
                }
                val totalHeight =height1 +statusBarHeight//总高度
                val topMargin = DisplayUtils.dpToPx(36, fragment.requireContext())

                val height2 =totalHeight +topMargin

                // For example, a 2000 px screen, a 300 px header, a 60 px status bar and 36 dp at
                // density 3 (108 px) give 2000 - 468 = 1532 px.
                val progressHeight = DisplayUtils.getDisplayMetrics2(fragment.requireContext()).heightPixels - height2
                val layoutParams = binding.root.layoutParams
                layoutParams.height = progressHeight
                binding.root.layoutParams = layoutParams
            }
            20->{
                val view=target as ExpandableLayout
                val fragment=argument as MyProfileFragment
                val arr = IntArray(2)
                (view.parent as ViewGroup).getLocationInWindow(arr)
                // target scroll y: the parent's window y minus the top offset, plus the current scroll
                val offsetY = (arr[1] - fragment.maxOffset) + fragment.binding.scrollView.scrollY
                // For example, a parent at window y 900, an offset of 200 and a current scroll of
                // 400 scroll to 1100.
                fragment.binding.scrollView.smoothScrollTo(0, offsetY)
            }
            21->{
                val view=target as SingleOptionExpandableLayout
                val fragment=argument as SettingsFragment

                val arr = IntArray(2)
                (view.parent as ViewGroup).getLocationInWindow(arr)
                // target scroll y: the parent's window y minus the top offset, plus the current scroll
                val offsetY = (arr[1] - fragment.measuredOffset) + fragment.binding.scrollView.scrollY
                fragment.binding.scrollView.smoothScrollTo(0, offsetY)
            }
            22->{
                val view=target as RelativeLayout
                val fragment=argument as WeightLossPlanFragment
                val arr = IntArray(2)
                (view.parent as ViewGroup).getLocationInWindow(arr)
                // target scroll y: the parent's window y minus the top offset, plus the current scroll
                val offsetY = (arr[1] - fragment.optionsHeight) + fragment.binding.r.scrollY
                fragment.binding.r.smoothScrollTo(0, offsetY)
            }
            26->{
                // Here the target is a String.
                // FragmentStrictMode.a is the PENALTY_DEATH lambda: it logs the violation and throws it.
                val violation = argument as Violation
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in " + (target as String), violation)
                throw violation
            }
            27->{
                // false tells JobScheduler that this job does not need rescheduling.
                ;(target as JobInfoSchedulerService).jobFinished(argument as JobParameters, false)
            }
            else -> error("No androidx.browser.trusted.c branch for $index (cRest.kt)")
        }
    }
}
