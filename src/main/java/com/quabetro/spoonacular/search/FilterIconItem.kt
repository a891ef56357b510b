/*
 * Supplies a fixed filter icon as a stored composable lambda rather than a function.
 */
package com.quabetro.spoonacular.search

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.quabetro.spoonacular.R
import theme2.ThemeDefaults

/**
 * The LazyItemScope receiver lets this lambda be passed directly as a lazy list item body, though
 * the body never uses the receiver.
 */
internal val filterIconItem: @Composable (LazyItemScope.() -> Unit) =
    {
        Icon(
            painter = painterResource(R.drawable.ic_filter_off),
            contentDescription = "Filter Icon",
            modifier = Modifier.size(24.dp),
            tint = ThemeDefaults.accentBlue,
        )
    }
