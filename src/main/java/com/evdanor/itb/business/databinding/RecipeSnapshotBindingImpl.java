/*
 * Implements RecipeSnapshotBinding for a recipe summary with no bound variables. The constructor
 * forwards the root plus eleven header, photo, card, rating and text views to the superclass. The
 * rebind methods only manage one dirty word, guarded by the instance lock. A static table maps
 * thirteen view ids to slots.
 */
package com.evdanor.itb.business.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.evdanor.itb.business.R;
import com.willy.ratingbar.BaseRatingBar;

public class RecipeSnapshotBindingImpl extends RecipeSnapshotBinding  {

    /**
     * Assigns slots 1 to 13, from the header through the name. It includes ids such as track bites
     * and light that the constructor receives no view for, and it has no entry for the card.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_recipe_header, 1);
        sViewsWithIds.put(R.id.iv_recipe_photo, 2);
        sViewsWithIds.put(R.id.iv_recipe_shadow, 3);
        sViewsWithIds.put(R.id.tv_recipe_serves, 4);
        sViewsWithIds.put(R.id.tv_recipe_time, 5);
        sViewsWithIds.put(R.id.tv_recipe_difficulty, 6);
        sViewsWithIds.put(R.id.iv_track_bites, 7);
        sViewsWithIds.put(R.id.tv_per_serving, 8);
        sViewsWithIds.put(R.id.tv_recipe_points, 9);
        sViewsWithIds.put(R.id.tv_recipe_bites, 10);
        sViewsWithIds.put(R.id.rb_recipe_rating, 11);
        sViewsWithIds.put(R.id.iv_recipe_light, 12);
        sViewsWithIds.put(R.id.tv_recipe_name, 13);
    }

    /**
     * Passes the views on in exactly the order received. Callers must therefore supply them in the
     * superclass's parameter order.
     */
    public RecipeSnapshotBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, ConstraintLayout recipeHeader, ImageView recipePhoto, ImageView recipeShadow, CardView recipeCard, BaseRatingBar ratingBar, TextView serves, TextView time, TextView difficulty, TextView perServing, TextView points, TextView bites) {
        super(bindingComponent, root, recipeHeader, recipePhoto, recipeShadow, recipeCard, ratingBar, serves, time, difficulty, perServing, points, bites);
    }
    @Override
    public final void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Sets the dirty word to 1 before requestRebind. executeBindings later sets it back to 0 and
     * binds nothing.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    public long dirtyFlags;
}
