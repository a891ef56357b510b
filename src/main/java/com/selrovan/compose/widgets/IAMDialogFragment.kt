package com.selrovan.compose.widgets

import androidx.compose.runtime.Composable
import com.quabetro.search.recipedetail.RecipeDetailClickHandler
import com.selrovan.compose.ComposeDialogFragment

class IAMDialogFragment : ComposeDialogFragment() {
    companion object : IamDialogFactory()

    @Composable
    override fun Content() {
        /**
         * Each callback receives this fragment; a null callback makes that action do nothing.
         */
        IamDialogContent(
            imageRes = imageRes,
            title = title,
            message = message,
            firstButtonText = buttonTitle,
            firstButtonClicked = {
                onButtonClick?.invoke(this)
            },
            secondButtonText = secondaryButtonTitle,
            secondButtonClicked = {
                onSecondaryButtonClick?.invoke(this)
            },
            onDismissRequested = {
                onDismissRequest?.invoke(this)
            },
        )
    }

    private val imageRes by fragmentargs.arg<Int>()
    private val title by fragmentargs.arg<Int>()
    private val message by fragmentargs.arg<Int>()
    private val buttonTitle by fragmentargs.arg<Int>()
    private val secondaryButtonTitle by fragmentargs.targ<Int>()
    /**
     * These callbacks are plain fields, not fragment arguments, so a recreated fragment has them
     * null until they are set again.
     */
    var onButtonClick: ((IAMDialogFragment) -> Unit)? = null
    var onDismissRequest: ((IAMDialogFragment) -> Unit)? = null
    var onSecondaryButtonClick: RecipeDetailClickHandler? = null
}
