package com.evdanor.itb.business.viewmodel

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evdanor.itb.business.repository.ProgressRepository
import com.evdanor.itb.common.db.entities.User
import com.selrovan.health.HealthConnectRepository
import domain.UserRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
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
    private val mUserRepo: UserRepository,
    private val mProgressRepo: ProgressRepository,
    private val healthRepository: HealthConnectRepository
) : ViewModel() {

    val user: User? get() = mUserRepo.user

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
        .flatMapLatest { params -> mProgressRepo.fetchSummaryData(params) }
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

}
