/*
 * Shows a progress bar, fetches the banner config and, when the banner is enabled, opens its URL
 * in a web view fragment with the user's id and email added as query parameters; other failures
 * become a toast, and the bar is hidden on every exit.
 */
package com.evdanor.itb.business.ui.setting

import android.widget.Toast
import androidx.core.net.toUri
import androidx.core.view.isVisible
import app.analytics2.EventBus2
import app.analytics2.FreshLossPlanDialogTapped
import app.codeless.AppUtils.startFragment as startAppFragment
import com.evdanor.itb.common.exception.ErrorHandler
import com.evdanor.itb.widget.GLPWebViewFragment
import com.selrovan.compose.widgets.IAMDialogFragment
import logging.Logger2
import kotlin.coroutines.cancellation.CancellationException

suspend fun WeightLossCardFragment.fetchUrlAndOpenWebView(dialog: IAMDialogFragment) {
    binding.progressBar.isVisible = true
    try {
        val config = glpBannerRepository.fetchBanners()
        // With showBanner false, rawUrl is null, so no URL is built and nothing opens.
        val rawUrl = config.url.takeIf { config.showBanner }
        val parsedUrl = rawUrl?.toUri()?.buildUpon()?.run {
            // A missing user adds an empty value, such as "user_id=", rather than leaving the
            // parameter out.
            appendQueryParameter("user_id", userRepository.getUser(false).getOrNull()?.id ?: "")
            appendQueryParameter("email", userRepository.getUser(false).getOrNull()?.email ?: "")
            build()
        }
        // Dispatched with config.url even when the banner is off.
        EventBus2.dispatchAll(FreshLossPlanDialogTapped("", config.url))
        parsedUrl?.let { startAppFragment(GLPWebViewFragment.newInstance(it.toString(), true)) }
    } catch (e: CancellationException) {
        throw e
    } catch (throwable: Exception) {
        val wrappedThrowable = ErrorHandler.handleException(throwable)
        Logger2.logError(throwable)
        Toast.makeText(dialog.context, wrappedThrowable.message, Toast.LENGTH_SHORT).show()
    } finally {
        binding.progressBar.isVisible = false
    }
}
