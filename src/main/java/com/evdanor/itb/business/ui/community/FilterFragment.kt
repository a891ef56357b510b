/*
 * Shows a community filter list of fixed categories from resources plus the user's groups, and
 * turns taps on its rows into filter changes on FilterViewModel. initView builds the adapter and
 * observes resultLiveData. It then starts the group request, whose mapped result is posted into
 * that same LiveData. Group events from EventBus afterwards keep the shown groups and the view
 * model's selectedFilters in step.
 */
package com.evdanor.itb.business.ui.community

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.evdanor.itb.business.R
import com.evdanor.itb.business.adapter.community.FilterAdapter
import com.evdanor.itb.business.databinding.FilterBinding
import com.evdanor.itb.business.mvp.BaseBindingFragment
import com.evdanor.itb.business.viewmodel.FilterViewModel
import com.evdanor.itb.common.entities.CommunityUser
import com.evdanor.itb.common.entities.Group
import com.evdanor.itb.common.entities.Status
import com.evdanor.itb.common.eventbus.CommunityEvents
import com.evdanor.itb.common.utils.RxSchedulers
import app.extensions.subscribeIntoLiveData
import app.imageloader.ImageLoader
import app.comment.posting.ActionHandler
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class FilterFragment : BaseBindingFragment<FilterBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.fragment_filter
    }

    private val viewModel: FilterViewModel by viewModel()
    private val imageLoader: ImageLoader by inject()
    /**
     * Assigned in initView, and onCommunityEvent reads it, so group events can only be handled
     * once initView has run.
     */
    lateinit var adapter: FilterAdapter

    override fun initView() {
        val layoutManager = VirtualLayoutManager(requireContext(), VirtualLayoutManager.VERTICAL)
        adapter = FilterAdapter(layoutManager, imageLoader).apply {
            setOnItemClickListener {
                // The runtime type of the clicked item picks the filter. Every branch first calls
                // toggleFilterGroup with null before its own toggle, and items of any other type
                // are ignored.
                when (it) {
                    is Group -> {
                        viewModel.toggleFilterGroup(null)
                        viewModel.toggleFilterGroup(it)
                    }
                    is String -> {
                        viewModel.toggleFilterGroup(null)
                        viewModel.toggleFilterCategory(it)
                    }
                    is CommunityUser -> {
                        viewModel.toggleFilterGroup(null)
                        viewModel.toggleFilterUser(it)
                    }
                    else -> Unit
                }
            }
        }

        binding.rvFilter.adapter = adapter
        binding.rvFilter.layoutManager = layoutManager

        val dividerItemDecoration = DividerItemDecoration(requireContext(), RecyclerView.VERTICAL)
        binding.rvFilter.addItemDecoration(dividerItemDecoration)

        // Categories keep the order of the string array and are assigned directly to the
        // categories section, then the whole section is notified.
        val categories = requireContext().resources.getStringArray(R.array.community_categories).toList()
        adapter.categoriesAdapter.items = categories
        adapter.categoriesAdapter.notifyDataSetChanged()

        // Show the user's groups once they are loaded, under the My Groups header
        viewModel.resultLiveData.observe(viewLifecycleOwner) { ActionHandler(this, 8).invoke(it) }
        // A second observer on the same LiveData. Only a SUCCESS with non-null data replaces the
        // groups, while LOADING, ERROR and null data leave the list as it is.
        viewModel.resultLiveData.observe(viewLifecycleOwner) { result ->
            if (result.status == Status.SUCCESS) {
                val groups = result.data ?: return@observe
                adapter.myGroupsAdapter.setData(groups)
            }
        }

        val filterViewModel = viewModel
        // The request goes through the view model's repository API with 1 and Int.MAX_VALUE as
        // arguments. handleGroups maps the response, and the subscription is kept in the view
        // model's disposables.
        val groupsObservable = filterViewModel.communityRepository.requestManager.api.getMyGroups(1, Int.MAX_VALUE)
        groupsObservable.compose(RxSchedulers.applySchedulers())
            .map { filterViewModel.handleGroups(it) }
            .subscribeIntoLiveData(filterViewModel.disposables, filterViewModel.resultLiveData)
    }

    /**
     * EventBus delivers these on the main thread, so the adapter can be changed directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCommunityEvent(event: CommunityEvents.GroupEvent?) {
        if (event == null) return
        when (event.status) {
            // A new group is appended without an id check and also added to selectedFilters, so it
            // starts out selected.
            CommunityEvents.Status.ADD -> {
                val groupsAdapter = adapter.myGroupsAdapter
                groupsAdapter.setData(groupsAdapter.data.toMutableList().apply { add(event.group) }.toList())
                viewModel.selectedFilters.add(event.group)
            }
            CommunityEvents.Status.UPDATE -> {
                val group = event.group
                val groupsAdapter = adapter.myGroupsAdapter
                // Groups are matched by id, and a group that is not shown yet is appended instead.
                val index = groupsAdapter.data.indexOfFirst { it.id == group.id }
                if (index >= 0) {
                    // Update the shown group in place
                    val existing = groupsAdapter.data[index]
                    // Fields are copied onto the object the adapter already holds, so it keeps its
                    // position and only its row is rebound.
                    existing.name = group.name
                    existing.description = group.description
                    existing.logo = group.logo
                    existing.isPublic = group.isPublic
                    groupsAdapter.notifyItemChanged(index)
                } else {
                    groupsAdapter.setData(groupsAdapter.data.toMutableList().apply { add(group) }.toList())
                }
                val selected = viewModel.selectedFilters
                // Every selected entry with this id is replaced, because the loop does not stop at
                // the first match. A group not yet selected stays unselected.
                if (selected.indexOfFirst { (it as? Group)?.id == group.id } >= 0) {
                    val iterator = selected.listIterator()
                    while (iterator.hasNext()) {
                        if ((iterator.next() as? Group)?.id == group.id) {
                            iterator.set(group)
                        }
                    }
                }
            }
            CommunityEvents.Status.DELETE -> {
                val group = event.group
                val groupsAdapter = adapter.myGroupsAdapter
                val groups = groupsAdapter.data.toMutableList()
                // Every shown group and every selected Group with this id is dropped. An unknown
                // id changes nothing, but setData is still called.
                groups.removeIf { it.id == group.id }
                groupsAdapter.setData(groups.toList())
                viewModel.selectedFilters.removeIf { (it as? Group)?.id == group.id }
            }
            else -> Unit
        }
    }
}
