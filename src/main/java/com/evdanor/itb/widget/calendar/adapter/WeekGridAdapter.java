/*
 * Binds a week of dates to a grid, one day number per cell, and hands each bound cell to the event
 * bus for decoration, with WeekPager.mSelectedDate as the selection and 1 passed through. Cells
 * keep their looked-up views in a tag so recycling skips findViewById; setDaysList swaps the dates
 * and redraws.
 */
package com.evdanor.itb.widget.calendar.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evdanor.itb.common.eventbus.BusProvider;
import com.evdanor.itb.widget.R;
import com.evdanor.itb.widget.calendar.WeekPager;
import com.evdanor.itb.widget.calendar.event.Event;

import java.util.List;

import org.joda.time.DateTime;

public class WeekGridAdapter extends BaseAdapter {
    private List<DateTime> mDays;

    public WeekGridAdapter(List<DateTime> days) {
        mDays = days;
    }

    @Override
    public int getCount() {
        return mDays != null ? mDays.size() : 0;
    }

    @Override
    public DateTime getItem(int position) {
        return mDays.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Unlike the month adapters there is no null branch, so every entry must be a date; a null
        // would throw at getDayOfMonth.
        final DateTime day = getItem(position);
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.calendar_day_grid_item, parent, false);
            viewHolder = new ViewHolder(convertView);
            // The else branch reads this tag back, so every recycled view carries its ViewHolder.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.tvDayText.setText(String.valueOf(day.getDayOfMonth()));
        // Posted on every getView, so each redraw restyles the cell against the current selection.
        BusProvider.getInstance()
                .post(new Event.OnDayDecorateEvent(viewHolder.viewPoint,
                        viewHolder.tvDayText,
                        day,
                        WeekPager.mSelectedDate,
                        1));
        return convertView;
    }

    static class ViewHolder {
        private TextView tvDayText;
        private View viewPoint;

        public ViewHolder(View view) {
            this.tvDayText = view.findViewById(R.id.tv_text_day);
            this.viewPoint = view.findViewById(R.id.view_point);
        }
    }

    public void setDaysList(List<DateTime> mDays) {
        this.mDays = mDays;
        notifyDataSetChanged();
    }
}
