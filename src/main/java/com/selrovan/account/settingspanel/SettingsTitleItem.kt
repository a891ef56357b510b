package com.selrovan.account.settingspanel

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.selrovan.account.R
import theme2.AppTypography2
import theme2.LocalQuabetroColors

/**
 * Screen heading with 20dp side padding. Its colour follows the current QuabetroTheme, and it must
 * be called inside a lazy list item.
 */
@Composable
fun LazyItemScope.SettingsTitleItem() {
    Text(
        text = stringResource(id = R.string.settings),
        style = AppTypography2.heading1,
        color = LocalQuabetroColors.current.primaryBlackTextColor,
        modifier = Modifier.padding(horizontal = 20.dp)
    )
}
