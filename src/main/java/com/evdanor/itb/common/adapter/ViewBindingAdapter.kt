/*
 * Generic vlayout delegate adapter that inflates rows through a ViewBinding supplied by the
 * subclass and binds each item from a read-only list. Subclasses provide binding creation and
 * per-item binding. Data is replaced as a whole with setData or one position at a time with
 * updateItemAtPosition.
 */
package com.evdanor.itb.common.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper

abstract class ViewBindingAdapter<V : ViewBinding, T> :
    DelegateAdapter.Adapter<ViewBindingViewHolder<V>>() {

    private var _items: List<T> = emptyList()
    val data: List<T> get() = _items

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewBindingViewHolder<V> {
        val layoutInflater = LayoutInflater.from(parent.context)
        val vb = createViewBinding(layoutInflater, parent, viewType)
        return ViewBindingViewHolder(vb)
    }

    override fun onBindViewHolder(holder: ViewBindingViewHolder<V>, position: Int) {
        onBind(holder.binding, _items[position], position)
    }

    override fun getItemCount(): Int {
        return _items.size
    }

    override fun onCreateLayoutHelper(): LayoutHelper {
        return layout.FixedLayoutHelper()
    }

    abstract fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): V

    abstract fun onBind(binding: V, item: T, position: Int)

    fun setData(items: List<T>) {
        _items = items
        notifyDataSetChanged()
    }

    fun updateItemAtPosition(newItem: T, position: Int) {
        // The list is copied before the write, so the list the caller passed in is never modified;
        // a position outside 0 until size throws IndexOutOfBoundsException.
        val newItems = data.toMutableList()
        newItems[position] = newItem
        _items = newItems
        notifyItemChanged(position)
    }
}
