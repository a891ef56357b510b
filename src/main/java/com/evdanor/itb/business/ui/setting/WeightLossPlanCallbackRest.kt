// WeightLossPlanCallback kind 1's plan-details lines (verbatim), after its applyPlanToUser: they wait for the views
// planDetailsTitle and planDetailsCard, which no layout or binding of the plan screen holds under any name. They move
// back as those views build. Not compiled (sources-out.txt).
// Imports these add: android.view.View, com.evdanor.itb.business.databinding.WeightLossBinding,
// com.evdanor.itb.common.db.enums.MealPlan2.

                val meal = lossPlanText.toString();
                if (MealPlan2.values[MealPlan2.CALORIE_COMMAND.value] == meal) {
                    (host.binding as WeightLossBinding).planDetailsTitle.setVisibility(View.GONE)
                    (host.binding as WeightLossBinding).planDetailsCard.setVisibility(View.GONE)
                } else {
                    (host.binding as WeightLossBinding).planDetailsTitle.setVisibility(View.VISIBLE)
                    (host.binding as WeightLossBinding).planDetailsCard.setVisibility(View.VISIBLE)
                }
