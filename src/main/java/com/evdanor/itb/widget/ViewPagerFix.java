/*
 * Wraps both of ViewPager's touch entry points in try/catch so that the two exception types are
 * logged with their stack trace instead of propagating. After a caught exception each method
 * returns false: the intercept path leaves the event to the children, and the touch path reports
 * it as not consumed.
 */
package com.evdanor.itb.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import logging.Logger2;

// ViewPager that swallows IllegalArgumentException / IndexOutOfBoundsException thrown while handling touches
public class ViewPagerFix extends ViewPager {
    public ViewPagerFix(Context context) {
        super(context);
    }

    public ViewPagerFix(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException | IndexOutOfBoundsException exception) {
            Logger2.tag("><><><").log("Window: onInterceptTouchEvent: " + exception.toString());
            exception.printStackTrace();
        }
        // Reached only after a caught exception; false means the pager does not intercept, so the
        // children keep getting the event.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException | IndexOutOfBoundsException exception) {
            Logger2.tag("><><><").log("Window: onTouchEvent: " + exception.toString());
            exception.printStackTrace();
        }
        // False marks the event as unhandled, so it passes on to the parent views.
        return false;
    }
}
