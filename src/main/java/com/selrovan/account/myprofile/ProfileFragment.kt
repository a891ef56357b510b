package com.selrovan.account.myprofile

import android.os.Bundle
import android.view.View
import com.evdanor.itb.common.base.CoreFragment
import com.selrovan.account.R
import com.selrovan.account.databinding.FragmentProfileBinding
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import viewbinding.viewBinding

class ProfileFragment : CoreFragment(R.layout.fragment_profile) {

    private val binding by viewBinding(FragmentProfileBinding::bind)
    /**
     * Koin scopes this view model to the host activity, so other fragments there see the same
     * instance.
     */
    private val viewModel: ProfileViewModel by sharedViewModel()

    companion object

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding is bound to the inflated view only from this point on.
        binding.composeView.setContent {
            ProfileScreen(viewModel = viewModel)
        }
    }

}
