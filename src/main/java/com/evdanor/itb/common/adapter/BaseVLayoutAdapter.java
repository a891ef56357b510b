/*
 * Data-binding adapter for one section of a vlayout DelegateAdapter. getLayoutId names the row
 * layout, onCreateViewHolder inflates it into a BaseBindingViewHolder, and onBindViewHolder hands
 * that holder to the subclass's bindItem before wiring the optional click listener. The section is
 * laid out by a DefaultLayoutParams helper.
 */
package com.evdanor.itb.common.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;

import layout.DefaultLayoutParams;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseVLayoutAdapter<Binding extends ViewDataBinding, Data> extends DelegateAdapter.Adapter {

    public List<Data> items = new ArrayList<>();
    public VLayoutItemClickListener onItemClickListener;

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem((BaseBindingViewHolder<Binding>) holder, position);
        if (onItemClickListener != null) {
            // Reports the position captured at bind time through onItemClick2.
            holder.itemView.setOnClickListener(v -> onItemClickListener.onItemClick2(position));
        }
    }

    @NonNull
    @Override
    public final LayoutHelper onCreateLayoutHelper() {
        // Each call returns a new helper object rather than one the adapter keeps.
        return new DefaultLayoutParams();
    }

    public abstract int getLayoutId();

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Binding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                getLayoutId(), parent, false);
        BaseBindingViewHolder<Binding> viewHolder = new BaseBindingViewHolder<>(binding.getRoot());
        viewHolder.binding = binding;

        return viewHolder;
    }

    public abstract void bindItem(final BaseBindingViewHolder<Binding> holder, final int position);

    public List<Data> getData() {
        return items;
    }

    public void setData(List<Data> data) {
        // Swaps the list reference without notifying observers, so callers must call a notify
        // method afterwards for the rows to change.
        items = data;
    }

    public void setOnItemClickListener(VLayoutItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
