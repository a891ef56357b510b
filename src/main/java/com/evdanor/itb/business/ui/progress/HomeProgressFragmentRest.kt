// HomeProgressFragment parts whose classes are not in the build yet: the toolbar menu's activity (order 2,
// ActivityListFragment, which stands nowhere) branch of
// handleMenuItem, and the period tabs with the photo entry points (HomeProgressTabsContent(selectedPeriod, ...) and
// SelectedProgressTabs stand nowhere; HomeProgressTabsContent.kt is another version's class). Each moves back into
// HomeProgressFragment.kt when its classes build. Not compiled (sources-out.txt).
import com.evdanor.itb.business.ui.tracker.ActivityListFragment

            2 -> {
                EventBus.getDefault().postSticky(
                    TrackEvents.ActivityTrackingEvent("Progress")
                )
                AppUtils.startFragment(
                    this,
                    ActivityListFragment.createFragment(DateTime.now(), "Progress")
                )
            }

        binding.periodSelection.setContent {
            HomeProgressTabsContent(
                selectedPeriod = SelectedProgressTabs.WEEKLY,
                onSelectedPeriodChange = {},
                onViewSummary = {},
                onGalleryClick = { viewModel.onEvent(ProgressFragmentEvents.OnGalleryClicked("Log", "Photos")) },
                onLogGalleryClick = { viewModel.onEvent(ProgressFragmentEvents.OnGalleryClicked("Gallery", "Total")) },
                onTrackGalleryClick = { viewModel.onEvent(ProgressFragmentEvents.OnGalleryClicked("Log", "Progress Photos")) }
            )
        }

