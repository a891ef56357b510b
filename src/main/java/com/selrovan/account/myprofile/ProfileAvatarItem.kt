/*
 * Draws a lazy-list item that shows the profile avatar as a 100dp circular image with a small
 * camera badge over its bottom-end corner. A tap anywhere on the avatar area goes to the photo
 * handler through a DispatchFunction wrapper. The image address is read from the shared uiState
 * during composition, so the item redraws when the avatar path in that state changes.
 */
package com.selrovan.account.myprofile

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.evdanor.itb.business.service.DispatchFunction
import com.quabetro.search.createrecipe.SheetTypeSelectAction
import com.selrovan.account.R
import com.selrovan.compose.widgets.ImageWidgets
import theme2.ThemeDefaults

class ProfileAvatarItem(
    val photoClickHandler: SheetTypeSelectAction, val uiState: State<ProfileViewState>
) {
    /**
     * The LazyItemScope argument is accepted but not used, so the item can be drawn outside a lazy
     * list only if a scope is still passed in.
     */
    @Composable
    operator fun invoke(it: LazyItemScope) {
        Column {
            // The wrapper is remembered with photoClickHandler as its key, so it is built again
            // only when a different handler is passed. A new clickable lambda on each
            // recomposition still calls the same wrapper.
            val onClick = remember(photoClickHandler) { DispatchFunction(photoClickHandler, 26) }
            Box(
                modifier = Modifier.clickable(
                    onClick = { onClick() }
                )
            ) {
                // A null avatarPath falls back to an empty url, and placeholderRes is passed for
                // the widget to show in its place. Crop with the circular clip fills the whole
                // 100dp circle.
                ImageWidgets.loadCoilImage(
                    url = uiState.value.avatarPath?.path ?: "",
                    placeholderRes = R.drawable.avatar_default,
                    modifier = Modifier.size(100.dp).clip(CircleShape),
                    contentScale = ContentScale.Crop
                )
                // Box stacks its children in order, so this badge is drawn after the avatar and
                // sits on top of it. BottomEnd pins it to the corner of the Box, whose size comes
                // from the 100dp avatar.
                Image(
                    modifier = Modifier
                        .clip(CircleShape)
                        .background(ThemeDefaults.lightPrimary)
                        .padding(5.dp)
                        .align(Alignment.BottomEnd),
                    painter = painterResource(id = R.drawable.ic_camera),
                    contentDescription = "Camera Icon",
                    colorFilter = ColorFilter.tint(color = Color.White)
                )
            }
        }
    }
}
