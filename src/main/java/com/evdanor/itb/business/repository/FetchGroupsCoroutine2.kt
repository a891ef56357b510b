/*
 * Suspending function object that calls the API's searchMyGroups for userId and key and returns
 * its group list unchanged; the scope argument is not used.
 */
package com.evdanor.itb.business.repository

import com.evdanor.itb.common.entities.Group
import kotlinx.coroutines.CoroutineScope

class FetchGroupsCoroutine2(
    private val repository: GroupUnreadRepository,
    private val userId: String,
    private val key: String,
) : suspend (CoroutineScope) -> List<Group> {

    override suspend fun invoke(scope: CoroutineScope): List<Group> {
        // The last two arguments are passed as 1 and Int.MAX_VALUE, the largest Int.
        val json = repository.requestManager.api
            .searchMyGroups(userId, key, 1, 2147483647)
        return json
    }
}
