/*
 * Shows a searchable, paged list of groups and lets the user open or join one. initClick sets up
 * the list and the result observer, then asks for page 1 with an empty keyword. While resumed,
 * typing triggers a debounced new search. Scrolling to the end requests further pages, guarded by
 * the loading flag. Each page-1 result replaces the list and toggles the empty view, while later
 * pages are appended. Joining checks the profile first, then joins through JoinGroupCallback,
 * which shows a progress dialog and may open a success screen.
 */
package com.evdanor.itb.business.ui.checklist

import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import binding.TextViewObservables
import com.evdanor.itb.business.R
import com.evdanor.itb.business.adapter.checklist.SearchGroupsAdapter
import com.evdanor.itb.business.ui.community.CreateGroupFragment
import com.evdanor.itb.business.ui.community.GroupDetailFragment
import com.evdanor.itb.business.ui.setting.MyProfileFragment
import com.evdanor.itb.business.viewmodel.GroupViewModel
import com.evdanor.itb.common.base.BaseFragment
import com.evdanor.itb.common.entities.Group
import com.evdanor.itb.common.entities.Status
import com.evdanor.itb.common.exception.ApiException
import com.evdanor.itb.common.utils.GroupJoinCheck.JoinResult
import com.evdanor.itb.common.utils.ViewUtils
import com.evdanor.itb.common.utils.analytics.GroupAnalytics
import com.google.android.material.textfield.TextInputEditText
import io.reactivex.disposables.Disposable
import keyboard.KeyboardUtils
import listener.GroupItemListener
import network.ApiObserver
import org.koin.androidx.viewmodel.ext.android.viewModel
import schedulers.AppSchedulers
import java.util.concurrent.TimeUnit

class GroupsSearchFragment : BaseFragment() {
    companion object {
        fun newInstance(): GroupsSearchFragment {
            return GroupsSearchFragment()
        }
    }

    private lateinit var edtSearch: TextInputEditText
    private lateinit var tvCancel: TextView
    private lateinit var btnClear: AppCompatImageButton
    private lateinit var rvContainer: RecyclerView
    private lateinit var emptyView: View
    private lateinit var flCreateGroup: View
    private lateinit var mSearchAdapter: SearchGroupsAdapter

    private val viewModel: GroupViewModel by viewModel()
    /**
     * Current query, shared by the text watcher and the scroll listener, so later pages reuse the
     * same keyword; it starts empty, so the first search runs with no keyword.
     */
    private var keyword = ""
    /**
     * Next page to request: it starts at 1, is reset to 1 for each new keyword, and only moves
     * forward after a full page arrives.
     */
    private var page = 1
    /**
     * Set by the scroll listener before it asks for more, and cleared on SUCCESS or ERROR, so a
     * second page request cannot start while one is pending.
     */
    private var loading = false

    /**
     * Created in onResume and disposed in onPause, so text is only watched while the fragment is
     * resumed.
     */
    private var searchDisposable: Disposable? = null

    override fun getLayoutResId() = R.layout.fragment_groups_search

    override fun initView(rootView: View) {
        edtSearch = rootView.findViewById(R.id.et_search)
        tvCancel = rootView.findViewById(R.id.tv_cancel)
        btnClear = rootView.findViewById(R.id.ib_clear)
        rvContainer = rootView.findViewById(R.id.rv_container)
        emptyView = rootView.findViewById(R.id.include_empty)
        flCreateGroup = rootView.findViewById(R.id.btn_create)
    }

