package com.evdanor.itb.business.ui.setting

import app.imageloader.ImageLoader
import app.imageloader.MatisseLauncher
import app.util5.AppUtils

class MyProfileFragmentProvider(
    val fragment: MyProfileFragment,
    val index: Int,
) : () -> Any {
  /**
   * Index 0 yields ImageLoader and 1 MatisseLauncher from the fragment's Koin scope; any other
   * index returns the fragment itself.
   */
  override fun invoke(): Any = when (this.index) {
    0 -> AppUtils.getKoinScope(this.fragment).get(ImageLoader::class, null, null)
    1 -> AppUtils.getKoinScope(this.fragment).get(MatisseLauncher::class, null, null)
    else -> this.fragment
  }
}
