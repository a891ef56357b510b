/*
 * Pairs weight changes with their summary so the two flows can be combined into the value shape
 * that mode 0 collectors expect.
 */
package com.evdanor.itb.business.ui.progress

import com.evdanor.itb.business.bean.ProgressCompat
import com.evdanor.itb.business.viewmodel.WeightProgress

suspend fun ProgressTabsCombiner(
    weightChanges: List<ProgressCompat>?,
    weightProgress: WeightProgress?
): Pair<List<ProgressCompat>?, WeightProgress?> {
    return weightChanges to weightProgress
}
