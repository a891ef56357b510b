/*
 * Acts as a no-argument function that, for type 0, resolves a LottieDialogContent from the
 * fragment's Koin scope and, for any other type, returns the fragment itself.
 */
@file:OptIn(KoinInternalApi::class)

package com.quabetro.search.createrecipe

import kotlin.jvm.functions.Function0
import com.selrovan.compose.widgets.LottieDialogContent
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi

class ViewModelSupplier(
  @JvmField val input: CreateRecipeFragment,
  @JvmField val type: Int,
) : Function0<Any?> {
  override operator fun invoke(): Any? = when (type) {
    0 -> {
      // getKoinScope is marked KoinInternalApi, and the file-level OptIn permits this call.
      val scope = input.getKoinScope()
      scope.get(LottieDialogContent::class, null, null)
    }
    else -> input
  }
}
