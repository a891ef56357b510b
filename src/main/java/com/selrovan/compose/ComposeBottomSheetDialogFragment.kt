/*
 * Base for bottom sheet dialogs whose body is a Compose function. After the view exists, the
 * subclass's Content is set into the layout's ComposeView root through the binding. A subclass may
 * override shouldExpandFully to open the sheet expanded. The window theme is final, so all
 * subclasses share it.
 */
package com.selrovan.compose

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ViewCompositionStrategy
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.selrovan.compose.databinding.FragmentComposeBinding

abstract class ComposeBottomSheetDialogFragment : BottomSheetDialogFragment(R.layout.fragment_compose) {
  private val binding: FragmentComposeBinding by viewBinding(ComposeBottomSheetBindingFactory())

  @Composable abstract fun Content()
  
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    binding.root.apply {
      setViewCompositionStrategy(ViewCompositionStrategy.Default)
      setContent { this@ComposeBottomSheetDialogFragment.Content() }
    }
    if (shouldExpandFully()) {
      (dialog as BottomSheetDialog).behavior.apply {
        skipCollapsed = true
        state = BottomSheetBehavior.STATE_EXPANDED
      }
    }
  }

  final override fun getTheme(): Int {
    return com.evdanor.itb.common.R.style.Theme_NoWiredStrapInNavigationBar
  }

  /**
   * True opens the sheet fully expanded; false unless overridden (ProgressActionsBottomSheet, still
   * out of the build, returned true here).
   */
  open fun shouldExpandFully(): Boolean {
    return false
  }
}
