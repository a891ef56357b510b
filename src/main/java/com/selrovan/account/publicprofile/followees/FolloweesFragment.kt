/*
 * Hosts the followee list in a Compose view inside a view-binding layout. The mode and user id
 * come from the fragment arguments and are handed to the Koin-provided view model in onCreate,
 * which starts the first fetch. The composable redraws from the view model's state flow and sends
 * row visibility and follow taps back to it.
 */
package com.selrovan.account.publicprofile.followees

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import by.kirich1409.viewbindingdelegate.viewBinding
import com.evdanor.itb.common.base.CoreFragment
import com.selrovan.account.R
import com.selrovan.account.databinding.FragmentFolloweesBinding
import fragmentargs.argument
import org.koin.androidx.viewmodel.ext.android.viewModel
import theme2.ProvideQuabetroTheme

class FolloweesFragment : CoreFragment(R.layout.fragment_followees) {
    private val binding by viewBinding(FragmentFolloweesBinding::bind)
    val viewModel: FolloweesProdViewModel by viewModel()

    private val mode: FolloweeMode by argument()
    private val userId: String by argument()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Mode must be assigned before userId, because the userId setter starts the fetch and
        // reads mode at that point.
        viewModel.mode = mode
        viewModel.userId = userId
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            composeView.apply {
                setContent {
                    ProvideQuabetroTheme {
                        // collectAsState recomposes the screen each time the view model publishes
                        // a new state.
                        val state = viewModel.state.collectAsState()
                        FolloweeScreen(
                            viewState = state.value,
                            onRowDisplayed = viewModel::onRowDisplayed,
                            toggleFollow = viewModel::toggleFollow,
                            isFollowing = viewModel::isFollowing,
                            modifier = Modifier.fillMaxSize(),
                        )
                    }
                }
            }
        }
    }

    companion object {
        fun newInstance(mode: FolloweeMode, userId: String? = null): FolloweesFragment {
            val args = Bundle().also {
                // These keys match the mode and userId property names that the argument()
                // delegates read; a null userId makes the view model fall back to the signed-in
                // user.
                it.putParcelable("mode", mode)
                it.putString("userId", userId)
            }
            return FolloweesFragment().apply { arguments = args }
        }
    }
}
