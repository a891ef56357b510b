/*
 * Base for plain dialogs whose body is a Compose function. onCreateView lets the superclass
 * inflate the layout, then strips the window background and title. onViewCreated then puts Content
 * into the ComposeView root through the binding. Both callbacks are final, so a subclass controls
 * only Content and the open corner shape.
 */
package com.selrovan.compose

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import androidx.fragment.app.DialogFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.selrovan.compose.databinding.FragmentComposeBinding

abstract class ComposeDialogFragment : DialogFragment(R.layout.fragment_compose) {
  @Composable
  abstract fun Content()

  private val binding: FragmentComposeBinding by viewBinding(ComposeDialogBindingFactory())

  final override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    val view = super.onCreateView(inflater, container, savedInstanceState)
    // Transparent window without a title bar, so the composable draws its own shape
    dialog?.window?.apply {
      setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
      // Window.requestFeature throws once the window's content has been set. It stays here, before
      // the fragment's view is placed in the dialog.
      requestFeature(Window.FEATURE_NO_TITLE)
    }
    return view
  }

  final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    binding.root.apply {
      setViewCompositionStrategy(ViewCompositionStrategy.Default)
      setContent { this@ComposeDialogFragment.Content() }
    }
  }

  /**
   * The default shape rounds only the top two corners, by 35 dp, and leaves the bottom ones
   * square, as for a panel sitting against the bottom edge.
   */
  open fun cornerShape(): RoundedCornerShape {
    val shape =
      RoundedCornerShape(
        topStart = 35.dp,
        topEnd = 35.dp,
        bottomStart = 0.dp,
        bottomEnd = 0.dp)
    return shape
  }
}
