package com.evdanor.itb.widget.decoration;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evdanor.itb.common.utils.DisplayUtils;

/**
 * LinearHorizontal: a gap of spaceDp after each item, and before the first one when asked.
 */
public class HorizontalSpaceDecoration extends RecyclerView.ItemDecoration {
    private final boolean mNeedSpaceBeforeFirstItem;
    private final int mSpaceWidth;

    public HorizontalSpaceDecoration(Context context) {
        this(context, true, 8);
    }

    public HorizontalSpaceDecoration(Context context, boolean needSpaceBeforeFirstItem, int spaceDp) {
        this.mNeedSpaceBeforeFirstItem = needSpaceBeforeFirstItem;
        this.mSpaceWidth = DisplayUtils.dpToPx(spaceDp, context);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        boolean first = parent.getChildAdapterPosition(view) == 0 && mNeedSpaceBeforeFirstItem;
        outRect.set(first ? mSpaceWidth : 0, 0, mSpaceWidth, 0);
    }
}
