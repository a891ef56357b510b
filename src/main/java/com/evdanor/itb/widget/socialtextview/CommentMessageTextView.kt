/*
 * Shows a comment as tagged text, and builds that text while measuring rather than when the
 * message is assigned. setMessage stores the message and the elliptical flag, then requests
 * layout. onMeasure lays the message out at the available width; when elliptical is on and the
 * text runs past MAX_LINES, it keeps the first two lines plus as much of the third as fits before
 * ELLIPSIS. Both text setters attach at-tag and hashtag callbacks, and reMeasure sets the height
 * from the laid-out lines. Link and email clicks from the base view, and the companion click
 * functions, are passed to the optional listener.
 */
package com.evdanor.itb.widget.socialtextview

import app.analytics2.AnalyticsEvent.UserTagClicked as CommentAtTagClicked
import app.analytics2.EventBus2
import android.content.Context
import android.graphics.Rect
import android.text.Layout
import android.text.SpannableStringBuilder
import android.text.StaticLayout
import android.util.AttributeSet
import com.google.common.base.Strings

class CommentMessageTextView : SocialTextView {
    /**
     * Never null, because setMessage turns a null message into an empty string.
     */
    private var mMessage: String = ""
    private var mElliptical: Boolean = false

    var listener: Listener? = null

    constructor(context: Context) : this(context, null)

    /**
     * Passes the base view's link callbacks to listener; when no listener is set, the clicks are
     * dropped.
     */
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

        // super.onMeasure must run first so measuredWidth is known; the layout width leaves out
        // horizontal padding.
        val width = measuredWidth - paddingLeft - paddingRight
        val staticLayout = StaticLayout(
            mMessage,
            paint,
            width,
            Layout.Alignment.ALIGN_NORMAL,
            1.2f,
            0.0f,
            true
        )

        var lineCount = staticLayout.lineCount
        if (mElliptical) {
            if (lineCount > MAX_LINES) {
                // Line MAX_LINES - 1 is the third line, so the text before lineStart is the first
                // two lines; lines starting at 0, 30 and 58 give lineStart 58.
                val lineStart = staticLayout.getLineStart(MAX_LINES - 1)
                val lineEnd = staticLayout.getLineEnd(MAX_LINES - 1)

                if (mMessage.length >= lineStart) {
                    val firstTwoLineTexts = mMessage.substring(0, lineStart)
                    // Clamps the end offset to the message length before taking the substring.
                    val lineEndIndex = if (lineEnd > mMessage.length) mMessage.length else lineEnd
                    // Removes leading and trailing spaces and control characters from the third
                    // line.
                    val trim = mMessage.substring(lineStart, lineEndIndex).trim { it <= ' ' }

                    if (trim.isEmpty()) {
                        setTextWithSeeMore(firstTwoLineTexts)
                    } else {
                        // Drops one trailing character per pass until the remainder plus ELLIPSIS
                        // measures narrower than width; "see you" tries "see you...", then "see
                        // yo...", and stops at the first fit.
                        for (i in trim.indices) {
                            val tryText = trim.substring(0, trim.length - i)
                            val tryValue = tryText + ELLIPSIS
                            if (paint.measureText(tryValue) < width) {
                                setTextWithSeeMore(firstTwoLineTexts + tryText)
                                break
                            }
                        }
                    }
                } else {
                    setTextWithSeeMore(mMessage)
                }

                // The height is capped at three lines because the shown text is cut there.
                lineCount = MAX_LINES
            } else {
                setTextWithoutSeeMore()
            }
        } else {
            setTextWithoutSeeMore()
        }

        reMeasure(staticLayout, lineCount)
    }

    /**
     * Adds up the bounds of the first lineCount lines, adds vertical padding and keeps the
     * measured width; three 40 px lines with 8 px top and bottom padding give 136.
     */
    private fun reMeasure(staticLayout: Layout, lineCount: Int) {
        var textHeight = 0
        for (i in 0 until lineCount) {
            val rect = Rect()
            staticLayout.getLineBounds(i, rect)
            textHeight += rect.height()
        }

        textHeight += paddingTop + paddingBottom
        setMeasuredDimension(measuredWidth, textHeight)
    }

    private fun setTextWithSeeMore(text: String) {
        val spannableStringBuilder = SpannableStringBuilder()
        spannableStringBuilder.append(text).append(ELLIPSIS)
        // Tags are scanned on the text after ELLIPSIS has been appended.
        addAtTags(spannableStringBuilder, CommentMessageCallback(this, 0) as (String) -> Unit)
        addHashTags(spannableStringBuilder, CommentMessageCallback(this, 1) as (String) -> Unit)
        setText(spannableStringBuilder, BufferType.NORMAL)
    }

    private fun setTextWithoutSeeMore() {
        val spannableStringBuilder = SpannableStringBuilder()
        spannableStringBuilder.append(mMessage)
        addAtTags(spannableStringBuilder, CommentMessageCallback(this, 2) as (String) -> Unit)
        addHashTags(spannableStringBuilder, CommentMessageCallback(this, 3) as (String) -> Unit)
        setText(spannableStringBuilder, BufferType.NORMAL)
    }

    /**
     * Only stores state; the displayed text is rebuilt in the onMeasure pass that requestLayout
     * triggers.
     */
    fun setMessage(message: String?, elliptical: Boolean) {
        mMessage = Strings.nullToEmpty(message)
        mElliptical = elliptical
        requestLayout()
    }

    interface Listener {
        fun onEmailClicked(email: String)
        fun onAtTagClicked(atTag: String)
        fun onHashTagClicked(hashTag: String)
        fun onLinkClicked(webUrl: String)
    }

    companion object {
        const val ELLIPSIS = "..."
        const val MAX_LINES = 3

        /**
         * Unlike the other three click functions, this one also dispatches the user-tag-clicked
         * analytics event before passing the click on.
         */
        @JvmStatic
        fun clickAtTagWithSeeMore(view: CommentMessageTextView, atTag: String): Unit? {
            EventBus2.dispatchAll(CommentAtTagClicked)
            return view.listener?.onAtTagClicked(atTag)
        }

        @JvmStatic
        fun clickHashTagWithSeeMore(view: CommentMessageTextView, hashTag: String) = view.listener?.onHashTagClicked(hashTag)

        @JvmStatic
        fun clickAtTagWithoutSeeMore(view: CommentMessageTextView, atTag: String) = view.listener?.onAtTagClicked(atTag)

        @JvmStatic
        fun clickHashTagWithoutSeeMore(view: CommentMessageTextView, hashTag: String) = view.listener?.onHashTagClicked(hashTag)
    }
}
