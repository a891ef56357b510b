/*
 * Feeds a wheel-style list by padding the strings with offset blank rows before and after, so the
 * first and last real entries can reach the middle slot. Each created row gets the fixed item
 * height, and binding maps a position back to a data index by subtracting the offset. setOffset
 * changes the padding and rebinds every row.
 */
package com.evdanor.itb.widget.wheel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evdanor.itb.widget.R;

import java.util.List;

public class WheelAdapter extends RecyclerView.Adapter<WheelAdapter.WheelHolder> {
    private List<String> mDatas;
    private int mOffset;
    private int mItemHeight;

    @Override
    public void onBindViewHolder(@NonNull WheelHolder holder, int position) {
        // With offset 2 and 5 strings, positions 0–1 and 7–8 are blank and positions 2–6 show
        // indices 0–4.
        if(position<mOffset || position>mDatas.size() + mOffset -1){
            holder.name.setText("");
        }else {
            holder.name.setText(mDatas.get(position-mOffset));
        }
    }

    @NonNull
    @Override
    public WheelHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wheel, parent, false);
        WheelHolder holder = new WheelHolder(view);

        ViewGroup.LayoutParams params = holder.name.getLayoutParams();
        // The height is written into the params object in place before the view is attached.
        params.height = mItemHeight;

        return holder;
    }

    public WheelAdapter(List<String> datas, int offset, int itemHeight) {
        mDatas = datas;
        mOffset = offset;
        mItemHeight = itemHeight;
    }

    @Override
    public int getItemCount() {
        // Empty data yields no rows at all, not even padding.
        return mDatas.size() ==0 ? 0 : mDatas.size() + mOffset *2;
    }

    public void setOffset(int offset) {
        mOffset = offset;
        notifyDataSetChanged();
    }

    public static class WheelHolder extends RecyclerView.ViewHolder{
        TextView name;
        public WheelHolder(@NonNull View itemView) {
            super(itemView);

            name = itemView.findViewById(R.id.tv_name);
        }
    }
}
