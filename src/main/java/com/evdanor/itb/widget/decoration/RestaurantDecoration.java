package com.evdanor.itb.widget.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evdanor.itb.common.entities.BrandFood;

import java.util.ArrayList;
import java.util.List;

/**
 * The category headers of a restaurant's food list (RestaurantFoodFragment): the first row of each
 * category gets a band with the category's name. A food belongs to the category whose id is its
 * parent id. Written from its callers, as SuspensionDecoration draws the index letters.
 */
public class RestaurantDecoration extends RecyclerView.ItemDecoration {
    private final float density;
    private final int headerHeight;
    private final Paint bandPaint = new Paint();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** The header of each row of the list, by position. */
    private final List<String> headers = new ArrayList<>();

    public RestaurantDecoration(Context context) {
        density = context.getResources().getDisplayMetrics().density;
        headerHeight = (int) (28 * density);
        bandPaint.setColor(Color.parseColor("#EEEEEE"));
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextSize(14 * density);
    }

    /** The categories and the foods the list shows, in its order. */
    public void setDatasFromBrandFood(List<BrandFood> categories, List<BrandFood> foods) {
        headers.clear();
        for (BrandFood food : foods) {
            String header = "";
            for (BrandFood category : categories) {
                if (category.id != null && category.id.equals(food.parentId)) {
                    header = category.name;
                }
            }
            headers.add(header);
        }
    }

    private boolean startsSection(int position) {
        return position >= 0 && position < headers.size()
                && (position == 0 || !headers.get(position).equals(headers.get(position - 1)));
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        if (startsSection(parent.getChildAdapterPosition(view))) {
            outRect.top = headerHeight;
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (startsSection(position)) {
                c.drawRect(parent.getPaddingLeft(), child.getTop() - headerHeight,
                        parent.getWidth() - parent.getPaddingRight(), child.getTop(), bandPaint);
                c.drawText(String.valueOf(headers.get(position)), parent.getPaddingLeft() + 16 * density,
                        child.getTop() - 8 * density, textPaint);
            }
        }
    }
}
