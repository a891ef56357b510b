/*
 * Shares a recipe in three steps. Its image is loaded through Coil, then saved as a file in the
 * cache directory, and finally the share panel opens with the text, the link, an optional image
 * Uri and a bundle that describes the share.
 */
package com.quabetro.spoonacular.detail

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import androidx.core.os.bundleOf
import app.media.MediaUtils
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.evdanor.itb.common.db.entities.SpoonacularRecipe
import com.evdanor.itb.common.entities.ShareEntity
import com.evdanor.itb.common.utils.ShareHelper
import com.quabetro.spoonacular.R
import coil.imageLoader
import android.net.Uri
import java.io.File

suspend fun SpoonacularDetailFragment.shareRecipe(
    recipe: SpoonacularRecipe,
    shareText: String,
    shareLink: String,
) {
    // Hardware bitmaps are turned off so that the decoded image is a software Bitmap that can be
    // written to a file.
    val result = requireContext().imageLoader.execute(
        ImageRequest.Builder(requireContext())
            .data(recipe.getLoadedImage())
            .allowHardware(false)
            .build(),
    )
    // If the load fails, the bitmap is null and sharing continues without an image.
    val bitmap: Bitmap? =
        if (result is SuccessResult) (result.drawable as BitmapDrawable).bitmap
        else null
    val entity = ShareEntity.createNewInstance(
        getString(R.string.share_spoonacular_recipe),
        shareText,
        shareLink,
        bitmap?.let {
            MediaUtils.saveBitmapToFile(requireContext().cacheDir, bitmap, "recipe_share")?.let { path -> Uri.fromFile(File(path)) }
        }
    )
    ShareHelper.showSharePanel(
        childFragmentManager,
        this,
        entity,
        bundleOf(
            "type" to "Share Recipe",
            "recipeId" to recipe.id,
            "recipeType" to true
        )
    )
}
