/*
 * Hosts the streaks header composable inside a classic View, and the view draws nothing until a
 * caller hands in a StreaksViewModel. Taps on the header or its new-badge go through
 * StreakComposeViewCallback to the static handlers. Those handlers walk from the listener to the
 * HomeTrackerScrollFragment and open a dialog on its child fragment manager. A listener must be
 * set for any tap to act.
 */
package com.evdanor.itb.business.ui.home

import android.content.Context
import android.util.AttributeSet
import com.evdanor.itb.business.ui.community.CommunityActionThunk
import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.evdanor.itb.business.adapter.tracker.HeaderTrackerAdapter
import com.facebook.internal.l_2
import header.TrackerHeaderCallbacks
import com.quabetro.streaks.StreaksHeader
import com.quabetro.streaks.StreaksViewModel
import kotlinx.coroutines.flow.MutableStateFlow

class StreakComposeView: AbstractComposeView {

    private var listener: StreakViewListener? = null
    /**
     * Null until setViewModel is called; because Content collects this flow as state, setting it
     * recomposes the view and the header appears.
     */
    private val viewModel = MutableStateFlow<StreaksViewModel?>(null)

    @JvmOverloads
    constructor(context: Context, attr: AttributeSet? = null) : super(context, attr)

    init {
        // The Compose content is torn down each time the view leaves the window and is composed
        // again when it is attached.
        setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnDetachedFromWindow
        )
    }

    @Composable
    override fun Content() {
        val streakViewModel = viewModel.collectAsState().value
        streakViewModel?.let {
            StreaksHeader(
                modifier = Modifier
                    .clickable { StreakComposeViewCallback(this@StreakComposeView, 1).invoke() },
                streakViewModel,
                onNewBadgeClicked = { StreakComposeViewCallback(this@StreakComposeView, 0).invoke() }
            )
        }
    }

    fun getListener(): StreakViewListener? = listener

    fun setListener(listener: StreakViewListener?) {
        this.listener = listener
    }

    fun setViewModel(vm: StreaksViewModel) {
        this.viewModel.value = vm
    }

    companion object {
        /** The header's tap (StreakComposeViewCallback 1): the streak's progress dialog. */
        @JvmStatic
        fun onStreakActionClick(view: StreakComposeView): Any {
            // A null listener makes the tap do nothing. The cast chain from l_2 through
            // HeaderTrackerAdapter to HomeTrackerScrollFragment assumes this exact wiring, and any
            // other type throws ClassCastException.
            view.listener?.let {
                val adapter = (it as l_2).b as HeaderTrackerAdapter
                val fragment = (adapter.headerListener as TrackerHeaderCallbacks).host as HomeTrackerScrollFragment
                // The flag is read before it is cleared below, so with newStreak true the dialog
                // opens in its new-streak form and the stored state then becomes false.
                val hasNewStreak = fragment.streaksViewModel.state.value.newStreak
                val streakInfo = fragment.streaksViewModel.getStreakOrDefault()
                val streakProgressDialog = StreakProgressDialog
                    .newInstance(streakInfo, hasNewStreak, fragment.streaksViewModel.getLog(fragment.requireContext()))
                    .apply {
                        // Its share (StreakDialogAction 1, true) opens the composer with the streak.
                        callback = { share -> if (share) CommunityActionThunk(1, this@apply, fragment)() }
                    }
                streakProgressDialog.show(
                    fragment.childFragmentManager,
                    StreakProgressDialog.TAG
                )
                // Because the flag is cleared after show, a later tap opens the dialog without the
                // new-streak flag.
                fragment.streaksViewModel.state.value =
                    fragment.streaksViewModel.state.value.copy(newStreak = false)
            }
            // Unit is returned because the handlers are declared to return Any.
            return Unit
        }

        /** The new-badge tap (StreakComposeViewCallback 0): the streak help dialog. */
        @JvmStatic
        fun onStreakHelpClick(view: StreakComposeView): Any {
            view.listener?.let {
                val adapter = (it as l_2).b as HeaderTrackerAdapter
                val fragment = (adapter.headerListener as TrackerHeaderCallbacks).host as HomeTrackerScrollFragment
                StreakHelpDialog().show(
                    fragment.childFragmentManager,
                    "StreakHelpDialog"
                )
            }
            return Unit
        }
    }
}
