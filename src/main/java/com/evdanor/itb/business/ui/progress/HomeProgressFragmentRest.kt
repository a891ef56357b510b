// HomeProgressFragment parts whose classes are not in the build yet: the period tabs with the photo entry points (HomeProgressTabsContent(selectedPeriod, ...) and
// SelectedProgressTabs stand nowhere; HomeProgressTabsContent.kt is another version's class). Each moves back into
// HomeProgressFragment.kt when its classes build. Not compiled (sources-out.txt).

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

