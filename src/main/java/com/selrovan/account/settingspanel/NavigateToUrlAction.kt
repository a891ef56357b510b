/*
 * Click handler that opens one of four fixed web pages in the in-app web view destination, chosen
 * by urlIndex.
 */
package com.selrovan.account.settingspanel

import androidx.navigation.NavController

internal class NavigateToUrlAction(
    private val navController: NavController,
    private val urlIndex: Int,
) : () -> Unit {

    override operator fun invoke() {
        // Indices 0, 1 and 2 each pick their own page; any other value, negatives included, opens
        // the terms page.
        val url = when (urlIndex) {
            0 -> "https://help.wellness.example/support/solutions/articles/community-guidelines"
            1 -> "https://help.wellness.example/support/home"
            2 -> "https://wellness.example/privacy/"
            else -> "https://wellness.example/terms-of-service/"
        }
        navController.navigate(WebViewArgs(url, false))
    }
}
