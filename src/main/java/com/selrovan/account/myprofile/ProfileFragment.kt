/*
 * Hosts the profile screen. The fragment inflates fragment_profile, then fills its compose view
 * with ProfileScreen under ProvideQuabetroTheme(false), passing the ViewModel and three
 * ProfileClickAction instances indexed 0 to 2.
 */
package com.selrovan.account.myprofile

import android.os.Bundle
import android.view.View
import com.evdanor.itb.common.base.CoreFragment
import com.selrovan.account.R
import com.selrovan.account.databinding.FragmentProfileBinding
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import by.kirich1409.viewbindingdelegate.viewBinding
import theme2.ProvideQuabetroTheme

class ProfileFragment : CoreFragment(R.layout.fragment_profile) {

    private val binding by viewBinding(FragmentProfileBinding::bind)
    /**
     * sharedViewModel resolves the ViewModel from Koin, scoped to the host activity, so other
     * fragments in that activity get the same instance.
     */
    val viewModel: ProfileProdViewModel by sharedViewModel()
    /**
     * lazy takes ProfileViewModelProvider(this, 0) as its initializer, so that initializer runs on
     * the first getCallbacks call.
     */
    private val callbacks by lazy(ProfileViewModelProvider(this, 0))

    internal fun getCallbacks() = callbacks

    companion object {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // binding reads the inflated view, so setContent has to wait until onViewCreated.
        binding.composeView.setContent {
            ProvideQuabetroTheme(false) {
                ProfileScreen(viewModel, ProfileClickAction(this, 0), ProfileClickAction(this, 1), ProfileClickAction(this, 2))
            }
        }
    }

}
