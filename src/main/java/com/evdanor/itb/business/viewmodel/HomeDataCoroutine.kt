/*
 * Streams the user from the repository's userSource through CoreUtils.wrap, filterThenMap and
 * MappingFlow, then collects it into a FlowEventDispatcher for the view model until the flow ends.
 */
package com.evdanor.itb.business.viewmodel

import app.extensions.filterThenMap
import com.evdanor.itb.business.repository.MappingFlow
import com.evdanor.itb.business.repository.UserRepository
import com.evdanor.itb.business.ui.FlowEventDispatcher
import upload.CoreUtils

internal class HomeDataCoroutine(private val viewModel: HomeViewModel) {
    suspend operator fun invoke() {
        // A userRepository of any other type throws ClassCastException here.
        val userFlow = filterThenMap(CoreUtils.wrap((viewModel.userRepository as UserRepository).userSource))
        kotlinx.coroutines.flow.k_2.k(MappingFlow(userFlow, 1))
            .collect(FlowEventDispatcher(viewModel, 6))
    }
}
