/*
 * Keeps the streak screen's view state in a MutableStateFlow. The flow starts at NO_STREAK with
 * length 0 and takes the hidden flag from preferences. The view model registers with the EventBus
 * on creation and unregisters in onCleared. A scheduled sync sets the loading flag, and a finished
 * sync clears it and calls refreshStreak. refreshStreak replaces any running load job. The
 * companion extension functions apply a loaded StreakInfo: they cache it, derive the badge and
 * length, and can raise the newStreak flag when the badge ranks higher.
 */
package com.quabetro.streaks

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evdanor.itb.common.eventbus.SyncEndEvent
import com.evdanor.itb.common.eventbus.SyncScheduledEvent
import com.evdanor.itb.common.utils.AppPreferences
import com.quabetro.streaks.repository.StreakInfo
import com.quabetro.streaks.repository.StreakRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.joda.time.DateTime
import app.analytics2.EventBus2
import helper.StreakHelper
import android.content.Context
import android.net.Uri

class StreaksViewModel(
        internal val repository: StreakRepository,
        private val preferences: AppPreferences,
        private val fileManager: StreakHelper,
        private val eventBus: EventBus) : ViewModel() {

    /**
     * The hide flag is read from the same "isStreaksHidden" key that toggleStreaksHidden writes,
     * so visibility carries over to new instances.
     */
    private val mutableState: MutableStateFlow<StreaksViewState> = MutableStateFlow(
            StreaksViewState(StreakBadge.NO_STREAK, 0, preferences.getBoolean("isStreaksHidden",
                    false), false, false))
    val state = mutableState

    /**
     * Stays null until onStreakLoaded runs; getStreakOrDefault covers the gap.
     */
    internal var streakInfo: StreakInfo? = null
    private var loadJob: Job? = null

    init {
        eventBus.register(this)
    }

    fun refreshStreak() {
        // Cancels an earlier load so that a stale load cannot write state after a newer one. On
        // the first call loadJob is null and nothing is cancelled.
        loadJob?.cancel()
        loadJob = viewModelScope.launch { loadStreakCoroutine(this@StreaksViewModel) }
    }

    /**
     * Gives callers a zero-length fallback instead of null before any streak has loaded.
     */
    fun getStreakOrDefault(): StreakInfo =
            streakInfo ?: StreakInfo(DateTime.now(), 0, "", 0.0, 13)

    /** The report log file that the progress screen's "Report Issue" mails. */
    fun getLog(context: Context): Uri = fileManager.getLog(context)

    fun toggleStreaksHidden() {
        // Updates the state first, so the persisted flag and the dispatched event both carry the
        // new value.
        mutableState.value = mutableState.value.copy(hide = mutableState.value.hide.not())
        preferences.setFlag("isStreaksHidden", mutableState.value.hide)
        EventBus2.dispatch(StreakToggleVisibility(mutableState.value.hide))
    }

    override fun onCleared() {
        // Matches the register call in init, so the bus stops delivering sync events to a cleared
        // view model.
        eventBus.unregister(this)
        super.onCleared()
    }

    @Subscribe
    fun onSyncEnd(event: SyncEndEvent) {
        // Clears loading before reloading, so the loading indicator ends even if the new load is
        // slow or cancelled.
        mutableState.value = mutableState.value.copy(isloading = false)
        refreshStreak()
    }

    @Subscribe
    fun onSyncScheduled(event: SyncScheduledEvent) {
        // Only sets loading; it starts no load until the matching SyncEndEvent arrives.
        mutableState.value = mutableState.value.copy(isloading = true)
    }

    companion object {
        /**
         * Does nothing when oldStreakBadge is null. It sets newStreak only when the badge for
         * si.streakLength comes later in declaration order than the old one, and it never resets
         * newStreak to false.
         */
        internal fun StreaksViewModel.markBadgeUpgrade(oldStreakBadge: StreakBadge?, si: StreakInfo) {
            oldStreakBadge?.let {
                if (StreakBadgeLookup.findBadgeForDays(si.streakLength) > it)
                    mutableState.value = mutableState.value.copy(newStreak = true)
            }
        }

        internal fun StreaksViewModel.onStreakLoaded(si: StreakInfo) {
            // Cached for getStreakOrDefault before the state is updated.
            streakInfo = si
            // Badge and length are derived from the same streakLength, so they always agree in one
            // update.
            mutableState.value = mutableState.value.copy(
                    currentBadge = StreakBadgeLookup.findBadgeForDays(si.streakLength),
                    length = si.streakLength)
            EventBus2.identify(CurrentStreak(streakInfo?.streakLength ?: 0))
        }
    }
}
