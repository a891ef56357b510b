package com.selrovan.compose.widgets

/**
 * A tab's state in a TabRow: DEFAULT tabs are plain chips, LOCKED tabs show the lock (a Pro
 * feature) and still report their clicks.
 */
enum class TabState {
    DEFAULT,
    LOCKED,
}
