/*
 * Shows a dialog fragment whose Compose content is an image, a title, a message and up to two
 * buttons, all taken as resource ids from the fragment's arguments. Each button press, and the
 * content's onClick, passes the fragment to the matching nullable callback, so a callback left
 * null makes that action do nothing.
 */
package com.selrovan.compose.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.selrovan.compose.ComposeDialogFragment

class IAMDialogFragment : ComposeDialogFragment() {
    companion object : IamDialogFactory()

    @Composable
    override fun Content() {
        ImageTitleDialogContent(
            modifier = Modifier,
            imageRes = imageRes,
            titleRes = title,
            messageRes = message,
            buttonRes = buttonTitle,
            onPrimaryClick = {
                onButtonClick?.invoke(this)
            },
            secondaryButtonRes = secondaryButtonTitle,
            onSecondaryClick = {
                onSecondaryButtonClick?.invoke(this)
            },
            onClick = {
                onDismissRequest?.invoke(this)
            },
        )()
    }

    private val imageRes by fragmentargs.argument<Int>()
    private val title by fragmentargs.argument<Int>()
    private val message by fragmentargs.argument<Int>()
    private val buttonTitle by fragmentargs.argument<Int>()
    /**
     * Null when there are no arguments or no value under this key, so the secondary button's
     * resource can be left out.
     */
    private val secondaryButtonTitle: Int? get() = arguments?.get("secondaryButtonTitle") as Int?
    var onButtonClick: ((IAMDialogFragment) -> Unit)? = null
    var onDismissRequest: ((IAMDialogFragment) -> Unit)? = null
    var onSecondaryButtonClick: ((IAMDialogFragment) -> Unit)? = null
}
