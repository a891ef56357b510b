package com.evdanor.itb.business.ui.setting

class WeightLossPlanCallback(
    @JvmField val fragment: WeightLossPlanFragment,
    @JvmField val kind: Int
) : (Any?) -> Unit {

    /**
     * Both kinds apply the plan to the user. Kind 1 also expects the selected plan label as a
     * CharSequence; its plan-details lines wait in WeightLossPlanCallbackRest.kt.
     */
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val host = fragment;
                host.applyPlanToUser()
            }

            else -> {
                val host = fragment;
                val lossPlanText = value as CharSequence;
                host.applyPlanToUser();
            }
        }
    }
}
