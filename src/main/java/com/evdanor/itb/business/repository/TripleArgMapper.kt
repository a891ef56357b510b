/*
 * Builds one of three results from three untyped arguments, with the branch fixed by kind at
 * construction: a CommunityData holding three lists, a list of Media.VideoInfo zipped from paths,
 * thumbnails and durations, or a Triple of a MealPlan and two Booleans. Each branch casts its
 * arguments, so wrong types fail at the cast, while list element types go unchecked until elements
 * are read.
 */
package com.evdanor.itb.business.repository

import com.evdanor.itb.business.bean.CommunityData
import com.evdanor.itb.common.entities.MealPlan
import com.evdanor.itb.common.entities.Media
import java.util.ArrayList

/**
 * Combines three values into one result; [kind] selects which combination is built.
 */
class TripleArgMapper(private val kind: Int) : Function3<Any?, Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(t1: Any?, t2: Any?, t3: Any?): Any {
        // Kinds other than 0 and 1, negatives included, all take the Triple branch.
        return when (kind) {
            0 -> CommunityData().apply {
                pinnedPosts = t1 as List<Nothing>
                groups = t2 as List<Nothing>
                normalPosts = t3 as List<Nothing>
            }

            1 -> {
                val remotePaths = t1 as List<String>
                val remoteThumbnails = t2 as List<String>
                val durations = t3 as List<Long>
                val pathIterator = remotePaths.iterator()
                val thumbIterator = remoteThumbnails.iterator()
                val durationIterator = durations.iterator()
                // Sized to the shortest list, which is exactly how many videos come out: 3 paths,
                // 2 thumbnails and 4 durations give 2.
                val videos = ArrayList<Media.VideoInfo>(
                    minOf(remotePaths.size, minOf(remoteThumbnails.size, durations.size))
                )
                // Pair up the three lists element by element, stopping at the shortest one
                while (pathIterator.hasNext() && thumbIterator.hasNext() && durationIterator.hasNext()) {
                    val path = pathIterator.next()
                    val thumb = thumbIterator.next()
                    val duration = durationIterator.next()
                    videos.add(Media.VideoInfo(path, thumb, duration))
                }
                videos
            }

            else -> Triple(t1 as MealPlan, t2 as Boolean, t3 as Boolean)
        }
    }
}
