/*
 * Wraps a fragment's root view in a FragmentComposeBinding, passing it as both arguments. It
 * throws if the fragment has no view yet, or if the view is not a ComposeView.
 */
package com.selrovan.compose

import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import com.selrovan.compose.databinding.FragmentComposeBinding

class ComposeBottomSheetBindingFactory : Function1<Fragment, FragmentComposeBinding> {
  override fun invoke(fragment: Fragment): FragmentComposeBinding {
    val view = fragment.requireView()
    return FragmentComposeBinding(view as ComposeView, view)
  }
}
