package adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.TextView
import com.evdanor.itb.business.R
import com.evdanor.itb.business.ui.recipe.RecipeFilterSelection
import com.evdanor.itb.common.entities.RecipeFilter

/** The recipe filter screen's list: a group a filter type, a child each value it offers, shown picked or not. */
class RecipeFilterAdapter(
    private val context: Context,
    private val filters: List<RecipeFilter>,
    private val selection: RecipeFilterSelection,
) : BaseExpandableListAdapter() {
    private var childItemClickListener: OnChildItemClickListener? = null

    fun setOnChildItemClickListener(listener: OnChildItemClickListener) {
        childItemClickListener = listener
    }

    override fun getGroupCount() = filters.size

    override fun getChildrenCount(groupPosition: Int) = filters[groupPosition].data?.size ?: 0

    override fun getGroup(groupPosition: Int) = filters[groupPosition]

    override fun getChild(groupPosition: Int, childPosition: Int) = filters[groupPosition].data?.get(childPosition)

    override fun getGroupId(groupPosition: Int) = groupPosition.toLong()

    override fun getChildId(groupPosition: Int, childPosition: Int) = childPosition.toLong()

    override fun hasStableIds() = false

    override fun isChildSelectable(groupPosition: Int, childPosition: Int) = true

    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup?): View =
        (convertView ?: LayoutInflater.from(context).inflate(R.layout.item_filter_type, parent, false)).apply {
            (findViewById<View>(R.id.tv_filter_type) as TextView).text = filters[groupPosition].type
        }

    override fun getChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertView: View?, parent: ViewGroup?): View {
        val category = filters[groupPosition].type
        val value = getChild(groupPosition, childPosition)
        return (convertView ?: LayoutInflater.from(context).inflate(R.layout.item_recipe_filter, parent, false)).apply {
            (findViewById<View>(R.id.tv_filter_text) as TextView).apply {
                text = value
                isSelected = selection.isSelected(category, value)
                setOnClickListener { childItemClickListener?.onChildItemClick(category, value) }
            }
        }
    }
}
