package com.evdanor.itb.business.ui.community

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.imageloader.ImageLoader
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.evdanor.itb.business.R
import com.evdanor.itb.business.adapter.community.GroupsSmallPaginatedAdapter
import com.evdanor.itb.business.viewmodel.UserGroupsViewModel
import com.evdanor.itb.common.base.CoreFragment
import com.evdanor.itb.common.entities.Status
import com.evdanor.itb.common.eventbus.CommunityEvents
import com.evdanor.itb.common.utils.NamedArgumentDelegate
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The groups of a user (argument "userId"), written from the first commit's handlers of this screen: the
 * collectors of its view model's flows (UserGroupsLifecycleCollector, UserGroupsListCollector,
 * UserGroupsNotificationCountCollector, LifecycleCollectJob), the row taps (UserGroupsObserver) and the join and
 * leave results (UserGroupsFragmentLambda).
 */
class UserGroupsFragment : CoreFragment(R.layout.fragment_user_groups) {

    internal val viewModel: UserGroupsViewModel by viewModel()
    internal val imageLoader = lazy { UserGroupsProvider(this, 0)() as ImageLoader }
    internal val userLazy = lazy { UserGroupsProvider(this, 1)() }
    internal val userId: String? by NamedArgumentDelegate("userId", 0)
    internal lateinit var adapter: GroupsSmallPaginatedAdapter

    /** Set before this screen posts a group's change, so that its own event is not applied twice. */
    internal var skipNextEvent = false

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGroupEvent(event: CommunityEvents.GroupEvent) {
        if (skipNextEvent) {
            skipNextEvent = false
        } else if (this::adapter.isInitialized && event.status == CommunityEvents.Status.UPDATE) {
            adapter.updateJoinState(event.group, event.group.isJoined)
        }
    }

    /** A load's end: the empty text shows when no group is listed. */
    internal fun handleStatus(status: Status) {
        if (status == Status.SUCCESS || status == Status.ERROR) {
            view?.findViewById<TextView>(R.id.tv_no_data)?.visibility =
                if (adapter.dataCount == 0) View.VISIBLE else View.GONE
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val layoutManager = VirtualLayoutManager(requireContext(), VirtualLayoutManager.VERTICAL)
        val recyclerView = ViewCompat.requireViewById<RecyclerView>(view, R.id.rv_groups)
        recyclerView.layoutManager = layoutManager
        adapter = GroupsSmallPaginatedAdapter(
            imageLoader.value,
            layoutManager,
            viewModel.userRepository.user?.id.orEmpty(),
            { item, source -> UserGroupsObserver(this, 0)(item.group, source) },
            { item, source -> UserGroupsObserver(this, 1)(item.group, source) }
        )
        recyclerView.adapter = adapter

        val owner = viewLifecycleOwner
        val state = Lifecycle.State.STARTED
        owner.lifecycleScope.launch { UserGroupsLifecycleCollector(owner, state, viewModel.loadingState, this@UserGroupsFragment) }
        owner.lifecycleScope.launch { UserGroupsListCollector(owner, state, viewModel.unreadCountFlow, this@UserGroupsFragment).collect() }
        owner.lifecycleScope.launch { UserGroupsNotificationCountCollector(owner, state, viewModel.groupEventFlow, this@UserGroupsFragment)(this) }
        owner.lifecycleScope.launch { LifecycleCollectJob(owner, state, viewModel.postFlow, this@UserGroupsFragment) }

        viewModel.filter.userId = userId
        viewModel.refreshGroups()
    }
}
