/*
 * Returns, by caseIndex, either an ImageLoader resolved from the invite fragment's Koin scope
 * (case 0) or the fragment itself (any other value).
 */
@file:OptIn(KoinInternalApi::class)

package com.evdanor.itb.business.ui.community

import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import app.imageloader.ImageLoader

class InviteToGroupsModelFactory(val inviteFragment: InviteToGroupsFragment, val caseIndex: Int) : () -> Any? {
  override fun invoke(): Any? = when (caseIndex) {
    0 -> inviteFragment.getKoinScope().get(ImageLoader::class, null, null)
    else -> inviteFragment
  }
}
