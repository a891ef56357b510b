/*
 * Drives the Health Connect setup screen by reading the view model's availability and permission
 * flows and showing one of five centered screens. onResume asks the view model to refresh both
 * values, so changes made in the store or in system settings show up when the user returns. The
 * permission launcher hands its result back to the view model, which updates hasAllPermissions and
 * so recomposes the screen. A local flag separates a first request from a refused one.
 */
package com.selrovan.health

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.core.net.toUri
import androidx.core.view.WindowCompat
import com.google.android.gms.internal.play_billing.k0_2
import com.selrovan.compose.widgets.PrimaryButton
import com.selrovan.compose.widgets.WhiteSurface
import org.koin.androidx.viewmodel.ext.android.viewModel
import theme2.AppTypography2
import upload.CoreUtils

class HealthConnectActivity : AppCompatActivity() {
  /**
   * The Koin delegate resolves the view model lazily on first access, so it is not touched before
   * onCreate has set up the activity.
   */
  private val viewModel: HealthConnectViewModel by viewModel()

  override fun onCreate(savedInstanceState: Bundle?) {
    // Turning off decor fitting before setting the content lets Compose draw behind the system
    // bars, and the next two calls make those bars transparent so the content shows through.
    WindowCompat.setDecorFitsSystemWindows(window, false)
    super.onCreate(savedInstanceState)
    CoreUtils.setTransparentStatusBar(this)
    CoreUtils.setTransparentNavigationBar(this)
    setContent { HealthConnectContent() }
  }

  override fun onResume() {
    super.onResume()
    // Runs on every resume, including the first one after onCreate, so an install or a grant made
    // outside the app is picked up when the user comes back.
    viewModel.refreshStatus()
  }

