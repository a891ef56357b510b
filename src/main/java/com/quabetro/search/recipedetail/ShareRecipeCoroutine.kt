/*
 * Shares a recipe. It loads the recipe's logo with Coil, records a ShareToSocial analytics event,
 * writes the image into the cache directory, and opens the share panel with formatted subject
 * text, a link and a details bundle. All steps run in order on one coroutine, so the panel opens
 * only after the image load has finished, whether or not it succeeded.
 */
package com.quabetro.search.recipedetail

import app.analytics2.EventBus2
import app.analytics2.ShareToSocial
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import coil.imageLoader
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.evdanor.itb.common.db.entities.Recipe
import com.evdanor.itb.common.entities.ShareEntity
import com.evdanor.itb.common.utils.ShareHelper
import com.google.android.gms.internal.play_billing.k0_2
import com.quabetro.search.R
import app.media.MediaUtils
import android.net.Uri
import java.io.File

internal class ShareRecipeCoroutine(
    private val fragment: RecipeDetailFragment,
    private val recipe: Recipe,
) {

    suspend operator fun invoke() {
        // Each requireContext call needs the fragment to still be attached, including the calls
        // made after execute resumes.
        val imageLoader = fragment.requireContext().imageLoader
        // Software bitmaps are needed here because hardware bitmaps cannot have their pixels read
        // back to be written to a file.
        val request = ImageRequest.Builder(fragment.requireContext())
            .data(recipe.logo)
            .allowHardware(false) // Disable hardware bitmaps.
            .build()
        // execute suspends until the load finishes and reports a failed load as an ErrorResult
        // instead of throwing.
        val result = imageLoader.execute(request)
        // Any non-success result leaves the bitmap null, and the null is still passed to
        // saveBitmapToFile.
        val bitmap =
            if (result is SuccessResult) {
                (result.drawable as BitmapDrawable).bitmap
            } else {
                null
            }
        EventBus2.dispatchAll(ShareToSocial(recipe.id, false))
        // Formats the subject from the recipe name and the value returned by k0_2.j for the
        // current context.
        val subjectDescription =
            fragment.getString(
                com.evdanor.itb.widget.R.string.share_recipe_subject,
                recipe.name,
                k0_2.j(fragment.requireContext())
            )
        // Formats the link from the value returned by k0_2.h and the recipe id.
        val subjectLink =
            fragment.getString(
                com.evdanor.itb.widget.R.string.share_recipe_subject_link,
                k0_2.h(fragment.requireContext()),
                recipe.id
            )
        // The attachment Uri refers to the file that saveBitmapToFile writes under cacheDir,
        // called with the argument recipe_share.
        val shareEntity = ShareEntity.createNewInstance(
            fragment.getString(R.string.share_track_recipe),
            subjectDescription,
            subjectLink,
            Uri.fromFile(File(MediaUtils.saveBitmapToFile(fragment.requireContext().cacheDir, bitmap, "recipe_share") ?: ""))
        )
        // Extra details passed to showSharePanel along with the entity: the share type, the recipe
        // id, and recipeType set to false.
        val bundle = Bundle()
        bundle.putString("type", "Share Recipe")
        bundle.putString("recipeId", recipe.id)
        bundle.putBoolean("recipeType", false)
        // Using childFragmentManager scopes the panel to this fragment, so the panel is removed
        // along with the fragment.
        ShareHelper.showSharePanel(
            fragment.childFragmentManager,
            fragment,
            shareEntity,
            bundle
        )
    }
}
