/*
 * Wraps a SearchLambdaDispatcher as a no-argument function; kind 0 and every other kind invoke the
 * dispatcher the same way.
 */
package com.selrovan.account.settingspanel

import com.evdanor.itb.business.ui.search.SearchLambdaDispatcher

class ButtonActionRunner(
  private val buttonAction: SearchLambdaDispatcher,
  private val kind: Int) : kotlin.jvm.functions.Function0<kotlin.Unit> {

  override operator fun invoke() {
    when (kind) {
      0 -> {
        buttonAction.invoke()
      }
      else -> {
        buttonAction.invoke()
      }
    }
  }
}
