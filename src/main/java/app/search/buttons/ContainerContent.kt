package app.search.buttons

import androidx.compose.foundation.background
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.selrovan.mainmenu.mainmenu.FallbackValueProvider
import theme2.currentQuabetroColors

/**
 * SearchHeader on the theme background, with both flags and all three providers fixed as
 * constants.
 */
val ContainerContent: @Composable () -> Unit = {
    SearchHeader(Modifier.background(MaterialTheme.currentQuabetroColors.viewBackground), false, true, { FallbackValueProvider(6)() }, { FallbackValueProvider(7)() }, { FallbackValueProvider(8)() })
}
