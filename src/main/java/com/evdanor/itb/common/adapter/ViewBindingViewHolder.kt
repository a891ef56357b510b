/*
 * Holder that keeps a ViewBinding and uses its root as the item view.
 */
package com.evdanor.itb.common.adapter

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

open class ViewBindingViewHolder<V : ViewBinding>(
    val binding: V
) : RecyclerView.ViewHolder(binding.root)
