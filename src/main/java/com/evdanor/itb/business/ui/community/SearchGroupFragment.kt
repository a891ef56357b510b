/*
 * Shows a searchable list of groups that switches between three modes held in `mode`: default
 * (empty search text, joined groups shown), search (keyword results, paged by ten) and select
 * (groups checked for leaving). Debounced text changes set `keyword` and `mode`, then
 * `searchGroups` picks between the joined-group list and page one of keyword results. Adapter
 * callbacks reach the fragment through two bridge classes; these drive paging, opening details,
 * selection and joining. Every view-model request is observed through `viewLifecycleOwner`, and
 * each `Status` drives the tip dialog, a toast or an adapter update.
 */
package com.evdanor.itb.business.ui.community

import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.evdanor.itb.business.R
import com.evdanor.itb.business.adapter.SearchGroupAdapter
import com.evdanor.itb.business.eventbus.CommunityEvents
import com.evdanor.itb.business.ui.checklist.JoinGroupSuccessFragment
import com.evdanor.itb.business.ui.setting.MyProfileFragment
import com.evdanor.itb.business.viewmodel.SearchGroupViewModel
import com.evdanor.itb.common.base.BaseFragment
import com.evdanor.itb.common.entities.Category
import com.evdanor.itb.common.entities.Group
import com.evdanor.itb.common.entities.Status
import app.extensions.disposeWith as addTo
import com.evdanor.itb.common.utils.DisplayUtils
import com.evdanor.itb.common.utils.ActionResult as JoinResult
import com.evdanor.itb.common.utils.ViewClickHelper as ViewUtils
import com.evdanor.itb.common.utils.analytics.GroupAnalytics
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.jakewharton.rxbinding2.widget.RxTextView.textChanges
import io.reactivex.android.schedulers.AndroidSchedulers
import app.profile.BackInterceptFragment as OnBackPressListener
import navigation.show as startFragment
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Locale
import java.util.concurrent.TimeUnit

class SearchGroupFragment : BaseFragment(), OnBackPressListener {

  private lateinit var layoutManager: VirtualLayoutManager
  private lateinit var searchAdapter: SearchGroupAdapter
  private var keyword: String? = null

  private val viewModel: SearchGroupViewModel by viewModel()

  /**
   * Mode values stay as written; `onGroupCheck` in the bridge class reads `MODE_SELECT` through
   * the fragment instance.
   */
  private val MODE_DEFAULT = 1
  private val MODE_SEARCH = 2
  private val MODE_SELECT = 3
  private var mode = MODE_DEFAULT

  private lateinit var activityContainer: View
  private lateinit var choiceCloseButton: ImageButton
  private lateinit var countText: TextView
  private lateinit var deleteButton: ImageButton
  private lateinit var searchContainer: View
  private lateinit var backButton: ImageButton
  private lateinit var searchCancelButton: ImageButton
  private lateinit var searchEdit: EditText
  private lateinit var recyclerView: RecyclerView
  private lateinit var addGroupFab: FloatingActionButton

  companion object {
    fun newInstance(): SearchGroupFragment {
      return SearchGroupFragment()
    }
  }

  /**
   * Selection mode is the only mode a back press changes here: it returns to search or default
   * mode, based on the current search text.
   */
  override fun onBackPressed2(): Boolean {
    return if (mode == MODE_SELECT) {
      resetSearchMode()
      false
    } else {
      true
    }
  }

  override fun getLayoutResId(): Int {
    return R.layout.fragment_search_group
  }

  /**
   * The `lateinit` views read here must already be assigned by `initView`; otherwise an
   * `UninitializedPropertyAccessException` is thrown. The adapter is created before the first
   * load, because the load's observer writes into it.
   */
  override fun initClick() {
    backButton.setOnClickListener(::handleBackClick)
    ViewUtils.setOnClick(searchCancelButton, ::handleClearSearch)
    ViewUtils.setOnClick(deleteButton, ::handleDeleteClick)
    ViewUtils.setOnClick(addGroupFab, ::handleCreateGroupClick)
    ViewUtils.setOnClick(choiceCloseButton, ::handleResetSearch)
    initRecyclerView()
    loadJoinedGroups(shouldShow = true)
  }

