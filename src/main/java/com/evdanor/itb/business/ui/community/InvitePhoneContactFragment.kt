/*
 * Shows the phone's contacts in a Compose list grouped under sticky headers, lets the user toggle
 * contacts on and off, and sends invites through an AppsFlyer invite link. The view model's
 * groupedContacts flow feeds both the list and the count on the invite button, and the search
 * field sends its text to searchFriends. Contacts are loaded by InvitePhoneContactLoader only when
 * READ_CONTACTS is already granted. Tapping invite with at least one selection starts link
 * generation, and InvitePhoneContactLinkListener receives the result. The view binding exists only
 * between onCreateView and onDestroyView, and every binding!! in this class relies on running
 * inside that window.
 */
package com.evdanor.itb.business.ui.community

import android.content.pm.PackageManager
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.widget.addTextChangedListener
import androidx.lifecycle.lifecycleScope
import com.evdanor.itb.business.R
import com.evdanor.itb.business.databinding.FragmentInviteFriendsToGroupBinding
import com.evdanor.itb.business.viewmodel.InvitePhoneContactViewModel
import com.evdanor.itb.common.base.CoreFragment
import fragmentargs.stringArgument
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import app.analytics2.AnalyticsDispatcher
import com.appsflyer.share.ShareInviteHelper
import androidx.appcompat.app.AlertDialog
import com.evdanor.itb.business.viewmodel.SelectableContact
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.callbacks2.adjustWindowForInput
import theme2.AppTypography2
import theme2.ThemeDefaults
import app.ixdanex.ViewUtils

class InvitePhoneContactFragment : CoreFragment(R.layout.fragment_invite_friends_to_group) {
    /**
     * Set in onCreateView and cleared in onDestroyView, so any binding!! outside that span throws
     * a NullPointerException.
     */
    internal var binding: FragmentInviteFriendsToGroupBinding? = null

