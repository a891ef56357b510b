package com.selrovan.compose.widgets.foodrecipes

/**
 * How much of one rating star is filled.
 */
enum class FillState {
    FULL,
    HALF,
    EMPTY,
}
