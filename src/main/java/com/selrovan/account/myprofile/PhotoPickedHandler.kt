/*
 * Callback for a photo picker result that forwards a picked Uri to the view model.
 */
package com.selrovan.account.myprofile

import android.net.Uri

internal class PhotoPickedHandler(
    private val viewModel: ProfileViewModel,
    private val kind: Int
) : (Uri?) -> Unit {

    override operator fun invoke(value: Uri?) {
        when (kind) {
            // A null Uri is dropped without touching the view model.
            0 -> value?.let { viewModel.updatePhotoUri(it) }
            else -> value?.let { viewModel.updatePhotoUri(it) }
        }
    }
}
