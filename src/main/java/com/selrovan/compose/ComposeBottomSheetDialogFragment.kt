package com.selrovan.compose

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ViewCompositionStrategy
import by.kirich1409.viewbindingdelegate.viewBinding
import com.evdanor.itb.business.ui.progress.ProgressActionsBottomSheet
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.selrovan.compose.databinding.FragmentComposeBinding

/**
 * Inflates fragment_compose, whose root the binding factory casts to ComposeView.
 */
abstract class ComposeBottomSheetDialogFragment : BottomSheetDialogFragment(R.layout.fragment_compose) {
  private val binding: FragmentComposeBinding by viewBinding(ComposeBottomSheetBindingFactory())

  @Composable abstract fun composeContent()
  
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    binding.composeView.apply {
      // Default disposes the composition once the view leaves the window.
      setViewCompositionStrategy(ViewCompositionStrategy.Default)
      setContent { composeContent() }
    }
  }

  /**
   * Final, so every sheet keeps this theme.
   */
  final override fun getTheme(): Int {
    return com.evdanor.itb.common.R.style.Theme_NoWiredStrapInNavigationBar
  }

  /**
   * True only for ProgressActionsBottomSheet instances unless overridden.
   */
  open fun isProgressSheet(): Boolean {
    return this is ProgressActionsBottomSheet
  }
}
