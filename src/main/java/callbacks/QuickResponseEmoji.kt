package callbacks

import androidx.annotation.DrawableRes

/**
 * One quick response under a post's comment box: the emoji's picture and the text that a tap sends
 * as a comment.
 */
data class QuickResponseEmoji(
    @DrawableRes val resId: Int,
    val text: String
)
