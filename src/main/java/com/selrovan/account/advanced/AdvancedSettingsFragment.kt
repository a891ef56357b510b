/*
 * Hosts the advanced settings Compose screen inside a view-bound layout. It hands the screen this
 * fragment's view model and two AdvancedSettingsActions callbacks built with codes 0 and 1.
 */
package com.selrovan.account.advanced

import android.os.Bundle
import android.view.View
import androidx.compose.ui.Modifier
import by.kirich1409.viewbindingdelegate.viewBinding
import com.evdanor.itb.common.base.CoreFragment
import com.selrovan.account.R
import com.selrovan.account.databinding.FragmentAdvancedSettingsBinding
import com.selrovan.account.myprofile.ProfileCallbacks
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class AdvancedSettingsFragment : CoreFragment(R.layout.fragment_advanced_settings) {

    private val binding: FragmentAdvancedSettingsBinding by viewBinding(FragmentAdvancedSettingsBinding::bind)

    val profileViewModel: AdvancedSettingsProdViewModel by viewModel()

    /**
     * Internal rather than private because AdvancedSettingsActions reads it to start the offer
     * flow with this fragment.
     */
    internal val profileSyncViewModel: ProfileCallbacks by inject()


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super.onViewCreated because the binding is bound to the view that exists only
        // from this point.
        binding.composeView.setContent {
            AdvancedSettingsScreen(Modifier, profileViewModel, AdvancedSettingsActions(this, 0), AdvancedSettingsActions(this, 1))
        }
    }

    companion object
}
