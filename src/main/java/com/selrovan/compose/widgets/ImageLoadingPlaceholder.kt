/*
 * Shows a circular progress spinner, centered over the image area, while a Coil subcomposed image
 * is still loading.
 */
package com.selrovan.compose.widgets

import androidx.compose.foundation.layout.Box
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import coil.compose.SubcomposeAsyncImageScope
import coil.compose.AsyncImagePainter

object ImageLoadingPlaceholder {
  @Composable
  operator fun invoke(scope: SubcomposeAsyncImageScope, state: AsyncImagePainter.State.Loading) {
    Box(
      modifier = with(scope) { Modifier.matchParentSize() },
      contentAlignment = Alignment.TopStart
    ) {
      CircularProgressIndicator(
        modifier = Modifier.align(Alignment.Center)
      )
    }
  }
}
