/*
 * Styles one day cell for the month grid, using the same three-way choice as the default decorator
 * but with large circle drawables. The selected date gets the selected colors and size; today and
 * other days get the ordinary ones. The outer cell view is painted green when the shared
 * balanceCollection flag for its day of year is set, white when the day is selected and unflagged,
 * and gray otherwise. The chosen drawable is tinted with the branch's background color before the
 * text view is updated.
 */
package com.evdanor.itb.widget.calendarMonth.decorator;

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

public class MonthDayDecorator implements IDayDecorator {

    public final String TAG = "DayDecorator";

    private Context context;
    private int selectedBgColor;
    private int selectedTextColor;
    private float selectedTextSize;
    private int daysBgColor;
    private int daysTextColor;
    private float daysTextSize;

    public MonthDayDecorator(Context context, @ColorInt int selectedBgColor, @ColorInt int selectedTextColor,
                            float selectedTextSize, @ColorInt int daysBgColor, @ColorInt int daysTextColor,
                            float daysTextSize) {
        this.context = context;
        this.selectedBgColor = selectedBgColor;
        this.selectedTextColor = selectedTextColor;
        this.selectedTextSize = selectedTextSize;
        this.daysBgColor = daysBgColor;
        this.daysTextColor = daysTextColor;
        this.daysTextSize = daysTextSize;
    }

    @Override
    public void decorate(View view, TextView dayTextView, DateTime dateTime, DateTime selectedDateTime) {
        Drawable background;
        int bgColor;
        int textColor;
        float textSize;
        // Selected wins over today because it is tested first; the LocalDate comparison keeps only
        // the date and ignores the time.
        if (selectedDateTime.toLocalDate().equals(dateTime.toLocalDate())) {
            bgColor = selectedBgColor;
            textColor = selectedTextColor;
            textSize = selectedTextSize;
            background = ContextCompat.getDrawable(context, R.drawable.shape_circle_blue_large);
            if (balanceCollection.get(dateTime.getDayOfYear())) {
                view.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_circle_green));
            } else {
                view.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_circle_white));
            }
        } else if (DateUtils.isToday(dateTime)) {
            bgColor = daysBgColor;
            textColor = daysTextColor;
            textSize = daysTextSize;
            background = ContextCompat.getDrawable(context, R.drawable.shape_circle_grey_large);
            if (balanceCollection.get(dateTime.getDayOfYear())) {
                view.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_circle_green));
            } else {
                view.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_circle_gray));
            }
        } else {
            bgColor = daysBgColor;
            textColor = daysTextColor;
            textSize = daysTextSize;
            background = ContextCompat.getDrawable(context, R.drawable.shape_circle_transparent_large);
            // Only ordinary days are forced visible here; the selected and today branches leave
            // the cell's visibility as it was.
            view.setVisibility(View.VISIBLE);

            // SparseBooleanArray.get yields false for absent keys, so days without a stored flag
            // fall to the gray circle.
            if (balanceCollection.get(dateTime.getDayOfYear())) {
                view.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_circle_green));
            } else {
                view.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_circle_gray));
            }
        }
        // A null drawable skips the SRC_ATOP tint, which recolors only the shape's drawn pixels.
        if (background != null) {
            background.setColorFilter(bgColor, PorterDuff.Mode.SRC_ATOP);
        }
        dayTextView.setBackground(background);
        dayTextView.setTextColor(textColor);
        // A size of -1 keeps the text view's current pixel size.
        dayTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize == -1 ? dayTextView.getTextSize() : textSize);
    }
}
