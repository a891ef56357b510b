/*
 * Orders items by the mode b fixed at construction: each compare call switches on b and
 * force-casts both arguments to that mode's type, so callers must pass matching elements. A mode
 * without a branch throws IllegalStateException.
 */
package com.alibaba.android.vlayout

import android.view.View
import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.common.entities.Post

class l_2(@JvmField val b: Int) : Comparator<Any?> {
    override fun compare(p1: Any?, p2: Any?): Int {
        return when (b) {
            2 -> {
                val p0 = p1!! as Post
                val p1 = p2!! as Post
                // The arguments are swapped, so the newest dateTime comes first.
                return compareValues(p1.dateTime, p0.dateTime)
            }
            3 -> {
                val v1 = p1!! as View
                val v2 = p2!! as View
                // Ascending by top edge, so the topmost view comes first.
                return v1.top - v2.top
            }
            4 -> {
                val c1 = p1!! as Comparable<Any?>
                val c2 = p2 as Comparable<Any?>?
                return c1.compareTo(c2)
            }
            6 -> {
                val p0 = p1!! as User.Progress
                val p1 = p2!! as User.Progress
                // The newest trackerDate comes first, swapped as in mode 2.
                return compareValues(p1.trackerDate, p0.trackerDate)
            }
            7 -> {
                val c1 = p1!! as Comparable<Any?>
                val c2 = p2
                return c1.compareTo(c2)
            }
            8 -> {
                val s1 = p1!! as String
                val s2 = p2!! as String
                val lim = kotlin.math.min(s1.length, s2.length)
                // The first four characters are not compared
                for (i in 4 until lim) {
                    val c1: Char = s1[i]
                    val c2: Char = s2[i]
                    if (c1 != c2) {
                        // For example, '1' against '2' at index 5 gives a negative difference, so
                        // -1.
                        if (c1 - c2 >= 0)
                            return 1
                        else
                            return -1
                    }
                }
                if (s1.length == s2.length)
                    return 0
                // When all compared characters are equal, the longer string sorts later, and
                // strings under five characters compare by length alone.
                if (s1.length >= s2.length)
                    return 1
                return -1
            }
            // Modes whose classes are not in the build yet wait in l_2Rest.kt.
            else -> error("No l_2 body for mode $b")
        }
    }
}
