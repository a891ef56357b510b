/*
 * Feeds a list of weekday labels into an AdapterView as one text cell per label, inflating a cell
 * only when no recycled view is offered; replacing the labels goes through setWeekDays so the view
 * redraws.
 */
package com.evdanor.itb.widget.calendar.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evdanor.itb.widget.R;

import java.util.List;

public class CalendarTitleAdapter extends BaseAdapter {

    public List<String> mWeekDays;

    public CalendarTitleAdapter(List<String> weekDays) {
        this.mWeekDays = weekDays;
    }

    @Override
    public int getCount() {
        // A null list shows as an empty header instead of throwing.
        return mWeekDays != null ? mWeekDays.size() : 0;
    }

    @Override
    public String getItem(int position) {
        return mWeekDays.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.calendar_name_grid_item, parent, false);
        }
        TextView tvWeekName = convertView.findViewById(R.id.tv_text_name);
        tvWeekName.setText(mWeekDays.get(position));
        return convertView;
    }

    /**
     * Swaps the whole list reference and calls notifyDataSetChanged; assigning mWeekDays directly
     * would skip the redraw.
     */
    public void setWeekDays(List<String> weekDays) {
        this.mWeekDays = weekDays;
        notifyDataSetChanged();
    }
}
