/*
 * Forwards Drawable callbacks to a painter: invalidation increments a counter on it and refreshes
 * a second value, while scheduling posts or removes runnables through e.a.value.
 */
package com.google.accompanist.drawablepainter

import android.graphics.drawable.Drawable

class b_2(val b: DrawablePainter) : Drawable.Callback {
  override fun invalidateDrawable(d: Drawable) {
    b.c_2.value = b.c_2.value + 1
    b.d_2.value = e.a(b.b)
  }

  override fun scheduleDrawable(d: Drawable, what: Runnable, l: Long) {
    // l is an absolute uptime in milliseconds, passed straight to postAtTime.
    e.a.value.postAtTime(what, l)
  }

  override fun unscheduleDrawable(d: Drawable, what: Runnable) = e.a.value.removeCallbacks(what)
}