  override fun initView(view: View) {
    // Each `!!` throws at once if the layout lacks that id.
    activityContainer = view.findViewById(R.id.cl_activity_container)!!
    choiceCloseButton = view.findViewById(R.id.ib_activity_close)!!
    countText = view.findViewById(R.id.tv_activity_count)!!
    deleteButton = view.findViewById(R.id.ib_activity_delete)!!
    view.findViewById<ImageButton>(R.id.ib_activity_favorite)!!.apply { visibility = View.GONE }
    searchContainer = view.findViewById(R.id.rl_activity_container)!!
    backButton = view.findViewById(R.id.ib_search_back)!!
    searchCancelButton = view.findViewById(R.id.ib_search_cancel)!!
    searchEdit = view.findViewById(R.id.edit_search_activity)!!
    searchEdit.hint = "Search groups..."
    recyclerView = view.findViewById(R.id.tv_group_container)!!
    addGroupFab = view.findViewById(R.id.fab_create_group)!!
  }

  /**
   * This runs on the main thread and reloads whatever list matches the current keyword, the same
   * way `searchGroups` does.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onCommunityEvent(event: CommunityEvents.GroupEvent) {
    if (keyword.isNullOrEmpty()) {
      loadJoinedGroups(shouldShow = false)
    } else {
      searchGroupsPage(page = 1)
    }
  }

  override fun onPause() {
    super.onPause()
    // Disposes the text-change subscription so that it only runs while the fragment is resumed;
    // `onResume` creates a new one.
    lifecycleHelper.clear()
  }

  override fun onResume() {
    super.onResume()
    // The first emission, the current text, is skipped. Debouncing means that typing "c", "ca",
    // "cat" quickly yields one "cat" after a 300 ms pause.
    textChanges(searchEdit).skipInitialValue()
      .debounce(300, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
      .subscribe(::handleSearchTextChanged)
      .addTo(lifecycleHelper)
  }

  /**
   * `shouldShow` only controls whether the loading dialog appears; refreshes after events, joins
   * or leaves pass false so that they stay silent.
   */
  private fun loadJoinedGroups(shouldShow: Boolean) {
    viewModel.searchGroups
      .observe(viewLifecycleOwner, Observer { resource ->
        when (resource.status) {
          Status.LOADING -> if (shouldShow) {
            showTipDialog(1, getString(R.string.loading))
          }
          Status.SUCCESS -> {
            dismissTipDialog()
            searchAdapter.setSearchGroup(resource.data)
          }
          Status.ERROR -> {
            dismissTipDialog()
            showToast(resource.message ?: "")
          }
          else -> {}
        }
      })
  }

