/*
 * Handles three clicks on InviteFriendsToGroupFragment chosen by mode: 0 leaves the screen or
 * moves to the group details step when opened from creation, 1 clears the search box and
 * refreshes, and any other value sends invites. The invite path gathers every selected user from
 * the view model's grouped data set, reports the count, maps each user through a flatMap into an
 * invite request and collects the results into a list. That chain is combined with the IO
 * scheduler and then the main-thread scheduler, turned into LiveData using the view model's
 * disposables, and its result goes to InviteFriendsObserver in mode 2.
 */
package com.evdanor.itb.business.ui.community

import android.view.View
import app.analytics2.EventBus2
import analytics.InviteCountEvent
import checks.ObjectChecks
import com.evdanor.itb.business.repository.CallbackDispatcher
import com.evdanor.itb.business.repository.FunctionObserver
import com.evdanor.itb.business.viewmodel.CommunityUserState
import com.evdanor.itb.business.viewmodel.RxCallbackAdapter
import com.evdanor.itb.common.utils.RxSchedulers
import extensions.maybeToLiveData
import keyboard.hideKeyboard
import mainthread.MainThreadSchedulers
import navigation.AppUtils
import schedulers.ioScheduler
import streams.RxObservable

class InviteFriendsClickListener(val fragment: InviteFriendsToGroupFragment, val mode: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                if (fragment.isFromCreate) {
                    AppUtils.startFragment(
                        fragment,
                        CommunityFragments.newCreateGroupDetailsFragment(fragment.group, false)
                    )
                } else {
                    AppUtils.logOutFragment(fragment)
                }
                // The keyboard is hidden on both branches, after navigation has been requested.
                fragment.hideKeyboard()
            }
            1 -> {
                // binding!! throws once the view is gone, so this click must only arrive while the
                // view exists.
                fragment.binding!!.editSearchGroups.setText("")
                fragment.viewModel.refresh()
            }
            else -> {
                val viewModel = fragment.viewModel
                val group = fragment.group
                // A null data set leaves the selection empty, so a count of zero is dispatched and
                // the flatMap gets no items.
                val dataSet = viewModel.dataSet.value
                val set = ArrayList<CommunityUserState>()
                if (dataSet != null) {
                    val entrySet = dataSet.entries
                    val iterator = entrySet.iterator()
                    while (iterator.hasNext()) {
                        val value = iterator.next().value
                        var selected = ArrayList<CommunityUserState>()
                        // Only users whose selected flag is true are kept. A user listed under
                        // several keys is added once per key, so the count includes duplicates.
                        value.forEach {
                            if (it.selected.value) {
                                selected.add(it)
                            }
                        }
                        for (selectedItem in selected) {
                            set.add(selectedItem)
                        }
                    }
                }
                // The count is dispatched before any request runs, so it reflects selections, not
                // successful invites.
                EventBus2.dispatchAll(InviteCountEvent(set.size))
                val invites = RxObservable.fromIterable(set)
                    .flatMap(RxCallbackAdapter(CallbackDispatcher(24, viewModel, group), 7))
                    .toList()
                val handled = io.reactivex.internal.operators.completable.o_2(
                    invites,
                    3,
                    androidx.media3.extractor.mp3.a_2(18),
                    null
                )
                RxSchedulers.getInstance()
                val scheduler = ioScheduler()
                ObjectChecks.requireNonNull(scheduler, "scheduler is null")
                val subscribed = io.reactivex.internal.operators.single.l_2(handled, scheduler, 0)
                val observed = io.reactivex.internal.operators.single.l_2(subscribed, MainThreadSchedulers.get(), 1)
                observed.maybeToLiveData(viewModel.disposables)
                    .observe(fragment.viewLifecycleOwner, FunctionObserver(InviteFriendsObserver(fragment, 2), 6))
            }
        }
    }
}
