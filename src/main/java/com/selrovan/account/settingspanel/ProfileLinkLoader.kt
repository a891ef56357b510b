/*
 * Builds the care link by appending the current user's id and email as query parameters to the
 * banner URL. It stores that link, the banner's show flag, the id and the email in the UI state. A
 * null user still gets both parameters, with empty values.
 */
package com.selrovan.account.settingspanel

import android.net.Uri

internal suspend fun SettingsPanelProdViewModel.loadProfileLink() {
    val banner = glp1Repository.fetchBanners()
    var uri = Uri.parse(banner.url).buildUpon()
    val user = userRepository.user

    uri = uri.appendQueryParameter("user_id", user?.id ?: "")
    uri = uri.appendQueryParameter("email", user?.email ?: "")
    val built = uri.build()

    _uiState.value = _uiState.value.copy(
        quabetroCareData = QuabetroCareData(
            title = "",
            show = banner.showBanner,
            userId = user?.id ?: "",
            email = user?.email ?: "",
            uri = built
        )
    )
}
