package com.evdanor.itb.business.ui.community

import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.callbacks.OnNotificationClickListener
import app.codeless.AppUtils.startFragment
import app.extensions.observeIntoNewLiveData
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.evdanor.itb.business.R
import com.evdanor.itb.business.adapter.community.NotificationsAdapter
import com.evdanor.itb.business.viewmodel.NotificationViewModel
import com.evdanor.itb.common.base.CoreFragment
import com.evdanor.itb.common.entities.Notification
import com.evdanor.itb.common.entities.Resource
import com.evdanor.itb.common.entities.Status
import com.evdanor.itb.common.utils.RxSchedulers
import io.reactivex.Observable
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The community inbox (the community screen's fifth tab): the user's notifications a page at a
 * time under a header that marks them all read; opening one marks it read and opens what it names
 * (its post, else its group, else its sender's profile). NotificationsObserver
 * shows each page (kind 0), the unread count (kind 1) and the mark-all result (kind 2).
 */
class NotificationsFragment : CoreFragment(R.layout.fragment_notifications), OnNotificationClickListener {

    val viewModel: NotificationViewModel by viewModel()
    lateinit var mAdapter: NotificationsAdapter
    var status: Status? = null

    /** A further page is being loaded. */
    var loading = false

    /** Page 1 is being loaded again by pull to refresh. */
    var refreshing = false
    private var page = 1
    private lateinit var layoutRefresh: SwipeRefreshLayout

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val layoutManager = VirtualLayoutManager(requireContext())
        mAdapter = NotificationsAdapter(layoutManager)
        mAdapter.onNotificationClickListener = this
        mAdapter.setOnReloadListener { loadPage(page) }
        val recyclerView = ViewCompat.requireViewById<RecyclerView>(view, R.id.rv_notification)
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = mAdapter
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (dy > 0 && !loading && mAdapter.loadMoreAdapter.hasMore && !recyclerView.canScrollVertically(1)) {
                    loading = true
                    loadPage(page + 1)
                }
            }
        })
        layoutRefresh = ViewCompat.requireViewById(view, R.id.layout_refresh)
        layoutRefresh.setOnRefreshListener {
            refreshing = true
            loadPage(1)
        }
        viewModel.notificationsLiveData.observe(viewLifecycleOwner, NotificationsObserver(0, this))
        viewModel.communityRepository.countLiveData.observe(viewLifecycleOwner) {
            NotificationsObserver(1, this).invoke(it.data ?: 0)
        }
        loadPage(1)
    }

    private fun loadPage(page: Int) {
        this.page = page
        viewModel.loadNotifications(page)
    }

    fun onLoadComplete() {
        loading = false
        refreshing = false
        layoutRefresh.isRefreshing = false
    }

    fun showLoadingDialog(message: String) = showMessage(message)

    fun dismissLoadingDialog() = hideLoading()

    fun showErrorTip(message: String?) = showError(message)

    override fun onNotificationOpen(notification: Notification) {
        val id = notification.id ?: return
        markRead(viewModel.communityRepository.markNotificationsRead(listOf(id), false)).observe(viewLifecycleOwner) {
            NotificationResourceCallback(this, notification, 0)(it)
        }
        val params = notification.params
        val source = "Community - Notification"
        val named = when {
            !params?.postId.isNullOrEmpty() ->
                CommunityFragments.newPostDetailFragment(params?.postId, null, false, "", "", true, source)
            !params?.groupId.isNullOrEmpty() -> GroupDetailFragment.newInstanceWithGroupId(params?.groupId, source)
            else -> (notification.sender?.id ?: notification.senderId)?.let { UserProfileFragmentFactory.newInstanceFromId(it, source) }
        }
        named?.let { startFragment(it) }
    }

    override fun onMarkAllRead() {
        // An empty id list with the true flag marks every notification read.
        markRead(viewModel.communityRepository.markNotificationsRead(ArrayList(), true))
            .observe(viewLifecycleOwner, NotificationsObserver(2, this))
    }

    @Suppress("UNCHECKED_CAST")
    private fun markRead(request: Observable<*>) =
        (request as Observable<Any>).compose(RxSchedulers.applySchedulers()).observeIntoNewLiveData(viewModel.disposables)
}
