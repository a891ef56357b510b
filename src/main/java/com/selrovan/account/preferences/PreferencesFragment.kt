/*
 * Hosts the preferences screen: once the view exists it wires the toolbar's navigation click and
 * fills the compose view with PreferencesScreen inside the theme. PreferencesScreen gets the
 * lazily fetched view model and two PreferenceClickAction callbacks that differ only by index.
 */
package com.selrovan.account.preferences

import android.os.Bundle
import android.view.View
import by.kirich1409.viewbindingdelegate.viewBinding
import com.evdanor.itb.common.base.CoreFragment
import com.google.android.material.textfield.t_2
import com.selrovan.account.R
import com.selrovan.account.databinding.FragmentPreferencesBinding
import org.koin.androidx.viewmodel.ext.android.getViewModel
import theme2.ProvideQuabetroTheme

class PreferencesFragment : CoreFragment(R.layout.fragment_preferences) {
    private val binding: FragmentPreferencesBinding by viewBinding(FragmentPreferencesBinding::bind)
    /**
     * Fetched from Koin on first access; mode NONE does no locking, so that first access must
     * happen on one thread.
     */
    val viewModel by lazy(LazyThreadSafetyMode.NONE) { getViewModel<PreferencesViewModel>() }
    val injectedDependency by lazy(LazyThreadSafetyMode.SYNCHRONIZED, PreferenceProvider(this, 0))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.setNavigationOnClickListener(t_2(this, 5))

        binding.composeView.setContent {
            ProvideQuabetroTheme(false) {
                PreferencesScreen(viewModel, PreferenceClickAction(this, 0), PreferenceClickAction(this, 1))
            }
        }
    }

    companion object
}
