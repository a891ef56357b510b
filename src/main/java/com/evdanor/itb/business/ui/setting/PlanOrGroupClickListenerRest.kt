// PlanOrGroupClickListener's lines that wait for classes not in the build (verbatim): kind 0 (the weight-loss
// card, which nothing in the build opens this way: MultiTypeWrapper is out and no form of it is an
// OnPlanChangedListener), and kind 1's AppHolder.instance.onTaskCompleted(), which no file holds and no caller
// tells the work of. Each moves back as its class builds. Not compiled (sources-out.txt).
// Imports these add: android.os.Bundle, app.multi.MultiTypeWrapper, com.evdanor.itb.common.utils.AppHolder.

            0 -> {
                val lossPlan = first as MealPlan2
                val fragment = second as WeightLossPlanFragment
                val planValue = lossPlan.value
                val bundle = Bundle()
                // The card gets the plan value and pro flag through its arguments. Plan changes
                // come back to the plan fragment through the wrapper.
                bundle.putInt("lossPlan", planValue)
                bundle.putBoolean("isPro", pro)
                val card = WeightLossCardFragment()
                card.arguments = bundle
                card.setOnPlanChangedListener(MultiTypeWrapper(fragment, 8))
                fragment.startFragment(card)
            }


                AppHolder.instance.onTaskCompleted()
