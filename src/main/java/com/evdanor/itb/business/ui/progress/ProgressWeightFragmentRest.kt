// ProgressWeightFragment part whose class is not in the build yet: the weight card's click (ScoreFormulas
// has no show: the dialog it names stands nowhere). It moves back into ProgressWeightFragment.kt when its
// classes build. Not compiled (sources-out.txt).
        binding.layoutWeight.setOnLayoutClickListener {
            ScoreFormulas().show(requireFragmentManager())
        }

