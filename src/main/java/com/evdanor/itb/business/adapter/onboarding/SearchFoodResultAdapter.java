/*
 * Shows Food search results with a name, description and points. Each bind reads the current User
 * from UserManager to choose the point value and the text format. For calorie-capable plans, the
 * points view is made invisible and the description gets a calorie or net-carb figure instead.
 * Taps pass the Food to the listener, which getListener fetches at click time.
 */
package com.evdanor.itb.business.adapter.onboarding;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evdanor.itb.business.R;
import com.evdanor.itb.common.UserManager;
import com.evdanor.itb.common.adapter.BaseRecyclerAdapter;
import com.evdanor.itb.common.adapter.RecyclerViewHolder;
import com.evdanor.itb.common.db.entities.Food;
import com.evdanor.itb.common.db.entities.User;
import com.evdanor.itb.common.db.enums.MealPlan2;
import com.evdanor.itb.common.utils.PointsCalculator;
import com.qmuiteam.qmui.qqface.QMUIQQFaceView;

public final class SearchFoodResultAdapter extends BaseRecyclerAdapter<Food> {

    private OnResultClickListener listener;

    public SearchFoodResultAdapter(Context context) {
        super(context, null);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_food_search_results;
    }

    @Override
    public void bindData(RecyclerViewHolder holder, int position, final Food item) {
        // The views stay null if the holder is null, and each later step checks them before use.
        QMUIQQFaceView tvFoodName = null;
        TextView tvFoodDescription = null;
        TextView tvFoodPoints = null;
        if (holder != null) {
            tvFoodName = (QMUIQQFaceView) holder.findView(R.id.tv_food_name);
        }
        if (holder != null) {
            tvFoodDescription = (TextView) holder.findView(R.id.tv_food_description);
        }
        if (holder != null) {
            tvFoodPoints = (TextView) holder.findView(R.id.tv_food_points);
        }

        if (tvFoodName != null) {
            CharSequence name = item.name;
            // A verified food with a name gets a " [ver]" suffix, while a null or empty name shows
            // as empty.
            boolean nameEmpty = name == null || name.length() == 0;
            String foodName;
            if (!nameEmpty) {
                StringBuilder builder = new StringBuilder();
                foodName = item.name;

                builder.append(foodName);
                builder.append(item.isVerified ? " [ver]" : "");
                foodName = builder.toString();
            } else {
                foodName = "";
            }

            tvFoodName.setText(foodName);
        }

        UserManager userManager = UserManager.getInstance();
        // Binding needs a non-null user here, since lossPlan and isUseDecimals are read from it
        // directly.
        User user = userManager.getUser();
        // Points are computed for every item, even when the view hides them.
        double points = PointsCalculator.getFoodPoints(item, user.lossPlan);
        if (tvFoodPoints != null) {
            tvFoodPoints.setText(PointsCalculator.formatPoints(user.isUseDecimals, points));
        }

        if (tvFoodPoints != null) {
            MealPlan2 plan = user.lossPlan;
            // INVISIBLE instead of GONE keeps the points view's space in the row layout.
            tvFoodPoints.setVisibility(plan.isCaloriesAble() ? View.INVISIBLE : View.VISIBLE);
        }

        // Starts from the brandless base text and adds the food's own description after a bullet
        // if present: base B and description D give "B • D".
        String strDescription = PointsCalculator.getFoodDescriptionNoBrand(item);

        CharSequence description = item.description;
        boolean descriptionEmpty = description == null || description.length() == 0;
        if (!descriptionEmpty) {
            strDescription = strDescription + " • " + item.description;
        }

        String energyText;
        MealPlan2 lossPlan = user.lossPlan;
        // Net-carb plans label the figure "net carbs" and other calorie plans "cal". Both append
        // item.getCalories(), so 120 gives " • 120 cal".
        if (lossPlan.isCaloriesAble()) {
            StringBuilder builder = new StringBuilder();
            builder.append(strDescription);
            MealPlan2 currentPlan = user.lossPlan;
            if (!currentPlan.isNetCarbs()) {
                energyText = " • " + item.getCalories() + " cal";
            } else {
                energyText = " • " + item.getCalories() + " net carbs";
            }

            builder.append(energyText);
            strDescription = builder.toString();
        }

        if (tvFoodDescription != null) {
            tvFoodDescription.setText(strDescription);
        }

        if (holder != null) {
            View itemRoot = holder.view;
            if (itemRoot != null) {
                // The listener is looked up on click, so replacing it later affects rows that are
                // already bound.
                itemRoot.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        OnResultClickListener listener = getListener();
                        if (listener != null) {
                            listener.onResultClick(item);
                        }
                    }
                });
            }
        }
    }

    /**
     * Receives the food bound to the tapped row.
     */
    public interface OnResultClickListener {
        void onResultClick(@NonNull Food food);
    }

    @Nullable
    public final OnResultClickListener getListener() {
        return listener;
    }

    public final void setListener(@Nullable OnResultClickListener listener) {
        this.listener = listener;
    }
}
