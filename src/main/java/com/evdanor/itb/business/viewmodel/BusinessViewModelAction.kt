package com.evdanor.itb.business.viewmodel

/**
 * Kind picks the body and the type owner is cast to. Kinds whose classes are not in the build have
 * no body yet and fail with an error.
 */
class BusinessViewModelAction(val owner: Any?, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? = when (kind) {
        // The landing screen's net-carbs conversion has stored the recalculated items: it is not
        // run again.
        5 -> (owner as LandingViewModel).preferenceUtil.setFlag("convertToNetCarbs", true)
        else -> error("No BusinessViewModelAction body for kind $kind")
    }
}
