package com.evdanor.itb.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Section adapter for vlayout. It inflates per view type and passes the type on to bindItem().
 */
public abstract class BaseDelegateAdapter<T> extends DelegateAdapter.Adapter {

    public final Context context;
    public final List<T> items;
    /**
     * The same helper instance is returned on every onCreateLayoutHelper() call.
     */
    public final LayoutHelper layoutHelper;
    /**
     * The other form's names of {@link #items} (the adapters of business.adapter.food): the same list.
     */
    protected final List<T> data;
    protected final List<T> dataList;
    /**
     * The group search sections' names of {@link #items} and {@link #context} (business.adapter.community).
     */
    protected final List<T> mData;
    protected final Context mContext;
    /**
     * The member sections' name of {@link #items} (business.adapter.community).
     */
    protected final List<T> mDataList;

    public BaseDelegateAdapter(LayoutHelper layoutHelper, Context context) {
        this.context = context;
        this.mContext = context;
        this.layoutHelper = layoutHelper;
        this.items = new ArrayList<>();
        this.data = items;
        this.dataList = items;
        this.mData = items;
        this.mDataList = items;
    }

    /**
     * The other form's constructor: its third argument holds the first items (null for none).
     */
    public BaseDelegateAdapter(LayoutHelper layoutHelper, Context context, List<T> data) {
        this(layoutHelper, context);
        if (data != null) {
            items.addAll(data);
        }
    }

    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(getItemLayoutId(viewType), parent, false);
        return new RecyclerViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Overrides of onCreateViewHolder must keep returning RecyclerViewHolder, or this cast
        // fails.
        bindItem((RecyclerViewHolder) holder, position, getItemViewType(position));
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @NonNull
    @Override
    public final LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    /**
     * Neither addItem nor clearItems notifies observers, so callers must notify after changing
     * items.
     */
    public final void addItem(@NonNull T item) {
        items.add(item);
    }

    public final void clearItems() {
        items.clear();
    }

    /**
     * The other form's refresh: the items become the given list (null: none), and observers are
     * notified.
     */
    public void updateDataList(List<T> dataList) {
        items.clear();
        if (dataList != null) {
            items.addAll(dataList);
        }
        notifyDataSetChanged();
    }

    /**
     * A subclass gives its layouts here or under the other form's name, {@link #getLayoutId}.
     */
    public int getItemLayoutId(int viewType) {
        return getLayoutId(viewType);
    }

    protected int getLayoutId(int viewType) {
        return getLayoutIdForViewType(viewType);
    }

    /**
     * The suggested groups section's name of {@link #getLayoutId}.
     */
    protected int getLayoutIdForViewType(int viewType) {
        throw new IllegalStateException(getClass().getName() + " gives no layout for view type " + viewType);
    }

    /**
     * A subclass binds its rows here or under the other form's name, {@link #bindView}.
     */
    protected void bindItem(final RecyclerViewHolder holder, final int position, final int viewType) {
        bindView(holder, position, viewType);
    }

    protected void bindView(RecyclerViewHolder holder, int position, int viewType) {
        bindData(holder, position, viewType);
    }

    /**
     * The group search sections' names of {@link #bindView}: bindData, and the suggested groups section's bindHolder.
     */
    protected void bindData(RecyclerViewHolder holder, int position, int viewType) {
        bindHolder(holder, position, viewType);
    }

    protected void bindHolder(RecyclerViewHolder holder, int position, int viewType) {
        onBindItem(holder, position, viewType);
    }

    /**
     * The member sections' name of {@link #bindView}.
     */
    protected void onBindItem(RecyclerViewHolder holder, int position, int viewType) {
        throw new IllegalStateException(getClass().getName() + " binds no view type " + viewType);
    }
}
