/*
 * Supplies one open class that answers QMUI's face-manager queries and AndroidX inset callbacks
 * with no-op results, plus static helpers for case-insensitive lookup and for printing a view's
 * tag as a shortened single line. Every face-manager query reports no emoji, a resource id of 0 or
 * a null drawable, and insets pass through unchanged, so an instance leaves text and layout
 * exactly as given. The instance method newInstance builds a detail fragment with its mode stored
 * in the arguments. The kind field affects only toString.
 */
package com.quabetro.spoonacular.detail

import android.graphics.drawable.Drawable
import android.view.View

import androidx.core.os.bundleOf
import androidx.core.view.OnApplyWindowInsetsListener

import com.quabetro.spoonacular.detail.models.SpoonacularDetailMode

import com.qmuiteam.qmui.qqface.IQMUIQQFaceManager

import java.io.PrintWriter

// `kind` selects which of the shared behaviours an instance provides.
open class DetailCallbacks2(@JvmField val kind: Int) : IQMUIQQFaceManager, OnApplyWindowInsetsListener {

    companion object {
        @JvmField
        var sharedInstance: DetailCallbacks2? = null

        @JvmStatic
        fun containsIgnoreCase(s: String, values: Array<String>?): Boolean {
            // A null array and an empty array both give false; the comparison ignores case, so
            // "Abc" matches "aBC".
            if (values != null)
                for (v in values)
                    if (s.equals(v, ignoreCase = true))
                        return true
            return false
        }

        @JvmStatic
        fun truncateText(text: CharSequence?, cutoff: Int): String {
            if (text == null || text.isEmpty()) return ""
            // The two-character " \n" is replaced first so a space before a newline doesn't become
            // two spaces: "a \nb" gives "a b", not "a  b"; double quotes are then removed.
            val flattenedString = text.toString().replace(" \n", " ")
                .replace("\n", " ")
                .replace("\"", "")
            // The cutoff counts characters of the flattened text, so with cutoff 3 "abcdef" gives
            // "abc...", which is three characters over the cutoff; a negative cutoff on longer
            // text makes substring throw.
            return if (flattenedString.length > cutoff) {
                "${flattenedString.substring(0, cutoff)}..."
            } else {
                flattenedString
            }
        }

        @JvmStatic
        fun dumpViewTag(writer: PrintWriter, view: View) {
            // The safe cast turns a tag of any non-String type into null, so such tags print
            // nothing, the same as a missing or empty one.
            val tag = view.tag as? String
            if (tag.isNullOrEmpty()) {
                return
            }
            // Output is " app:tag/" followed by at most 60 characters, plus "..." when the tag is
            // longer.
            val cutoff = 60
            writer.print(" app:tag/")
            writer.print(truncateText(tag, cutoff))
        }
    }

    // SpoonacularDetailFragment's companion is a DetailCallbacks2, so its callers reach this as
    // SpoonacularDetailFragment.newInstance.
    fun newInstance(mode: SpoonacularDetailMode): SpoonacularDetailFragment {
        // The mode goes into the arguments bundle under "mode", so it must be a type bundleOf
        // accepts, such as Parcelable or Serializable, or bundleOf throws.
        return SpoonacularDetailFragment().apply {
            arguments = bundleOf("mode" to mode)
        }
    }

    /**
     * Returning false and 0 throughout means the face manager never swaps text for an image.
     */
    override fun maybeEmoji(codePoint: Int): Boolean {
        return false
    }

    override fun maybeSoftBankEmoji(c: Char): Boolean {
        return false
    }

    override fun getDoubleUnicodeEmoji(codePoint: Int, nextCodePoint: Int): Int {
        return 0
    }

    override fun getEmojiResource(codePoint: Int): Int {
        return 0
    }

    override fun getQQfaceResource(tag: CharSequence?): Int {
        return 0
    }

    override fun getSoftbankEmojiResource(c: Char): Int {
        return 0
    }

    override fun getSpecialBoundsDrawable(tag: CharSequence?): Drawable? {
        return null
    }

    override fun getSpecialDrawableMaxHeight(): Int {
        return 0
    }

    /**
     * Returning the same insets means the listener neither consumes them nor applies padding.
     */
    override fun onApplyWindowInsets(
        view: android.view.View,
        insets: androidx.core.view.WindowInsetsCompat
    ): androidx.core.view.WindowInsetsCompat {
        return insets
    }

    override fun toString(): String {
        // Only kinds 18 and 19 get a fixed name; any other kind falls back to Object's class name
        // and hash.
        return when (kind) {
            18 -> "EmptyConsumer"
            19 -> "IdentityFunction"
            else -> super.toString()
        }
    }
}
