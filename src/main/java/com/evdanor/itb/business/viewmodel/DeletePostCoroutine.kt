/*
 * Passes a post id to the group repository's sendToCurrentGroup from a suspend context, and logs
 * failures through ErrorHandler and Logger2 instead of letting them reach the caller.
 */
package com.evdanor.itb.business.viewmodel

import com.evdanor.itb.common.exception.ErrorHandler
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException

suspend fun DeletePostCoroutine (
    viewModel: GroupDetailViewModel,
    postId: String
){
    // Every Exception except cancellation is handed to ErrorHandler; cancellation propagates to the caller.
    try {
        viewModel.groupRepository.sendToCurrentGroup(postId)
    } catch (e: IOException) {
        di.Logger2.logError(ErrorHandler.handleException(e))
    } catch (e: CancellationException) {
        throw e
    } catch (e: IllegalStateException) {
        di.Logger2.logError(ErrorHandler.handleException(e))
    } catch (e: Exception) {
        di.Logger2.logError(ErrorHandler.handleException(e))
    }
}
