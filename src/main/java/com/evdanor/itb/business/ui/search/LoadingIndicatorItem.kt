/*
 * Draws a progress spinner as one full-width item of a lazy list; SearchLazyListBuilder shows it
 * while search results load.
 */
package com.evdanor.itb.business.ui.search

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object LoadingIndicatorItem {
    @Composable
    operator fun LazyItemScope.invoke() {
        // The spinner's own align(Center) overrides the Box's TopStart alignment, so it sits
        // horizontally centered with 20dp of padding on all sides.
        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
            CircularProgressIndicator(
                modifier = Modifier
                    .padding(20.dp)
                    .align(Alignment.Center)
            )
        }
    }

}
