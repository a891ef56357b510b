/*
 * Each invoke resolves a dependency through the fragment's Koin get: type 0 gives UserRepository,
 * and any other type gives GLPBannerRepository, returned as Any for the caller to cast.
 */
package com.evdanor.itb.business.ui.setting

import com.selrovan.tracker.glp1.GLPBannerRepository
import com.evdanor.itb.business.repository.UserRepository
import org.koin.android.ext.android.get

class KoinLazyProvider(
    val fragment: WeightLossCardFragment,
    val type: Int,
) : () -> Any {
    override fun invoke(): Any {
        return when (type) {
            0 -> fragment.get<UserRepository>()
            else -> fragment.get<GLPBannerRepository>()
        }
    }
}
