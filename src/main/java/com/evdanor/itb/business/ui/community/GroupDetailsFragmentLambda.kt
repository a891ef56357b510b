package com.evdanor.itb.business.ui.community

import app.analytics2.AnalyticsDispatcher
import android.widget.Toast
import com.evdanor.itb.business.R
import navigation.AppUtils
import org.greenrobot.eventbus.EventBus

/**
 * Kind selects one of thirteen callbacks. Kind 1 and any kind above 11 both log out the fragment.
 */
class GroupDetailsFragmentLambda(
    @JvmField val fragment: GroupDetailsFragment,
    @JvmField val kind: Int,
) : () -> Any {

    /**
     * Only kind 2 returns an object, a FeedActionHandler. All other kinds return Unit.
     */
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                fragment.getViewModel().joinedState.value = false
                return Unit
            }
            1 -> {
                AppUtils.logOutFragment(fragment)
                return Unit
            }
            2 -> {
                return FeedActionHandler(
                    fragment,
                    fragment.getPresenter(),
                    fragment.getViewModel(),
                    fragment.getViewModel(),
                    fragment.pickerLauncher.value as AnalyticsDispatcher,
                    fragment.mediaLauncher.value as EventBus
                )
            }
            3 -> {
                // Kinds 3 and 4 differ only in the flag passed to observeRequestSent. Both show a
                // toast instead when sharingHandler.l() is false.
                if (fragment.getViewModel().sharingHandler.l()) {
                    fragment.observeRequestSent(false)
                } else {
                    Toast.makeText(
                        fragment.requireContext(),
                        R.string.cant_start_while_uploading,
                        Toast.LENGTH_LONG
                    ).show()
                }
                return Unit
            }
            4 -> {
                if (fragment.getViewModel().sharingHandler.l()) {
                    fragment.observeRequestSent(true)
                } else {
                    Toast.makeText(
                        fragment.requireContext(),
                        R.string.cant_start_while_uploading,
                        Toast.LENGTH_LONG
                    ).show()
                }
                return Unit
            }
            5 -> {
                // The share screen opens before joinedState is cleared.
                fragment.openShareFragment()
                fragment.getViewModel().joinedState.value = false
                return Unit
            }
            6 -> {
                fragment.getViewModel().adminState.value = false
                return Unit
            }
            7 -> {
                // Fragments opened from group creation go to sharing, others to inviting friends.
                // Either way adminState is cleared afterwards.
                if (fragment.isFromCreate()) {
                    fragment.openShareFragment()
                } else {
                    fragment.inviteFriends()
                }
                fragment.getViewModel().adminState.value = false
                return Unit
            }
            8 -> {
                // Kinds 8 and 9 are identical, as are 10 and 11 with pinnedState. Loading is
                // cleared together with the flag.
                fragment.getViewModel().loadingState.value = false
                fragment.getViewModel().mutedState.value = false
                return Unit
            }
            9 -> {
                fragment.getViewModel().loadingState.value = false
                fragment.getViewModel().mutedState.value = false
                return Unit
            }
            10 -> {
                fragment.getViewModel().loadingState.value = false
                fragment.getViewModel().pinnedState.value = false
                return Unit
            }
            11 -> {
                fragment.getViewModel().loadingState.value = false
                fragment.getViewModel().pinnedState.value = false
                return Unit
            }
            else -> {
                AppUtils.logOutFragment(fragment)
                return Unit
            }
        }
    }
}
