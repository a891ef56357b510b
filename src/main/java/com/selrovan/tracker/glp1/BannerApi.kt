package com.selrovan.tracker.glp1

import experiment.glp.GLPExperimentParam
import retrofit2.http.GET

/**
 * The app server's banner experiments for the signed-in user (GLPBannerRepository reads the first).
 */
interface BannerApi {
    @GET("banners")
    suspend fun getBanners(): List<GLPExperimentParam>
}
