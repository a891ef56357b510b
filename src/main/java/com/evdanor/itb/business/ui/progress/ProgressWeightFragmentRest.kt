// ProgressWeightFragment parts whose classes are not in the build yet: the milestone share (ShareFragment, community),
// the app bar's offset listener (CommunityAppBarOffsetListener, community), the weight card's click (ScoreFormulas
// has no show: the dialog it names stands nowhere). Each moves back into ProgressWeightFragment.kt when its
// classes build. Not compiled (sources-out.txt).
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGlobalEvent(event: GlobalEvent.ShareOnCommunityEvent) {
        // WEIGHT_NONE carries no milestone, so no share screen opens.
        if (event.milestoneType == MilestoneType.WEIGHT_NONE) {
            return
        }
        show(
            ShareFragment().apply {
                arguments = Bundle()
                    .apply {
                        putSerializable("milestoneType", event.milestoneType)
                    }
            }
        )
    }

        binding.layoutWeight.setOnLayoutClickListener {
            ScoreFormulas().show(requireFragmentManager())
        }
        binding.appbarLayout.addOnOffsetChangedListener(
            CommunityAppBarOffsetListener(
                this
            )
        )

