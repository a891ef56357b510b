// WeightLossPlanCheckedListener's lines that can't compile (verbatim): kind 0's carryover reset, after its
// `val fragment`, reads carryOverPercent, a view that no layout or binding of the plan screen holds under any name;
// the other kind calls Chip.a, material Chip's own checked-change lambda (private lambda$new$0 in the served
// material), which no caller can reach. They move back as those build. Not compiled (sources-out.txt).
// Import this adds: com.google.android.material.chip.Chip.

                // When unchecked, reset a filled-in carryover value to 100%.
                if (!isChecked && fragment.binding.carryOverPercent.content.text.length > 0) {
                    fragment.binding.carryOverPercent.setContent("100%")
                }

            else -> {
                Chip.a(target as Chip, button, isChecked)
            }
