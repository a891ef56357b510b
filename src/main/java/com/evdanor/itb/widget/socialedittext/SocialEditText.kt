/*
 * Edit text for social posts that tracks the #hashtag or @mention token under the cursor. Each
 * edit restarts a 300 ms timer in the text watcher. When the timer fires, the work is posted to
 * the UI thread. There the hashtag and mention search keys are read, and onContentChanged gets
 * them with the text, but only if the text differs from the last reported text. insertHashTag and
 * insertAtTag rewrite the token under the cursor with a chosen tag and recolor all tags through
 * verifySpans. Call destroy to detach the watcher and stop any pending timer.
 */
package com.evdanor.itb.widget.socialedittext

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.res.ResourcesCompat
import com.evdanor.itb.common.utils.TextUtils2
import com.evdanor.itb.widget.R
import java.util.Timer
import java.util.TimerTask

class SocialEditText : AppCompatEditText {

  private val textWatcher = object : TextWatcher {
    // Text last passed to onContentChanged; when a timer fires and the text is unchanged, nothing
    // is reported.
    var previousText: String = ""

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
    }

    private var timer: Timer = Timer()
    private val delay: Long = 300

    fun cancelPending() {
      timer.cancel()
    }

    // debounce content change notifications
    override fun afterTextChanged(s: Editable) {

      // A cancelled Timer cannot schedule again, so each edit cancels the old one and makes a
      // fresh one. Only the last edit within 300 ms reaches its task.
      timer.cancel()

      timer = Timer()

      timer.schedule(object : TimerTask() {
        override fun run() {
          // The TimerTask runs on the timer's own thread, so post moves the work to the UI thread,
          // where the text and selection are read.
          post {
            if (s.toString() != previousText) {
              val tag = getHashTagSearchKey()
              val msg = getAtTagSearchKey()
              onContentChanged?.invoke(s.toString(), tag, msg)
              previousText = s.toString()
            }
          }
        }
      },  delay)
    }
  }

  constructor(context: Context) : super(context)
  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
    context,
    attrs,
    defStyleAttr
  )

  var onFocusLost: (() -> Unit)? = null

  init {
    addTextChangedListener(textWatcher)

    extendSelection(0)

    setOnFocusChangeListener { v, hasFocus ->
      if (!hasFocus) {
        onFocusLost?.invoke()
      }
    }
  }

  /**
   * The watcher is removed first, so no new timer can start; then any pending timer is cancelled.
   */
  fun destroy() {
    removeTextChangedListener(textWatcher)
    textWatcher.cancelPending()
  }

  var onContentChanged: ((String, String?, String?) -> Unit)? = null

  /**
   * Strips every ForegroundColorSpan, then recolors each hashtag and mention match. Offsets found
   * in the String apply directly to the Editable because both hold the same characters.
   */
  fun verifySpans() {
    // remove existing color spans
    text?.getSpans(0, text?.length ?: 0, ForegroundColorSpan::class.java)?.forEach {
      text?.removeSpan(it)
    }
    // add hashtag span
    TextUtils2.hashTagPattern.run {
      matcher(this@SocialEditText.text?.toString() ?: "").run {
        while (find()) {
          val start = start()
          val end = end()
          // skip a bare tag symbol
          if (group().length > 1) {
            // INCLUSIVE_EXCLUSIVE lets text typed at the tag's start join the colored span, but
            // text typed after its end stays uncolored.
            text?.setSpan(
              ForegroundColorSpan(
                ResourcesCompat.getColor(
                  resources,
                  R.color.community_link, null
                )
              ),
              start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
          }
        }
      }
    }

    // add at-tag span
    TextUtils2.atTagPattern.run {
      matcher(this@SocialEditText.text?.toString() ?: "").run {
        while (find()) {
          val start = start()
          val end = end()
          // skip a bare tag symbol
          if (group().length > 1) {
            text?.setSpan(
              ForegroundColorSpan(
                ResourcesCompat.getColor(
                  resources,
                  R.color.community_link, null
                )
              ),
              start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
          }
        }
      }
    }

  }

  fun initialContent(content: String) {
    setText(content)
    setSelection(content.length)
  }

  /**
   * Replaces the text from the matched '#' up to the cursor with "#tag " and keeps everything
   * after the cursor. For example, "hi #ca" with the cursor at 6 and tag "cat" becomes "hi #cat ",
   * and the cursor goes to 3 + 3 + 2 = 8, just past the space.
   */
  fun insertHashTag(tag: String) {
    if (selectionStart > 0) {
      val string = text.toString()
      val pattern = TextUtils2.hashTagPattern
      val matcher = pattern.matcher(string)
      while (matcher.find()) {
        val start = matcher.start()
        val end = matcher.end()
        val selectionStart = selectionStart
        // Uses only a match where the cursor is past the symbol and not beyond the match end. If
        // no match qualifies, the text stays unchanged.
        if (start + 1 > selectionStart || selectionStart > end) continue
        // find the # tag
        val s2 = string.substring(
          0, start
        ) + "#" + tag + " " + string.substring(selectionStart)
        setText(s2)
        setSelection(start + tag.length + 2)
        verifySpans()
        return
      }
    } else {
      // With the cursor at 0 or no selection, the whole content is replaced by the tag alone, with
      // no trailing space and no span pass.
      setText(String.format("#%s", tag))
      setSelection(tag.length + 1)
    }
  }

  /**
   * Same rewrite and cursor arithmetic as insertHashTag, using '@' and atTagPattern.
   */
  fun insertAtTag(tag: String) {
    if (selectionStart > 0) {
      val string = text.toString()
      val pattern = TextUtils2.atTagPattern
      val matcher = pattern.matcher(string)
      while (matcher.find()) {
        val start = matcher.start()
        val end = matcher.end()
        val selectionStart = selectionStart
        if (start + 1 > selectionStart || selectionStart > end) continue
        // find the @ tag
        val s2 = string.substring(
          0, start
        ) + "@" + tag + " " + string.substring(selectionStart)
        setText(s2)
        setSelection(start + tag.length + 2)
        verifySpans()
        return
      }
    } else {
      val coreString = String.format("@%s", tag)
      setText(coreString)
      setSelection(tag.length + 1)
    }
  }

  @SuppressLint("RestrictedApi")
  fun getAtTagSearchKey(): String? {

    val i = selectionStart
    if (i <= 0) return null

    val string = text.toString()
    val pattern = TextUtils2.atTagPattern
    val matcher = pattern.matcher(string)
    while (matcher.find()) {
      val start = matcher.start()
      val end = matcher.end()
      val selectionStart = selectionStart
      if (start + 1 > selectionStart || selectionStart > end) continue
      // find the @ tag
      val s2 = string.substring(
        start + 1, selectionStart
      )
      return s2
    }
    return null
  }

  /**
   * Makes the view focusable first; requestFocus does not give focus to a view that isn't
   * focusable.
   */
  fun requestFocusInContent() {
    isFocusable = true
    isFocusableInTouchMode = true
    requestFocus()
  }

  @SuppressLint("RestrictedApi")
  fun getHashTagSearchKey(): String? {

    val i = selectionStart
    if (i <= 0) return null

    val string = text.toString()
    val pattern = TextUtils2.hashTagPattern
    val matcher = pattern.matcher(string)
    while (matcher.find()) {
      val start = matcher.start()
      val end = matcher.end()
      val selectionStart = selectionStart
      if (start + 1 > selectionStart || selectionStart > end) continue
      // find the # tag
      val s2 = string.substring(
        start + 1, selectionStart
      )
      return s2
    }
    return null
  }

}
