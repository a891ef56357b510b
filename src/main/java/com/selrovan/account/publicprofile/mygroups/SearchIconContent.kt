package com.selrovan.account.publicprofile.mygroups

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.selrovan.account.R
import theme2.ThemeDefaults

// Search icon used as a Button's content
val SearchIconContent: @Composable RowScope.() -> Unit = {
    Image(
        painter = painterResource(R.drawable.ic_search),
        contentDescription = "Search Icon",
        modifier           = Modifier.size(24.dp),
        colorFilter        = ColorFilter.tint(ThemeDefaults.outlineGray)
    )
}
