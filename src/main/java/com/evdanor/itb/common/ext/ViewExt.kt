package com.evdanor.itb.common.ext

import android.view.View

fun View.show() {
    visibility = View.VISIBLE
}

/** Hides the view and keeps its place in the layout. */
fun View.hide() {
    visibility = View.INVISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}
