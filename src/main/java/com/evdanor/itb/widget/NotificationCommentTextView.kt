/*
 * A text view that colors each match of the shared @-tag pattern in dark blue. setText stores the
 * raw text, wraps non-empty text in a SpannableStringBuilder, adds a color span per match, and
 * passes the result to the base setText.
 */
package com.evdanor.itb.widget

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import com.evdanor.itb.common.utils.TextUtils2
import java.util.regex.Matcher

class NotificationCommentTextView : AppCompatTextView {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private var originText: CharSequence? = null

    private fun addAtTags(ssb: SpannableStringBuilder) {
        val matcher: Matcher = TextUtils2.atTagPattern.matcher(ssb)
        // Each match gets its own span over its exact range. A match of one character or less is
        // skipped, so the pattern on its own produces no color.
        while (matcher.find()) {
            val startIndex = matcher.start()
            val endIndex = matcher.end()
            val tag = matcher.group()
            if (tag.length <= 1) {
                continue
            }
            // SPAN_INCLUSIVE_EXCLUSIVE makes text inserted at the start of a tag take the color,
            // while text inserted right after it does not.
            ssb.setSpan(
                ForegroundColorSpan(
                    ResourcesCompat.getColor(
                        resources,
                        R.color.color_dark_blue,
                        null
                    )
                ),
                startIndex, endIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
    }

    override fun setText(text: CharSequence, type: TextView.BufferType) {
        originText = text
        // Empty text is passed on unchanged, without building a span builder.
        val finalText = if (text.isNotEmpty()) {
            val ssb = SpannableStringBuilder(text)
            addAtTags(ssb)
            ssb
        } else {
            text
        }
        super.setText(finalText, type)
    }
}
