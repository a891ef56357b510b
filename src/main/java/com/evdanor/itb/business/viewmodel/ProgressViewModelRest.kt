// ProgressViewModel parts of another version: the summary, chart, measurement, photo and journal states and the
// seven collectors its init block starts (ProgressViewModelCollector, ProgressUserSyncJob, LoadProgressJob,
// ProgressCollector, ProgressFlowCollector, ProgressLoader; loadProgressData is back in ProgressViewModel), written against types that stand
// nowhere (SummaryParams, ChartParams, MeasurementParams, PeriodState, JournalEntry, JournalTag, DateRangeSelection,
// ProgressData) and ProgressRepository members the build's class lacks (fetchSummaryData, getWeightRecords). The progress tab reads none of them. Not compiled (sources-out.txt).
    val summaryState = MutableStateFlow(SummaryParams(0.0, null, 0, null))

    val chartState = MutableStateFlow(ChartParams(null, 0, null))

    val measurementState = MutableStateFlow(MeasurementParams(null, 0, null))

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

