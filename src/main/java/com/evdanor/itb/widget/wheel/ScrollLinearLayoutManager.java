/*
 * A LinearLayoutManager whose smooth scrolls use a custom speed. smoothScrollToPosition builds a
 * LinearSmoothScroller that reads the MILLISECONDS_PER_INCH field for its speed and asks this
 * manager for the scroll direction, then starts it toward the given position.
 */
package com.evdanor.itb.widget.wheel;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class ScrollLinearLayoutManager extends LinearLayoutManager {

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, final int position) {
        LinearSmoothScroller smoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {
            //返回：滑过1px时经历的时间(ms)
            @Override
            public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // The value is read on every call: with 0.5 and density 2, each pixel takes 0.25
                // ms, so a 400px scroll lasts about 100 ms.
                return MILLISECONDS_PER_INCH / displayMetrics.density;
            }

            @Nullable
            @Override
            public PointF computeScrollVectorForPosition(int targetPosition) {
                return ScrollLinearLayoutManager.this.computeScrollVectorForPosition(targetPosition);
            }
        };
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }

    private float MILLISECONDS_PER_INCH = 0.5f;

    public ScrollLinearLayoutManager(Context context) {
        super(context);
    }
}
