/*
 * Draws the trailing content of a settings row from the current view state: pro users get a
 * connect button, a disconnect button or a spinner, chosen by the healthConnect state, and all
 * other users get a tappable pro badge.
 */
package com.selrovan.account.settingspanel

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.evdanor.itb.business.ui.community.CommunityActionThunk
import com.quabetro.spoonacular.search.FragmentCallbackLambda
import com.selrovan.account.R
import com.selrovan.compose.widgets.ProBadgeLabel.ProBadge
import com.selrovan.compose.widgets.ButtonWidgets.defaultRoundedButton
import theme2.ThemeDefaults
import java.util.Locale

class ConnectionRowContent(
  private val clickTarget: FragmentCallbackLambda,
  private val connectionState: State<SettingsPanelViewState>,
  private val viewModel: SettingsPanelProdViewModel,
  private val fitbitAccessLauncher: ManagedActivityResultLauncher<*, *>,
  private val appContext: Context) {

  @Composable
  operator fun invoke(scope: RowScope) {
    // Reading the State value during composition makes this content recompose whenever the view
    // state changes.
    val value = connectionState.value
    if (value.isPro) {
      when (value.healthConnect) {
        // A connection that needs renewal gets the same connect button as a fresh one, and each
        // tap builds a new CommunityActionThunk.
        ConnectionState.DISCONNECTED, ConnectionState.NEEDS_RECONNECTION -> {
          // Locale.ROOT keeps the uppercase title the same whatever the device locale is.
          defaultRoundedButton(
              title = stringResource(R.string.connect).uppercase(Locale.ROOT),
              onClick = { CommunityActionThunk(27, fitbitAccessLauncher, appContext)() })
        }

        ConnectionState.CONNECTED -> {
          // The disconnect tap goes straight to a ViewModelAction on the view model with kind 1.
          defaultRoundedButton(
              title = stringResource(R.string.disconnect).uppercase(Locale.ROOT),
              onClick = ViewModelAction(viewModel, 1))
        }

        ConnectionState.SYNCING -> {
          CircularProgressIndicator(color = ThemeDefaults.buttonBackground)
        }
      }
    } else {
      // Non-pro users get a badge that opens the upgrade route when tapped
      val onBadgeClick = remember(clickTarget) { RouteClickAction(clickTarget, 5) }
      ProBadge(modifier = Modifier.clickable(onClick = onBadgeClick))
    }
  }
}
