/*
 * Holds a tab's title and state, with the state defaulting to TabState.DEFAULT.
 */
package com.selrovan.compose.widgets

data class TabModel(val title: String, val state: TabState = TabState.DEFAULT)
