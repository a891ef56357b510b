/*
 * Collects the flow with a mode 0 collector, so every value must be a pair of weight changes and
 * their summary.
 */
package com.evdanor.itb.business.ui.progress

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

suspend fun Flow<Any>.collectProgressFlowInner(
    scope: CoroutineScope,
    fragment: ProgressWeightFragment
) {
    collect(ProgressDataCollector(scope, fragment, 0))
}
