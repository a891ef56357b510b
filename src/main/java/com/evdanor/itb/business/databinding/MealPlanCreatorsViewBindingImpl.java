/*
 * Binding for a creators list screen that nests two included bindings, a settings toolbar and an
 * error layout, beside a refresh layout and a list. A change in either included binding arrives
 * through onFieldChange and sets that include's own bit in the dirty word. invalidateAll sets a
 * third bit and forwards to both includes. hasPendingBindings and setLifecycleOwner also cover
 * this binding and both includes, and executeBindings clears the word before running the includes'
 * pending bindings.
 */
package com.evdanor.itb.business.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evdanor.itb.business.R;

public class MealPlanCreatorsViewBindingImpl extends MealPlanCreatorsViewBinding {

    /**
     * Describes which layouts are included, and at which slots, for view lookup.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Sized for six binding slots: the includes sit at 2 and 3 and the id-mapped views at 4
        // and 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // Index 0 places both includes directly under the root. The names, slots and layout ids
        // line up by position, so the toolbar takes slot 2 and the error layout slot 3.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_settings_subpage", "layout_recipe_error_loading"},
            new int[] {2, 3},
            new int[] {R.layout.toolbar_settings_subpage,
                R.layout.layout_recipe_error_loading});
        // The refresh layout takes slot 4 and the creators list slot 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_refresh, 4);
        sViewsWithIds.put(R.id.rv_meal_plan_creators, 5);
    }

    /**
     * Views and nested bindings arrive ready-made and are passed to the parent in the given order.
     */
    public MealPlanCreatorsViewBindingImpl(DataBindingComponent bindingComponent, View root,
            RecipeErrorLoadingBinding layoutError, ToolbarSettingsSubpageBinding toolbarLayout,
            SwipeRefreshLayout layoutRefresh, LinearLayout rootLayout, RecyclerView mealPlanCreatorsList) {
        super(bindingComponent, root, layoutError, toolbarLayout, layoutRefresh, rootLayout, mealPlanCreatorsList);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x4 is flag 2, the invalidate-all bit. The assignment replaces any pending
                // include bits instead of adding to them.
                mDirtyFlags = 0x4L;
        }
        // Included bindings keep their own dirty state, so each one is invalidated separately.
        toolbarLayout.invalidateAll();
        layoutError.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // An include with pending work counts as pending here even when this binding's own word is
        // 0.
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        if (layoutError.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Routes by local field id: 0 goes to the error layout and 1 to the toolbar; any other id
     * reports no change.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutError((RecipeErrorLoadingBinding) object, fieldId);
            case 1 :
                return onChangeToolbarLayout((ToolbarSettingsSubpageBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutError(RecipeErrorLoadingBinding LayoutError, int fieldId) {
        // Only field id 0 sets bit 0x1; any other field id returns false and leaves the word
        // unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Follows the same rule as the error layout but sets 0x2, so both can be pending at once,
     * giving a word of 0x3.
     */
    private boolean onChangeToolbarLayout(ToolbarSettingsSubpageBinding ToolbarLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * The word is cleared first, so a change flagged during the include passes is kept for the
     * next rebind.
     */
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs each include's own pending bindings, the toolbar before the error
        // layout.
        executeBindingsOn(toolbarLayout);
        executeBindingsOn(layoutError);
    }
    // dirty flag
    public long mDirtyFlags;
    /* flag mapping
        flag 0 (0x1L): layoutError
        flag 1 (0x2L): toolbarLayout
        flag 2 (0x4L): invalidateAll
    flag mapping end*/

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwarding the owner gives both includes the same lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
        layoutError.setLifecycleOwner(lifecycleOwner);
    }
}
