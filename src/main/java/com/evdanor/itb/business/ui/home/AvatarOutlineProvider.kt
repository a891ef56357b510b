package com.evdanor.itb.business.ui.home

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

/** The outline of a profile picture: kind 1 is a circle, any other kind a pill (half-height corners). */
class AvatarOutlineProvider(private val kind: Int) : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        if (kind == 1) {
            outline.setOval(0, 0, view.width, view.height)
        } else {
            outline.setRoundRect(0, 0, view.width, view.height, view.height / 2f)
        }
    }
}
