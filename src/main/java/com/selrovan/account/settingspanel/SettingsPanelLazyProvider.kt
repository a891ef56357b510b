/*
 * Supplies a value on demand: kind 0 resolves SettingsPanelCallbacks from the fragment's Koin
 * scope each time invoke runs, and any other kind returns the fragment itself.
 */
package com.selrovan.account.settingspanel

import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi

class SettingsPanelLazyProvider(
  val fragment: SettingsPanelFragment,
  private val kind: Int) : kotlin.jvm.functions.Function0<kotlin.Any?> {

  @OptIn(KoinInternalApi::class)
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
