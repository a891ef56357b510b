package com.evdanor.itb.business.ui.search

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import ranges.FilterSheetState

/** The bites sheet's starting range, from min to max, kept across recompositions. */
@Composable
fun rememberFilterSheetState(min: Float, max: Float): FilterSheetState = remember { FilterSheetState(min, max) }
