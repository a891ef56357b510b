package com.evdanor.itb.business.viewmodel

import com.evdanor.itb.common.exception.ErrorHandler
import com.selrovan.tracker.glp1.GLPBannerData
import java.time.LocalDateTime

class LoadQuabetroCareStatus(
    private val viewModel: HomeViewModel
) {
    suspend fun load() {
        try {
            val response = viewModel.glP1Repository.fetchBanners()
            val laterPeriod = response.laterPeriod

            val laterTime = viewModel.preferences.getGlp1BannerClosedTime()
            // Once laterPeriod hours have passed since the stored later time, the visible flag
            // is set and the later time is cleared. For example, a later time of 10:00 with
            // laterPeriod 24 triggers at 10:00 the next day.
            if (!viewModel.preferences.isGlp1BannerVisible() && laterTime != null && LocalDateTime.now() >= laterTime.plusHours(laterPeriod.toLong())) {
                viewModel.preferences.setGlp1BannerVisible(true)
                viewModel.preferences.setGlp1BannerClosedTime(null)
            }

            // Banner data is posted only when the response shows it, the visible flag is set,
            // and a user without QuabetroCare exists. Every other path posts null.
            if (response.showBanner && viewModel.preferences.isGlp1BannerVisible()) {
                val user = viewModel.userRepository.user

                if (user != null && !user.hasQuabetroCare()) {
                    val glpBannerData = GLPBannerData(
                        title = response.title,
                        subtitle = response.body,
                        buttonTitle = response.ctaTitle,
                        ctaURL = response.url,
                        userId = user.id ?: "",
                        email = user.email ?: ""
                    )
                    viewModel.glp1Banner.postValue(glpBannerData)
                    return
                }
            }
            viewModel.glp1Banner.postValue(null)
        } catch (e: Exception) {
            di.Logger2.d(e)
        }
    }
}
