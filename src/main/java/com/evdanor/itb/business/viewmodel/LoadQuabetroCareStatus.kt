package com.evdanor.itb.business.viewmodel

import com.evdanor.itb.common.exception.ErrorHandler
import com.selrovan.tracker.glp1.GLPBannerData
import java.time.LocalDateTime

class LoadQuabetroCareStatus(
    private val viewModel: HomeViewModel
) {
    suspend fun load() {
        try {
            val response = viewModel.glpBannerRepository.fetchBanners()
            val laterPeriod = response.laterPeriod

            val laterTime = viewModel.preferenceUtil.getBannerLaterTime()
            // Once laterPeriod hours have passed since the stored later time, the dismissed flag
            // is set and the later time is cleared. For example, a later time of 10:00 with
            // laterPeriod 24 triggers at 10:00 the next day.
            if (!viewModel.preferenceUtil.isBannerDismissed() && laterTime != null && LocalDateTime.now() >= laterTime.plusHours(laterPeriod.toLong())) {
                viewModel.preferenceUtil.setBannerDismissed(true)
                viewModel.preferenceUtil.setBannerLaterTime(null)
            }

            // Banner data is posted only when the response shows it, the dismissed flag is set,
            // and a user without QuabetroCare exists. Every other path posts null.
            if (response.showBanner && viewModel.preferenceUtil.isBannerDismissed()) {
                val user = viewModel.userProvider.getUser()

                if (user != null && !user.hasQuabetroCare()) {
                    val glpBannerData = GLPBannerData(
                        ctaTitle = response.ctaTitle,
                        ctaLink = response.ctaLink,
                        userId = user.id ?: "",
                        userEmail = user.email ?: ""
                    )
                    viewModel.bannerData.postValue(glpBannerData)
                    return
                }
            }
            viewModel.bannerData.postValue(null)
        } catch (e: Exception) {
            di.c.c(ErrorHandler.handleException(e))
        }
    }
}
