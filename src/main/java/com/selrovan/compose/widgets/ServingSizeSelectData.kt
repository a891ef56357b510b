package com.selrovan.compose.widgets

/**
 * Pairs a serving-size selector config with its right button title, which here is never null.
 */
data class ServingSizeSelectData(
    val config: ServingSizeSelectConfig,
    val rightBtnTitle: String
)
