/*
 * Forwards user updates from the repository's subject, after filterThenMap, into the view model's
 * photo URI flow.
 */
package com.evdanor.itb.business.viewmodel

import extensions.filterThenMap
import rxflow.asFlow

class ProgressViewModelCollector(
    private val viewModel: ProgressViewModel,
) {
    suspend fun run() {
        viewModel.userRepository.userSubject.filterThenMap().asFlow().collect(viewModel.photoUriFlow)
    }
}