    val viewModel by viewModel<InvitePhoneContactViewModel>()
    val analyticsDispatcher: AnalyticsDispatcher by inject()
    /**
     * newInstance places this value in the arguments bundle under the key "source".
     */
    val source: String by stringArgument()

    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    fun renderContent() {
        // collectAsState recomposes this function each time groupedContacts emits. Each entry is
        // destructured into a header key and a list of contacts.
        val uiState by viewModel.groupedContacts.collectAsState()
        val lazyState = rememberLazyListState()

        // When the grouping has no entries, the list is replaced by a centred empty-state image
        // and a not-found message.
        if (uiState.isNotEmpty()) {
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .background(ThemeDefaults.surfaceLight),
                state = lazyState,
                contentPadding = PaddingValues(
                    top = 0.dp,
                    start = 20.dp,
                    end = 20.dp,
                    bottom = 110.dp
                ),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Each entry produces one sticky header with its key, followed by one row per
                // contact in that entry's list.
                uiState.forEach { (key, value) ->
                    stickyHeader {
                        Text(
                            key,
                            Modifier
                                .background(ThemeDefaults.surfaceLight)
                                .fillMaxWidth(),
                            style = AppTypography2.heading3
                        )
                    }
                    // The first and last rows of each section get the rounded ends.
                    itemsIndexed(value) { index, _ ->
                        InviteContactItemContent(value, value, this@InvitePhoneContactFragment, index)
                    }
                }
            }
        } else {
            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = Modifier
                    .fillMaxSize()
                    .background(ThemeDefaults.surfaceLight),
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ic_empty_list),
                    contentDescription = null,
                    modifier = Modifier.padding(end = 20.dp)
                )
                Spacer(modifier = Modifier.heightIn(10.dp))
                Text(
                    text = stringResource(id = R.string.text_not_found_contact),
                    style = AppTypography2.avenirBody(),
                    textAlign = TextAlign.Center,
                    modifier = Modifier
                        .padding(bottom = 200.dp)
                )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentInviteFriendsToGroupBinding.inflate(inflater, container)
        return binding!!.apply {
            // Ties disposal of the composition to the destruction of the view tree's lifecycle
            // owner, so it ends together with the fragment's view and not with a window detach.
            composeView.setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            composeView.setContent {
                renderContent()
            }
        }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding so the fragment does not keep holding the destroyed view hierarchy.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        adjustWindowForInput()
        // Every text change, including the clear made by ibSearchCancel, runs a search. A null
        // Editable is sent as an empty string.
        binding!!.editSearchGroups.addTextChangedListener {
            viewModel.searchFriends(it?.toString().orEmpty())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.tvTitle.setText(R.string.friends_list)
        ViewUtils.hide(binding!!.tvSecondTitle)
        binding!!.tvDescription.setText(R.string.select_friends_you_want_invite)
        binding!!.ctlToolbar.title = getString(R.string.friends_list)
        binding!!.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        binding!!.ibSearchCancel.setOnClickListener { binding!!.editSearchGroups.setText("") }
        // Enter runs the search and consumes the event on any action except key-up. Every other
        // key, and the Enter key-up, returns false and is handled normally.
        binding!!.editSearchGroups.setOnKeyListener { _, keyCode, e ->
            if (keyCode == KeyEvent.KEYCODE_ENTER && e.action != KeyEvent.ACTION_UP) {
                viewModel.searchFriends(binding!!.editSearchGroups.text.toString())
                true
            } else {
                false
            }
        }
        // Contacts are only loaded once the permission has been granted.
        lifecycleScope.launch(Dispatchers.Default) {
            // The permission check and the load both run on Dispatchers.Default inside the
            // fragment's own lifecycleScope, not the view's. If permission was not granted, no
            // load is started.
            val isGrantedContact = ContextCompat.checkSelfPermission(
                requireContext(),
                android.Manifest.permission.READ_CONTACTS
            ) == PackageManager.PERMISSION_GRANTED
            if (isGrantedContact) {
                InvitePhoneContactLoader(this@InvitePhoneContactFragment).load()
            }
        }

        // This collector runs in the view lifecycle's scope. It is cancelled when the view is
        // destroyed, which happens before onDestroyView clears the binding.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.groupedContacts.collect {
                // The button shows its label with the selected count in brackets. For example,
                // three selected identity keys give the label followed by "(3)".
                binding!!.mbInvite.text = "${getString(R.string.invite_button)}(${viewModel.getSelectedIdentityKeys().size})"
            }
        }

        binding!!.mbInvite.setOnClickListener {
            // With no selection, a notice dialog appears and the handler returns before isSending
            // changes or a link is requested.
            if (viewModel.getSelectedIdentityKeys().isEmpty()) {
                AlertDialog.Builder(requireContext()).setTitle(
                    getString(R.string.notice)).setMessage(
                    getString(R.string.empty_contact_list)).setPositiveButton(
                    getString(R.string.action_ok), null).show()
                return@setOnClickListener
            }
            // isSending is raised before the asynchronous link request begins.
            viewModel.isSending.value = true
            // The link is built asynchronously, and its outcome goes to
            // InvitePhoneContactLinkListener, which is given this fragment.
            ShareInviteHelper.generateInviteUrl(requireContext()).generateLink(requireContext(), InvitePhoneContactLinkListener(this))
        }
    }

    /**
     * Flips the contact's selection state and updates the invite count on the button immediately,
     * without waiting for groupedContacts to emit.
     */
    fun onContactSelected(contact: SelectableContact) {
        contact.selected.value = !contact.selected.value
        binding!!.mbInvite.text = "${getString(R.string.invite_button)}(${viewModel.getSelectedIdentityKeys().size})"
    }

    companion object {
        /**
         * Builds the fragment with its source stored in the arguments bundle, where the source
         * property reads it.
         */
        fun newInstance(source: String): InvitePhoneContactFragment {
            return InvitePhoneContactFragment().apply {
                arguments = bundleOf("source" to source)
            }
        }
    }
}
