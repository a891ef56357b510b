// WeightLossPlanListener.onTitleSelected's types 5 (protein plan) and else (prestart), verbatim, after type 4: they
// wait for layoutEditProteinPlan and layoutEditPrestart, views that no layout or binding of the plan screen holds
// under any name. They move back as those views build. Not compiled (sources-out.txt).

            5 -> {
                f.applyPlanToUser()
                f.binding.layoutEditProteinPlan.setContent(title)
            }

            else -> {
                f.applyPlanToUser()
                f.binding.layoutEditPrestart.setContent(title)
            }
