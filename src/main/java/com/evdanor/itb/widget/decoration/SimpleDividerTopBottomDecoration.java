package com.evdanor.itb.widget.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/** SimpleDividerDecoration's line under each row, and one above the first row too. */
public class SimpleDividerTopBottomDecoration extends SimpleDividerDecoration {

    public SimpleDividerTopBottomDecoration(Context context) {
        super(context);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        outRect.top = parent.getChildAdapterPosition(view) == 0 ? 1 : 0;
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);
        if (parent.getChildCount() > 0 && parent.getChildAdapterPosition(parent.getChildAt(0)) == 0) {
            View first = parent.getChildAt(0);
            c.drawRect(first.getLeft(), first.getTop() - 1, first.getRight(), first.getTop(), paint);
        }
    }
}
