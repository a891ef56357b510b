package com.evdanor.itb.common.utils

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

fun RecyclerView.installListeners() {
    // The same instance receives both touch and scroll callbacks, starting from pointer id -1.
    val listener = DirectionalScrollStopper().also { it.activePointerId = -1 }
    addOnItemTouchListener(listener)
    addOnScrollListener(listener)
}

/** Turns off the item animator's change animation: a changed row is redrawn in place, without a cross-fade. */
fun RecyclerView.disableItemChangeAnim() {
    (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
}
