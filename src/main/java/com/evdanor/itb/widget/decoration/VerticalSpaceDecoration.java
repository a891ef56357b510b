/*
 * Item decoration for a vertical RecyclerView that adds a fixed gap below every item, and
 * optionally above the first one, then paints those gaps with one Paint. The constructors chain
 * down to the three-argument one, which converts the dp gap to pixels and makes the paint
 * transparent; the four-argument one then swaps in a colour. getItemOffsets reserves the space
 * around each child, and onDraw fills the reserved strips under the items using the list's
 * horizontal padding as its left and right bounds.
 */
package com.evdanor.itb.widget.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evdanor.itb.common.utils.DisplayUtils;

/**
 * LinearVertical
 */
public class VerticalSpaceDecoration extends RecyclerView.ItemDecoration {


    private Context mContext;
    private boolean mNeedSpaceAboveFirstItem;
    private int mSpaceHeight;
    private Paint mPaint;

    /**
     * Keeps the extra gap above the first item.
     */
    public VerticalSpaceDecoration(Context context) {
        this(context,  true);
    }

    /**
     * Uses an 8 dp gap.
     */
    public VerticalSpaceDecoration(Context mContext, boolean mNeedSpaceAboveFirstItem) {
        this(mContext, mNeedSpaceAboveFirstItem, 8);
    }

    /** spaceDp: the gap between items, in dp. */
    public VerticalSpaceDecoration(Context mContext, boolean mNeedSpaceAboveFirstItem, int spaceDp) {
        mPaint = new Paint();
        this.mContext = mContext;
        this.mNeedSpaceAboveFirstItem = mNeedSpaceAboveFirstItem;
        // Kept in pixels because getItemOffsets and onDraw both work in pixels.
        this.mSpaceHeight = DisplayUtils.dpToPx(spaceDp, mContext);
        // Transparent by default, so the gaps show whatever lies behind the list unless a colour
        // is supplied.
        mPaint.setColor(Color.TRANSPARENT);
    }

    /** colorRes: the colour the gaps are filled with. */
    public VerticalSpaceDecoration(Context mContext, boolean mNeedSpaceAboveFirstItem, int spaceDp, int colorRes) {
        // Chains first so mPaint already exists before its colour is replaced; colorRes must be a
        // colour resource id.
        this(mContext, mNeedSpaceAboveFirstItem, spaceDp);
        mPaint.setColor(androidx.core.content.ContextCompat.getColor(mContext, colorRes));
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // For example, with mSpaceHeight at 16 px, position 0 gets 16 px above and 16 px below
        // when the flag is set, while every other item gets 16 px below only.
        if (parent.getChildAdapterPosition(view) == 0 && mNeedSpaceAboveFirstItem) {
            outRect.set(0, mSpaceHeight, 0, mSpaceHeight);
        } else outRect.set(0, 0, 0, mSpaceHeight);
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();

        int childCount = parent.getChildCount();
        // With at most one child on screen, nothing is painted.
        if (childCount <= 1) {
            return;
        }
        for (int i = 0; i < childCount; i++) {
            View view = parent.getChildAt(i);
            int pos = parent.getChildAdapterPosition(view);
            // The gap below the last adapter item is not painted; getAdapter() must be non-null
            // here.
            if (pos != parent.getAdapter().getItemCount() - 1) {
                if (pos == 0) {
                    // Fills the extra top strip that getItemOffsets reserves for position 0.
                    canvas.drawRect(left, view.getTop() - mSpaceHeight, right, view.getTop(), mPaint);
                }
                canvas.drawRect(left, view.getBottom(), right, view.getBottom() + mSpaceHeight, mPaint);
            }
        }
    }
}
