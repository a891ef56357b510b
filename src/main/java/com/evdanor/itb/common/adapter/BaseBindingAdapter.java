/*
 * Base RecyclerView adapter whose rows are inflated through data binding from the layout a
 * subclass names in getLayoutId, then filled by the subclass's bindItem. onCreateViewHolder builds
 * a BaseBindingViewHolder and stores the binding on it. onBindViewHolder passes that holder to
 * bindItem and then attaches the click and long-click listeners, when they are set. The item list
 * is shared through the public items field, getData and setData, and setData redraws every row.
 */
package com.evdanor.itb.common.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evdanor.itb.common.R;
import com.evdanor.itb.common.databinding.LayoutLoadMoreNoDataBinding;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseBindingAdapter<Binding extends ViewDataBinding, Data> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Raw list that setData replaces as a whole; getItemCount treats null the same as empty, so a
     * null list shows no rows.
     */
    public List items = new ArrayList<>();

    public ItemClickListener onItemClickListener;

    public ItemLongClickListener onItemLongClickListener;

    @Override
    public int getItemCount() {
        if (items == null || items.size() == 0) {
            return 0;
        }
        return items.size();
    }

    /**
     * Final and constant, so subclasses cannot add view types; every position reports type 0.
     */
    @Override
    public final int getItemViewType(int position) {
        return 0;
    }

    @Override
    public final void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        if (holder.getItemViewType() == 0) {
            bindItem((BaseBindingViewHolder<Binding>) holder, position);
            if (onItemClickListener != null) {
                // The lambda captures the position of this bind, so a click reports the index the
                // row had when it was last bound; a listener set after binding reaches only rows
                // bound later.
                holder.itemView.setOnClickListener(v -> onItemClickListener.onItemClick(position));
            }
            if (onItemLongClickListener != null) {
                // A new long-click handler is created on each bind and given this adapter and the
                // bound position.
                holder.itemView.setOnLongClickListener(new ProgressDeleteLongClickListener(this, position));
            }
        } else {
            ((LayoutLoadMoreNoDataBinding) ((BaseBindingViewHolder<LayoutLoadMoreNoDataBinding>) holder).binding).progressBar
                    .setVisibility(View.GONE);
            ((LayoutLoadMoreNoDataBinding) ((BaseBindingViewHolder<LayoutLoadMoreNoDataBinding>) holder).binding).tvError
                    .setVisibility(View.VISIBLE);
        }
    }

    public abstract int getLayoutId();

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any view type other than 0 inflates the shared load-more layout instead of the
        // subclass's row layout.
        if (viewType != 0) {
            LayoutLoadMoreNoDataBinding loadMoreVB = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.layout_load_more_no_data, parent, false);
            BaseBindingViewHolder<LayoutLoadMoreNoDataBinding> holder =
                    new BaseBindingViewHolder<>(loadMoreVB.getRoot());
            holder.binding = loadMoreVB;

            return holder;
        } else {
            Binding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    getLayoutId(), parent, false);
            BaseBindingViewHolder<Binding> viewHolder = new BaseBindingViewHolder<>(binding.getRoot());
            viewHolder.binding = binding;

            return viewHolder;
        }
    }

    public abstract void bindItem(final BaseBindingViewHolder<Binding> holder, final int position);

    public List getData() {
        return items;
    }

    public void setData(List data) {
        // The given list itself becomes items, not a copy, so changes the caller later makes to it
        // show up after the next notify.
        items = data;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(ItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemLongClickListener(ItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }
}
