package com.evdanor.itb.business.ui.setting

import app.imageloader.ImageLoader
import imagepicker.ImagePicker
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi

@OptIn(KoinInternalApi::class)
class MyProfileFragmentProvider(
    val fragment: MyProfileFragment,
    val index: Int,
) : () -> Any {
  /**
   * Index 0 yields ImageLoader and 1 ImagePicker from the fragment's Koin scope; any other
   * index returns the fragment itself.
   */
  override fun invoke(): Any = when (this.index) {
    0 -> this.fragment.getKoinScope().get<ImageLoader>(ImageLoader::class, null, null)
    1 -> this.fragment.getKoinScope().get<ImagePicker>(ImagePicker::class, null, null)
    else -> this.fragment
  }
}
