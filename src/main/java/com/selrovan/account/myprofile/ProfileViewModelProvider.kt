/*
 * Supplies, by index, either a ProfileCallbacks instance resolved from the fragment's Koin
 * container (index 0) or the fragment itself (any other index).
 */
package com.selrovan.account.myprofile

import org.koin.android.ext.android.getKoin

class ProfileViewModelProvider(
    val fragment: ProfileFragment,
    private val index: Int,
) : Function0<Any?> {

    override fun invoke(): Any? =
        when (index) {
            0 -> this.fragment.getKoin().get<ProfileCallbacks>()
            else -> this.fragment
        }
}
