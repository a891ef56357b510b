/*
 * Emits an empty successful result on the view model's refresh trigger.
 */
package com.evdanor.itb.business.viewmodel

import com.evdanor.itb.common.entities.Resource

internal class SearchGroupsInitCoroutine(private val viewModel: SearchGroupsViewModel) {
    suspend fun run() {
        val viewModel = viewModel
        viewModel.refreshTrigger.emit(Resource.success(ArrayList()))
    }
}
