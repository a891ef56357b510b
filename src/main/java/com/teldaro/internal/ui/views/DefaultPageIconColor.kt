/*
 * Resolves the grey page-dot colour from resources through the survey view's context, reading it
 * again on each access.
 */
package com.teldaro.internal.ui.views

import androidx.core.content.ContextCompat
import com.teldaro.R

internal class DefaultPageIconColor(private val view: SurveyView) {
    val greyColor: Int
        get() = ContextCompat.getColor(view.context, R.color.teldaro_grey)
}
