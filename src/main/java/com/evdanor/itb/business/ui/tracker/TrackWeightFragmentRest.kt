// TrackWeightFragment's share routes (verbatim), waiting for ShareFragment (community, issue 15), which no file
// holds yet; they move back into TrackWeightFragment.kt when it builds. Not compiled (sources-out.txt).
// Imports they add: com.evdanor.itb.business.ui.community.ShareFragment, com.evdanor.itb.common.eventbus.GlobalEvent,
// navigation.replaceFragment, org.greenrobot.eventbus.Subscribe, org.greenrobot.eventbus.ThreadMode.
    @Suppress("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGlobalEvent(event: GlobalEvent.ShareOnCommunityEvent) {
        // WEIGHT_NONE means no milestone was reached, so no share screen opens.
        event.milestoneType.takeIf { it != MilestoneType.WEIGHT_NONE }?.let {
            replaceFragment(ShareFragment.getInstance(it))
        }
    }

// onViewCreated
        viewModel.milestoneLiveData.observe(viewLifecycleOwner) { milestoneType ->
            if (milestoneType != MilestoneType.WEIGHT_NONE) {
                replaceFragment(ShareFragment.getInstance(milestoneType))
            }
        }
