/*
 * Handles a Boolean toggle by copying the view model's settings with the new GLP banner
 * visibility, carrying over its existing canShow flag.
 */
package com.selrovan.account.preferences

class GlpBannerToggleRef(
    private val viewModel: PreferencesViewModel
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        viewModel.mutableSettings.value = viewModel.mutableSettings.value.copy(
            glpBannerState = GlpBannerState(viewModel.mutableSettings.value.glpBannerState.canShow, p1)
        )
    }
}
