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
import androidx.compose.foundation.lazy.items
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
import com.facebook.share.internal.initAppBarLayout
import com.selrovan.compose.widgets.ActionRow
import fragmentargs.source
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import softinput.adjustWindowForInput
import theme2.AppTypography2
import theme2.ThemeDefaults
import app.ixdanex.ViewUtils

class InvitePhoneContactFragment : CoreFragment(R.layout.fragment_invite_friends_to_group) {
    private var binding: FragmentInviteFriendsToGroupBinding? = null

    private val viewModel by viewModel<InvitePhoneContactViewModel>()
    private val rvAdapter by inject<InvitePhoneContactAdapter>()
    /**
     * The "source" key must match the one newInstance writes.
     */
    private val source: String by source("", "source")

    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    fun renderContent() {
        val uiState by viewModel.uiState.collectAsState()
        val loading by viewModel.loading.collectAsState()
        val lazyState = rememberLazyListState()

        // An empty map shows the empty-state message, including before contacts have loaded or
        // when permission was denied.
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
                // Each map entry becomes a sticky header followed by its rows, in the map's
                // iteration order.
                uiState.forEach { (key, value) ->
                    stickyHeader {
                        // The header has its own background so rows scrolling under the pinned
                        // header do not show through.
                        Text(
                            key,
                            Modifier
                                .background(ThemeDefaults.surfaceLight)
                                .fillMaxWidth(),
                            style = AppTypography2.avenirHeader2.copy(color = ThemeDefaults.contentDefault)
                        )
                    }
                    // Item keys are ids, and every section shares one LazyColumn, so ids must be
                    // unique across all sections or Compose rejects the duplicate key. isLast
                    // compares by reference, so only the final element of each section gets the
                    // last-row styling.
                    items(value, key = { it.id }) { item ->
                        ItemCommunityPerson(
                            name = item.recipientName.orEmpty(),
                            area = item.registrationArea.orEmpty(),
                            isLast = item === value.last(),
                            actionName = "",
                            onClickItem = {
                                viewModel.addRemoveContact(item)
                            },
                            selected = item in viewModel.contacts.value
                        )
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
                    style = AppTypography2.avenirBody,
                    textAlign = TextAlign.Center,
                    modifier = Modifier
                        .padding(bottom = 200.dp)
                )
            }
        }

        // The loading row is drawn after the list and shown while loading is true; tapping it
        // reloads with the same source.
        if (loading) {
            ActionRow(
                message = stringResource(R.string.loading),
                onActionClick = { viewModel.loadContacts(source) }
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentInviteFriendsToGroupBinding.inflate(inflater, container, false)
        return binding!!.apply {
            // The composition is tied to the view's lifecycle rather than the fragment's, so it is
            // disposed together with the view.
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
        // The binding is cleared here, and every binding!! access after this point throws.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        adjustWindowForInput()
        // Each text change sends the full current text, with a null Editable sent as an empty
        // query.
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

        initAppBarLayout(
            binding!!.appbarLayout,
            binding!!.backgroundHolder,
            binding!!.layoutCompose,
            binding!!.collapsableContent,
            56
        )

        binding!!.ibSearchCancel.setOnClickListener { viewModel.searchFriends("") }
        binding!!.editSearchGroups.setOnKeyListener { _, keyCode, e ->
            if (keyCode == KeyEvent.KEYCODE_ENTER && e.action != KeyEvent.ACTION_UP) {
                viewModel.searchFriends()
                true
            } else {
                false
            }
        }
        // Contacts are only loaded once the permission has been granted.
        lifecycleScope.launch(Dispatchers.Default) {
            val isGrantedContact = ContextCompat.checkSelfPermission(
                requireContext(),
                android.Manifest.permission.READ_CONTACTS
            ) == PackageManager.PERMISSION_GRANTED
            // Without READ_CONTACTS nothing is requested, so the empty state remains.
            if (isGrantedContact) {
                viewModel.loadContacts(source)
            }
        }

        // These collectors use the view lifecycle scope, so they stop when the view is destroyed,
        // before the binding is cleared.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.loading.collect {
                binding!!.progressBar.isVisible = it
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.contacts.collect {
                // With three contacts selected, the label reads the invite text followed by "(3)".
                binding!!.mbInvite.text = "${getString(R.string.invite_button)}(${it.size})"
            }
        }

        binding!!.mbInvite.setOnClickListener {
            // An empty selection shows a notice and returns without sending any invite.
            if (viewModel.contacts.value.isEmpty()) {
                showConfirmDialog(
                    title = getString(R.string.notice),
                    message = getString(R.string.empty_contact_list),
                    positiveButtonText = getString(R.string.action_ok),
                )
                return@setOnClickListener
            }
            viewModel.inviteFriends(source)
        }
    }

    companion object {
        fun newInstance(source: String): InvitePhoneContactFragment {
            return InvitePhoneContactFragment().apply {
                // The argument is stored under "source", which is the key the source delegate
                // reads.
                arguments = bundleOf("source" to source)
            }
        }
    }
}
