/*
 * Shows the days of one month in a RecyclerView, with one calendar_day_recycler_item cell for each
 * list entry, where a null entry is a blank filler cell. For each real day it sets the number and
 * wires the click to the OnItemClickListener. It then posts an OnDayDecorateEvent with the cell's
 * views, the day and the shared MonthPager.mSelectedDate, so bus subscribers can style the cell.
 * The list is used as given, and a null list shows no cells.
 */
package com.evdanor.itb.widget.calendarMonth.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evdanor.itb.common.eventbus.BusProvider;
import com.evdanor.itb.widget.R;
import com.evdanor.itb.widget.calendarMonth.MonthPager;
import com.evdanor.itb.widget.calendarMonth.event.Event;
import com.evdanor.itb.widget.calendarMonth.listener.OnItemClickListener;

import java.util.List;

import org.joda.time.DateTime;

public class MonthRecyclerAdapter extends RecyclerView.Adapter<MonthRecyclerAdapter.DayViewHolder> {

    private List<DateTime> mMonthDays;
    private OnItemClickListener onItemClickListener;

    public MonthRecyclerAdapter(List<DateTime> monthDays) {
        mMonthDays = monthDays;
    }

    public static class DayViewHolder extends RecyclerView.ViewHolder {
        private TextView tvDay;
        private View point;

        public DayViewHolder(View itemView) {
            super(itemView);
            tvDay = itemView.findViewById(R.id.tv_text_day);
            point = itemView.findViewById(R.id.view_point);
        }

        /**
         * Static accessors give code outside the holder access to its private views.
         */
        public static View getPoint(DayViewHolder holder) {
            return holder.point;
        }

        public static TextView getDayText(DayViewHolder holder) {
            return holder.tvDay;
        }
    }

    @NonNull
    @Override
    public DayViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.calendar_day_recycler_item, parent, false);
        return new DayViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DayViewHolder holder, int position) {
        DateTime date = mMonthDays.get(position);
        if (date != null) {
            // Both views are made visible again because a recycled holder may last have shown a
            // blank cell.
            DayViewHolder.getDayText(holder).setVisibility(View.VISIBLE);
            DayViewHolder.getPoint(holder).setVisibility(View.VISIBLE);
            DayViewHolder.getDayText(holder).setText(String.valueOf(date.getDayOfMonth()));
            // The lambda captures this cell's date, and each rebind replaces it with the new day.
            holder.itemView.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(date);
                }
            });
            // Posted on every bind, so the decoration is reapplied whenever the cell is reused.
            // Type 2 addresses month-calendar subscribers.
            BusProvider.getInstance()
                    .post(new Event.OnDayDecorateEvent(DayViewHolder.getPoint(holder),
                            DayViewHolder.getDayText(holder),
                            date, MonthPager.mSelectedDate, 2));
        } else {
            DayViewHolder.getDayText(holder).setVisibility(View.GONE);
            DayViewHolder.getPoint(holder).setVisibility(View.GONE);
            // Clearing the listener stops a recycled blank cell from still reporting the day it
            // last showed.
            holder.itemView.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        return mMonthDays != null ? mMonthDays.size() : 0;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
