// Stand-in for the in-app survey SDK's (com.teldaro, not served) closing page of a survey: its headline and
// subheader.
package com.teldaro.internal.ui.views

import android.content.Context
import android.util.AttributeSet
import android.graphics.Color
import android.widget.TextView
import com.teldaro.R
import com.teldaro.internal.network.responses.EndCard

internal class EndCardView(context: Context) : BaseSurveyLayout(context) {
    var themeColor: String = defaultThemeColor
    var endCard: EndCard? = null
        set(value) {
            field = value
            findViewById<TextView>(R.id.teldaro_end_card_headline)!!.apply {
                text = value?.headline
                setTextColor(Color.parseColor(themeColor))
            }
            findViewById<TextView>(R.id.teldaro_end_card_subheader)!!.text = value?.subheader
        }

    override fun getRootLayoutToInflate() = R.layout.teldaro_view_end_card

    override fun initViews(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) {}
}
