/*
 * Shows a paged, searchable list of users that can be invited into the group whose id arrives in
 * the arguments, and opens an InviteDialog for a tapped user. loadUsers requests the current page
 * with the current search key. Its listener advances page and appends to the adapter, and it keeps
 * the loading flag set while a request runs. Scrolling near the end calls loadUsers again. A
 * debounced text watcher, attached in onResume and cleared in onPause, resets page, adapter and
 * key before reloading from page one.
 */
package com.evdanor.itb.business.ui.community

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evdanor.itb.business.R
import com.evdanor.itb.business.adapter.InviteFollowingAdapter
import com.evdanor.itb.business.repository.ListLoadListener
import com.evdanor.itb.business.viewmodel.InviteViewModel
import com.evdanor.itb.common.base.BaseFragment
import com.evdanor.itb.common.entities.CommunityUser
import com.jakewharton.rxbinding2.widget.RxTextView
import com.qmuiteam.qmui.widget.QMUILoadingView
import app.extensions.disposeWith as bindTo
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.concurrent.TimeUnit

class FollowingFragment : BaseFragment() {

    lateinit var edtSearch: EditText
    lateinit var ibClear: ImageButton
    lateinit var rvFollowing: RecyclerView
    lateinit var emptyTitle: TextView
    lateinit var loadingView: QMUILoadingView

    /**
     * Kept as a field so the scroll listener can read the first visible position and the child and
     * item counts on every scroll.
     */
    lateinit var mLayoutManager: LinearLayoutManager
    lateinit var mFollowAdapter: InviteFollowingAdapter
    private val viewModel: InviteViewModel by viewModel()

    private var searchKey: String? = null
    private var groupId: String? = null

    /**
     * True from onRequestStart until the request finishes or fails, so scroll events arriving
     * meanwhile do not start a second request for the same page.
     */
    private var loading: Boolean = false
    /**
     * The next page to request; it starts at 1, rises by one after each successful load and is
     * reset to 1 by a new search.
     */
    private var page = 1

    override fun getLayoutResId(): Int {
        return R.layout.fragment_invite_following
    }

    override fun initView(rootView: View) {
        // initClick reads these views, so they must already be bound here; a missing id fails at
        // once on the non-null assertion.
        edtSearch = rootView.findViewById<EditText>(R.id.edit_search_contact)!!
        rvFollowing = rootView.findViewById<RecyclerView>(R.id.rv_following)!!
        ibClear = rootView.findViewById<ImageButton>(R.id.ib_search_clear)!!
        emptyTitle = rootView.findViewById<TextView>(R.id.tv_empty_title)!!
        loadingView = rootView.findViewById<QMUILoadingView>(R.id.qlv_loading)!!
    }

    override fun initClick() {
        arguments?.run {
            groupId = getString("groupId")
        }

        mLayoutManager = LinearLayoutManager(context)
        rvFollowing.layoutManager = mLayoutManager

        mFollowAdapter = InviteFollowingAdapter(context)
        rvFollowing.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        // The listener receives a position, which is resolved through the adapter. Without a group
        // id no dialog is shown.
        mFollowAdapter.setOnItemClickListener {
            val create = groupId?.let { currentId ->
                InviteDialog.create(currentId, mFollowAdapter.getData(it) as CommunityUser)
            }
            create?.show(childFragmentManager, "InviteDialog")
        }
        rvFollowing.adapter = mFollowAdapter

        rvFollowing.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val visibleItemPosition = mLayoutManager.findFirstVisibleItemPosition()
                val totalItemCount = mLayoutManager.itemCount
                val childCount = mLayoutManager.childCount
                // 当前滑动到的item
                if (mFollowAdapter.hasMore
                    && !loading
                    && visibleItemPosition > 0
                    && visibleItemPosition + childCount >= totalItemCount
                ) {
                    loadUsers()
                }
            }
        })

        // Loads the first page with an empty search key, since searchKey is still null.
        loadUsers()

        ibClear.setOnClickListener { edtSearch.setText("") }
    }

    private fun loadUsers() {
        // Without a group id nothing is requested, and the list stays as it is.
        val currentGroupId = groupId ?: return
        val currentSearchKey = searchKey ?: ""
        viewModel.listFollowing(
            viewModel.userRepository.userId,
            currentGroupId,
            currentSearchKey,
            page,
            object : ListLoadListener<CommunityUser>(this) {
                override fun onRequestStart(strategy: Int) {
                    loading = true
                }

                override fun onLoadSuccess(data: List<CommunityUser>, pageCount: Int) {
                    // Only a successful load advances the page, so a failed page is requested
                    // again on the next scroll.
                    page++
                    mFollowAdapter.loadMore(data)
                    // The check runs on the adapter's whole data after appending, so an empty
                    // later page does not hide rows already shown.
                    if (mFollowAdapter.data.isEmpty()) {
                        emptyTitle.visibility = View.VISIBLE
                        rvFollowing.visibility = View.GONE
                    } else {
                        emptyTitle.visibility = View.GONE
                        rvFollowing.visibility = View.VISIBLE
                    }
                }

                override fun onRequestFinish(strategy: Int) {
                    loading = false
                }

                override fun onLoadFailed(e: Throwable) {
                    loading = false
                }
            }
        )
    }

    override fun onPause() {
        super.onPause()
        lifecycleHelper.clear()
    }

    override fun onResume() {
        super.onResume()
        // skipInitialValue keeps each resume from treating the text already in the field as a new
        // search. debounce waits for 500 ms of no typing, so typing "abc" quickly triggers one
        // reload.
        RxTextView.textChanges(edtSearch)
            .skipInitialValue()
            .debounce(500L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .subscribe(SearchConsumer(this))
            .bindTo(lifecycleHelper)
    }

    /** A settled search text: the list starts again from its first page under that key. */
    private class SearchConsumer(private val fragment: FollowingFragment) : Consumer<CharSequence> {
        override fun accept(text: CharSequence) {
            fragment.searchKey = text.toString()
            fragment.page = 1
            fragment.mFollowAdapter.data.clear()
            fragment.mFollowAdapter.hasMore = true
            fragment.mFollowAdapter.notifyDataSetChanged()
            fragment.loadUsers()
        }
    }

    companion object {
        /**
         * The id is stored under the same key that initClick reads back.
         */
        fun create(groupId: String?): FollowingFragment {
            val fragment = FollowingFragment()
            val bundle = Bundle()
            bundle.putString("groupId", groupId)
            fragment.arguments = bundle
            return fragment
        }
    }
}
