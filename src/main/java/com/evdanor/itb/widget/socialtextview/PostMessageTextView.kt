/*
 * Shows a post message followed by a clickable category tag, and collapses long posts to three
 * lines ending in a clickable See More. setMessageAndCategory stores the message, the raw category
 * and a hashtag form of it, then requests layout; onMeasure builds the visible text. With see-more
 * enabled, message and category are laid out together at the available width. Past MAX_LINES, the
 * message alone is cut to its first two lines plus whatever part of the third fits before
 * SEE_MORE, and reMeasure sets the height from three lines. Otherwise the full message, its tags
 * and the category span are shown at the height the base view measured.
 */
package com.evdanor.itb.widget.socialtextview

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.text.Layout
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.StaticLayout
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.View
import androidx.core.content.res.ResourcesCompat
import com.evdanor.itb.widget.R
import com.google.common.base.Strings

class PostMessageTextView : SocialTextView {
    private var mMessage :String? = null
    private var mSeeMoreEnabled: Boolean = false
    private var mOriginalCategory :String? = null
    /**
     * Holds "#" plus the category lowercased with its spaces removed, or an empty string when
     * there is no category.
     */
    private var mFormattedCategory :String? = null

    var listener:Listener? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setOnLinkClickListener(object : SocialTextView.Listener {
            override fun onEmailClick(email: String) {
                listener?.onEmailClicked(email)
            }

            override fun onWebUrlLinkClick(url: String) {
                listener?.onLinkClicked(url)
            }
        })
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        if (mSeeMoreEnabled) {
            val width = measuredWidth - paddingLeft - paddingRight
            // Joins message and category with a space, the same way setTextWithoutSeeMore displays
            // them, so the line count matches the full text.
            val staticLayout = StaticLayout(
                String.format("%s %s", mMessage, mFormattedCategory),
                paint,
                width,
                Layout.Alignment.ALIGN_NORMAL,
                1.2f,
                0.0f,
                true
            )

            var realLineCount = staticLayout.lineCount
            if (realLineCount > MAX_LINES) {
                val lineStart = staticLayout.getLineStart(MAX_LINES - 1)
                val lineEnd = staticLayout.getLineEnd(MAX_LINES - 1)
                // Not null here, because mSeeMoreEnabled only becomes true in
                // setMessageAndCategory, which also sets mMessage.
                val message = mMessage!!
                // The line offsets come from message plus category, but slicing uses the message
                // alone; if the third line starts inside the category, lineStart exceeds the
                // message length and the whole message gets See More.
                if (message.length >= lineStart) {
                    val firstTwoLineTexts = message.substring(0, lineStart)
                    val lineEndIndex = if (lineEnd > message.length) message.length else lineEnd
                    // This is the third line's text, clamped to the end of the message and
                    // stripped of surrounding whitespace.
                    val signMoreAppend = message.substring(lineStart, lineEndIndex).trim { it <= ' ' }

                    if (signMoreAppend.isEmpty()) {
                        setTextWithSeeMore(firstTwoLineTexts)
                    } else {
                        // Shortens that text by one trailing character at a time until it plus
                        // SEE_MORE measures under width; "great view" tries "great view ... See
                        // More", then "great vie ... See More", and so on.
                        for (i in signMoreAppend.indices) {
                            val tryText = signMoreAppend.substring(0, signMoreAppend.length - i)
                            val tryValue = tryText + SEE_MORE
                            if (paint.measureText(tryValue) < width) {
                                setTextWithSeeMore(firstTwoLineTexts + tryText)
                                break
                            }
                        }
                    }
                } else {
                    setTextWithSeeMore(message)
                }
                // Only the three shown lines count toward the height.
                realLineCount = MAX_LINES
            } else {
                setTextWithoutSeeMore()
            }

            reMeasure(staticLayout, realLineCount)
        } else {
            setTextWithoutSeeMore()
        }
    }

    /**
     * The height is the summed bounds of the first lineCount lines plus vertical padding; the
     * width stays as measured.
     */
    private fun reMeasure(staticLayout: Layout, lineCount: Int) {
        var textHeight = 0

        for (i in 0 until lineCount) {
            val rect = Rect()
            staticLayout.getLineBounds(i, rect)
            textHeight += rect.height()
        }

        textHeight = textHeight + (paddingTop + paddingBottom)
        setMeasuredDimension(measuredWidth, textHeight)
    }

    private fun setTextWithoutSeeMore() {
        val builder = SpannableStringBuilder()
        builder.append(mMessage ?: "")
        // Tag spans are added before the category is appended, so they cover the message only.
        addHashTags(builder, PostMessageCallback(this, 2) as (String) -> Unit)
        addAtTags(builder, PostMessageCallback(this, 3) as (String) -> Unit)

        // set category
        if (!mFormattedCategory.isNullOrEmpty()) {
            builder.append(" ")
                .append(mFormattedCategory)

            val objects = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    listener?.onCategorySelected(mOriginalCategory ?: "")
                }

                override fun updateDrawState(ds: TextPaint) {
                    // Draws the category in the community link colour with no background
                    // highlight.
                    val color = ResourcesCompat.getColor(resources, R.color.community_link, null)
                    ds.color = color
                    ds.bgColor = Color.TRANSPARENT
                }
            }

            // The span starts after the separating space; message "Hi" with category "#tips" gives
            // "Hi #tips" and a span over offsets 3 to 8.
            builder.setSpan(objects, (mMessage ?: "").length + 1, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }

        setText(builder, BufferType.SPANNABLE)
    }

    private fun setTextWithSeeMore(text: String) {
        val builder = SpannableStringBuilder()

        val obj = object : ClickableSpan() {
            override fun onClick(widget: View) {
                listener?.onSeeMoreClicked()
            }
        }

        // The truncated view shows no category, and the 8 below is the length of "See More" at the
        // end of SEE_MORE, so the two must change together.
        builder.append(text).append(SEE_MORE)
        // only the trailing "See More" is clickable
        builder.setSpan(obj, builder.length - 8, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        addHashTags(builder, PostMessageCallback(this, 0) as (String) -> Unit)
        addAtTags(builder, PostMessageCallback(this, 1) as (String) -> Unit)
        setText(builder, BufferType.SPANNABLE)
    }

    fun setMessageAndCategory(message: String?, category: String?, seeMoreEnabled: Boolean) {
        mMessage = Strings.nullToEmpty(message)
        mOriginalCategory = Strings.nullToEmpty(category)
        // "Home Decor" becomes "#homedecor"; Kotlin's lowercase() does not depend on the device
        // locale.
        mFormattedCategory = if (category.isNullOrEmpty()) {
            ""
        } else {
            "#$category".replace(" ", "").lowercase()
        }
        mSeeMoreEnabled = seeMoreEnabled
        requestLayout()
    }

    interface Listener {
        fun onEmailClicked(email: String)
        fun onLinkClicked(webUrl: String)
        fun onSeeMoreClicked()
        fun onHashTagSelected(hashTag: String)
        fun onAtTagSelected(atTag: String)
        fun onCategorySelected(category: String)
    }

    companion object {
        const val MAX_LINES = 3
        const val SEE_MORE = " ... See More"

        @JvmStatic
        fun clickHashTagWithSeeMore(view: PostMessageTextView, hashTag: String) = view.listener?.onHashTagSelected(hashTag)

        @JvmStatic
        fun clickAtTagWithSeeMore(view: PostMessageTextView, atTag: String) = view.listener?.onAtTagSelected(atTag)

        @JvmStatic
        fun clickHashTagWithoutSeeMore(view: PostMessageTextView, hashTag: String) = view.listener?.onHashTagSelected(hashTag)

        @JvmStatic
        fun clickAtTagWithoutSeeMore(view: PostMessageTextView, atTag: String) = view.listener?.onAtTagSelected(atTag)
    }
}
