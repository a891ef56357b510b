/*
 * Loads one page of followers or followed users for a profile and hands the list to onResult. The
 * API call is chosen by model.mode, and it uses the current search text from model.state with a
 * fixed page size of 30. The function suspends until the Rx stream's last emission. Any other
 * failure is converted by ErrorHandler and logged, and onResult is then never called.
 */
package com.selrovan.account.publicprofile.followees

import com.evdanor.itb.business.repository.CommunityRepository
import com.evdanor.itb.common.entities.CommunityUser
import com.evdanor.itb.common.exception.ApiException
import com.evdanor.itb.common.exception.ErrorHandler
import di.Logger2
import java.util.concurrent.CancellationException
import kotlinx.coroutines.rx2.awaitLast

public suspend fun FetchFolloweesPageCoroutine(
    model: FolloweesProdViewModel,
    userId: String,
    page: Int,
    onResult: (List<CommunityUser>) -> Unit,
) {
  try {
    val res = when (model.mode) {
      // If model.repository is not a CommunityRepository, this cast throws ClassCastException,
      // which the catch below logs like an API failure.
      FolloweeListType.FOLLOWERS -> (model.repository as CommunityRepository).requestManager.api.getFollowers(
          userId, model.state.value.searchText, page, 30).awaitLast()
      FolloweeListType.FOLLOWING -> (model.repository as CommunityRepository).requestManager.api.getFollowing(
          userId, model.state.value.searchText, page, 30).awaitLast()
    }
    onResult.invoke(res)
  }
  catch (e: Exception) {
    // Cancellation is not reported.
    if (e is CancellationException) {
      return
    }
    val handledException: ApiException = ErrorHandler.handleException(e)
    Logger2.error(e)
    Logger2.logApiError(handledException)
  }
}
