/*
 * Draws the inside of a create-product button: a pencil icon next to an upper-cased label, both
 * tinted with the theme's primary button title colour. It is invoked with a RowScope, the composer
 * and change flags, and it skips its group when the masked flags show no change and the composer
 * allows skipping. Otherwise it lays out a fresh Row.
 */
package com.evdanor.itb.business.ui.search

import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.evdanor.itb.business.R
import theme2.AppTypography2
import theme2.LocalQuabetroColors

/**
 * labelRes must name a string resource. Its text is looked up during composition and upper-cased,
 * so the resource itself can stay in normal case.
 */
class CreateProductButtonContent(@param:StringRes val labelRes: Int) {
    @Composable
    operator fun invoke(
        rowScope: RowScope,
        composer: Composer,
        changed: Int,
    ) {
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The passed rowScope is not used here. The icon and label sit in their own Row, 10 dp
            // apart and aligned to the top.
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.Top,
            ) {
                Image(
                    painter = painterResource(R.drawable.ic_pencil),
                    contentDescription = "Create product icon",
                    modifier = Modifier.size(15.dp),
                    colorFilter = ColorFilter.tint(
                        LocalQuabetroColors.current.buttons.primaryTitleColor
                    ),
                )
                Text(
                    text = stringResource(labelRes).uppercase(),
                    style = AppTypography2.label1.copy(
                        color = LocalQuabetroColors.current.buttons.primaryTitleColor
                    ),
                )
            }
        }
    }
}
