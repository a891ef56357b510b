/*
 * Styles one day cell of a calendar grid. The constructor only stores the colors and text sizes
 * for the selected day and for ordinary days. decorate picks a branch for the selected date,
 * today, or any other day. It sets a tinted circular drawable behind the day number and paints the
 * outer cell view green or white from the shared balanceCollection flag for that day of the year.
 * Text color and size are applied last, after the branch has fixed all values.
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

public class DefaultDayDecorator implements IDayDecorator {

    public final String TAG = "DayDecorator";

    private Context context;
    private int selectedBgColor;
    private int selectedTextColor;
    private float selectedTextSize;
    private int daysBgColor;
    private int daysTextColor;
    private float daysTextSize;

    public DefaultDayDecorator(Context context, @ColorInt int selectedBgColor, @ColorInt int selectedTextColor,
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
        // Comparing LocalDate values ignores time of day, so two DateTimes on the same calendar
        // date match. This check runs before the today check, so a selected today gets the
        // selected styling.
        if (selectedDateTime.toLocalDate().equals(dateTime.toLocalDate())) {
            bgColor = selectedBgColor;
            textColor = selectedTextColor;
            textSize = selectedTextSize;
            background = ContextCompat.getDrawable(context, R.drawable.shape_circle_blue);
            // Flags are keyed only by day of year (1 to 366). SparseBooleanArray.get returns false
            // for a day never put in the map, so that day gets the white circle.
            if (balanceCollection.get(dateTime.getDayOfYear())) {
                view.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_circle_green));
            } else {
                view.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_circle_white));
            }
        } else if (DateUtils.isToday(dateTime)) {
            bgColor = daysBgColor;
            textColor = daysTextColor;
            textSize = daysTextSize;
            background = ContextCompat.getDrawable(context, R.drawable.shape_circle_black_transparent);
            if (balanceCollection.get(dateTime.getDayOfYear())) {
                view.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_circle_green));
            } else {
                view.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_circle_white));
            }
        } else {
            bgColor = daysBgColor;
            textColor = daysTextColor;
            textSize = daysTextSize;
            background = ContextCompat.getDrawable(context, R.drawable.shape_circle_transparent);
            if (balanceCollection.get(dateTime.getDayOfYear())) {
                view.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_circle_green));
            } else {
                view.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_circle_white));
            }
        }
        // getDrawable can return null; then the tint is skipped and the text view ends up with no
        // background.
        if (background != null) {
            background.setColorFilter(bgColor, PorterDuff.Mode.SRC_ATOP);
        }
        dayTextView.setBackground(background);
        dayTextView.setTextColor(textColor);
        // A stored size of -1 means keep the view's current size. getTextSize returns pixels,
        // which matches the COMPLEX_UNIT_PX unit.
        dayTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize == -1 ? dayTextView.getTextSize() : textSize);
    }
}
