package com.evdanor.itb.common.utils

import java.util.regex.Pattern

/**
 * The community texts' tag patterns, written from the widgets that color and collect the tags:
 * "@" or "#" with the name that follows (a bare symbol matches too; callers skip it).
 */
object TextUtils2 {
    @JvmField
    val atTagPattern: Pattern = Pattern.compile("@[\\w.]*")

    @JvmField
    val hashTagPattern: Pattern = Pattern.compile("#\\w*")

    /** The hashtags a post's text carries (ShareBean.toPost/toRequest take each one's name as a tag). */
    @JvmField
    val TAG_PATTERN: Pattern = hashTagPattern
}
