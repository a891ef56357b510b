package com.selrovan.compose.widgets

import com.quabetro.search.createrecipe.ServingSizeSelectConfig

/**
 * Pairs a serving-size selector config with its right button title, which here is never null.
 */
internal data class ServingSizeSelectData(
    val config: ServingSizeSelectConfig,
    val rightBtnTitle: String
)
