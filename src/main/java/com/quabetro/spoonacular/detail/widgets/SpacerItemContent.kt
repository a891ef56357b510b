/*
 * Keeps composable lambdas for lazy list items that each add a vertical spacer. Six are identical
 * gaps of 20 and one a gap of 150.
 */
package com.quabetro.spoonacular.detail.widgets

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.selrovan.compose.widgets.spacerHeight

/**
 * The lambdas are object vals, so each is built once and shared on every use.
 */
object SpacerItemContent {
    val spacer20Item0: @Composable LazyItemScope.() -> Unit = { spacerHeight(20.0) }
    val spacer20Item1: @Composable LazyItemScope.() -> Unit = { spacerHeight(20.0) }
    val spacer20Item2: @Composable LazyItemScope.() -> Unit = { spacerHeight(20.0) }
    val spacer20Item3: @Composable LazyItemScope.() -> Unit = { spacerHeight(20.0) }
    val spacer20Item4: @Composable LazyItemScope.() -> Unit = { spacerHeight(20.0) }
    val spacer20Item5: @Composable LazyItemScope.() -> Unit = { spacerHeight(20.0) }
    val spacer150Item: @Composable LazyItemScope.() -> Unit = { spacerHeight(150.0) }
}