  private fun initRecyclerView() {
    layoutManager = VirtualLayoutManager(context)
    recyclerView.layoutManager = layoutManager
    val viewPool = RecyclerView.RecycledViewPool()
    recyclerView.setRecycledViewPool(viewPool)
    // Keeps up to ten recycled views of view type 0.
    viewPool.setMaxRecycledViews(0, 10)
    searchAdapter = SearchGroupAdapter(context, layoutManager).apply {
      setOnItemClickListener(OnItemClickBridge(this@SearchGroupFragment))
      setOnJoinGroupListener(JoinGroupBridge(this@SearchGroupFragment))
      // The adapter passes the next page number; both paths request ten items per page.
      setOnMoreGroupListener { page -> loadSearchGroups(page) }
      setOnSearchMoreListener { page -> searchGroupsPage(page) }
    }
    recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
      override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        // Any drag or fling hides the keyboard, so results are not hidden under it.
        if (newState != RecyclerView.SCROLL_STATE_IDLE) {
          hideKeyboard()
        }
      }
    })
    recyclerView.adapter = searchAdapter.getAdapter()
  }

  private fun joinGroup(group: Group, type: String) {
    viewModel.joinGroup(group)
      .observe(viewLifecycleOwner, Observer { resource ->
        when (resource.status) {
          // The type string also labels the analytics event, for example "Groups - Popular" when
          // the type is "Popular".
          Status.LOADING -> showTipDialog(1, "Join...")
          Status.SUCCESS -> {
            searchGroups()
            dismissTipDialog()
            GroupAnalytics.trackGroupJoined(group, "Groups - $type")
            // Only after a successful join is the task check observed; the success screen opens
            // only when it reports true.
            viewModel.isJoinCommunityTaskDone()
              .observe(viewLifecycleOwner, Observer { shouldShow ->
                if (shouldShow) {
                  startFragment(JoinGroupSuccessFragment())
                }
              })
          }
          Status.ERROR -> {
            dismissTipDialog()
            showToast(resource.message ?: "")
          }
          else -> {}
        }
      })
  }

  private fun animateToGroupList() {
    // Returns early when selection is already active, so the fade-in and FAB slide run only on the
    // first check; `onGroupCheck` sets `MODE_SELECT` only after this call.
    if (mode == MODE_SELECT) return
    activityContainer.visibility = View.VISIBLE
    searchContainer.visibility = View.GONE
    activityContainer.animate().alphaBy(0f).alpha(1f).setDuration(500)
    searchAdapter.setSelectionMode(true)
    // Slides the FAB down by 56 dp while fading it from 1 to 0 over 500 ms, moving it out of the
    // selection bar's way.
    addGroupFab.animate()
      .translationY(DisplayUtils.dpToPx(56, context).toFloat())
      .alphaBy(1f)
      .alpha(0f)
      .setDuration(500)
  }

  /**
   * The mode is rebuilt from the search text, so leaving selection with "cat" typed gives search
   * mode and an empty box gives default mode.
   */
  private fun resetSearchMode() {
    activityContainer.visibility = View.GONE
    searchContainer.visibility = View.VISIBLE
    mode = if (searchEdit.text.toString().isEmpty()) {
      MODE_DEFAULT
    } else {
      MODE_SEARCH
    }
    searchAdapter.clearSelection()
    searchAdapter.setSelectionMode(false)
    addGroupFab.animate()
      .translationY(0f)
      .alphaBy(0f)
      .alpha(1f)
      .setDuration(500)
  }

  private fun searchGroups() {
    if (keyword.isNullOrEmpty()) {
      loadJoinedGroups(shouldShow = false)
    } else {
      searchGroupsPage(page = 1)
    }
  }

  private fun loadSearchGroups(page: Int) {
    viewModel.loadGroupPage(page, 10).observe(viewLifecycleOwner, Observer { resource ->
      when (resource.status) {
        Status.SUCCESS -> searchAdapter.addMoreGroups(resource.data)
        else -> {}
      }
    })
  }

  private fun searchGroupsPage(page: Int) {
    // The keyword is captured at request time so that the observer can compare it with the keyword
    // when the response arrives.
    val requestedKeyword = keyword
    viewModel.searchGroups(keyword, page, 10)
      .observe(viewLifecycleOwner, Observer { resource ->
        // A response for a keyword that is no longer current is dropped.
        if (requestedKeyword != keyword) return@Observer
        when (resource.status) {
          Status.SUCCESS -> {
            // Page 1 replaces the results and later pages append, so a new keyword always starts
            // from a fresh list.
            if (page == 1) {
              searchAdapter.setSearchResults(resource.data)
            } else {
              searchAdapter.addSearchResults(resource.data)
            }
            // A search event is tracked for every successful page, not just for the first.
            if (!keyword.isNullOrEmpty()) {
              GroupAnalytics.trackGroupSearch(keyword!!)
            }
          }
          else -> {}
        }
      })
  }

  private fun updateBackButtons() {
    // Default mode shows a search icon and no clear button; both search and select modes show a
    // back arrow and the clear button.
    if (mode == MODE_DEFAULT) {
      backButton.setImageResource(R.drawable.ic_search_black)
      searchCancelButton.visibility = View.GONE
    } else {
      backButton.setImageResource(R.drawable.ic_back_black)
      searchCancelButton.visibility = View.VISIBLE
    }
  }

  private fun leaveSelectedGroups() {
    viewModel.leaveGroups(searchAdapter.getSelectedGroups())
      .observe(viewLifecycleOwner, Observer { resource ->
        when (resource.status) {
          Status.LOADING -> showTipDialog(1, getString(R.string.leaving))
          Status.SUCCESS -> {
            // Selected groups are read again on success, before `resetSearchMode` clears the
            // selection.
            for (group in searchAdapter.getSelectedGroups()) {
              GroupAnalytics.trackGroupLeft(group)
            }
            resetSearchMode()
            loadJoinedGroups(shouldShow = false)
          }
          Status.ERROR -> {
            dismissTipDialog()
            showToast(resource.message ?: "")
          }
          else -> {}
        }
      })
  }

  private fun handleDeleteClick(o: Any) {
    leaveSelectedGroups()
  }

  private fun handleCreateGroupClick(o: Any) {
    startFragment(CreateGroupFragment.newInstance())
  }

  private fun handleBackClick(v: View) {
    if (mode != MODE_DEFAULT) {
      searchEdit.clearFocus()
      hideKeyboard()
      u0()
    }
  }

  private fun handleClearSearch(o: Any) {
    // Clearing the text fires the debounced watcher, which switches to default mode and reloads
    // the joined groups.
    searchEdit.setText("")
  }

  private fun handleResetSearch(o: Any) {
    resetSearchMode()
  }

  private fun handleSearchTextChanged(s: CharSequence) {
    // Each text change overrides the mode, selection mode included.
    mode = if (s.isEmpty()) {
      MODE_DEFAULT
    } else {
      MODE_SEARCH
    }
    updateBackButtons()
    // The keyword is set before `searchGroups`, which reads it to choose the joined list or page
    // one of results.
    keyword = s.toString()
    searchGroups()
  }

  private class OnItemClickBridge(private val fragment: SearchGroupFragment) :
    SearchGroupAdapter.OnItemClickListener {

    override fun onCategoryClick(category: Category) {
      fragment.startFragment(GroupCategoryFragment.newInstance(category.id, category.name))
    }

    override fun onGroupClick(group: Group, type: String) {
      fragment.hideKeyboard()

      fragment.startFragment(
        GroupDetailFragment.newInstanceWithGroup(
          group,
          "Groups - $type"
        )
      )
    }

    override fun onGroupCheck(group: Group) {
      fragment.hideKeyboard()
      fragment.searchAdapter.toggleSelection(group)
      // With three groups checked, this formats as "3 Selected", using the device locale's digits.
      val selectionLabel = "%d " + "Selected"
      val countText = String.format(
        Locale.getDefault(),
        selectionLabel, fragment.searchAdapter.getSelectedGroups().size
      )
      fragment.countText.text = countText
      fragment.animateToGroupList()
      // This must come after `animateToGroupList`, which skips its work once the mode is already
      // `MODE_SELECT`.
      fragment.mode = fragment.MODE_SELECT
    }
  }

  private class JoinGroupBridge(private val fragment: SearchGroupFragment) :
    SearchGroupAdapter.OnJoinGroupListener {
    override fun onJoinGroup(group: Group, from: String) {
      // The join goes through only once the community status reports `SUCCESS`.
      fragment.viewModel.observeCommunityStatus(fragment.requireContext())
        .observe(fragment.viewLifecycleOwner, Observer { result ->
          handleJoinGroupResult(fragment, group, from, result)
        })
    }

    internal companion object {
      fun handleJoinGroupResult(
        fragment: SearchGroupFragment,
        group: Group,
        from: String,
        result: JoinResult?
      ) {
        // `INCOMPLETE` opens the profile screen instead of joining; null or any other result does
        // nothing.
        when (result) {
          JoinResult.SUCCESS -> fragment.joinGroup(group, from)
          JoinResult.INCOMPLETE ->
            fragment.startFragment(MyProfileFragment())
          else -> {}
        }
      }
    }
  }
}
