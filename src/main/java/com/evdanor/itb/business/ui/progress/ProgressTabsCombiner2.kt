/*
 * A suspend two-argument function that returns the progress list and the nullable weight progress
 * as an unchanged pair.
 */
package com.evdanor.itb.business.ui.progress

import com.evdanor.itb.business.bean.ProgressCompat
import com.evdanor.itb.business.viewmodel.WeightProgress

class ProgressTabsCombiner2 :
    suspend (List<ProgressCompat>, WeightProgress?) -> Pair<List<ProgressCompat>, WeightProgress?> {
    override suspend fun invoke(
        p1: List<ProgressCompat>,
        p2: WeightProgress?
    ): Pair<List<ProgressCompat>, WeightProgress?> = p1 to p2
}
