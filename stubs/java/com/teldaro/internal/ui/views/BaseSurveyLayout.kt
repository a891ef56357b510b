// Stand-in for the in-app survey SDK's (com.teldaro, not served) base of its views: it inflates the view's layout
// into itself and lets the view find its parts.
package com.teldaro.internal.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

internal abstract class BaseSurveyLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {
    /** The colour of the survey's controls until the app names its own. */
    protected val defaultThemeColor = "#00A676"

    init {
        LayoutInflater.from(context).inflate(getRootLayoutToInflate(), this, true)
        initViews(context, attrs, defStyleAttr, defStyleRes)
    }

    /** Lays the view out and draws it again once its content has changed. */
    protected fun updateViews() {
        requestLayout()
        invalidate()
    }

    abstract fun getRootLayoutToInflate(): Int

    abstract fun initViews(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int)
}
