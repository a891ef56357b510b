/*
 * Draws the trailing content of a settings row: for pro users the fitbit connection state picks a
 * connect button, a disconnect button or a spinner, and all other users get a pro badge that
 * routes on tap. Both buttons run the same SearchLambdaDispatcher through ButtonActionRunner,
 * which invokes it the same way for either kind.
 */
package com.selrovan.account.settingspanel

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.evdanor.itb.business.ui.search.SearchLambdaDispatcher
import com.quabetro.spoonacular.search.FragmentCallbackLambda
import com.selrovan.account.R
import com.selrovan.account.myprofile.DeferredAction
import com.selrovan.compose.widgets.ProBadgeLabel.ProBadge
import com.selrovan.compose.widgets.ButtonWidgets.defaultRoundedButton
import kotlinx.coroutines.CoroutineScope
import theme2.ThemeDefaults
import java.util.Locale

class ConnectionRowWithActionContent(
  private val clickTarget: FragmentCallbackLambda,
  private val coroutineScope: CoroutineScope,
  private val viewModel: SettingsPanelProdViewModel,
  private val profileNavigator: DeferredAction,
  private val connectionState: State<SettingsPanelViewState>) {

  @Composable
  operator fun invoke(scope: RowScope) {
    // A new dispatcher is built on every composition, so each remember below rebuilds its runner
    // whenever this key is not equal to the previous one.
    val buttonAction = SearchLambdaDispatcher(coroutineScope, 11, viewModel, profileNavigator)
    val value = connectionState.value
    if (value.isPro) {
      when (value.fitbit) {
        // Needing reconnection shows the same connect button as being disconnected.
        ConnectionState.DISCONNECTED, ConnectionState.NEEDS_RECONNECTION -> {
          val onConnect = remember(buttonAction) { ButtonActionRunner(buttonAction, 1) }
          defaultRoundedButton(
              title = stringResource(R.string.connect).uppercase(Locale.ROOT),
              onClick = { onConnect() })
        }

        ConnectionState.CONNECTED -> {
          // Disconnect wraps the dispatcher with kind 0 and connect with kind 1, but the tap
          // behaves the same either way.
          val onDisconnect = remember(buttonAction) { ButtonActionRunner(buttonAction, 0) }
          defaultRoundedButton(
              title = stringResource(R.string.disconnect).uppercase(Locale.ROOT),
              onClick = { onDisconnect() })
        }

        ConnectionState.SYNCING -> {
          // Unlike the health connection row, this spinner uses outlineGray.
          CircularProgressIndicator(color = ThemeDefaults.outlineGray)
        }
      }
    } else {
      // Non-pro users get a badge that opens the upgrade route when tapped
      val onBadgeClick = remember(clickTarget) { RouteClickAction(clickTarget, 6) }
      ProBadge(modifier = Modifier.clickable(onClick = onBadgeClick))
    }
  }
}
