/*
 * Base bottom sheet that inflates a layout holding a ComposeView and renders the subclass's
 * Content inside the app theme and a Surface. The dark flag is read from preferences when the
 * composition runs. The sheet's shape follows hasRoundedCorners, so subclasses supply only Content
 * and, optionally, rounded corners.
 */
package com.evdanor.itb.business.ui.base

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import by.kirich1409.viewbindingdelegate.viewBinding
import com.evdanor.itb.business.R
import com.evdanor.itb.business.databinding.FragmentComposeBinding
import com.evdanor.itb.common.utils.AppPreferences
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import theme2.ProvideQuabetroTheme
import kotlin.LazyThreadSafetyMode
import org.koin.android.ext.android.get

abstract class ComposeBottomSheetDialogFragment : BottomSheetDialogFragment(R.layout.fragment_compose) {

    protected val binding by viewBinding(FragmentComposeBinding::bind)

    /**
     * Resolved from Koin on first use. NONE skips synchronization, so it must be read from the
     * main thread only.
     */
    private val preferenceUtil: AppPreferences by lazy(LazyThreadSafetyMode.NONE) {
        get<AppPreferences>()
    }

    @Composable
    protected abstract fun Content()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding.composeView) {
            setViewCompositionStrategy(ViewCompositionStrategy.Default)
            setContent {
                // isDarkMode is a plain preference read, not Compose state, so changing the
                // preference does not recompose an open sheet.
                ProvideQuabetroTheme(isDark = isDarkMode) {
                    Surface(
                        shape = if (hasRoundedCorners()) {
                            // Only the top corners are rounded, since the sheet's bottom edge sits
                            // against the screen.
                            RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp)
                        } else {
                            RoundedCornerShape(0.dp)
                        }
                    ) {
                        Content()
                    }
                }
            }
        }
    }

    /**
     * Defaults to square corners, which gives RoundedCornerShape(0.dp) above.
     */
    protected open fun hasRoundedCorners(): Boolean = false

    override fun getTheme(): Int = com.evdanor.itb.common.R.style.BottomSheetDialog

    private val isDarkMode: Boolean
        get() {
            return preferenceUtil.getBoolean("isDarkModeEnabled", false)
        }
}
