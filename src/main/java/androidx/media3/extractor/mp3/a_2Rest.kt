// The callbacks of androidx.media3.extractor.mp3.a_2 (a_2.kt, which builds with its mappers and the progress reducers)
// whose classes or members no file holds (the error consumers, kinds 17, 21 and the else, are back in a_2.kt): the Rx transformer
// (rx.RxTransformer's applySchedulers), media3's Mp3Extractor.b frame predicate, the window-insets listener (its kind 14
// reads HomeFragment.delegatedProperties), the list and date-range listeners (OnboardingSuggestedGroupsFragment's
// stabilityFlags, HomeProgressFragment's asciiEncoder), the task failure listener (app.engine.l1_2) and the task
// status mapper (tasks.TaskResultMapper, tasks.Task). They move back into a_2.kt as those build. Not compiled
// (sources-out.txt).
// Interfaces these members implement: Id3Decoder.FramePredicate, tasks.CommunityHost,
// rx.RxTransformer, OnApplyWindowInsetsListener, ItemClickListener, DateRangeSelectionListener,
// com.google.android.material.textfield.z_2, tasks.TaskResultMapper.
// Imports they add: android.util.Pair, android.view.View,
// androidx.core.view.OnApplyWindowInsetsListener, androidx.core.view.WindowInsetsCompat,
// androidx.media3.extractor.metadata.id3.Id3Decoder, app.analytics2.AnalyticsTracker2, app.engine.l1_2,
// rx.RxObservable, rx.RxTransformer, com.evdanor.itb.business.ui.home.HomeFragment,
// com.evdanor.itb.business.ui.onboarding.OnboardingSuggestedGroupsFragment,
// com.evdanor.itb.business.ui.progress.DateRangeSelectionListener, com.evdanor.itb.business.ui.progress.HomeProgressFragment,
// com.evdanor.itb.common.adapter.ItemClickListener,
// com.evdanor.itb.common.utils.RxSchedulers, com.evdanor.itb.widget.ThemedStatusBar, com.google.android.material.textfield.z_2,
// tasks.CommunityHost, tasks.Task, tasks.TaskResultMapper, navigation.NavigationHolder,
// kotlin.collections.l0, notification.ioScheduler, notification.mainScheduler.
    override fun applySchedulers(upstream: RxObservable): RxObservable {
        when (b) {
            // Subscribes on io and observes on main. Every other b keeps both subscription and
            // observation on io.
            19 -> {
                RxSchedulers.getInstance()
                val subscribeOn = upstream.subscribeOn(ioScheduler())
                RxSchedulers.getInstance()
                return subscribeOn.observeOn(mainScheduler())
            }
            else -> {
                RxSchedulers.getInstance()
                val subscribeOn = upstream.subscribeOn(ioScheduler())
                RxSchedulers.getInstance()
                return subscribeOn.observeOn(ioScheduler())
            }
        }
    }

    /**
     * Delegates whatever the value of b.
     */
    override fun evaluate(version: Int, first: Int, second: Int, third: Int, fourth: Int): Boolean {
        return Mp3Extractor.b(version, first, second, third, fourth)
    }

    override fun onApplyWindowInsets(view: View?, compat: WindowInsetsCompat): WindowInsetsCompat {
        return when (b) {
            // Only the bottom padding changes, to the navigation-bar inset. The insets are
            // returned unconsumed, so children still receive them. A null view throws.
            14 -> {
                val kPropertyInfo = HomeFragment.delegatedProperties
                val bottom = compat.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
                view!!.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, bottom)
                compat
            }
            else -> {
                ThemedStatusBar.onApplyInsets(view, compat)
            }
        }
    }

    override fun onItemClick(position: Int) {
        val stabilityFlags = OnboardingSuggestedGroupsFragment.stabilityFlags
    }

    override fun onRangeSelected(s0: String?) {
        val encoder = HomeProgressFragment.asciiEncoder
        val tracker = AnalyticsTracker2.INSTANCE
        // A null range throws here.
        tracker.trackProgressView(s0!!, "Progress")
    }

    override fun onFailure(e: Exception) {
        when (b) {
            2 -> {
                l1_2.h(e)
            }
            else -> {
                l1_2.f(e)
            }
        }
    }

    /**
     * Returns the fixed value 403 for every task, including null, whatever the value of b.
     */
    override fun getStatusCode(task: Task?): Any = 403
