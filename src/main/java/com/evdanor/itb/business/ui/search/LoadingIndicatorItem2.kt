/*
 * Shows a spinning progress indicator with 10dp padding on every side; the LazyItemScope receiver
 * means it is called from inside a lazy-list item.
 */
package com.evdanor.itb.business.ui.search

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun LazyItemScope.LoadingIndicatorItem2() {
    CircularProgressIndicator(modifier = Modifier.padding(10.dp))

}
