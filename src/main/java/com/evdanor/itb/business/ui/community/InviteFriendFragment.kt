/*
 * Shows the invite screen inside its own navigation graph and sends a page view each time the view
 * is created. The "source" argument is passed on when the user opens the find-people screen.
 * Tapping get started asks for the contacts permission. When permission is granted, the view model
 * loads the contacts. Each list it emits on getAllContactsChannel opens the contact screen and
 * sends a success event. Both flow collectors run in the view lifecycle's scope, so they stop when
 * the view is destroyed and restart when it is recreated.
 */
package com.evdanor.itb.business.ui.community

import app.analytics2.AnalyticsDispatcher
import app.analytics2.PageView
import android.Manifest
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.viewBinding
import com.evdanor.itb.business.R
import com.evdanor.itb.business.databinding.FragmentInviteFriendBinding
import com.evdanor.itb.business.viewmodel.InviteFriendViewModel
import com.evdanor.itb.common.base.CoreFragment
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class InviteFriendFragment : CoreFragment(R.layout.fragment_invite_friend) {
    internal val viewModel: InviteFriendViewModel by viewModel()
    private val binding: FragmentInviteFriendBinding by viewBinding(FragmentInviteFriendBinding::bind)
    private val analytics: AnalyticsDispatcher by inject()
    /**
     * Stays null when the fragment has no arguments, and only then does the find-people link fall
     * back to analytics.screenName. If a bundle exists but lacks the key, getString returns its
     * default instead, so source is non-null and the fallback is skipped.
     */
    internal var source: String? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        analytics.dispatch(PageView("Invite"))
        arguments?.let {
            source = it.getString("source", "")
        }
        binding.tvMore.setOnClickListener {
            findNavController().navigate(
                R.id.action_inviteFriends_dest_to_findNewPeople,
                bundleOf("source" to (source ?: analytics.screenName))
            )
        }
        // The event is sent whether the contacts permission is granted or denied; once granted, the
        // view model reads the contacts, which open the contacts screen below.
        val requestPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            analytics.dispatch(CommunityEvent(
                CommunityEventParam("Click -> Allow -> Get Started", UI_COMPONENT_CLICK, getString(R.string.page_name_community_invite), CommunityContext(INVITE_FRIENDS_USING_QR)
            )))
            if (granted) viewModel.getAllContacts()
        }
        binding.tvGetStarted.setOnClickListener {
            // The permission result arrives in the callback registered above, which logs the event
            // and loads contacts only if granted.
            requestPermissionLauncher.launch(Manifest.permission.READ_CONTACTS)
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Each emitted list is placed in the bundle as "pairUsers". The success event is sent
            // only after navigate returns.
            viewModel.getAllContactsChannel.collectLatest {
                findNavController().navigate(R.id.action_inviteFriends_dest_to_contactFragment, bundleOf("pairUsers" to it))
                analytics.dispatch(CommunityEvent(CommunityEventParam("Get Started -> Success", UI_COMPONENT_CLICK, screenName = analytics.screenName, CommunityContext(INVITE_FRIENDS_CARD))))
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.error.collectLatest {
                // A null error message is still shown, with a default text in its place.
                showToast(it ?: "")
            }
        }
    }

    /**
     * Delegates to the base fragment's hideLoading so other code can close the loading dialog.
     */
    fun dismissLoadingDialog() = hideLoading()

    companion object {
        /** The invite screen, the start of its navigation graph's host (its steps navigate through that graph). */
        fun newInstance(source: String): Fragment = NavHostFragment.create(R.xml.nav_invite_friends, bundleOf("source" to source))
    }
}
