package com.evdanor.itb.business.ui.community

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import theme2.ThemeDefaults

// Lazy list item that shows a loading spinner
val LoadingIndicatorItem: @Composable LazyItemScope.() -> Unit = {
    CircularProgressIndicator(
        color = ThemeDefaults.buttonBackground
    )
}
