/*
 * Maps a post response to a Completable that stores items as recipes. The response is never read,
 * and both cases build a SaveToDbCompletable over the same items, with case 1 or case 2.
 */
package com.evdanor.itb.business.repository

import com.evdanor.itb.common.entities.PostResponse

class PostResponseToSaveMapper(
    val owner: FoodRepository,
    val items: List<Any>,
    val caseIndex: Int
) : (PostResponse) -> Any {

    override fun invoke(response: PostResponse): Any {
        return when (caseIndex) {
            0 -> {
                val saveToDbCompletable = SaveToDbCompletable(owner, items, 1)
                io.reactivex.Completable.create(saveToDbCompletable)
            }

            else -> {
                val saveToDbCompletable = SaveToDbCompletable(owner, items, 2)
                io.reactivex.Completable.create(saveToDbCompletable)
            }
        }
    }
}