    override fun initClick() {
        ViewUtils.setOnClick(btnClear) { edtSearch.setText("") }
        ViewUtils.setOnClick(tvCancel) {
            KeyboardUtils.hideSoftInput(edtSearch)
            popBackStack()
        }
        ViewUtils.setOnClick(flCreateGroup) { startFragment(CreateGroupFragment.newInstance()) }

        initRecyclerView()
        observeGroups()
        // The observer is attached before this first request, so the list fills before the user
        // types.
        viewModel.searchGroups(keyword, page)

        // Only hides the keyboard on the search key, because searching is driven by text changes;
        // returning false leaves the action unconsumed.
        edtSearch.setOnEditorActionListener { v, actionId, _: KeyEvent? ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) KeyboardUtils.hideSoftInput(edtSearch)
            false
        }
    }

    override fun onResume() {
        super.onResume()
        // skipInitial ignores the text already present, so resuming does not repeat a search; the
        // 300 ms debounce means typing "abc" quickly sends a single search for "abc".
        searchDisposable = TextViewObservables.textChanges(edtSearch)
            .skipInitial()
            .debounce(300, TimeUnit.MILLISECONDS, AppSchedulers.debounceScheduler())
            .subscribe { charSequence ->
                btnClear.visibility =
                    if (TextUtils.isEmpty(charSequence)) View.GONE else View.VISIBLE
                keyword = charSequence.toString()
                // Resetting to 1 makes the observer replace the list instead of appending to it.
                page = 1
                viewModel.searchGroups(keyword, page)
            }
    }

    override fun onPause() {
        super.onPause()
        // The safe call leaves a null disposable untouched, and an already disposed one is not
        // disposed again.
        if (searchDisposable?.isDisposed == false) searchDisposable?.dispose()
    }

    private fun initRecyclerView() {
        val layoutManager = LinearLayoutManager(mContext)
        rvContainer.layoutManager = layoutManager
        mSearchAdapter = SearchGroupsAdapter(mContext)
        mSearchAdapter.setOnGroupClickListener(GroupItemClickHandler())
        rvContainer.adapter = mSearchAdapter
        rvContainer.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val firstPosition = layoutManager.findFirstVisibleItemPosition()
                val itemCount = layoutManager.itemCount
                val childCount = layoutManager.childCount
                // Request the next page once the end of the list is reached
                if (mSearchAdapter.isLoadMoreEnabled() && !loading && firstPosition > 0 && (firstPosition + childCount) >= itemCount) {
                    loading = true
                    viewModel.searchGroups(keyword, page)
                }
            }
        })
    }

    private fun joinGroup(group: Group, type: String) {
        viewModel.joinGroup(group.id, JoinGroupCallback(group, type))
    }

    private fun observeGroups() {
        viewModel.getSearchGroupsResult().observe(this) { groupsResult ->
            if (groupsResult != null) {
                when (groupsResult.status) {
                    Status.SUCCESS -> {
                        loading = false
                        val groups = groupsResult.data
                        // page is still the number that was requested, because it only advances
                        // further down this branch.
                        if (page == 1) {
                            mSearchAdapter.updateDataList(groups)
                            val visible =
                                if (groups != null && groups.size > 0) View.VISIBLE else View.GONE
                            rvContainer.visibility = visible
                            // The empty view is shown exactly when the list is hidden.
                            emptyView.visibility = if (visible == View.GONE) View.VISIBLE else View.GONE
                            if (!TextUtils.isEmpty(keyword)) {
                                GroupAnalytics.Tracker.trackSearch(keyword)
                            }
                        } else {
                            mSearchAdapter.addDataList(groups)
                        }
                        // A null data list counts as zero groups.
                        val size = if (groups != null) groups.size else 0
                        // A full page of 10 means more results may follow
                        mSearchAdapter.setLoadMoreEnabled(size >= 10)
                        // Example: 10 groups on page 1 enable load-more and move page to 2, while
                        // 7 groups disable it and leave page unchanged.
                        page += if (size < 10) 0 else 1
                    }

                    // A failed page may be asked for again.
                    Status.ERROR -> loading = false

                    else -> {}
                }
            }
        }
    }

    inner class GroupItemClickHandler : GroupItemListener {
        override fun onJoinClick(group: Group, type: String) {
            // SUCCESS joins and INCOMPLETE opens the profile screen; any other result does
            // nothing.
            viewModel.checkProfileComplete(requireContext()).observe(viewLifecycleOwner) { it ->
                when (it) {
                    JoinResult.SUCCESS -> joinGroup(group, type)
                    JoinResult.INCOMPLETE -> startFragment(MyProfileFragment.newInstance())
                    else -> {}
                }
            }
        }

        override fun onGroupClick(group: Group, type: String) {
            hideKeyboard()
            // The label "Groups - <type>" is the same one JoinGroupCallback sends to join
            // analytics.
            startFragment(GroupDetailFragment.newInstance(group, "Groups - $type"))
        }
    }

    /**
     * Keeps the group and type so the join can be tracked once it succeeds.
     */
    inner class JoinGroupCallback(private val group: Group, private val type: String) :
        ApiObserver<Boolean>() {
        override fun onStart() {
            // The dialog opened here is dismissed in both onSuccess and onFailure.
            showTipDialog(1, "Join...")
        }

        override fun onSuccess(message: String, joined: Boolean) {
            dismissTipDialog()

            // Analytics
            GroupAnalytics.Tracker.trackJoin(group, "Groups - $type")

            // The success screen opens only when this emits true.
            viewModel.shouldShowJoinSuccess().observe(viewLifecycleOwner) {
                if (it) {
                    startFragment(JoinGroupSuccessFragment.newInstance())
                }
            }
        }

        override fun onFailure(e: ApiException) {
            // The error message is shown first, then the progress dialog from onStart is closed.
            showToast(e.errorMessage)
            dismissTipDialog()
        }
    }
}
