// WeightLossPlanCheckedListener's line that can't compile (verbatim): the other kind calls Chip.a, material
// Chip's own checked-change lambda (private lambda$new$0 in the served material), which no caller can reach. It
// moves back as that builds. Not compiled (sources-out.txt).
// Import this adds: com.google.android.material.chip.Chip.

            else -> {
                Chip.a(target as Chip, button, isChecked)
            }
