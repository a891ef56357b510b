/*
 * Handles each emitted user by ignoring null, then loading the progress data's start and end pair
 * from the fragment's view model. If that pair is present, it seeds the date-range layout's
 * earliest date with the user.
 */
package com.evdanor.itb.business.ui.progress

import com.evdanor.itb.common.db.entities.User
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

internal class ProgressWeightCollector(private val scope: CoroutineScope, private val fragment: ProgressWeightFragment) : FlowCollector<User?>
{
    override suspend fun emit(value: User?) {
        val user = value ?: return
        val (start, end) = fragment
            .viewModel
            .loadProgressData() ?: return
        fragment.binding.dateRangeLayout.initEarliestDate(user, start, end)
    }
}
