package com.evdanor.itb.common.utils

/**
 * When [SnapOnScrollListener] reports a new snap position: on every scroll, or once scrolling settles.
 */
enum class ScrollNotifyMode {
    NOTIFY_ON_SCROLL,
    NOTIFY_ON_SCROLL_STATE_IDLE
}
