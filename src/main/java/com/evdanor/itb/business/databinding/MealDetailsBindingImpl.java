/*
 * Locates the meal details views by id in an inflated layout whose root is a LinearLayout, and
 * hands them to the parent's fields. mapBindings fills a nine-slot array. The private constructor
 * then casts each slot in the parent's argument order, clears the root tag, tags the root with
 * this binding and requests a first rebind. The dirty word begins fully set; invalidateAll narrows
 * it to one bit and executeBindings clears it, each under a lock on this binding.
 */
package com.evdanor.itb.business.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evdanor.itb.business.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public class MealDetailsBindingImpl extends MealDetailsBinding {

    /**
     * Eight ids map to slots 1 to 8, and slot 0 is reserved for the root layout.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title_day, 1);
        sViewsWithIds.put(R.id.tv_title_date, 2);
        sViewsWithIds.put(R.id.rv_foods_recipes, 3);
        sViewsWithIds.put(R.id.cv_use_mealplan, 4);
        sViewsWithIds.put(R.id.bt_add_food, 5);
        sViewsWithIds.put(R.id.bt_add_recipe, 6);
        sViewsWithIds.put(R.id.bt_use_plan, 7);
        sViewsWithIds.put(R.id.btn_cancel, 8);
    }

    public MealDetailsBindingImpl(View root, DataBindingComponent bindingComponent) {
        // Nine slots: the root plus the eight mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    /**
     * Worked mapping: slot 5 (add food) is the first view argument and slot 8 (cancel) the fourth.
     * Slot 3 becomes the list, slot 2 the date title and slot 1 the day title. Slot 4 is cast to a
     * CardView on its own.
     */
    private MealDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (MaterialButton) bindings[5]
            , (MaterialButton) bindings[6]
            , (MaterialButton) bindings[7]
            , (MaterialButton) bindings[8]
            , (RecyclerView) bindings[3]
            , (MaterialTextView) bindings[2]
            , (MaterialTextView) bindings[1]
            );
        // the meal plan card has no field of its own
        CardView useMealPlanCard = (CardView) bindings[4];
        ((LinearLayout) bindings[0]).setTag(null);
        // Tags the root with this binding so that the binding can be recovered from the view.
        setRootTag(root);
        // Sets the single dirty bit and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reads the dirty word under the same lock that the writers use.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true for every id and stores nothing.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clears the dirty word only; no views receive values here.
     */
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
