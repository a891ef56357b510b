/*
 * Binds one month's cells to a grid: each non-null DateTime becomes a clickable day number, and
 * each null entry becomes an empty placeholder. Styling of the dot and number is not done here;
 * for each bound day it is handed to the event bus along with the date held in
 * MonthPager.mSelectedDate.
 */
package com.evdanor.itb.widget.calendar.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evdanor.itb.common.eventbus.BusProvider;
import com.evdanor.itb.widget.R;
import com.evdanor.itb.widget.calendar.MonthPager;
import com.evdanor.itb.widget.calendar.event.Event;
import com.evdanor.itb.widget.calendar.listener.OnItemClickListener;

import java.util.ArrayList;

import org.joda.time.DateTime;

public class MonthGridAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<DateTime> months;
    private OnItemClickListener onItemClickListener;

    public MonthGridAdapter(Context context, ArrayList<DateTime> months) {
        this.months = months;
        this.context = context;
    }

    @Override
    public DateTime getItem(int position) {
        return months.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public int getCount() {
        return months.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled views come back as they were left, so both branches below must reset visibility
        // and the click listener from a previous date.
        if (convertView == null) {
            convertView = LayoutInflater.from(context)
                    .inflate(R.layout.calendar_day_grid_item, parent, false);
        }
        DateTime time = months.get(position);
        TextView dayText = convertView.findViewById(R.id.tv_text_day);
        View pointView = convertView.findViewById(R.id.view_point);
        if (time != null) {
            dayText.setVisibility(View.VISIBLE);
            pointView.setVisibility(View.VISIBLE);
            dayText.setText(String.valueOf(time.getDayOfMonth()));
            // The lambda captures this cell's date, and the listener field is read at click time,
            // so a listener set after binding still takes effect.
            convertView.setOnClickListener(view -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(time);
                }
            });
            // Posted on every bind, so scrolling or notifyDataSetChanged restyles the cell against
            // the current selection; the 2 is passed through unchanged.
            BusProvider.getInstance()
                    .post(new Event.OnDayDecorateEvent(pointView,
                            dayText,
                            time,
                            MonthPager.mSelectedDate,
                            2));
        } else {
            // Clears the listener so a reused blank cell cannot report the date it showed before.
            convertView.setOnClickListener(null);
            dayText.setVisibility(View.GONE);
            pointView.setVisibility(View.GONE);
        }
        return convertView;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
