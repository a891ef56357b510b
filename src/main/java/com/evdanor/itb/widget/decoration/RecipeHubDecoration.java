package com.evdanor.itb.widget.decoration;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evdanor.itb.common.utils.DisplayUtils;

/** The recipe hub list's spacing: a 16 dp gap under each section, none while no section holds a recipe. */
public class RecipeHubDecoration extends RecyclerView.ItemDecoration {
    private final int space;
    private final int maxItemCount;

    public RecipeHubDecoration(Context context, int maxItemCount) {
        this.space = DisplayUtils.dpToPx(16, context);
        this.maxItemCount = maxItemCount;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        outRect.bottom = maxItemCount > 0 ? space : 0;
    }
}
