/*
 * Refreshing resets the phone number on the overview view model's phone repository.
 */
package com.evdanor.itb.business.viewmodel

class ProgramOverviewRefresher(
    private val programOverviewViewModel: ProgramOverviewViewModel,
) {
    suspend fun refresh(): Unit {
        programOverviewViewModel.phoneRepository.phoneNumber = ""
    }
}
