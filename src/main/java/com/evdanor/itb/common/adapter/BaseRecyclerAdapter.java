/*
 * Generic RecyclerView adapter that keeps a list of items, which subclasses render through
 * getItemLayoutId and bindData, with optional whole-row click and long-click callbacks.
 * onCreateViewHolder inflates the layout into a RecyclerViewHolder and attaches the callbacks.
 * onBindViewHolder hands each non-null item to bindData. add, delete, addDataList and
 * updateDataList change the list and notify observers to match.
 */
package com.evdanor.itb.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.profile.OnItemClickListener2;
import app.profile.OnItemLongClickListener;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerViewHolder> {

    protected final Context mContext;
    private LayoutInflater mInflater;
    protected final List<T> mData;
    //click
    private OnItemClickListener2 mClickListener;
    private OnItemLongClickListener mLongClickListener;

    public BaseRecyclerAdapter(Context context, List<T> datas) {
        // A null list becomes a new empty one; a given list is kept by reference, so the caller
        // and the adapter share it.
        this.mData = datas == null ? new ArrayList<>() : datas;
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerViewHolder holder = new RecyclerViewHolder(mInflater.inflate(getItemLayoutId(viewType), parent, false));
        // Listeners are attached only when a holder is created, so they must be set before the
        // RecyclerView inflates its rows.
        if( mClickListener != null ) {
            holder.itemView.setOnClickListener(v -> {
                // The position is read at click time, so it follows inserts and removals made
                // since the row was bound.
                int position = holder.getLayoutPosition();
                mClickListener.onItemClick(v, position);
            });
        }
        if( mLongClickListener != null ) {
            holder.itemView.setOnLongClickListener(v -> {
                mLongClickListener.onItemLongClick(v, holder.getLayoutPosition());
                // Returning true consumes the long press, so no click follows it.
                return true;
            });
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerViewHolder holder, int position) {
        // A null entry still counts as a row but is never passed to bindData.
        if (mData.get(position) != null){
            bindData(holder, position, mData.get(position));
        }
    }

    public abstract void bindData(RecyclerViewHolder holder, int position, T item);

    public abstract int getItemLayoutId(int viewType);

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public void add(int position, T data) {
        mData.add(position, data);
        notifyItemInserted(position);
    }

    public void delete(int position) {
        mData.remove(position);
        notifyItemRemoved(position);
    }

    public T getItem(int position) {
        return mData.get(position);
    }

    public void addDataList(List<T> dataList) {
        mData.addAll(dataList);
        notifyDataSetChanged();
    }

    /**
     * dataList must not be null, because addAll throws NullPointerException on a null collection.
     */
    public void updateDataList(List<T> dataList) {
        mData.clear();
        mData.addAll(dataList);
        notifyDataSetChanged();
    }

    public List<T> getmData() {
        return mData;
    }

    public void setOnItemClickListener(OnItemClickListener2 clickListener) {
        this.mClickListener = clickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener longClickListener) {
        this.mLongClickListener = longClickListener;
    }
}
