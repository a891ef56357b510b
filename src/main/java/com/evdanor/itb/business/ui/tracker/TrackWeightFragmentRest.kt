// TrackWeightFragment's share route from the congratulation dialog (verbatim), waiting for the dialog's action
// (MilestoneDialogAction, TrackWeightCallback: another version of the save's result), which posts the event; it
// moves back into TrackWeightFragment.kt when that builds. Not compiled (sources-out.txt).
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
