package callbacks

import com.evdanor.itb.common.entities.Group

/** Takes the row picked on the feed filter screen: a group, a category, or Unit for the header's reset. */
fun interface FilterItemClickListener {
    fun onItemClick(item: Any)

    fun onClickGroup(group: Group) = onItemClick(group)

    fun onClickCategories(category: String) = onItemClick(category)

    fun onResetFilter() = onItemClick(Unit)
}
