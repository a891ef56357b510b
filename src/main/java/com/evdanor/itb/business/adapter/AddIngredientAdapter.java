/*
 * Renders one search-result row per selectable ingredient, which is a food, a saved recipe or a
 * Spoonacular recipe. bindData branches on the wrapped RecipeIngredientType. Foods get a
 * capitalized name, an optional verified icon and a brand-aware serving line. Both recipe kinds
 * get a "(Recipe)" suffix and a servings line. The check image always ends up hidden, though its
 * selected state is still copied from the item.
 */
package com.evdanor.itb.business.adapter;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.evdanor.itb.business.R;
import com.evdanor.itb.common.adapter.BaseRecyclerAdapter;
import com.evdanor.itb.common.adapter.RecyclerViewHolder;
import com.evdanor.itb.common.db.entities.Food;
import com.evdanor.itb.common.db.entities.Recipe;
import com.evdanor.itb.common.db.entities.SpoonacularRecipe;
import com.evdanor.itb.common.entities.RecipeIngredientType;
import com.evdanor.itb.common.entities.SelectableItem;
import com.evdanor.itb.common.utils.DisplayUtils;
import com.evdanor.itb.common.utils.NutritionHelper;

import com.evdanor.itb.common.adapter.ItemClickListener;

public class AddIngredientAdapter extends BaseRecyclerAdapter<SelectableItem<RecipeIngredientType>> {

    protected AddIngredientAdapter() {
        super(null, null);
    }

    public void setOnItemClickListener(ItemClickListener listener) {
    }

    @Override
    public final int getItemLayoutId(int viewType) {
        return R.layout.item_food_results;
    }

    @Override
    public final void bindData(RecyclerViewHolder holder, int position, SelectableItem<RecipeIngredientType> item) {
        ImageView iv_food_check = (ImageView) holder.findView(R.id.iv_food_check);
        TextView tv_food_name = (TextView) holder.findView(R.id.tv_food_name);
        TextView tv_food_description = (TextView) holder.findView(R.id.tv_food_description);
        iv_food_check.setVisibility(View.GONE);
        iv_food_check.setSelected(item.isSelected());
        // Only these three subtypes are handled; any other RecipeIngredientType leaves the
        // recycled row's views as they were.
        if (item.getItem() instanceof RecipeIngredientType.Food) {
            Food food = ((RecipeIngredientType.Food) item.getItem()).getFood();
            if (!TextUtils.isEmpty(food.name)) {
                // Two spaces are appended so the icon span can replace the last one while the
                // other keeps a gap after the name; for a five-letter name the builder is seven
                // characters long and the span covers index 6 to 7.
                SpannableStringBuilder builder = new SpannableStringBuilder(
                        NutritionHelper.capitalizeWords(food.name)).append("  ");

                // verified foods get a check icon after the name
                if (food.isVerified) {
                    Drawable drawable = ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.ic_checked, null);
                    int size = DisplayUtils.dpToPx(14, mContext);
                    // If the drawable cannot be loaded, the name shows without an icon but keeps
                    // its trailing spaces.
                    if (drawable != null) {
                        drawable.setBounds(0, 0, size, size);
                        // ALIGN_CENTER is only available from Android 10 (API 29), so older
                        // versions fall back to baseline alignment.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            builder.setSpan(new ImageSpan(drawable, DynamicDrawableSpan.ALIGN_CENTER),
                                    builder.length() - 1, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        } else {
                            builder.setSpan(new ImageSpan(drawable, DynamicDrawableSpan.ALIGN_BASELINE),
                                    builder.length() - 1, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    }
                }
                tv_food_name.setText(builder);
            } else {
                // Clears text left from a previously bound row when the food has no name.
                tv_food_name.setText("");
            }

            double[] numbers = NutritionHelper.FRACTION_VALUES;
            // A zero amount is replaced by the food's serving quantity, and the value is written
            // back into the Food object itself, so later binds of the same item see the new
            // amount.
            if (food.amount == 0) {
                food.amount = food.servingQuantity;
            }
            String subTitle =
                    NutritionHelper.formatServingWithBrand(food.amount, food.amountServingSize, food);
            tv_food_description.setText(subTitle);
            holder.setVisible(R.id.tv_food_points, true);
        } else if (item.getItem() instanceof RecipeIngredientType.Recipe) {
            Recipe recipe = ((RecipeIngredientType.Recipe) item.getItem()).getRecipe();
            tv_food_name.setText(recipe.name + " (Recipe)");
            Double amount = recipe.amount;
            // Recipes without a stored amount are shown as one serving.
            if (amount == null) {
                amount = 1.0;
            }
            String subTitle = NutritionHelper.formatServings(amount, "servings", false);
            tv_food_description.setText(subTitle);
            holder.setVisible(R.id.tv_food_points, true);
        } else if (item.getItem() instanceof RecipeIngredientType.Spoonacular) {
            SpoonacularRecipe recipe = ((RecipeIngredientType.Spoonacular) item.getItem()).getRecipe();
            tv_food_name.setText(recipe.name + " (Recipe)");
            Double amount = recipe.amount;
            if (amount == null) {
                amount = 1.0;
            }
            String subTitle = NutritionHelper.formatServings(amount, "servings", false);
            tv_food_description.setText(subTitle);
            holder.setVisible(R.id.tv_food_points, true);
        }
    }
}
