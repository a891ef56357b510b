/*
 * Binds a month's days into a RecyclerView: each non-null DateTime becomes a clickable day number
 * with a dot, and each null entry becomes an invisible placeholder. For decoration, one
 * OnDayDecorateEvent is posted on the bus per bound day, carrying MonthPager.mSelectedDate as the
 * selection and passing 2 through.
 */
package com.evdanor.itb.widget.calendar.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evdanor.itb.common.eventbus.BusProvider;
import com.evdanor.itb.widget.R;
import com.evdanor.itb.widget.calendar.MonthPager;
import com.evdanor.itb.widget.calendar.event.Event;
import com.evdanor.itb.widget.calendar.listener.OnItemClickListener;

import java.util.List;

import org.joda.time.DateTime;

public class MonthRecyclerAdapter extends RecyclerView.Adapter<MonthRecyclerAdapter.DayViewHolder> {

    /**
     * Held by reference; null is allowed and counts as no days.
     */
    private List<DateTime> mMonthDays;
    private OnItemClickListener onItemClickListener;

    public MonthRecyclerAdapter(List<DateTime> monthDays) {
        this.mMonthDays = monthDays;
    }

    @Override
    public int getItemCount() {
        return mMonthDays != null ? mMonthDays.size() : 0;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull DayViewHolder holder, int position) {
        // The list itself needs no null check here, because a null list gives a count of 0 and
        // nothing is bound.
        DateTime currentDate = mMonthDays.get(position);
        if (currentDate != null) {
            holder.tvDay.setText(String.valueOf(currentDate.getDayOfMonth()));
            holder.tvDay.setVisibility(View.VISIBLE);
            holder.point.setVisibility(View.VISIBLE);
            // Each bind replaces the holder's old listener; the field is read at click time, so
            // setOnItemClickListener may be called after binding.
            holder.itemView.setOnClickListener(view -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(currentDate);
                }
            });
            BusProvider.getInstance()
                    .post(new Event.OnDayDecorateEvent(holder.point,
                            holder.tvDay,
                            currentDate,
                            MonthPager.mSelectedDate,
                            2));
        } else {
            // Holders are reused across positions, so a blank cell must drop the listener and hide
            // views that an earlier date made visible.
            holder.itemView.setOnClickListener(null);
            holder.tvDay.setVisibility(View.GONE);
            holder.point.setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    public DayViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DayViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.calendar_day_recycler_item, parent, false));
    }

    /**
     * Looks up the day text and dot once per inflated view so that binding avoids repeated
     * findViewById calls.
     */
    static class DayViewHolder extends RecyclerView.ViewHolder {

        private TextView tvDay;
        private View point;

        public DayViewHolder(View itemView) {
            super(itemView);
            tvDay = itemView.findViewById(R.id.tv_text_day);
            point = itemView.findViewById(R.id.view_point);
        }
    }
}
