package com.alibaba.android.vlayout

import android.util.Pair
import android.view.View
import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.common.entities.Post
import com.qmuiteam.qmui.link.c
import compare.CompareUtils
import sortable.SortableItem
import validation.ArgumentChecks

/**
 * The mode b picks the ordering, and each branch casts both arguments to one type, so every
 * compared element must be of the type that b expects.
 */
class l_2(@JvmField val b: Int) : Comparator<Any?> {
    override fun compare(p1: Any?, p2: Any?): Int {
        return when (b) {
            0 -> {
                val b0 = p1!! as m_2
                val b1 = p2!! as m_2
                return b0.a.a.a.toInt() - b1.a.a.a.toInt()
            }
            1 -> {
                val pair0 = p1 as Pair<k_2, *>?
                val pair1 = p2 as Pair<k_2, *>?
                if (pair0 == null && pair1 == null)
                    return 0
                if (pair0 == null)
                    return -1
                else if (pair1 == null)
                    return 1
                return pair0.first.a.toInt() - pair1.first.a.toInt()
            }
            2 -> {
                val p0 = p1!! as Post
                val p1 = p2!! as Post
                // Arguments are swapped, so newer dateTime values sort first.
                return CompareUtils.compareValues(p1.dateTime, p0.dateTime)
            }
            3 -> {
                val v1 = p1!! as View
                val v2 = p2!! as View
                // Orders views top to bottom by their top edge.
                return v1.top - v2.top
            }
            4 -> {
                val c1 = p1!! as Comparable<Any?>
                val c2 = p2 as Comparable<Any?>?
                return c1.compareTo(c2)
            }
            5 -> {
                // Ascending by b, then descending by c
                val c1 = p1!! as c
                val c2 = p2!! as c
                if (c1.b < c2.b || (c1.b == c2.b && c1.c > c2.c))
                    return -1
                else if (c1.b == c2.b && c1.c == c2.c)
                    return 0
                else return 1
            }
            6 -> {
                val p0 = p1!! as User.Progress
                val p1 = p2!! as User.Progress
                // Arguments are swapped, so newer trackerDate values sort first.
                return CompareUtils.compareValues(p1.trackerDate, p0.trackerDate)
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
                        if (c1 - c2 >= 0)
                            return 1
                        else
                            return -1
                    }
                }
                // If the strings match from index 4 on, the longer one sorts later. For example,
                // "abcdxy" against "zzzzx" gives 1.
                if (s1.length == s2.length)
                    return 0
                if (s1.length >= s2.length)
                    return 1
                return -1
            }
            9 -> {
                val p0 = p1!! as com.google.gson.n_2
                val p1 = p2!! as com.google.gson.n_2
                // Ascending by each element's "day" value.
                return CompareUtils.compareValues(p0.l("day").e(), p1.l("day").e())
            }
            10 -> {
                val c1 = p1!! as SortableItem
                val c2 = p2 as SortableItem
                return c1.sortOrder - c2.sortOrder
            }
            else -> {
                val a1 = p1!! as com.google.android.gms.location.ActivityTransition
                val a2 = p2!! as com.google.android.gms.location.ActivityTransition
                ArgumentChecks.checkNotNull(a1)
                ArgumentChecks.checkNotNull(a2)
                // Ascending by b, and then ascending by c.
                if (a1.b == a2.b) {
                    if (a1.c == a2.c)
                        return 0
                    else if (a1.c < a2.c)
                        return -1
                    else return 1
                } else {
                    return if (a1.b < a2.b) -1 else 1
                }
            }
        }
    }
}
