package com.evdanor.itb.common.utils

import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.installListeners() {
    // The same instance receives both touch and scroll callbacks, starting from pointer id -1.
    val listener = DirectionalScrollStopper().also { it.activePointerId = -1 }
    addOnItemTouchListener(listener)
    addOnScrollListener(listener)
}
