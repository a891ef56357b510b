/*
 * Builds a filter panel as a vlayout DelegateAdapter of stacked sections in a fixed order: a
 * filter header with reset, a "My Groups" header, the groups list, a "Categories" header and the
 * category list. Reset, group and category taps all end in one FilterItemClickListener held here.
 * Nothing reaches the caller until setOnItemClickListener is called, and taps before then are
 * dropped. myGroupsHeader, myGroupsAdapter and categoriesAdapter are public, so their data and
 * visibility can be set from outside.
 */
package com.evdanor.itb.business.adapter.community

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import callbacks.CommunityHost
import callbacks.FilterItemClickListener
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.evdanor.itb.business.R
import com.evdanor.itb.business.databinding.ItemCategoriesBinding
import com.evdanor.itb.business.databinding.MyGroupItemBinding
import com.evdanor.itb.business.databinding.SectionHeaderItemBinding
import com.evdanor.itb.common.adapter.BaseBindingViewHolder
import com.evdanor.itb.common.adapter.BaseVLayoutAdapter
import com.evdanor.itb.common.adapter.ViewBindingAdapter
import com.evdanor.itb.common.entities.Group
import app.imageloader.ImageLoader

@SuppressLint("NotifyDataSetChanged")
class FilterAdapter constructor(layoutManager: VirtualLayoutManager?, imageLoader: ImageLoader) :
    DelegateAdapter(layoutManager, false) {
    /**
     * Starts hidden, so it has no row until visible is set to true.
     */
    val myGroupsHeader = SectionHeaderAdapter("My Groups")
    val myGroupsAdapter: MyGroupsAdapter
    val categoriesAdapter: CategoriesAdapter
    private var itemClickListener: FilterItemClickListener? = null

    init {
        // Sections are added in display order, so reordering these calls reorders the panel.
        addAdapter(FilterHeaderAdapter().apply {
            filterCallback = CommunityHost {
                itemClickListener?.onResetFilter()
            }
        })
        addAdapter(myGroupsHeader)
        myGroupsAdapter = MyGroupsAdapter(imageLoader) {
            itemClickListener?.onClickGroup(it)
        }
        addAdapter(myGroupsAdapter)
        // Unlike the groups header, the categories header is shown at once; notifyDataSetChanged
        // makes its new count of one take effect.
        addAdapter(SectionHeaderAdapter("Categories").apply { visible = true; notifyDataSetChanged() })
        categoriesAdapter = CategoriesAdapter()
        categoriesAdapter.setOnItemClickListener { position ->
            itemClickListener?.onClickCategories(categoriesAdapter.items[position])
        }
        addAdapter(categoriesAdapter)
    }

    fun setOnItemClickListener(listener: FilterItemClickListener?) {
        itemClickListener = listener
    }

    inner class MyGroupsAdapter(
        private val imageLoader: ImageLoader,
        private val onItemClick: (Group) -> Unit,
    ) : ViewBindingAdapter<MyGroupItemBinding, Group>() {
        override fun createViewBinding(
            inflater: LayoutInflater,
            parent: ViewGroup,
            viewType: Int,
        ) = MyGroupItemBinding.inflate(inflater, parent, false)

        override fun onBind(binding: MyGroupItemBinding, item: Group, position: Int) {
            item.apply {
                imageLoader.loadAvatar(
                    context = binding.root.context,
                    url = logo,
                    view = binding.ivGroupLogo
                )
                binding.tvGroupName.text = name
                // The plural form is chosen from memberAmount, which is also the number written
                // into the text.
                binding.tvMemberCount.text = binding.root.context.resources.getQuantityString(
                    R.plurals.member_amount, memberAmount, memberAmount
                )
                binding.root.setOnClickListener {
                    onItemClick(this)
                }
            }
        }
    }

    /**
     * Nested version that draws the empty hashtag icon on every row and has no selected state.
     */
    class CategoriesAdapter : BaseVLayoutAdapter<ItemCategoriesBinding, String>() {
        override fun getLayoutId() = R.layout.item_category

        override fun bindItem(holder: BaseBindingViewHolder<ItemCategoriesBinding>, position: Int) {
            holder.binding.icon.setImageResource(R.drawable.ic_hashtag_empty)
            holder.binding.content.text = items[position]
        }
    }

    class SectionHeaderAdapter(
        private val mTitle: String,
    ) : BaseVLayoutAdapter<SectionHeaderItemBinding, String>() {
        /**
         * Read by getItemCount; changing it needs a notify call before the list shows the change.
         */
        var visible: Boolean = false
        override fun getLayoutId(): Int = R.layout.item_section_header

        override fun bindItem(holder: BaseBindingViewHolder<SectionHeaderItemBinding>, position: Int) {
            holder.binding.titleView.text = mTitle
        }

        // The header takes a single row only while visible
        override fun getItemCount(): Int {
            return if (visible) 1 else 0
        }
    }
}
