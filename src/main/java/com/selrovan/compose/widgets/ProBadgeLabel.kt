/*
 * Renders a small rounded "pro" pill whose look flips with the unlocked flag. When locked, it
 * shows a white lock icon and white text on amber. When unlocked, it shows amber text on white
 * with an amber outline and no icon.
 */
package com.selrovan.compose.widgets

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.selrovan.compose.R
import theme2.AppTypography2
import theme2.ThemeDefaults
import java.util.Locale

object ProBadgeLabel {
  @Composable
  fun ProBadge(
    isUnlocked: Boolean = false,
    modifier: Modifier = Modifier
  ) {
    // Padding comes before clip, background and border, so it acts as an outer margin and the fill
    // and outline are drawn inside it.
    Row(
      modifier = modifier
        .padding(horizontal = 4.dp, vertical = 2.dp)
        .clip(RoundedCornerShape(12.dp))
        .background(
          color = if (isUnlocked) ThemeDefaults.white else ThemeDefaults.warningAmber,
        )
        .border(
          width = 1.dp,
          color = if (isUnlocked) ThemeDefaults.warningAmber else ThemeDefaults.white,
          shape = RoundedCornerShape(12.dp),
        ),
      verticalAlignment = Alignment.CenterVertically,
      horizontalArrangement = Arrangement.Start
    ) {
      // In the locked state the icon sits before the text, so the text's start padding is zero
      // there and the icon supplies the left spacing.
      if (!isUnlocked) {
        Image(
          painter = painterResource(id = R.drawable.ic_lock_new_negative),
          contentDescription = "pro lock",
          colorFilter = ColorFilter.tint(ThemeDefaults.white)
        )
      }
      Text(
        text = stringResource(id = R.string.pro).uppercase(Locale.ROOT),
        modifier = Modifier.padding(
          start = if (isUnlocked) 8.dp else 0.dp,
          end = if (isUnlocked) 8.dp else 5.dp,
          top = if (isUnlocked) 4.dp else 2.dp,
          bottom = if (isUnlocked) 4.dp else 2.dp
        ),
        color = if (isUnlocked) ThemeDefaults.warningAmber else ThemeDefaults.white,
        style = AppTypography2.caption1.copy(
          fontWeight = FontWeight.Bold
        )
      )
    }
  }
}
