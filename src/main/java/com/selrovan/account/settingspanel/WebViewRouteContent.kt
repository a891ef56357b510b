/*
 * Supplies the composable body for a navigation destination that shows a web page. It decodes the
 * entry's typed arguments into WebViewArgs, then passes the URL and the internal-requests flag to
 * WebView inside a scaffold with back handling.
 */
package com.selrovan.account.settingspanel

import android.os.Bundle
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.serialization.decodeArguments

internal class WebViewRouteContent(private val modifier: Modifier) :
    Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
        composer: Composer,
        int: Int,
    ) {
        // Compose's navigation calls this with its composer: it runs the route's composable
        // content as a composable lambda does.
        @Suppress("UNCHECKED_CAST")
        (@Composable { content(entry) } as (Composer, Int) -> Unit)(composer, int)
    }

    @Composable
    private fun content(entry: NavBackStackEntry) {
        // When the entry carries no arguments, an empty Bundle is used so that decoding still
        // runs.
        val arguments = entry.arguments ?: Bundle()
        val navArguments = entry.destination.arguments
        // decodeArguments needs each argument's NavType, keyed by argument name, to read that
        // value out of the Bundle.
        val typeMap = navArguments.mapValues { it.value.type }
        val decodedArguments = WebViewArgs.serializer().decodeArguments(
            arguments,
            typeMap
        )
        ScaffoldWithBackHandler {
            // The scaffold's inner padding is added to the caller's modifier so the page sits
            // inside the scaffold's content area.
            WebView(
                url = decodedArguments.url,
                allowInternalRequests = decodedArguments.allowInternalRequests,
                modifier = modifier.padding(it),
            )
        }
    }
}
