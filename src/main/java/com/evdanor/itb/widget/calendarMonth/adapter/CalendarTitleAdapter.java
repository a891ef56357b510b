/*
 * Supplies the weekday name labels for a grid header, with one calendar_name_grid_item cell for
 * each string in the list. setWeekDays swaps the list and refreshes the grid.
 */
package com.evdanor.itb.widget.calendarMonth.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evdanor.itb.widget.R;

import java.util.List;

public class CalendarTitleAdapter extends BaseAdapter {

    public List<String> mWeekDays;

    @Override
    public String getItem(int position) {
        return mWeekDays.get(position);
    }

    public CalendarTitleAdapter(List<String> weekDays) {
        mWeekDays = weekDays;
    }

    @Override
    public int getCount() {
        // A null list yields an empty grid rather than an exception.
        return mWeekDays != null ? mWeekDays.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;

        // The recycled cell is reused when one is given, and a new one is inflated only otherwise.
        // The text is set every time because a reused view still holds its old label.
        if (view == null) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.calendar_name_grid_item, parent, false);
        }

        TextView textView = (TextView) view.findViewById(R.id.tv_text_name);
        textView.setText(mWeekDays.get(position));

        return view;
    }


    public void setWeekDays(List<String> weekDays) {
        mWeekDays = weekDays;
        notifyDataSetChanged();
    }

}
