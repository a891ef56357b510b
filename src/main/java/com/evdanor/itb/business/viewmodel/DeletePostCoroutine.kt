package com.evdanor.itb.business.viewmodel

import com.evdanor.itb.common.exception.ErrorHandler
import java.io.IOException

suspend fun DeletePostCoroutine (
    viewModel: GroupDetailViewModel,
    postId: String
){
    // Every Exception is handed to ErrorHandler, and none propagates to the caller.
    try {
        viewModel.groupRepository.sendToCurrentGroup(postId)
    } catch (e: IOException) {
        di.Logger2.logError(ErrorHandler.handleException(e))
    } catch (e: IllegalStateException) {
        di.Logger2.logError(ErrorHandler.handleException(e))
    } catch (e: Exception) {
        di.Logger2.logError(ErrorHandler.handleException(e))
    }
}
