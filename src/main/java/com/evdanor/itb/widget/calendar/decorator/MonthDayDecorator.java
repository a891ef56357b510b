/*
 * Applies the same three-way day styling as the default decorator (selected date first, then
 * today, then any other date), but with the large circle drawables for the label. Each case picks
 * a tinted label drawable, a text colour and a text size. The cell root turns green for days
 * flagged in the shared static balanceCollection, otherwise white when selected and gray when not.
 */
package com.evdanor.itb.widget.calendar.decorator;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.core.content.ContextCompat;

import com.evdanor.itb.common.utils.DateUtils;
import com.evdanor.itb.widget.R;

import org.joda.time.DateTime;

/**
 * calendar view day background decorator
 */
public class MonthDayDecorator implements IDayDecorator {

    public final String TAG = "DayDecorator";

    /**
     * Needed only to resolve drawables.
     */
    private Context context;

    // background of selected day
    private int selectedBgColor;
    // title color of selected day
    private int selectedTextColor;
    // title size of selected day
    private float selectedTextSize;
    // background of other day
    private int daysBgColor;
    // title color of other day
    private int daysTextColor;
    // title size of other day
    private float daysTextSize;

    /**
     * @param selectedBgColor   selected bg
     * @param selectedTextColor title color of selected day
     * @param selectedTextSize  title size of selected day
     * @param daysBgColor       background of other day
     * @param daysTextColor     title color of other day
     * @param daysTextSize      title size of other day
     */
    public MonthDayDecorator(Context context, @ColorInt int selectedBgColor, @ColorInt int selectedTextColor, float selectedTextSize,
                             @ColorInt int daysBgColor, @ColorInt int daysTextColor, float daysTextSize) {

        this.context = context;
        this.selectedBgColor = selectedBgColor;
        this.selectedTextColor = selectedTextColor;
        this.selectedTextSize = selectedTextSize;
        this.daysBgColor = daysBgColor;
        this.daysTextColor = daysTextColor;
        this.daysTextSize = daysTextSize;
    }

    /**
     * isSelected compares LocalDate parts and ignores time of day, so two DateTimes on the same
     * calendar day match even when their hours differ. When the selected date is also today, the
     * selected branch wins.
     */
    @Override
    public void decorate(View root, TextView textView, DateTime cellDate, DateTime selectedDate) {

        Drawable mm = null;
        int setBgColor = 0, setTextColor = 0;
        float size = 0;

        boolean isSelected = selectedDate.toLocalDate().equals(cellDate.toLocalDate());

        if (isSelected) {
            setBgColor = selectedBgColor;
            setTextColor = selectedTextColor;
            size = selectedTextSize;

            mm = ContextCompat.getDrawable(context, R.drawable.shape_circle_blue_large);

            // The flag lookup uses the day of year, so March 1 reads key 60 in a common year and
            // 61 in a leap year. A missing key reads as false.
            if (balanceCollection.get(cellDate.getDayOfYear())) {
                root.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_circle_green));
            } else {
                root.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_circle_white));
            }
        } else {
            if (DateUtils.isToday(cellDate)) {
                setBgColor = daysBgColor;
                setTextColor = daysTextColor;
                size = daysTextSize;

                mm = ContextCompat.getDrawable(context, R.drawable.shape_circle_grey_large);
                if (balanceCollection.get(cellDate.getDayOfYear())) {
                    root.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_circle_green));
                } else {
                    root.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_circle_gray));
                }
            } else {
                setBgColor = daysBgColor;
                setTextColor = daysTextColor;
                size = daysTextSize;

                mm = ContextCompat.getDrawable(context, R.drawable.shape_circle_transparent_large);
                // Only ordinary days force the cell visible here. Selected and today cells keep
                // whatever visibility they already had.
                root.setVisibility(View.VISIBLE);
                if (balanceCollection.get(cellDate.getDayOfYear())) {
                    root.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_circle_green));
                } else {
                    root.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_circle_gray));
                }
            }
        }

        // SRC_ATOP tints only the opaque pixels of the circle, keeping its shape. The null check
        // guards against getDrawable returning null.
        if (mm != null) mm.setColorFilter(setBgColor, PorterDuff.Mode.SRC_ATOP);

        textView.setBackground(mm);

        textView.setTextColor(setTextColor);
        // Sizes are in pixels. A size of -1 means keep the label's current size, since getTextSize
        // returns pixels and feeding it back changes nothing.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size == -1 ? textView.getTextSize() : size);
    }
}
