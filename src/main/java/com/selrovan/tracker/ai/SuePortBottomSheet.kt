/*
 * Shows a Compose bottom sheet whose content is SuePortWeb, given the API base URL and the current
 * user's auth id and secret, which fall back to empty strings when no user is signed in.
 */
package com.selrovan.tracker.ai

import androidx.compose.runtime.Composable
import api2.ApiClient
import com.selrovan.compose.ComposeBottomSheetDialogFragment
import org.koin.android.ext.android.inject
import user.UserProvider
import web.SuePortWeb

class SuePortBottomSheet : ComposeBottomSheetDialogFragment() {

    private val authLazy: Lazy<UserProvider> = inject()

    @Composable
    override fun Content() {
        SuePortWeb(
            null,
            ApiClient.getBaseUrl(),
            authLazy.value.currentUser()?.authId.orEmpty(),
            authLazy.value.currentUser()?.authSecret.orEmpty()
        )
    }
}
