package com.quabetro.search.recipedetail

import androidx.compose.ui.graphics.Color
import com.quabetro.search.R

/** The recipe detail's menu sheet options: each row's title, icon and the icon's tint. */
enum class RecipeMenuOption(val titleRes: Int, val iconRes: Int, val color: Color) {
    SHARE_SOCIAL(R.string.text_share_on_social, R.drawable.ic_share, Color(0xFF424242)),
    SHARE_COMMUNITY(R.string.text_share_on_community, R.drawable.ic_community, Color(0xFF424242)),
    EDIT(R.string.edit, R.drawable.ic_pencil, Color(0xFF424242)),
    DUPLICATE(R.string.duplicate, R.drawable.ic_duplicate, Color(0xFF424242)),
    DELETE(R.string.delete, R.drawable.ic_trash_can, Color(0xFFD32F2F)),
}
