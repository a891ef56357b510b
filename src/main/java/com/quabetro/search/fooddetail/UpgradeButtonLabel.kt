package com.quabetro.search.fooddetail

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.quabetro.search.R
import theme2.AppTypography2
import theme2.ThemeDefaults

/** Content shared by the detail screen's buttons. */
internal object UpgradeButtonLabel {
    /** The label of the macro card's upgrade button. */
    val content: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.upgrade_now), color = ThemeDefaults.white, style = AppTypography2.label4)
    }
}
