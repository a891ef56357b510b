/*
 * Calls requestFitbitAccess only when the view model's connection status is REQUEST_CONNECTION;
 * DISCONNECTED does nothing.
 */
package com.selrovan.account.settingspanel

suspend fun fitbitAccessRequestCoroutine(viewModel: SettingsPanelViewModel, requestFitbitAccess: () -> Unit) {
  when (viewModel.getConnectionStatus()) {
    ConnectionAction.REQUEST_CONNECTION -> requestFitbitAccess()
    ConnectionAction.DISCONNECTED -> {
    }
  }
}
