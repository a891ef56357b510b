/*
 * Keeps the current group in a state flow for marking its posts read.
 */
package com.evdanor.itb.business.repository

import api2.ApiClient
import com.evdanor.itb.common.entities.Group
import kotlinx.coroutines.flow.MutableStateFlow

class GroupRequestRepo(val requestManager: ApiClient) {
  val groupFlow = MutableStateFlow<Group?>(null)

  suspend fun sendToCurrentGroup(message: String) {
    // Skipped when no group or group id is set.
    groupFlow.value?.id?.let {
      requestManager.api.markGroupPostRead(it, message)
    }
  }
}
