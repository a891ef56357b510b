package com.evdanor.itb.business.viewmodel

import com.evdanor.itb.common.db.entities.Checks
import kotlin.jvm.internal.Ref
import logging.Logger
import kotlinx.coroutines.rx2.await

/**
 * Loads the current checks into the caller's shared ref and adds one to the water count. The
 * caller reads the result through the ref.
 */
class IncrementWaterCheckJob(
    private val checks: Ref.ObjectRef<Checks?>,
    private val viewModel: HomeViewModel,
) {
    suspend operator fun invoke() {
        // Written before the null check, so a failed load leaves null in the ref.
        checks.element = viewModel.loadChecks()
        val c = checks.element ?: return
        c.incrementWater()
        try {
            viewModel.checksRepository.saveChecksData(c).await()
        } catch (exception: Exception) {
            Logger.error(exception)
            // The cached checks are the ones incremented, so the unsaved count is dropped instead.
            checks.element = null
        }
    }
}
