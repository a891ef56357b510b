package com.selrovan.compose.widgets.foodrecipes

/**
 * Data structure for an instruction
 */
public data class Instruction(
    val index: Int,
    val description: String,
)
