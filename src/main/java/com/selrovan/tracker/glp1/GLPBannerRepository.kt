package com.selrovan.tracker.glp1

import com.evdanor.itb.common.exception.ErrorHandler
import di.Logger
import experiment.glp.GLPExperimentParam
import kotlin.coroutines.cancellation.CancellationException

class GLPBannerRepository(private val api: BannerApi) {

    /**
     * Never throws, except to pass on cancellation. A failed call, an empty list or a first item of another type all yield default
     * params.
     */
    suspend fun fetchBanners(): GLPExperimentParam {
        return try {
            api.getBanners().firstOrNull() as GLPExperimentParam? ?: GLPExperimentParam()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Logger.error(ErrorHandler.handleException(e))
            GLPExperimentParam()
        }
    }
}
