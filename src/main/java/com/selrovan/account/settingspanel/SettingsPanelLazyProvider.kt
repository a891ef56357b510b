package com.selrovan.account.settingspanel

import org.koin.android.ext.android.getKoinScope

/**
 * Kind 0 resolves SettingsPanelCallbacks from the fragment's Koin scope. Any other kind returns
 * the fragment itself.
 */
class SettingsPanelLazyProvider(
  private val fragment: SettingsPanelFragment,
  private val kind: Int) : kotlin.jvm.functions.Function0<kotlin.Any?> {

  override operator fun invoke(): Any? {
    when (kind) {
      0 -> {
        return fragment.getKoinScope().get<SettingsPanelCallbacks>(null, null)
      }
      else -> {
        return fragment
      }
    }
  }
}
