package com.selrovan.compose.widgets

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color

/** NutrientRow reads a provider's colours without the Composer that the Java getters take. */
@Composable
fun TextStyleProvider.getColor(): Color = Color(getColor(currentComposer).toULong())

@Composable
fun TextStyleProvider.getBodyColor(): Color = Color(getBodyColor(currentComposer).toULong())
