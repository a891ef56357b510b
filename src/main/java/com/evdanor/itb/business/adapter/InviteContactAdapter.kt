package com.evdanor.itb.business.adapter

import android.content.Context
import android.widget.CheckBox
import android.widget.Filter
import android.widget.Filterable
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evdanor.itb.business.R
import com.evdanor.itb.common.entities.BaseInfoEntity
import com.evdanor.itb.common.entities.ContactsEntity

/**
 * The invite sheet's contact rows (name, selected or not). [filter] narrows the list to the rows
 * whose name holds [filterField]; an empty field shows every row again.
 */
class InviteContactAdapter(context: Context) : BaseQuickAdapter<BaseInfoEntity, BaseViewHolder>(R.layout.item_invite_contact), Filterable {
    private var allRows: List<BaseInfoEntity> = emptyList()
    var filterField: String? = null

    override fun setNewData(data: MutableList<BaseInfoEntity>?) {
        allRows = data.orEmpty().toList()
        super.setNewData(data)
    }

    override fun convert(holder: BaseViewHolder, item: BaseInfoEntity) {
        holder.setText(R.id.tv_name, item.name)
        holder.getView<CheckBox>(R.id.cb_select).isChecked = (item as? ContactsEntity)?.isSelected == true
    }

    /** The first row listed under the index letter, -1 when none is. */
    fun getPosition(letter: String): Int = data.indexOfFirst { it.sortKey == letter }

    override fun getFilter(): Filter = object : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults = FilterResults().apply {
            values = allRows.filter { it.name.orEmpty().contains(filterField.orEmpty(), ignoreCase = true) }
        }

        @Suppress("UNCHECKED_CAST")
        override fun publishResults(constraint: CharSequence?, results: FilterResults) {
            setList(results.values as List<BaseInfoEntity>)
        }
    }
}
