package com.evdanor.itb.business.viewmodel

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evdanor.itb.business.bean.ActivityCompat
import com.evdanor.itb.business.bean.FoodCompat
import com.evdanor.itb.business.bean.ProgressCompat
import com.evdanor.itb.business.repository.ProgressRepository
import com.evdanor.itb.business.ui.progress.ProgressFragmentEvents
import com.evdanor.itb.common.db.entities.User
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

    val summaryState = MutableStateFlow(SummaryParams(0.0, null, 0, null))

    val chartState = MutableStateFlow(ChartParams(null, 0, null))

    val measurementState = MutableStateFlow(MeasurementParams(null, 0, null))

    private val photoUriFlow = MutableStateFlow<Uri?>(null)
    val photoUri: StateFlow<Uri?> = photoUriFlow
    val photoUriState: StateFlow<Boolean> = photoUri
        .filterNotNull()
        .map { user != null }
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    val summaries = summaryState
        .flatMapLatest { params -> progressRepository.fetchSummaryData(params) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    private val periodState = MutableStateFlow(PeriodState(null, null, null, null, null))
    val periodStateFlow: StateFlow<PeriodState> = periodState

    private val entries = MutableStateFlow<List<JournalEntry>>(emptyList())
    val entriesFlow: StateFlow<List<JournalEntry>> = entries
    private val tags = MutableStateFlow<List<JournalTag>>(emptyList())
    val tagsFlow: StateFlow<List<JournalTag>> = tags
    private val selectedIds = MutableStateFlow<List<String>>(emptyList())
    val selectedIdsFlow: StateFlow<List<String>> = selectedIds
    private val dateRange = MutableStateFlow<DateRangeData?>(null)
    val dateRangeFlow: StateFlow<DateRangeData?> = dateRange

    init {
        viewModelScope.launch {
            progressViewModelCollector(this@ProgressViewModel)
        }
        viewModelScope.launch {
            progressUserSyncJob(this@ProgressViewModel)
        }
        viewModelScope.launch {
            loadProgressJob(this@ProgressViewModel)
        }
        viewModelScope.launch {
            progressCollector(this@ProgressViewModel)
        }
        viewModelScope.launch {
            progressViewModelCollector2(this@ProgressViewModel)
        }
        viewModelScope.launch {
            progressFlowCollector(this@ProgressViewModel)
        }
        viewModelScope.launch {
            progressLoader(this@ProgressViewModel)
        }
    }

    suspend fun loadProgressData() =
        withContext(Dispatchers.IO) {
            earliestProgressLoader(this@ProgressViewModel)
        }

    fun setDateRange(pagingKey: Int, startDate: DateTime, endDate: DateTime) {
        dateRange.value = DateRangeData(pagingKey, startDate, endDate)
    }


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

    private val fragmentEvents = MutableSharedFlow<ProgressFragmentEvents>(extraBufferCapacity = 8)

    /** The tab's clicks (log or track, the photo gallery), for the screens that answer them. */
    val events: SharedFlow<ProgressFragmentEvents> = fragmentEvents

    fun onEvent(event: ProgressFragmentEvents) {
        fragmentEvents.tryEmit(event)
    }
}
