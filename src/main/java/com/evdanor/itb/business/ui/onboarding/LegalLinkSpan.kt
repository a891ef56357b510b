/*
 * Clickable span for the sign-up legal text. Mode 0 passes the terms-of-service URL to a library
 * call with the fragment's context, and any other mode passes the privacy URL. Neither link is
 * underlined.
 */
package com.evdanor.itb.business.ui.onboarding

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class LegalLinkSpan(
  private val fragment: SignUpFragment, private val mode: Int
) : ClickableSpan() {
  override fun updateDrawState(ds: TextPaint) {
    if (mode == 0) {
      ds.isUnderlineText = false
    } else {
      ds.isUnderlineText = false
    }
  }

  override fun onClick(widget: View) {
    if (mode == 0) {
      com.bumptech.glide.c.p(
        fragment.requireContext(), "https://app.example/terms-of-service/"
      )
    } else {
      com.bumptech.glide.c.p(
        fragment.requireContext(),
        "https://app.example/privacy/"
      )
    }
  }
}
