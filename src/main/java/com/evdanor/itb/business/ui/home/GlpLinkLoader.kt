/*
 * Fetches banner settings through the view model's glP1Repository and, when the banner is shown,
 * adds the current user's id and email as query parameters to the banner url, then posts the
 * result to stateLiveData paired with an empty string.
 */
package com.evdanor.itb.business.ui.home

import android.net.Uri
import com.evdanor.itb.business.repository.UserRepository
import kotlinx.coroutines.CoroutineScope

class GlpLinkLoader(
    private val viewModel: HomeSettingViewModel,
    private val userRepository: UserRepository,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val params = viewModel.glP1Repository.fetchBanners()
        val link = params.url
        // A hidden banner gives null here, so nothing is posted.
        val ctaLink = if (params.showBanner) link else null
        // A missing user, id or email is still sent, as an empty parameter value.
        ctaLink?.let { link ->
            val builder = Uri.parse(link).buildUpon()
                .appendQueryParameter("user_id", userRepository.user?.id ?: "")
                .appendQueryParameter("email", userRepository.user?.email ?: "")
            val uri = builder.build()
            uri?.let {
                viewModel.stateLiveData.postValue("" to uri)
            }
        }
    }
}
