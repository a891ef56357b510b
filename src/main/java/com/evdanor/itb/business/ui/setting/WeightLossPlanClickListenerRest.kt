// WeightLossPlanClickListener's other action (verbatim), which waits for the fragment's onActionClicked: no file
// holds it and no caller or comment tells its work. It moves back as that member builds. Not compiled (sources-out.txt).

            else -> {
                fragment.onActionClicked()
            }
