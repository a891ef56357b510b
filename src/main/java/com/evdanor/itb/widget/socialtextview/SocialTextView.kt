package com.evdanor.itb.widget.socialtextview

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.text.util.Linkify
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.evdanor.itb.common.utils.TextUtils2
import java.util.regex.Pattern

/**
 * The community's text view, written from its subclasses (post and comment texts): web and e-mail
 * addresses in the text become links that go to the listener, and @-tags and #-tags added with
 * [addAtTags] and [addHashTags] become clickable spans.
 */
open class SocialTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {

    interface Listener {
        fun onEmailClick(email: String)
        fun onWebUrlLinkClick(url: String)
    }

    private var linkListener: Listener? = null

    init {
        movementMethod = LinkMovementMethod.getInstance()
    }

    fun setOnLinkClickListener(listener: Listener?) {
        linkListener = listener
    }

    fun addAtTags(builder: SpannableStringBuilder, onClick: (String) -> Unit) =
        addTags(builder, TextUtils2.atTagPattern, onClick)

    fun addHashTags(builder: SpannableStringBuilder, onClick: (String) -> Unit) =
        addTags(builder, TextUtils2.hashTagPattern, onClick)

    private fun addTags(builder: SpannableStringBuilder, pattern: Pattern, onClick: (String) -> Unit) {
        val matcher = pattern.matcher(builder)
        while (matcher.find()) {
            val tag = matcher.group()
            // A bare "@" or "#" is no tag.
            if (tag.length <= 1) continue
            // The tag is handed on without its symbol or a closing full stop, the form a post stores its tags in.
            builder.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) = onClick(tag.substring(1).trimEnd('.'))
            }, matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    override fun setText(text: CharSequence?, type: BufferType?) {
        val spannable = SpannableStringBuilder(text ?: "")
        Linkify.addLinks(spannable, Linkify.WEB_URLS or Linkify.EMAIL_ADDRESSES)
        for (span in spannable.getSpans(0, spannable.length, URLSpan::class.java)) {
            val start = spannable.getSpanStart(span)
            val end = spannable.getSpanEnd(span)
            spannable.removeSpan(span)
            val url = span.url
            spannable.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    if (url.startsWith("mailto:")) linkListener?.onEmailClick(url.removePrefix("mailto:"))
                    else linkListener?.onWebUrlLinkClick(url)
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        super.setText(spannable, BufferType.SPANNABLE)
    }
}
