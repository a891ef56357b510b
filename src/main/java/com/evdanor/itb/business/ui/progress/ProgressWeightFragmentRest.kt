// ProgressWeightFragment parts whose classes are not in the build yet: the app bar's offset listener (CommunityAppBarOffsetListener, community), the weight card's click (ScoreFormulas
// has no show: the dialog it names stands nowhere). Each moves back into ProgressWeightFragment.kt when its
// classes build. Not compiled (sources-out.txt).
        binding.layoutWeight.setOnLayoutClickListener {
            ScoreFormulas().show(requireFragmentManager())
        }
        binding.appbarLayout.addOnOffsetChangedListener(
            CommunityAppBarOffsetListener(
                this
            )
        )