  @Composable
  fun HealthConnectContent() {
    // Each new emission from either flow recomposes this function, and the when below then picks
    // the matching screen.
    val availability by viewModel.availability.collectAsState()
    val hasAllPermissions by viewModel.hasAllPermissions.collectAsState()

    // Becomes true once the user has been asked, so a refusal shows the denied screen
    val permissionRequested = remember { mutableStateOf(false) }

    // Uri.Builder appends and encodes each parameter in order, so the result is the market_url
    // resource followed by ?id=<health_connect_package>&url=<onboarding_url>, or by & if the base
    // already has a query. It is rebuilt on each recomposition.
    val marketUri =
        stringResource(R.string.market_url).toUri().buildUpon()
            .appendQueryParameter("id", stringResource(R.string.health_connect_package))
            .appendQueryParameter("url", stringResource(R.string.onboarding_url))
            .build()
    // Captured during composition so the store click lambda can start an activity without holding
    // a separate reference.
    val context = LocalContext.current

    // Registered on every composition, not inside a click handler, because a launcher must exist
    // before it is launched. The result goes straight to the view model and is not read here.
    val requestPermissions =
        rememberLauncherForActivityResult(contract = viewModel.permissionRequestContract) {
          viewModel.onPermissionResult(it)
        }

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
      WhiteSurface()
      k0_2.a(
          title = stringResource(R.string.title),
          onNavigationIcon = ActivityActionCallback(this@HealthConnectActivity, 0),
      )

      // Each availability value maps to exactly one screen, and the INSTALLED case is split
      // further by the permission state.
      when (availability) {
        HealthConnectAvailability.NOT_SUPPORTED -> {
          NotSupportedContent(Modifier)
        }
        HealthConnectAvailability.NOT_INSTALLED -> {
          // After the store is opened and the user returns, onResume refreshes availability, which
          // moves the screen to the INSTALLED branch once the package is present.
          InstallAppContent(Modifier, onRedirectStore = { context.startActivity(Intent(Intent.ACTION_VIEW, marketUri)) })
        }
        HealthConnectAvailability.INSTALLED -> {
          // Checked before the request flag, so a full grant always shows success, even when it
          // was made in settings after a refusal.
          if (hasAllPermissions) {
            SuccessContent(Modifier, onBackToHome = ActivityActionCallback(this@HealthConnectActivity, 1))
          } else if (permissionRequested.value) {
            // Sends the same permission set again. The flag is already true, so this screen stays
            // until a result grants everything.
            PermissionDeniedContent(Modifier, onAskPermissions = { requestPermissions.launch(HealthConnectRepository.requiredPermissions) })
          } else {
            // The flag is set right after launch; because launch returns at once, the denied
            // screen sits behind the system dialog and is replaced by success only if the result
            // grants every permission.
            AskPermissionsContent(
                Modifier,
                onAskPermissions = {
                  requestPermissions.launch(HealthConnectRepository.requiredPermissions)
                  permissionRequested.value = true
                },
            )
          }
        }
      }
    }
  }

  @Composable
  fun NotSupportedContent(modifier: Modifier) {
    Column(
        modifier = modifier.fillMaxSize().padding(horizontal = 30.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
      Image(
          painter = painterResource(id = R.drawable.health_not_supported),
          contentDescription = null,
      )

      Spacer(Modifier.size(20.dp))

      Text(
          text = stringResource(R.string.not_supported_title),
          textAlign = TextAlign.Center,
          style = AppTypography2.avenirBlack(),
      )
      Text(
          text = stringResource(R.string.not_supported_message),
          textAlign = TextAlign.Center,
          style = AppTypography2.avenirLight(),
      )
    }
  }

  @Composable
  fun InstallAppContent(modifier: Modifier, onRedirectStore: () -> Unit) {
    Column(
        modifier = modifier.fillMaxSize().padding(horizontal = 30.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
      Image(
          painter = painterResource(id = R.drawable.health_install_app),
          contentDescription = null,
      )

      Spacer(Modifier.size(20.dp))

      Text(
          text = stringResource(R.string.almost_there_title),
          textAlign = TextAlign.Center,
          style = AppTypography2.avenirBlack(),
      )
      // The message is built from three string resources, with only the middle one set in the
      // Black weight.
      Text(
          text =
              buildAnnotatedString {
                append(stringResource(R.string.almost_there_message_1))
                withStyle(style = SpanStyle(fontWeight = FontWeight.Black)) {
                  // The spaces sit inside the bold span, so the text reads as part1, a space, bold
                  // part2, a space, then part3, instead of the three resources running together.
                  append(" ")
                  append(stringResource(R.string.almost_there_message_2))
                  append(" ")
                }
                append(stringResource(R.string.almost_there_message_3))
              },
          textAlign = TextAlign.Center,
          style = AppTypography2.avenirLight(),
      )

      Spacer(Modifier.size(20.dp))

      // The badge content is drawn as the body of the button, so the whole badge is clickable and
      // a tap calls onRedirectStore.
      Button(onClick = onRedirectStore) { with(PlayStoreBadgeContent) { invoke() } }
    }
  }

  @Composable
  fun AskPermissionsContent(modifier: Modifier, onAskPermissions: () -> Unit) {
    Column(
        modifier = modifier.fillMaxSize().padding(horizontal = 30.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
      Image(
          painter = painterResource(id = R.drawable.health_ask_permission),
          contentDescription = null,
      )

      Spacer(Modifier.size(20.dp))

      Text(
          text = stringResource(R.string.integration_permission_title),
          textAlign = TextAlign.Center,
          style = AppTypography2.avenirBlack(),
      )
      Text(
          text = stringResource(R.string.integration_permission_subtitle),
          textAlign = TextAlign.Center,
          style = AppTypography2.avenirLight(),
      )

      Spacer(Modifier.size(20.dp))

      // The bullet lines leave out TextAlign.Center, so each one uses the default alignment inside
      // the centered column.
      Text(
          text = stringResource(R.string.integration_permission_bullet_1),
          style = AppTypography2.avenirLight(),
      )
      Text(
          text = stringResource(R.string.integration_permission_bullet_2),
          style = AppTypography2.avenirLight(),
      )

      Spacer(Modifier.size(20.dp))

      // Kotlin's uppercase() does not depend on the device locale, so the label is uppercased the
      // same way on every device.
      PrimaryButton(
          modifier = Modifier.fillMaxWidth(),
          title = stringResource(R.string.permission_button).uppercase(),
          onClick = onAskPermissions,
      )
    }
  }

  @Composable
  fun PermissionDeniedContent(modifier: Modifier, onAskPermissions: () -> Unit) {
    Column(
        modifier = modifier.fillMaxSize().padding(horizontal = 30.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
      // Reuses the not-supported image; only the texts and the button set the denied screen apart.
      Image(
          painter = painterResource(id = R.drawable.health_not_supported),
          contentDescription = null,
      )

      Spacer(Modifier.size(20.dp))

      Text(
          text = stringResource(R.string.not_granted_title),
          textAlign = TextAlign.Center,
          style = AppTypography2.avenirBlack(),
      )
      Text(
          text = stringResource(R.string.not_granted_subtitle),
          textAlign = TextAlign.Center,
          style = AppTypography2.avenirLight(),
      )

      Spacer(Modifier.size(20.dp))

      Text(
          text = stringResource(R.string.not_granted_bullet_1),
          style = AppTypography2.avenirLight(),
      )
      Text(
          text = stringResource(R.string.not_granted_bullet_2),
          style = AppTypography2.avenirLight(),
      )

      Spacer(Modifier.size(20.dp))

      // Uses the same label resource as the ask screen, and its callback launches the same
      // permission request again.
      PrimaryButton(
          modifier = Modifier.fillMaxWidth(),
          title = stringResource(R.string.permission_button).uppercase(),
          onClick = onAskPermissions,
      )
    }
  }

  @Composable
  fun SuccessContent(modifier: Modifier, onBackToHome: () -> Unit) {
    Column(
        modifier = modifier.fillMaxSize().padding(horizontal = 30.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
      Image(
          painter = painterResource(id = R.drawable.health_success),
          contentDescription = null,
      )

      Spacer(Modifier.size(20.dp))

      Text(
          text = stringResource(R.string.successfully_integrated_title),
          textAlign = TextAlign.Center,
          style = AppTypography2.avenirBlack(),
      )
      Text(
          text = stringResource(R.string.successfully_integrated_message),
          textAlign = TextAlign.Center,
          style = AppTypography2.avenirLight(),
      )

      Spacer(Modifier.size(20.dp))

      // The click runs the activity callback created in HealthConnectContent with argument 1,
      // while the top bar's navigation icon uses argument 0.
      PrimaryButton(
          modifier = Modifier.fillMaxWidth(),
          title = stringResource(R.string.successfully_integrated_button).uppercase(),
          onClick = onBackToHome,
      )
    }
  }
}
