/*
 * Shows a collapsible section that is one row holding a horizontal list of pinned posts, or no row
 * at all when there are none. Assigning list copies the posts, updates hasPinnedPosts and
 * refreshes the section. Each bind builds a new inner PinnedPostAdapter over pinnedPosts. The
 * collapse button flips the collapsed flag and rebinds the same holder directly, without going
 * through the outer adapter's notify methods.
 */
package com.evdanor.itb.business.adapter.community

import com.evdanor.itb.business.R
import com.evdanor.itb.business.databinding.PinnedWrapperBinding
import com.evdanor.itb.common.adapter.BaseBindingViewHolder
import com.evdanor.itb.common.adapter.BaseVLayoutAdapter
import com.evdanor.itb.common.entities.Post
import com.evdanor.itb.widget.decoration.HorizontalSpaceDecoration
import app.imageloader.ImageLoader
import app.ixdanex.ViewUtils

class PinnedWrapperAdapter(
    private val imageLoader: ImageLoader,
    private val onPinnedClick: ((Post) -> Unit)?
) : BaseVLayoutAdapter<PinnedWrapperBinding, Any>() {
    var hasPinnedPosts: Boolean = false
    var pinnedPosts: ArrayList<Post> = ArrayList()
    var collapsed: Boolean = false

    /** The pinned posts, set as one list (GroupDetailsObserver's form): the section shows while it holds any. */
    var list: List<Post>
        get() = pinnedPosts
        set(value) {
            // The list is copied, so later changes to the caller's list do not reach the section
            // until list is assigned again.
            pinnedPosts = ArrayList(value)
            hasPinnedPosts = value.isNotEmpty()
            notifyDataSetChanged()
        }

    override fun getLayoutId(): Int {
        return R.layout.item_pinned_wrapper
    }

    override fun bindItem(holder: BaseBindingViewHolder<PinnedWrapperBinding>, position: Int) {
        val binding = holder.binding
        // The holder's RecyclerView is reused across binds, so the spacing decoration is added
        // only the first time; without this check, the gaps would grow on every rebind.
        if (binding.recyclerView.itemDecorationCount == 0) {
            binding.recyclerView.addItemDecoration(
                HorizontalSpaceDecoration(binding.root.context, false, 10)
            )
        }
        val pinnedPostAdapter = PinnedPostAdapter(imageLoader)
        pinnedPostAdapter.items = pinnedPosts
        // The inner position indexes pinnedPosts directly, so tapping the second card passes
        // pinnedPosts[1].
        pinnedPostAdapter.setOnItemClickListener { itemPosition ->
            onPinnedClick?.invoke(pinnedPosts[itemPosition])
        }
        binding.recyclerView.setAdapter(pinnedPostAdapter)
        if (collapsed) {
            ViewUtils.hide(binding.recyclerView)
        } else {
            ViewUtils.show(binding.recyclerView)
        }
        binding.ivCollapse.setOnClickListener {
            // Flipping the flag and calling bindItem again hides or shows the inner list at once;
            // this also builds a new inner adapter.
            collapsed = !collapsed
            bindItem(holder, position)
        }
    }

    override fun getItemCount(): Int {
        // The section is at most one row: 1 when there are pinned posts, otherwise 0.
        return if (hasPinnedPosts) 1 else 0
    }
}
