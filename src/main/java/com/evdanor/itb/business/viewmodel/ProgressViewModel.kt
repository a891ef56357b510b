package com.evdanor.itb.business.viewmodel

import android.net.Uri
import app.navigation2.ProgressTab
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evdanor.itb.business.bean.ActivityCompat
import com.evdanor.itb.business.bean.FoodCompat
import com.evdanor.itb.business.bean.ProgressCompat
import com.evdanor.itb.business.repository.CallbackDispatcher2
import com.evdanor.itb.business.repository.ProgressRepository
import com.evdanor.itb.business.ui.progress.ProgressFragmentEvents
import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.common.utils.SearchSource
import com.evdanor.itb.common.entities.MilestoneType
import com.selrovan.health.HealthConnectRepository
import com.evdanor.itb.business.repository.UserRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.reactive.asFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.joda.time.DateTime

class ProgressViewModel(
    val userRepository: UserRepository,
    val progressRepository: ProgressRepository,
    private val healthRepository: HealthConnectRepository
) : ViewModel() {

    val user: User? get() = userRepository.user

    /** Where the user's activities come from: Fitbit once the account is connected to it. */
    val activitySource: SearchSource? get() = if (user?.isConnectedFitbit == true) SearchSource.FITBIT else null

    private val dateRange = MutableStateFlow<DateRangeData?>(null)
    val dateRangeFlow: StateFlow<DateRangeData?> = dateRange

    fun setDateRange(pagingKey: Int, startDate: DateTime, endDate: DateTime) {
        dateRange.value = DateRangeData(pagingKey, startDate, endDate)
    }

    /** The period tab of the range set by [setDateRange] (its type), the week's before one is set. */
    val dateRangeView: StateFlow<ProgressTab> = dateRangeFlow
        .map { range -> ProgressTab.entries.first { it.dateRangeType == (range?.type ?: 0) } }
        .stateIn(viewModelScope, SharingStarted.Eagerly, ProgressTab.WEEK)


    /** The tab's upsell: shown to a user without Pro. */
    val showUpgradeBanner: Flow<Boolean> = userRepository.userFlow.map { it != null && !it.isPro }

    /** No signed-in user: nothing is offered. */
    val isRestricted: Flow<Boolean> = userRepository.userFlow.map { it == null }

    /** The weigh-ins of the range set by [setDateRange], with its type. */
    val weightLayoutState: Flow<Pair<List<ProgressCompat>, Int>> = dateRangeFlow.filterNotNull().flatMapLatest { range ->
        progressRepository.getWeightFilledData(range.startDate, range.endDate).asFlow().map { it to range.type }
    }

    /** The food points of each day of the range, with its type. */
    val foodLayoutState: Flow<Pair<List<FoodCompat>, Int>> = dateRangeFlow.filterNotNull().flatMapLatest { range ->
        progressRepository.getFoodFilledData(range.startDate, range.endDate).asFlow().map { it to range.type }
    }

    /** The activity points of each day of the range, with its type. */
    val activityLayoutState: Flow<Pair<List<ActivityCompat>, Int>> = dateRangeFlow.filterNotNull().flatMapLatest { range ->
        progressRepository.getActivityFilledData(range.startDate, range.endDate).asFlow().map { it to range.type }
    }

    /** The weigh-ins of the range, newest first, each with its change and its total loss (the weight history). */
    @Suppress("UNCHECKED_CAST")
    val entriesView: StateFlow<List<ProgressCompat>> = dateRangeFlow.filterNotNull().flatMapLatest { range ->
        progressRepository.observeProgress(range.startDate, range.endDate)
            .map { CallbackDispatcher2(4, progressRepository, range.startDate).apply(it.reversed()) as List<ProgressCompat> }
            // A stored weigh-in holds no milestone (the field is not stored).
            .map { list -> list.onEach { it.milestoneType = it.milestoneType ?: MilestoneType.WEIGHT_NONE } }
            .asFlow()
    }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    private val photoUriFlow = MutableStateFlow<Uri?>(null)
    val photoUri: StateFlow<Uri?> = photoUriFlow

    private val fragmentEvents = MutableSharedFlow<ProgressFragmentEvents>(extraBufferCapacity = 8)

    /** The tab's clicks (log or track, the photo gallery), for the screens that answer them. */
    val events: SharedFlow<ProgressFragmentEvents> = fragmentEvents

    fun onEvent(event: ProgressFragmentEvents) {
        fragmentEvents.tryEmit(event)
    }

    /** The user's first weigh-in and diary entry, which start the All range; null without a user. */
    suspend fun loadProgressData() =
        withContext(Dispatchers.IO) {
            EarliestProgressLoader(this@ProgressViewModel).load()
        }
}
