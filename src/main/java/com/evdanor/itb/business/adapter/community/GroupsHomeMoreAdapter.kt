/*
 * Shows the "More Groups" section: one placeholder row hosting a GroupsSmallItemAdapter that
 * callers fill through smallItemAdapter. Each bind sets the section title, shows it only when the
 * inner list has data at that moment, attaches the shared inner adapter and adds a divider once.
 * No empty-state view is touched here.
 */
package com.evdanor.itb.business.adapter.community

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.evdanor.itb.business.R
import com.evdanor.itb.business.databinding.ItemGroupsHomeMoreBinding
import com.evdanor.itb.common.adapter.ViewBindingAdapter
import com.evdanor.itb.widget.decoration.VerticalSpaceDecoration
import app.imageloader.ImageLoader
import tracker.MoreGroupItemClickListener
import tracker.MoreGroupJoinClickListener

class GroupsHomeMoreAdapter(
    imageLoader: ImageLoader,
    userId: String,
    onItemClick: MoreGroupItemClickListener,
    onJoinClick: MoreGroupJoinClickListener,
) : ViewBindingAdapter<ItemGroupsHomeMoreBinding, Any>() {

    val smallItemAdapter =
        GroupsSmallItemAdapter(imageLoader, "More Groups", userId, onItemClick, onJoinClick)

    init {
        setData(listOf(Unit))
    }


    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ) = ItemGroupsHomeMoreBinding.inflate(inflater, parent)

    override fun onBind(binding: ItemGroupsHomeMoreBinding, data: Any, position: Int) {
        val context = binding.root.context
        binding.run {
            title.setText(R.string.checklist_groups_more)
            // Visibility is read from the inner data at bind time, so groups loaded into
            // smallItemAdapter later leave the title hidden until this row rebinds.
            title.isVisible = smallItemAdapter.data.isNotEmpty()

            recyclerView.adapter = smallItemAdapter

            // Only the first bind adds the divider; later binds find one already present and skip
            // it.
            if (recyclerView.itemDecorationCount == 0) {
                recyclerView.addItemDecoration(
                    VerticalSpaceDecoration(
                        context,
                        false,
                        1
                    )
                )
            }
        }
    }
}
