/*
 * Draws an icon stacked over an upper-cased label, both tinted with one color, as a column inside
 * the enclosing row. The drawable, string and tint all come from the third element of the given
 * list.
 */
package com.selrovan.compose.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.toUpperCase
import theme2.AppTypography2

@Composable
internal fun RowScope.IconLabelRowContent(items: List<OptionData>) {
  // Only items[2] is read, so the list needs at least three entries or the indexing throws. The
  // column centers itself vertically within the row.
  Column(
    modifier = Modifier
      .wrapContentSize()
      .align(Alignment.CenterVertically),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.CenterHorizontally
  ) {
    Icon(
      painter = painterResource(id = items[2].drawableRes),
      tint = items[2].tintColor,
      contentDescription = null
    )
    Text(
      text = stringResource(id = items[2].titleRes).toUpperCase(
        Locale.current
      ),
      color = items[2].tintColor,
      style = AppTypography2.button2
    )
  }
}
