/*
 * Resolves one dependency for UserProfileFragment from the fragment's Koin scope each time it is
 * invoked. Types 0, 1 and 2 give ImageLoader, AppPreferences and EventBus, and every other value
 * returns the fragment itself.
 */
@file:OptIn(KoinInternalApi::class)

package com.evdanor.itb.business.ui.community

import com.evdanor.itb.common.utils.AppPreferences
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import app.imageloader.ImageLoader
import org.greenrobot.eventbus.EventBus

/**
 * Supplies the lazily resolved dependencies of [UserProfileFragment]; [type] selects the dependency.
 */
class UserProfileLazyProvider(val userProfileFragment: UserProfileFragment, private val type: Int): Function0<Any>{
    override fun invoke(): Any {
        return when(type) {
            // Passes no qualifier and no parameters, so the unqualified binding for the class is
            // looked up on every call.
            0 -> userProfileFragment.getKoinScope().get(ImageLoader::class, null, null)
            1 -> userProfileFragment.getKoinScope().get(AppPreferences::class, null, null)
            2 -> userProfileFragment.getKoinScope().get(EventBus::class, null, null)
            3 -> userProfileFragment
            else -> userProfileFragment
        }
    }
}
