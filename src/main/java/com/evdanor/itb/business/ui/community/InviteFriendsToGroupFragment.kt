/*
 * Shows the user's friends as a searchable list to invite into a group, using a view-binding
 * layout that hosts a Compose list. onCreateView inflates the binding and sets Content on its
 * ComposeView. Content renders the view model's filteredResults, either as an empty placeholder or
 * as a lazy list. Search text reaches viewModel.searchQueryChanged through a watcher attached in
 * onResume and through the Enter key. refreshState drives the swipe-refresh indicator.
 * InviteFriendSuccess events make the view model refresh the list.
 */
package com.evdanor.itb.business.ui.community

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.asFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.widget.addTextChangedListener
import androidx.lifecycle.lifecycleScope
import arguments.argumentOrDefault
import com.evdanor.itb.business.R
import com.evdanor.itb.business.databinding.FragmentInviteFriendsToGroupBinding
import com.evdanor.itb.business.viewmodel.InviteFriendsToGroupViewModel
import com.evdanor.itb.common.base.CoreFragment
import com.evdanor.itb.common.entities.Group
import com.evdanor.itb.common.utils.FragmentArgumentDelegate
import com.facebook.login.y
import com.facebook.share.internal.F
import app.callbacks2.adjustWindowForInput
import app.callbacks2.hideKeyboard
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import theme2.AppTypography2 as AppTypography
import theme2.ThemeDefaults
import com.evdanor.itb.common.ext.gone
import java.util.Timer

class InviteFriendsToGroupFragment : CoreFragment(R.layout.fragment_invite_friends_to_group) {

    val viewModel: InviteFriendsToGroupViewModel by viewModel()

    /**
     * Set in onCreateView and cleared in onDestroyView. The `!!` reads in onViewCreated and
     * onResume depend on the view existing at those points.
     */
    var binding: FragmentInviteFriendsToGroupBinding? = null

    /**
     * Kept so onResume can remove the previous watcher before adding a new one. Without this,
     * every resume would stack another watcher, and each keystroke would send the query several
     * times.
     */
    private var searchWatcher: TextWatcher? = null

    /**
     * False when the "fromCreateArg" argument is absent. In that case onViewCreated swaps in the
     * friends-list titles.
     */
    val fromCreate by argumentOrDefault(false, "fromCreateArg")

    val group by FragmentArgumentDelegate<Group>("groupArg")

    private var searchQuery: String = ""
    private var searchTimer = Timer()
    private val searchDelayMillis = 300L

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentInviteFriendsToGroupBinding.inflate(inflater, container).apply {
            // Disposes the composition when the fragment view's lifecycle is destroyed, matching
            // the binding's lifetime.
            composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            composeView.setContent {
                Content()
            }
        }
        return binding!!.root
    }

    @Composable
    fun Content() {
        // The LiveData becomes a flow with a null initial value, so the placeholder shows until
        // the first result arrives.
        val data by viewModel.filteredResults.asFlow().collectAsState(null)
        val progress by viewModel.loadingState.collectAsState()
        val listState = rememberLazyListState()
        // Both null and an empty map lead to the placeholder.
        if (data.isNullOrEmpty()) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(ThemeDefaults.surfaceLight),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Image(
                    painterResource(R.drawable.ic_empty_list),
                    contentDescription = null,
                    modifier = Modifier.padding(end = 20.dp))

                Spacer(modifier = Modifier.heightIn(min = 20.dp))

                val textStyleBlack = AppTypography.avenirBlack()
                Text(
                    stringResource(R.string.no_friends_yet),
                    style = textStyleBlack
                )

                Spacer(modifier = Modifier.heightIn(min = 10.dp))

                val textStyle = AppTypography.avenirBody()
                Text(
                    stringResource(R.string.start_following_users),
                    style = textStyle,
                    textAlign = TextAlign.Center,
                    modifier = Modifier.padding(bottom = 200.dp)
                )
            }
        } else {
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .background(ThemeDefaults.surfaceLight),
                state = listState,
                contentPadding = PaddingValues(start = 20.dp, end = 20.dp, bottom = 110.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The map's lists are flattened into one list in the map's iteration order. Every
                // communityUser.id must be unique across all lists, because the lazy list rejects
                // duplicate keys.
                items(data.orEmpty().values.flatten(), key = { "profile_search_${it.communityUser.id}" }) {
                    // Every row starts in the friend-add state and shares the single loading
                    // progress. Its follow and click callbacks do nothing.
                    FollowingProfileItem(model = it, onFollowToggled = { _, _ -> }, onClick = {}, progress = progress, initFollow = FollowButton.STATE_FRIEND_ADD)
                }
            }

            listState.y {

            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the views with the view, while the fragment itself may live on in the back
        // stack.
        binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        searchTimer.cancel()
    }

    override fun onResume() {
        super.onResume()
        adjustWindowForInput()
        with(binding!!) {
            // Removes the watcher from the previous resume so that only one forwards text changes.
            searchWatcher?.let { editSearchGroups.removeTextChangedListener(it) }
            searchWatcher = editSearchGroups.addTextChangedListener {
                viewModel.searchQueryChanged(it.toString())
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding!!) {
            // Returns RESULT_OK with IS_UP set to true to whatever started the host activity, then
            // finishes that activity.
            toolbar.setNavigationOnClickListener {
                Intent().apply {
                    putExtra(BusinessConstants.IS_UP,true)
                    activity?.setResult(Activity.RESULT_OK, this)
                    activity?.finish()
                }
            }
            F(appBarLayout, backgroundHolder, layoutCompose, collapsableContent, 56)
            ibSearchCancel.setOnClickListener {
                // Clearing the text goes through the watcher added in onResume, so the view model
                // receives the cleared query.
                editSearchGroups.setText("")
            }
            editSearchGroups.setOnKeyListener { _, _, event ->
                if (event.keyCode == KeyEvent.KEYCODE_ENTER) {
                    viewModel.searchQueryChanged(editSearchGroups.text.toString())
                    hideKeyboard()
                    return@setOnKeyListener true
                }
                return@setOnKeyListener false
            }
            viewModel.emptyState.observe(viewLifecycleOwner) {

            }
            viewModel.refreshState.observe(viewLifecycleOwner) {
                swipeRefreshLayout.isRefreshing = it
            }
            mbInvite.setOnClickListener {
                Intent(it.context, InviteFriendsActivity::class.java).apply {
                    // Opens the invite screen as a separate activity whose result comes back to
                    // this fragment.
                    startActivityForResult(this, 11)
                }
            }
            // When opened from group creation, the layout's own titles and second title stay as
            // they are.
            if (!fromCreate) {
                ctlToolbar.title = getString(R.string.friends_list)
                tvTitle.setText(R.string.friends_list)
                tvSecondTitle.gone()
                tvDescription.setText(R.string.select_friends_you_want_invite)
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.events.collectLatest {
                    // Only a successful invite is acted on, by reloading the list. Any other event
                    // is ignored.
                    if (it is InviteFriendsToGroupEvent.InviteFriendSuccess) {
                        viewModel.refresh()
                    }
                }
        }
    }

    companion object
}
