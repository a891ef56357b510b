/*
 * Bundles the group details screen's no-argument actions into one function object, choosing the
 * branch by the kind fixed at construction. Kinds 0 to 11 have their own branches, and any other
 * value, including a negative one, takes a fallback. Most branches act on the fragment or clear a
 * boolean state in its view model, then return Unit. Kind 2 instead returns a new
 * FeedActionHandler, so only that kind gives the caller a usable result.
 */
package com.evdanor.itb.business.ui.community

import app.analytics2.AnalyticsDispatcher
import android.widget.Toast
import com.evdanor.itb.business.R
import app.codeless.AppUtils
import org.greenrobot.eventbus.EventBus

class GroupDetailsFragmentLambda(
    @JvmField val fragment: GroupDetailsFragment,
    @JvmField val kind: Int,
) : () -> Any {

    override fun invoke(): Any {
        when (kind) {
            0 -> {
                // Kind 0 only clears joinedState. Kind 5 clears it too, but only after opening the
                // share screen.
                fragment.viewModel.joinedState.value = false
                return Unit
            }
            1 -> {
                AppUtils.logOutFragment(fragment)
                return Unit
            }
            2 -> {
                // Both lazy values are cast when this runs, so a lazy holding another type throws
                // ClassCastException here. The view model fills two constructor slots.
                return FeedActionHandler(
                    fragment,
                    fragment.presenter,
                    fragment.viewModel,
                    fragment.viewModel,
                    fragment.pickerLauncher.value as AnalyticsDispatcher,
                    fragment.mediaLauncher.value as EventBus
                )
            }
            3 -> {
                // Kinds 3 and 4 differ only in the flag passed to loadPosts. Both show a toast
                // instead while a post of the sharing handler is being composed.
                if (fragment.viewModel.isComposeEmpty()) {
                    fragment.loadPosts(false)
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
                if (fragment.viewModel.isComposeEmpty()) {
                    fragment.loadPosts(true)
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
                fragment.openShareFragment()
                fragment.viewModel.joinedState.value = false
                return Unit
            }
            6 -> {
                fragment.viewModel.adminState.value = false
                return Unit
            }
            7 -> {
                // When fromCreate is true the share screen opens, else inviteFriends runs. In both
                // cases adminState is cleared afterwards.
                if (fragment.fromCreate) {
                    fragment.openShareFragment()
                } else {
                    fragment.inviteFriends()
                }
                fragment.viewModel.adminState.value = false
                return Unit
            }
            8 -> {
                // Clears loadingState first and then mutedState. Kind 9 takes the same two steps.
                fragment.viewModel.loadingState.value = false
                fragment.viewModel.mutedState.value = false
                return Unit
            }
            9 -> {
                fragment.viewModel.loadingState.value = false
                fragment.viewModel.mutedState.value = false
                return Unit
            }
            10 -> {
                // The same two steps as kinds 8 and 9, but for pinnedState; kind 11 repeats them.
                fragment.viewModel.loadingState.value = false
                fragment.viewModel.pinnedState.value = false
                return Unit
            }
            11 -> {
                fragment.viewModel.loadingState.value = false
                fragment.viewModel.pinnedState.value = false
                return Unit
            }
            else -> {
                // Any unmatched kind falls back to logging out the fragment, the same call kind 1
                // makes.
                AppUtils.logOutFragment(fragment)
                return Unit
            }
        }
    }
}
