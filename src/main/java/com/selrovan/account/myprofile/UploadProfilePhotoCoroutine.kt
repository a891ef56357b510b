/*
 * Sets the view model's loading flag, then uploads a local photo and stores the returned path on
 * the user. It saves the user through the repository and passes the saved result to loadUser.
 * Finally it refreshes the profile state. Any Exception is converted by ErrorHandler, shown as a
 * toast and logged rather than thrown to the caller.
 */
package com.selrovan.account.myprofile

import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.common.exception.ErrorHandler
import com.evdanor.itb.common.utils.CommunityMediaType
import com.evdanor.itb.common.utils.S3PhotoUploader
import logging.Logger
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.rx2.awaitFirst
import app.callbacks4.UserRequest

internal class UploadProfilePhotoCoroutine(
    private val viewModel: ProfileProdViewModel,
    private val path: String,
    private val remotePathName: String,
    private val user: User,
) {
    suspend operator fun invoke() {
        // copy keeps every other field of the state and only changes isLoading.
        viewModel.uiState.value = viewModel.uiState.value.copy(
            isLoading = true,
        )
        try {
            // The cast assumes the uploader is an S3PhotoUploader. Any other type throws here, and
            // the catch below handles it.
            val uploadedPath = (viewModel.uploader as S3PhotoUploader)
                .uploadPhotoAndAwait(path, remotePathName, CommunityMediaType.PROFILE_PHOTO)
            // This changes the passed-in user itself, so the new URL stays on it even if saving
            // fails.
            user.profilePhotoUrl = uploadedPath

            // Waits for the repository save, then for the first emission of loadUser, before
            // refreshing.
            viewModel.saveGlobalAction.loadUser(
                UserRequest(user = viewModel.userRepository.updateUser(user).await())
            ).awaitFirst()

            viewModel.updateProfileState()
        } catch (exception: Exception) {
            ErrorHandler.handleException(exception)
                .also {
                    viewModel.resourceFetcher.showToast(it.errorMessage)
                    Logger.e(it.errorMessage)
                    Logger.logException(exception)
                }
        } finally {
            // Always reset the loading flag, also when an error is rethrown
            viewModel.uiState.value = viewModel.uiState.value.copy(
                isLoading = false,
            )
        }
    }
}
