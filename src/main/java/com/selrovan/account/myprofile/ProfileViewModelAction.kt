package com.selrovan.account.myprofile

/**
 * The view model provider ProfileScreenContent hands ProfileContent: answers the screen's view model.
 */
class ProfileViewModelAction(private val viewModel: ProfileViewModel, private val kind: Int) : () -> ProfileViewModel {
    override fun invoke(): ProfileViewModel = viewModel
}
